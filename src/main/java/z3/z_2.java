package z3;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/** A responder keeping the pressed keys in Y: physical (scan code) to logical (key code). */
public final class z_2 implements A_2 {

  public final Map<Long, Long> Y = new HashMap<>();

  @Override
  public void a(KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      Y.put((long) event.getScanCode(), (long) event.getKeyCode());
    } else {
      Y.remove((long) event.getScanCode());
    }
  }
}
