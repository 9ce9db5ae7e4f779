package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Holds the survey WebView and the native bridge its page calls. The survey script's URL is the
 * string resource survey_script_url.
 */
public final class SurveyController {
  public final Context context;
  public final SurveyCallback callback;
  public final SurveySiteConfig settings;
  public final String scriptUrl;
  public final SurveyCookie cookie;
  public final WebView webView;
  public final Bridge jsBridge = new Bridge();

  public SurveyController(Context context, SurveyCallback callback, SurveySiteConfig settings) {
    this.context = context;
    this.callback = callback;
    this.settings = settings;
    // The script URL and the cookie built from it stay fixed for this controller's life.
    this.scriptUrl = context.getString(AppResources.surveyScriptUrl);
    this.cookie = new SurveyCookie(scriptUrl);
    this.webView = new WebView(context);
  }

  /** Defines {@code _402m.name(args)} as a call of the same method on the native bridge. */
  public static String callbackScript(String name, String[] args) {
    // Example: "onSurveyResponse" with {"key", "value"} yields
    // _402m.onSurveyResponse=function(key,value){_402m_native.onSurveyResponse(key,value);}; null
    // args give an empty parameter list. Arguments go in as written, so each must be a parameter
    // name.
    String list = args == null ? "" : TextUtils.join(",", args);
    return "_402m." + name + "=function(" + list + "){_402m_native." + name + "(" + list + ");};";
  }

  /** The page's answers go to the bridge as they are given. */
  public static String bridgeScript() {
    return callbackScript("onSurveyResponse", new String[] {"key", "value"});
  }

  public void dismiss() {
    // Removed from its parent before destroy(), which expects the WebView out of the view tree;
    // the controller cannot show it again afterwards.
    if (webView.getParent() != null) {
      ((ViewGroup) webView.getParent()).removeView(webView);
    }
    webView.destroy();
  }

  /**
   * The object the page reaches as {@code _402m_native}. The page calls it on a WebView thread, so
   * each call is passed to the main thread, where the callback may touch fragments.
   */
  public final class Bridge {
    private final Handler handler = new SurveyBridgeHandler(SurveyController.this);

    @JavascriptInterface
    public void onWindowError() {
      handler.sendEmptyMessage(0);
    }

    @JavascriptInterface
    public void onSurveyReady() {
      handler.sendEmptyMessage(1);
    }

    @JavascriptInterface
    public void onSurveyComplete(boolean justAnswered, boolean unused) {
      // A Message carries ints, so the flags travel as 1 or 0 in arg1 and arg2.
      handler.obtainMessage(2, justAnswered ? 1 : 0, unused ? 1 : 0).sendToTarget();
    }

    @JavascriptInterface
    public void onSurveyResponse(String key, String value) {
      handler.obtainMessage(3, new String[] {key, value}).sendToTarget();
    }

    @JavascriptInterface
    public void onSurveyCanceled() {
      handler.sendEmptyMessage(4);
    }
  }
}
