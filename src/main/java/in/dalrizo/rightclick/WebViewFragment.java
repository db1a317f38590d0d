/*
 * Builds the WebView in onCreateView and keeps it in a field, so a back press forwarded by the
 * host can step that same view back through its history before the host's own handling runs.
 */
package in.dalrizo.rightclick;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows in a WebView the page whose address it is handed under the "URL" argument; links that the
 * page follows open in the same view.
 */
public class WebViewFragment extends Fragment {

  /**
   * Null until onCreateView has run, so onBackPressed must not be called before the view exists.
   */
  private WebView webView;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    webView = new WebView(getActivity());
    // Without a client of its own, the WebView would hand followed links to other apps; a plain
    // WebViewClient keeps them here.
    webView.setWebViewClient(new WebViewClient());
    webView.loadUrl(getArguments().getString("URL"));
    return webView;
  }

  /**
   * Goes back one page and returns false while the WebView has a page to go back to; otherwise
   * returns true, so that the default back handling runs.
   */
  public boolean onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
      return false;
    }
    return true;
  }
}
