package app.menu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import app.measurement.tasks.TaskRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverflowMenuTest {

  OverflowPresenter open(View host, OverflowPopup popup) {
    OverflowPresenter p = new OverflowPresenter();
    p.hostView = host;
    p.pendingOpen = new TaskRunner(10, popup, p);
    p.pendingOpen.run();
    assertNull(p.pendingOpen);
    return p;
  }

  @Test
  public void popupOpensOnlyWhenAttachedWithAnchor() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    View attached = new View(a);
    a.setContentView(attached);
    OverflowPopup popup = new OverflowPopup(attached);
    assertSame(popup, open(attached, popup).overflowPopup);
    assertTrue(popup.isShowing());

    OverflowPopup detached = new OverflowPopup(attached);
    assertNull(open(new View(a), detached).overflowPopup);
    OverflowPopup noAnchor = new OverflowPopup(null);
    assertNull(open(attached, noAnchor).overflowPopup);
    assertFalse(detached.isShowing() || noAnchor.isShowing());
  }
}
