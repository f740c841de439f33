package z3;

import android.view.KeyEvent;

/** A responder to the keyboard's key events. */
public interface KeyResponder {

  void handleEvent(KeyEvent event);
}
