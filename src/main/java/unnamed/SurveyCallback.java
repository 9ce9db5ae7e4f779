package unnamed;

/**
 * What the survey page reports through the native bridge.
 */
public interface SurveyCallback {
  /**
   * SurveyController's bridge delivers each of these on the main thread.
   */
  void onWindowError();

  void onSurveyReady();

  void onSurveyComplete(boolean justAnswered, boolean unused);

  void onSurveyResponse(String key, String value);

  void onSurveyCanceled();
}
