/*
 * Fragment holding a WebView and a URL. loadUrl prints and swallows any exception, for example
 * when the WebView is not set.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

public  class WebFragment extends Fragment {

	 WebView webView;

	 String url;

	
	 public void loadUrl() {
		try {
			webView.loadUrl(url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	
	 public void closeActivity() {
		getActivity().finish();
	}

}
