package in.dalrizo.rightclick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private static final String LANDING = "http://www.webagency.example/";

  private MainActivity activity;

  @Before public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test public void startsWithToolbarAsActionBarAndLandingPage() {
    Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
    activity.getSupportActionBar().setTitle("Shown");
    assertEquals("Shown", toolbar.getTitle());
    assertEquals(LANDING, shadowOf(shownWebView()).getLastLoadedUrl());
  }

  private WebView shownWebView() {
    return (WebView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
  }
}
