// Stand-in for the app's backend server (not the real one): one parsed request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Path, query, JSON body (empty object if none), session user (null if none) and the cookie to set. */
class Req {
    final String method, path, host;
    final Map<String, String> query = new HashMap<>();
    final byte[] body;
    final String contentType;
    final JsonObject json;
    final Store.User user;
    String setCookie;

    Req(HttpExchange ex, Store store) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h != null ? h : ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }
        body = readAll(ex.getRequestBody());
        contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        json = parseObject(contentType.startsWith("multipart/") ? "" : new String(body, StandardCharsets.UTF_8));
        user = store.user(session(ex.getRequestHeaders().getFirst("Cookie"), store));
    }

    private static String decode(String s) throws IOException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static int session(String cookie, Store store) {
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(BackendServer.COOKIE) && store.sessions.containsKey(kv[1])) {
                    return store.sessions.get(kv[1]);
                }
            }
        }
        return -1;
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        return new JsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A body field as text: "" when absent or null, numbers as written. */
    String str(String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    int num(String key, int def) {
        return toInt(str(key), def);
    }

    double dbl(String key) {
        return toDbl(str(key));
    }

    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = json.get(key);
        if (e instanceof JsonArray) {
            for (JsonElement x : (JsonArray) e) out.add(x.getAsString());
        }
        return out;
    }

    String param(String key) {
        String v = query.get(key);
        return v == null ? "" : v;
    }

    /** The last path segment, e.g. the id of /pdf/images/{id}. */
    String tail() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    String base() {
        return "http://" + host;
    }

    /** Stored image paths ("/upload/...") as full URLs of this server; "" stays "". */
    String url(String p) {
        return p == null || p.isEmpty() ? "" : p.startsWith("/") ? base() + p : p;
    }

    static int toInt(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static double toDbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /** The uploaded file of a multipart body: the first part with a filename, else the first part. */
    Upload upload() {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return new Upload(null, body);
        byte[] sep = ("--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        Upload first = null;
        int pos = indexOf(body, sep, 0);
        while (pos >= 0 && pos + sep.length + 2 <= body.length && body[pos + sep.length] != '-') {
            int head = pos + sep.length + 2;
            int data = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            if (data < 0) break;
            int end = indexOf(body, sep, data + 4);
            if (end < 0) break;
            byte[] part = Arrays.copyOfRange(body, data + 4, Math.max(data + 4, end - 2));
            String headers = new String(body, head, data - head, StandardCharsets.UTF_8);
            int f = headers.indexOf("filename=\"");
            if (f >= 0) return new Upload(headers.substring(f + 10, headers.indexOf('"', f + 10)), part);
            if (first == null) first = new Upload(null, part);
            pos = end;
        }
        return first != null ? first : new Upload(null, body);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
