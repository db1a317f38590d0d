/*
 * Hosts one web page fragment at a time under a navigation drawer and toolbar. onCreate wires the
 * drawer toggle and item listener, then puts a fragment for the home address into the container.
 * Each drawer pick builds a new fragment with its address in the "URL" argument and replaces the
 * container content, except share, which opens a system chooser. onBackPressed closes an open
 * drawer first; otherwise it asks whichever fragment is currently in the container whether the
 * activity may go back.
 */
package in.dalrizo.rightclick;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

/**
 * Activity that owns the drawer and also serves as its item-selected listener.
 */
public class MainActivity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener {

  /**
   * Set in onCreate and reassigned in onBackPressed from the container, since drawer picks put
   * fresh instances there without updating this field.
   */
  private WebViewFragment webViewFragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    ActionBarDrawerToggle toggle =
        new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close);
    drawer.addDrawerListener(toggle);
    // Matches the toolbar's drawer icon to the drawer's current open or closed state.
    toggle.syncState();

    NavigationView navigationView = findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(this);
    // Passing null turns off tinting, so menu icons keep their own drawable colors.
    navigationView.setItemIconTintList(null);

    // The fragment receives its start address through its arguments under the key "URL"; every
    // drawer branch below uses the same key.
    Bundle args = new Bundle();
    args.putString("URL", "http://www.webagency.example/");
    webViewFragment = new WebViewFragment();
    webViewFragment.setArguments(args);
    // Replace rather than add keeps exactly one fragment in the container; this runs on every
    // onCreate, so a recreated activity also gets a fresh home-page fragment.
    getSupportFragmentManager().beginTransaction()
        .replace(in.dalrizo.rightclick.R.id.container, webViewFragment)
        .commit();
  }

  /**
   * The first back press only closes an open drawer; otherwise the decision goes to the current
   * fragment.
   */
  @Override public void onBackPressed() {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      // Looked up from the container each time because drawer navigation may have swapped in a
      // different WebViewFragment instance.
      webViewFragment =
          (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
      // The default back behaviour, which normally finishes the activity, runs only when the
      // fragment returns true.
      if (webViewFragment.onBackPressed()) {
        super.onBackPressed();
      }
    }
  }

  /**
   * Returning true makes the inflated menu show.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(in.dalrizo.rightclick.R.menu.main, menu);
    return true;
  }

  /**
   * Consumes nothing itself: the result is whatever the base class reports.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Action bar item clicks, including Home/Up, are left to the default handling.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Compares the picked item id against each drawer entry in order; a page entry builds a fragment
   * with that page's address and replaces the container, so the previous page is dropped, not
   * stacked, since nothing is added to the back stack. An id that matches no branch changes
   * nothing. In every case the drawer closes and true is returned, which marks the item as
   * selected in the NavigationView.
   */
  @SuppressWarnings("StatementWithEmptyBody") @Override public boolean onNavigationItemSelected(
      MenuItem item) {
    // Handle navigation view item clicks here.
    int id = item.getItemId();
    FragmentManager fragmentManager = getSupportFragmentManager();

    // Same address as onCreate, so choosing home reloads the landing page in a new fragment.
    if (id == in.dalrizo.rightclick.R.id.nav_home) {
      Bundle args = new Bundle();
      args.putString("URL", "http://www.webagency.example/");
      WebViewFragment landingPage = new WebViewFragment();
      landingPage.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, landingPage)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_webdevelopment) {
      Bundle args = new Bundle();
      args.putString("URL", "http://www.webagency.example/website-development/");
      WebViewFragment webDevWebView = new WebViewFragment();
      webDevWebView.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, webDevWebView)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_digmarser) {
      Bundle args = new Bundle();
      args.putString("URL",
          "http://www.webagency.example/digital-marketing-services/");
      WebViewFragment digMarWebView = new WebViewFragment();
      digMarWebView.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, digMarWebView)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_googleAnalytics) {
      Bundle args = new Bundle();
      args.putString("URL", "http://www.webagency.example/google-analytics/");
      WebViewFragment googleAnalytics = new WebViewFragment();
      googleAnalytics.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, googleAnalytics)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_digitalBranding) {
      Bundle args = new Bundle();
      args.putString("URL", "http://www.webagency.example/digital-branding/");
      WebViewFragment digitalBrand = new WebViewFragment();
      digitalBrand.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, digitalBrand)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_staticPartner) {
      Bundle args = new Bundle();
      args.putString("URL", "http://www.webagency.example/strategic-partner/");
      WebViewFragment strategicPartner = new WebViewFragment();
      strategicPartner.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, strategicPartner)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_mobileAppDevelopment) {
      Bundle args = new Bundle();
      args.putString("URL",
          "http://www.webagency.example/mobile-app-development/");
      WebViewFragment mobileAppDev = new WebViewFragment();
      mobileAppDev.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, mobileAppDev)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_mobileAppDevelopment) {
      Bundle args = new Bundle();
      args.putString("URL",
          "http://www.webagency.example/mobile-app-development/");
      WebViewFragment mobileAppDev = new WebViewFragment();
      mobileAppDev.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, mobileAppDev)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_aboutRightclick) {
      Bundle args = new Bundle();
      args.putString("URL", "http://www.webagency.example/about-us/");
      WebViewFragment aboutRight = new WebViewFragment();
      aboutRight.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, aboutRight)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_aboutTeam) {
      Bundle args = new Bundle();
      args.putString("URL", "http://www.webagency.example/team/");
      WebViewFragment aboutTeam = new WebViewFragment();
      aboutTeam.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, aboutTeam)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_aboutCareer) {
      Bundle args = new Bundle();
      args.putString("URL", "http://www.webagency.example/career/");
      WebViewFragment aboutCareer = new WebViewFragment();
      aboutCareer.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, aboutCareer)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_contact) {
      Bundle args = new Bundle();
      args.putString("URL", "http://www.webagency.example/contact-us/");
      WebViewFragment contact = new WebViewFragment();
      contact.setArguments(args);
      fragmentManager.beginTransaction()
          .replace(in.dalrizo.rightclick.R.id.container, contact)
          .commit();
    } else if (id == in.dalrizo.rightclick.R.id.nav_share) {
      // The toast appears just before the chooser opens.
      Toast.makeText(MainActivity.this, "Application link from store", Toast.LENGTH_SHORT).show();
      // ACTION_SEND with a plain-text type lets any app that accepts shared text receive the store
      // link.
      Intent sharingIntent = new Intent(Intent.ACTION_SEND);
      sharingIntent.setType("text/plain");
      // The store link ends with the package name, giving for example
      // "...details?id=in.dalrizo.rightclick".
      String shareBody = "https://play.google.com/store/apps/details?id=";
      shareBody = shareBody + getPackageName();
      shareBody =
          shareBody + " With believe in simplicity, we as a Digital Marketer, providing Digital"
              + " Marketing solution inline to the particular business need of client.";
      // The subject repeats the sentence that follows the link in the body.
      String shareSub = "With believe in simplicity, we as a Digital Marketer, providing Digital "
          + "Marketing solution inline to the particular business need of client.";
      sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
      sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
      // createChooser shows the app picker on every share instead of reusing a default app.
      startActivity(Intent.createChooser(sharingIntent, "Share using"));
    }

    // Runs after every branch, share included, so the drawer never stays open after a pick.
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    return true;
  }
}
