package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Builds client-properties requests that carry fixed client identity fields.
 */
public final class PropertiesClient implements ClientPropertiesProvider {

  /**
   * Parses the response from the request.
   */
  private static final ResponseParser RESPONSE_PARSER = new ClientPropertiesResponseParser();

  /**
   * The application's context.
   */
  private final Context appContext;

  /**
   * The client's name (passed in).
   */
  private final String clientName;

  /**
   * The client's type.
   */
  private final String clientType;

  /**
   * The SDK version of the device.
   */
  private final String sdkVersion;

  /**
   * Creates a new Properties client.
   */
  public PropertiesClient(Context context, String clientName) {
    // Keeps the application context so the client does not hold a reference to an activity.
    this.appContext = context.getApplicationContext();
    this.clientName = clientName;

    this.clientType = "SYSTEM";
    // The SDK level is captured once, at construction.
    this.sdkVersion = Integer.toString(Build.VERSION.SDK_INT);
  }

  @Override
  public final DashRequest createRequest(String versionCode, String mccMnc,
      ServerValuesUpdater listener) {
    ClientPropertiesRequest extension = new ClientPropertiesRequest();

    extension.clientName = clientName;
    extension.clientType = clientType;
    extension.sdkVersion = sdkVersion;
    extension.enabled = true;

    // Null arguments leave the request's default field values unchanged.
    if (versionCode != null) {
      extension.versionCode = versionCode;
    }

    // An explicit mcc/mnc wins; otherwise the SIM country ISO is sent, or an empty string when
    // there is no telephony service or no SIM country value.
    if (mccMnc != null) {
      extension.mccMnc = mccMnc;
    } else {
      // Falls back to the SIM card's country code, or an empty string when it is unavailable.
      String networkOperatorIso = "";
      TelephonyManager telephonyManager = (TelephonyManager) appContext
          .getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager != null) {
        networkOperatorIso = telephonyManager.getSimCountryIso();
        if (networkOperatorIso == null || networkOperatorIso.length() <= 0) {
          networkOperatorIso = "";
        }
      }

      // Always true at this point, because every path above leaves a non-null string.
      if (networkOperatorIso != null) {
        extension.simCountryIso = networkOperatorIso;
      }
    }

    // The response is parsed by the shared parser into a ClientPropertiesResponse.
    DashRequest request = new DashRequest(62, extension,
    RESPONSE_PARSER);
    request.setHandler(new PropertiesResponseHandler(this, listener));
    return request;
  }
}
