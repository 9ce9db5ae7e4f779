package unnamed;

/**
 * Stores server-sent cohort and legal country on the client.
 */
public class ServerValuesUpdater {
  final DashClient client;

  public void onValuesChanged(String language, String country) {
    // The message is built and then dropped; nothing is logged.
    new StringBuilder(49 + String.valueOf(language).length() + String.valueOf(country).length())
            .append("GMM Server values changed: cohort:")
            .append(language)
            .append(", legalCountry:")
            .append(country);
    // A null value keeps the earlier value, so the server can update one field alone.
    if (language != null) {
      this.client.cohort = language;
    }

    if (country != null) {
      this.client.legalCountry = country;
    }
  }

  ServerValuesUpdater(DashClient client) {
    this.client = client;
  }
}
