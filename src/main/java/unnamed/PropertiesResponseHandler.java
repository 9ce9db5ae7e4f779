/*
 * Receives the client-properties response and passes its keys and values to the
 * ServerValuesUpdater; an error is only logged with the result code's name.
 */
package unnamed;

import android.util.Log;

final class PropertiesResponseHandler implements RequestCallback {
  private ServerValuesUpdater listener;

  PropertiesResponseHandler(PropertiesClient propertiesclient, ServerValuesUpdater serverpropertiesupdater) {
    listener = serverpropertiesupdater;
  }

  @Override
  public final void onSuccess(DashRequest dashrequest, Object obj) {
    ClientPropertiesResponse response = (ClientPropertiesResponse) obj;
    // A null response is ignored, so the listener is not called for it.
    if (response != null)
      listener.onValuesChanged(response.keys, response.values);
  }

  @Override
  public final void onError(ResultCode resultcode) {
    Log.w("DashClient", "Error returned from NanoClientPropertiesProvider request: " + resultcode.name());
  }
}
