/*
 * Bridges a settings result arriving over Binder to one SettingsResultCallback.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsResult;

final class SettingsResultListener extends SettingsCallbacksStub
{
    private SettingsResultCallback resultListener;

    @Override
    public final void onLocationSettingsResult(LocationSettingsResult result)
    {
        resultListener.onResult(result);
        // The reference is dropped after delivery, so this binder no longer holds the callback.
        resultListener = null;
    }

    public SettingsResultListener(SettingsResultCallback settingsResultCallback)
    {
        // Rejected at construction so that a null callback is never stored.
        AppResources.checkArgument(settingsResultCallback != null, "listener can't be null.");
        resultListener = settingsResultCallback;
    }
}
