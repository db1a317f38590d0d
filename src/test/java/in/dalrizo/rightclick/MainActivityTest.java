/*
 * Robolectric tests that drive MainActivity through its navigation drawer, share item and back
 * key, and check the page shown in the container. Each test starts from a freshly set-up activity.
 * Menu items are fired through the NavigationView's menu, as a tap would. Drawer changes are
 * animated, so tests call settle after opening or closing the drawer and before checking its
 * state. The shown page is read as the first child of the container view.
 */
package in.dalrizo.rightclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private static final String LANDING = "http://www.webagency.example/";
  private static final String CONTACT = "http://www.webagency.example/contact-us/";

  private MainActivity activity;
  private DrawerLayout drawer;

  @Before public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    drawer = activity.findViewById(R.id.drawer_layout);
  }

  @Test public void startsWithToolbarAsActionBarAndLandingPage() {
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // A title set through the support action bar shows on the Toolbar only if the activity
    // installed that Toolbar as its action bar.
    activity.getSupportActionBar().setTitle("Shown");
    assertEquals("Shown", toolbar.getTitle());
    assertEquals(LANDING, shadowOf(shownWebView()).getLastLoadedUrl());
  }

  @Test public void pageItemShowsItsAddressAndClosesDrawer() {
    openDrawer();
    select(R.id.nav_contact);
    // Closing the drawer is animated too, so its state is read only after the frames have run.
    settle();
    assertEquals(CONTACT, shadowOf(shownWebView()).getLastLoadedUrl());
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
  }

  @Test public void shareItemStartsChooserAndPageStays() {
    WebView page = shownWebView();
    select(R.id.nav_share);
    assertEquals("Application link from store", ShadowToast.getTextOfLatestToast());
    // Taking the next started activity removes it from the shadow's queue, so it can be read only
    // once.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("text/plain", share.getType());
    String slogan = "With believe in simplicity, we as a Digital Marketer, providing Digital "
        + "Marketing solution inline to the particular business need of client.";
    assertEquals(slogan, share.getStringExtra(Intent.EXTRA_SUBJECT));
    // The text is the store link, one space, then the same slogan used as the subject.
    assertEquals("https://play.google.com/store/apps/details?id=in.dalrizo.rightclick " + slogan,
        share.getStringExtra(Intent.EXTRA_TEXT));
    // The same WebView instance shows that sharing did not replace the page.
    assertSame(page, shownWebView());
  }

  @Test public void backClosesOpenDrawerAndActivityStays() {
    openDrawer();
    activity.onBackPressed();
    settle();
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    assertFalse(activity.isFinishing());
  }

  @Test public void backReturnsToChosenPageAfterItFollowedLink() {
    select(R.id.nav_contact);
    settle();
    WebView page = shownWebView();
    // Two pushed entries let canGoBack return true, so back goes to the first entry instead of
    // finishing.
    shadowOf(page).pushEntryToHistory(CONTACT);
    shadowOf(page).pushEntryToHistory(CONTACT + "form/");
    activity.onBackPressed();
    assertEquals(CONTACT, page.getUrl());
    assertFalse(activity.isFinishing());
  }

  @Test public void backWithNoHistoryFinishes() {
    // The landing page has no history, so the fragment leaves the back press to the default
    // handling, which finishes the activity.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  private void select(int itemId) {
    NavigationView navigationView = activity.findViewById(R.id.nav_view);
    navigationView.getMenu().performIdentifierAction(itemId, 0);
  }

  private void openDrawer() {
    drawer.openDrawer(GravityCompat.START);
    settle();
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));
  }

  /** The drawer slides only as frames are drawn: runs the main looper and draws, frame by frame. */
  private void settle() {
    View decor = activity.getWindow().getDecorView();
    // The decor view must already have a size, because createBitmap rejects a zero width or
    // height.
    Canvas canvas = new Canvas(
        Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
    // 50 frames of 20 ms each make one second of looper time, enough for the drawer's slide to
    // end.
    for (int frame = 0; frame < 50; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      decor.draw(canvas);
    }
  }

  private WebView shownWebView() {
    // The cast holds only while the container's first child is the WebView that WebViewFragment
    // returns.
    return (WebView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
  }
}
