/*
 * Posts a JSON body over HTTP and returns the response body as UTF-8 text, or "" on any failure.
 * The single method sets the headers, writes the body, reads the reply until the stream ends, and
 * disconnects in finally on success and failure alike.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UrlConnection {

    // POST JSON（UTF-8）；auth 不为 null 时放入 Authorization 头。返回应答内容，失败返回 ""
    public String doPost(String url, String json, String auth) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Output must be enabled before getOutputStream; otherwise the call throws and the
            // method returns "".
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (auth != null) {
                conn.setRequestProperty("Authorization", auth);
            }
            try (OutputStream os = conn.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // For an HTTP error status, getInputStream throws, so an error reply also comes back
            // as "" rather than as its body.
            try (InputStream is = conn.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) > 0) {
                    bos.write(buf, 0, n);
                }
                return new String(bos.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // A bad URL, a null json or an I/O failure all end here, so a caller cannot tell a
            // failure from an empty reply.
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
