package b1;

import android.view.KeyEvent;

/** The keyboard manager: hands each key event to its responders. */
public final class KeyboardManager {

  public final z3.KeyResponder[] responders;

  public KeyboardManager(z3.KeyResponder... responders) {
    this.responders = responders;
  }

  public void handleEvent(KeyEvent event) {
    for (z3.KeyResponder responder : responders) {
      responder.handleEvent(event);
    }
  }
}
