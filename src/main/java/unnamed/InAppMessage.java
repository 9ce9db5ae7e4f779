package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Basic data structure to share in app messages.
 * Can be serialized to and from JSON.
 */
public final class InAppMessage {
  public final long messageId;
  public final String title;
  public final String message;
  public final String url;
  public final String type;
  public final long obsoleteFromVersion;
  public final long startTimestamp;
  public final long endTimestamp;
  public final boolean read;

  public InAppMessage(long messageId, String title, String message, String url, String type,
      long obsoleteFromVersion, long startTimestamp, long endTimestamp, boolean isRead) {
    this.messageId = messageId;
    this.title = title;
    this.message = message;
    this.url = url;
    this.type = type;
    this.obsoleteFromVersion = obsoleteFromVersion;
    this.startTimestamp = startTimestamp;
    this.endTimestamp = endTimestamp;
    read = isRead;
  }

  /**
   * type is written under the key "nt" and obsoleteFromVersion under
   * "obsoleteStartingFromVersion"; fromJson reads the same keys, so rename both together.
   * JSONException is rethrown unchecked.
   */
  public final String toJson() {
    try {
      return new JSONObject()
          .put("messageId", messageId)
          .put("title", title)
          .put("message", message)
          .put("url", url)
          .put("nt", type)
          .put("obsoleteStartingFromVersion", obsoleteFromVersion)
          .put("startTimestamp", startTimestamp)
          .put("endTimestamp", endTimestamp)
          .put("read", read)
          .toString();
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * messageId, title, message, url and both timestamps are required and throw RuntimeException
   * when missing; nt defaults to an empty string, the version to -1 and read to false.
   */
  public static InAppMessage fromJson(String s) {
    try {
      JSONObject obj = new JSONObject(s);
      return new InAppMessage(obj.getLong("messageId"),
          obj.getString("title"),
          obj.getString("message"),
          obj.getString("url"),
          obj.optString("nt"),
          obj.optLong("obsoleteStartingFromVersion", -1),
          obj.getLong("startTimestamp"),
          obj.getLong("endTimestamp"),
          obj.optBoolean("read"));
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * @param clock Clock to use to check current time
   * @return true if this is an alert whose end time has passed
   */
  public final boolean isExpired(Clock clock) {
    // Timestamps are in seconds, hence the * 1000: endTimestamp 1000 expires once the clock passes
    // 1,000,000 ms. -1 means no end, and only alerts expire.
    return endTimestamp != -1 && type.equals("alert")
            && endTimestamp * 1000 < clock.currentTimeMillis();
  }

  /**
   * @param currentVersionCode Version code of the app
   * @return true if this is an update message whose obsolete-from version has been reached by the
   *         given versionCode
   */
  public final boolean isActiveForVersion(long currentVersionCode) {
    // Non-update messages map to -1 and are never active; an update with version 120 is active for
    // version codes 120 and up.
    long version = isUpdate() ? obsoleteFromVersion : -1;
    return 0 <= version && version <= currentVersionCode;
  }

  /** @return true if this message is an alert. */
  public final boolean isAlert() {
    return type.equals("alert");
  }

  /** @return true if this message indicates an app update is available. */
  public final boolean isUpdate() {
    return type.equals("update");
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InAppMessage)) return false;

    InAppMessage that = (InAppMessage) o;

    if (messageId != that.messageId) return false;
    if (!title.equals(that.title)) return false;
    if (!message.equals(that.message)) return false;
    if (!url.equals(that.url)) return false;
    if (!type.equals(that.type)) return false;
    if (obsoleteFromVersion != that.obsoleteFromVersion) return false;
    if (startTimestamp != that.startTimestamp) return false;
    if (endTimestamp != that.endTimestamp) return false;
    if (read != that.read) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Longs are folded as in Long.hashCode; the String fields must be non-null or equals and
    // hashCode throw.
    int result = (int) (messageId ^ (messageId >>> 32));
    result = 31 * result + title.hashCode();
    result = 31 * result + message.hashCode();
    result = 31 * result + url.hashCode();
    result = 31 * result + type.hashCode();
    result = 31 * result + (int) (obsoleteFromVersion ^ (obsoleteFromVersion >>> 32));
    result = 31 * result + (int) (startTimestamp ^ (startTimestamp >>> 32));
    result = 31 * result + (int) (endTimestamp ^ (endTimestamp >>> 32));
    result = 31 * result + Boolean.valueOf(read).hashCode();
    return result;
  }
}
