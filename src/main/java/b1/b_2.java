package b1;

import android.view.KeyEvent;

/** The keyboard manager: hands each key event to its responders, Y. */
public final class b_2 {

  public final z3.A_2[] Y;

  public b_2(z3.A_2... responders) {
    this.Y = responders;
  }

  public void a(KeyEvent event) {
    for (z3.A_2 responder : Y) {
      responder.a(event);
    }
  }
}
