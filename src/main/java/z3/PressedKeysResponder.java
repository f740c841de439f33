package z3;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/** A responder keeping the pressed keys in pressedKeys: physical (scan code) to logical (key code). */
public final class PressedKeysResponder implements KeyResponder {

  public final Map<Long, Long> pressedKeys = new HashMap<>();

  @Override
  public void handleEvent(KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      pressedKeys.put((long) event.getScanCode(), (long) event.getKeyCode());
    } else {
      pressedKeys.remove((long) event.getScanCode());
    }
  }
}
