package unnamed;

import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class DetectedActivityComparator
implements Comparator {
    // Higher values of c sort first; ties fall back to a() in ascending order.
    @Override
    public final int compare(Object left, Object right) {
        // Anything but DetectedActivity throws ClassCastException. Example: c of 80 sorts before
        // 30; with equal c, a() of 3 sorts before 7.
        DetectedActivity leftActivity = (DetectedActivity)left;
        DetectedActivity rightActivity = (DetectedActivity)right;
        int result = Integer.valueOf(rightActivity.c).compareTo(Integer.valueOf(leftActivity.c));
        if (result == 0) {
            result = Integer.valueOf(leftActivity.a()).compareTo(Integer.valueOf(rightActivity.a()));
        }
        return result;
    }
}
