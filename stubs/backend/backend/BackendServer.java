// Stand-in for the app's backend server (not the real one): the HTTP layer and the route table.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves backend-api.md on the host:port of the system property "tm.server" (default
 * 127.0.0.1:9004). Replies are JSON with HTTP 200; requests are handled one at a time.
 */
public class BackendServer {

    static final String COOKIE = "TMSESSION";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The data of the server running in this JVM (loaded by ensureStarted/main). */
    public static Store store;
    private static boolean started;

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON reply (uploaded files, the report page). */
    static class Raw {
        final String type;
        final byte[] data;

        Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** "METHOD /path" -> handler; keys ending in "/" match any path below them. */
    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        ROUTES.put("POST /getMessage", UserApi::getMessage);
        ROUTES.put("POST /doLogin", UserApi::doLogin);
        ROUTES.put("POST /score/my/list/getPageData/", UserApi::pointsLog);
        ROUTES.put("POST /distributer/my/customer/getPageData/", UserApi::invited);
        ROUTES.put("POST /distributer/opinion/saveOpinion", UserApi::saveOpinion);
        ROUTES.put("POST /sys/toaddAgent", UserApi::addAgent);

        ROUTES.put("GET /shop/shopdetail/appInitList", ShopApi::cityTree);
        ROUTES.put("POST /shop/shopdetail/getPageData", ShopApi::pageData);
        ROUTES.put("GET /shop/shopdetail/getShopDetailInfoApp", ShopApi::detail);
        ROUTES.put("POST /shop/insert", ShopApi::insert);
        ROUTES.put("POST /shop/saveFile", ShopApi::saveFile);
        ROUTES.put("GET /upload/", ShopApi::uploaded);
        ROUTES.put("GET /checkMyShops/", ShopApi::myShops);
        ROUTES.put("POST /shop/delete", ShopApi::delete);
        ROUTES.put("POST /shop/updateOnShelf", ShopApi::updateOnShelf);
        ROUTES.put("POST /shop/shopdetail/saveCollection", ShopApi::saveCollection);
        ROUTES.put("POST /shop/shopdetail/deleteCollection", ShopApi::deleteCollection);
        ROUTES.put("GET /shop/shopdetail/showCollectionApp", ShopApi::collections);
        ROUTES.put("POST /shop/shopdetail/saveBespoke", ShopApi::saveBespoke);
        ROUTES.put("GET /shop/shopdetail/showShopBespokeApp", ShopApi::bespokes);
        ROUTES.put("GET /shop/orderListApp", ShopApi::orders);

        ROUTES.put("POST /poi/step1/doStep1", AnalysisApi::doStep1);
        ROUTES.put("GET /poi/history/app", AnalysisApi::history);
        ROUTES.put("POST /black/getPersonFlow", AnalysisApi::personFlow);
        ROUTES.put("POST /black/getAroudData", AnalysisApi::aroundData);
        ROUTES.put("POST /poi/shop/getShopPerons", AnalysisApi::shopPersons);
        ROUTES.put("GET /pdf/images/", AnalysisApi::report);

        ROUTES.put("GET /brand/businessByCity", BrandApi::circlesByCity);
        ROUTES.put("GET /brand/businessCircleAnalysis/", BrandApi::circlesByAnalysis);
        ROUTES.put("POST /brand/getBlackPage/", BrandApi::brands);
        ROUTES.put("GET /brand/getBrandById", BrandApi::brand);
        ROUTES.put("GET /brand/getBrandType", BrandApi::brandImages);
    }

    public static void main(String[] args) throws IOException {
        String[] hp = address();
        store = Store.load();
        start(hp[0], Integer.parseInt(hp[1]));
    }

    /** Starts the server once in this JVM; if the port is taken (e.g. by another instance) it logs and returns. */
    public static synchronized void ensureStarted() {
        if (started) return;
        started = true;
        String[] hp = address();
        if (store == null) store = Store.load();
        try {
            start(hp[0], Integer.parseInt(hp[1]));
        } catch (IOException e) {
            System.out.println("Backend stand-in not started on " + hp[0] + ":" + hp[1] + " (" + e + "); using the one already there");
        }
    }

    private static String[] address() {
        String a = System.getProperty("tm.server", "127.0.0.1:9004");
        int i = a.lastIndexOf(':');
        return new String[]{a.substring(0, i), a.substring(i + 1)};
    }

    private static void start(String host, int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(host, port), 0);
        s.createContext("/", BackendServer::handle);
        s.start();
        System.out.println("Backend stand-in serving at http://" + host + ":" + port + "/");
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        String type = "application/json;charset=utf-8";
        Req r = null;
        try {
            synchronized (store) {
                r = new Req(ex, store);
                Route route = route(r.method + " " + r.path);
                out = route == null ? null : route.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = map("code", 500, "msg", String.valueOf(e));
        }
        byte[] data;
        if (out == null) {
            status = 404;
            type = "text/plain;charset=utf-8";
            data = "not found".getBytes(StandardCharsets.UTF_8);
        } else if (out instanceof Raw) {
            type = ((Raw) out).type;
            data = ((Raw) out).data;
        } else {
            data = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (r != null && r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static Route route(String key) {
        Route exact = ROUTES.get(key);
        if (exact != null) return exact;
        String best = null;
        for (String k : ROUTES.keySet()) {
            if (k.endsWith("/") && key.startsWith(k) && (best == null || k.length() > best.length())) best = k;
        }
        return best == null ? null : ROUTES.get(best);
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static Map<String, Object> ok() {
        return map("code", 200, "msg", "success");
    }
}
