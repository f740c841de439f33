package z3;

import android.view.KeyEvent;

/** A responder to the keyboard's key events. */
public interface A_2 {

  void a(KeyEvent event);
}
