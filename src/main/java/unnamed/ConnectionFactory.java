/*
 * Opens an HttpURLConnection for a URL; a non-HTTP URL makes the cast throw ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionFactory {

    public HttpURLConnection open(URL url) throws IOException {
      return (HttpURLConnection) url.openConnection();
    }

    public ConnectionFactory() {
    }
}
