package unnamed;

/**
 * Container fragment with a title; null shows the activity title.
 */
public class BaseFragment extends AppFragment {
    public String getTitle() {
        return null;
    }
}
