// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** A raw HTTP answer: status, content type, extra headers and body bytes. */
public final class Reply {
    public final int status;
    public final String contentType;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The whole of {@code all} (200), or the part asked by a single "Range: bytes=a-b" / "bytes=a-" /
     * "bytes=-n" header (206 with Content-Range), or 416 when the range starts past the end.
     */
    public static Reply bytes(Call call, String contentType, byte[] all) {
        int len = all.length;
        String range = call.header("Range");
        Reply r;
        if (range != null && range.startsWith("bytes=") && range.indexOf(',') < 0) {
            String spec = range.substring(6).trim();
            int dash = spec.indexOf('-');
            long start, end;
            try {
                if (dash < 0) throw new NumberFormatException(spec);
                String a = spec.substring(0, dash).trim(), b = spec.substring(dash + 1).trim();
                if (a.isEmpty()) {
                    start = Math.max(0, len - Long.parseLong(b));
                    end = len - 1;
                } else {
                    start = Long.parseLong(a);
                    end = b.isEmpty() ? len - 1 : Math.min(Long.parseLong(b), len - 1);
                }
            } catch (NumberFormatException e) {
                start = -1;
                end = -1;
            }
            if (start < 0) {
                r = new Reply(200, contentType, all);
            } else if (start >= len || start > end) {
                r = new Reply(416, contentType, new byte[0]);
                r.headers.put("Content-Range", "bytes */" + len);
            } else {
                r = new Reply(206, contentType, Arrays.copyOfRange(all, (int) start, (int) end + 1));
                r.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + len);
            }
        } else {
            r = new Reply(200, contentType, all);
        }
        r.headers.put("Accept-Ranges", "bytes");
        return r;
    }
}
