package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    private final ReminderCallback callback = new ReminderCallback() {
        @Override
        public void onResult(boolean connected, ReminderStatus status) {
            heard.add("connected=" + connected);
        }

        @Override
        public void onComplete() {
            heard.add("disconnecting");
        }
    };

    @Test
    public void withoutPlayServicesTheFixItDialogIsOfferedOnce() {
        FixitChecker manager = new GoogleApiManager(app, callback);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        manager.scheduleNotifications(activity);

        assertFalse(manager.isEnabled());
        assertFalse(manager.isActive());
        assertTrue(manager.canShowIn(activity));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Fix", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(manager.canShowIn(activity));
        assertFalse(manager.getStatus().isConnected());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void withPlayServicesConnectReachesTheServiceAndDisconnectUndoesIt() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(gms);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(gms.packageName, "Service"), new Binder());
        FixitChecker manager = new GoogleApiManager(app, callback);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        manager.scheduleNotifications(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.isActive());
        assertTrue(manager.getStatus().isConnected());
        assertEquals(List.of("connected=true"), heard);
        assertFalse(manager.canShowIn(activity));
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());

        manager.cancelNotifications(activity);

        assertFalse(manager.getStatus().isConnected());
        assertEquals(List.of("connected=true", "disconnecting"), heard);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
