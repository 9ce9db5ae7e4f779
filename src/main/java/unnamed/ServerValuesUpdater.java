/*
 * Writes cohort and legal-country values back into a DashClient. A null argument leaves that field
 * unchanged, so the client keeps its previous value.
 */
package unnamed;

public class ServerValuesUpdater {
  final DashClient client;

  public void onValuesChanged(String cohort, String country) {
    new StringBuilder(49 + String.valueOf(cohort).length() + String.valueOf(country).length())
            .append("GMM Server values changed: cohort:")
            .append(cohort)
            .append(", legalCountry:")
            .append(country);
    if (cohort != null) {
      this.client.cohort = cohort;
    }

    if (country != null) {
      this.client.legalCountry = country;
    }
  }

  ServerValuesUpdater(DashClient client) {
    this.client = client;
  }
}
