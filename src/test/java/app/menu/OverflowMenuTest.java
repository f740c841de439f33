/*
 * Tests how an overflow presenter opens its popup through a pending TaskRunner task. The helper
 * runs that task and checks that it always clears the pending reference. The popup is kept and
 * shown only when the host view is attached and the popup has an anchor. Before showing, the menu
 * is passed to providers registered with the toolbar's menu host.
 */
package app.menu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.widget.*;
import app.library.version.ObjectRef;
import app.measurement.tasks.TaskRunner;
import app.menu.model.MenuModel;
import app.platform.MenuClickBridge;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverflowMenuTest {

  /**
   * Builds a presenter, runs its pending task with code 10 and checks the task nulled pendingOpen,
   * whether or not the popup ended up shown.
   */
  OverflowPresenter open(View host, OverflowPopup popup, MenuModel menu) {
    OverflowPresenter p = new OverflowPresenter();
    p.hostView = host;
    p.menu = menu;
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
    // A provider registered with the toolbar's menu host prepares the menu first.
    List<MenuModel> prepared = new ArrayList<>();
    Toolbar bar = new Toolbar();
    // The registered provider records each menu it is asked to prepare, so the test can check the
    // menu is prepared exactly once.
    bar.H0.Y.add(prepared::add);
    ActionMenuView view = bar.b0 = new ActionMenuView();
    view.u0 = new MenuClickBridge(bar);
    MenuModel menu = new MenuModel();
    menu.menuView = new ObjectRef();
    menu.menuView.value = view;
    OverflowPopup popup = new OverflowPopup(attached);
    // An attached host with an anchored popup keeps the popup as overflowPopup and shows it.
    assertSame(popup, open(attached, popup, menu).overflowPopup);
    assertTrue(popup.isShowing());
    assertEquals(List.of(menu), prepared);

    OverflowPopup detached = new OverflowPopup(attached);
    // A host view never added to a window is not attached, so the popup is neither kept nor shown.
    assertNull(open(new View(a), detached, null).overflowPopup);
    OverflowPopup noAnchor = new OverflowPopup(null);
    // A popup with a null anchor is likewise refused even though the host is attached.
    assertNull(open(attached, noAnchor, null).overflowPopup);
    assertFalse(detached.isShowing() || noAnchor.isShowing());
  }
}
