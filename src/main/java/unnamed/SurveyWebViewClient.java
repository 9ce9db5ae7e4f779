package unnamed;

import android.webkit.WebViewClient;

/**
 * The survey WebView's client: the platform's own handling.
 */
public final class SurveyWebViewClient extends WebViewClient {
}
