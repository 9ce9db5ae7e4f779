package unnamed;

import android.util.Log;

/**
 * Passes received server key/value pairs to the updater, and logs errors.
 */
final class PropertiesResponseHandler implements RequestCallback {
  private ServerValuesUpdater listener;

  PropertiesResponseHandler(PropertiesClient propertiesclient, ServerValuesUpdater serverpropertiesupdater) {
    listener = serverpropertiesupdater;
  }

  @Override
  public final void onSuccess(DashRequest dashrequest, Object obj) {
    obj = (ClientPropertiesResponse) obj;
    // A null response is ignored and the listener is not called.
    if (obj != null)
      listener.onValuesChanged(((ClientPropertiesResponse) (obj)).keys, ((ClientPropertiesResponse) (obj)).values);
  }

  @Override
  public final void onError(ResultCode resultcode) {
    // The capacity of 58 matches the length of the fixed message prefix.
    Log.w("DashClient", (new StringBuilder(58 + String.valueOf(resultcode.name()).length()))
        .append("Error returned from NanoClientPropertiesProvider request: ").append
          (resultcode.name()).toString());
  }
}
