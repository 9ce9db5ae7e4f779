// Stand-in for the Play Services feedback client's options builder: the parts of a report the app fills before building.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.feedback.ThemeSettings;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackOptionsBuilder {
    public Bundle extras = new Bundle();
    public List attachments = new ArrayList();
    public ThemeSettings themeSettings;
}
