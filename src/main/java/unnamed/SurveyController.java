package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Holds the survey WebView and the native bridge its page calls. The survey script's URL is a
 * setting: the preference "survey_script_url", by default the string resource.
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
    this.scriptUrl = PreferenceManager.getDefaultSharedPreferences(context)
        .getString("survey_script_url", context.getString(AppResources.surveyScriptUrl));
    this.cookie = new SurveyCookie(context, scriptUrl);
    this.webView = new WebView(context);
  }

  /** Defines {@code _402m.name(args)} as a call of the same method on the native bridge. */
  public static String callbackScript(String name, String[] args) {
    String list = args == null ? "" : String.join(",", args);
    return "_402m." + name + "=function(" + list + "){_402m_native." + name + "(" + list + ");};";
  }

  /** The page's answers go to the bridge as they are given. */
  public static String bridgeScript() {
    return callbackScript("onSurveyResponse", new String[] {"key", "value"});
  }

  public void dismiss() {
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
    private final Handler handler = new Handler(Looper.getMainLooper());

    @JavascriptInterface
    public void onWindowError() {
      handler.post(() -> callback.onWindowError());
    }

    @JavascriptInterface
    public void onSurveyReady() {
      handler.post(() -> callback.onSurveyReady());
    }

    @JavascriptInterface
    public void onSurveyComplete(boolean justAnswered, boolean unused) {
      handler.post(() -> callback.onSurveyComplete(justAnswered, unused));
    }

    @JavascriptInterface
    public void onSurveyResponse(String key, String value) {
      handler.post(() -> callback.onSurveyResponse(key, value));
    }

    @JavascriptInterface
    public void onSurveyCanceled() {
      handler.post(() -> callback.onSurveyCanceled());
    }
  }
}
