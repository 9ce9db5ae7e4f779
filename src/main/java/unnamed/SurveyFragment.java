package unnamed;

/**
 * Fragment the host starts activities for.
 */
public class SurveyFragment extends android.app.Fragment {}
