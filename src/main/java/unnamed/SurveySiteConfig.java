package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The survey site's settings, read by the app and handed to the page as properties of a script
 * object.
 */
public final class SurveySiteConfig {
  /**
   * Keeps insertion order, so the script assigns settings in the order they were put.
   */
  private final Map<String, String> values = new LinkedHashMap<String, String>();

  public SurveySiteConfig(String siteId) {
    values.put("site_id", siteId);
  }

  public String get(String key) {
    return values.get(key);
  }

  /** One assignment a setting, e.g. {@code _402m.site_id="abc";}, values escaped for a JS string. */
  public String toScript(String object) {
    StringBuilder script = new StringBuilder();
    for (Map.Entry<String, String> entry : values.entrySet()) {
      script.append(object).append('.').append(entry.getKey()).append("=\"");
      for (char c : entry.getValue().toCharArray()) {
        if (c < 0x20 || c == '"' || c == '\\' || c == '<' || c == '>' || c == '\'') {
          script.append(String.format("\\u%04x", (int) c));
        } else {
          script.append(c);
        }
      }
      script.append("\";");
    }
    return script.toString();
  }
}
