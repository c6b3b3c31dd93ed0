/*
 * Sends JSON, GET and multipart upload requests to one backend host through a single static
 * OkHttpClient, and reports each outcome to an HttpListener on the main thread, tagged with the
 * caller's int. init must run first, because it sets the host, the main-thread handler, the cookie
 * jar and the client that every other method uses. Cookies go through PrefsCookieJar, which
 * mirrors them in a map and a preferences file, drops expired ones when saving or listing, and
 * reloads the stored ones when it is constructed.
 */
package com.evdenix.tm.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static HTTP helper for the backend. Requests run asynchronously on one shared client; every
 * reply body and every failure is handed to the listener on the main thread with the tag given
 * by the caller. Cookies live in memory and in the "cookies" preferences, so a login survives a
 * restart.
 */
public class OkUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static String host;
    private static OkHttpClient client;
    private static PrefsCookieJar cookieJar;
    private static Handler handler;

    /**
     * callBack gets the raw body for any HTTP status, so an error page arrives there too; onError
     * only sees I/O failures.
     */
    public interface HttpListener {
        void callBack(int requestCode, String response);

        void onError(int requestCode, Throwable error);
    }

    /**
     * host is "ip:port"; paths passed to the request methods are appended to "http://" + host.
     */
    public static void init(Context context, String host) {
        OkUtil.host = host;
        // Bound to the main looper so listener calls never run on OkHttp's worker threads.
        handler = new Handler(Looper.getMainLooper());
        cookieJar = new PrefsCookieJar(context.getSharedPreferences("cookies", Context.MODE_PRIVATE));
        client = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
    }

    /**
     * A GET; json is not sent.
     */
    public static void httpGetJson(String path, String json, int tag, HttpListener listener) {
        Request request = new Request.Builder()
                .url("http://" + host + path)
                .get()
                .build();
        enqueue(request, tag, listener);
    }

    public static void httpPostJson(String path, String json, int tag, HttpListener listener) {
        Request request = new Request.Builder()
                .url("http://" + host + path)
                .post(RequestBody.create(JSON, json))
                .build();
        enqueue(request, tag, listener);
    }

    /**
     * Posts the local file as the single multipart part "file".
     */
    public static void httpUpload(String path, String localFilePath, int tag, HttpListener listener) {
        // The file is read when the call runs, not here, so a missing path surfaces through
        // onError rather than as an exception from this method.
        File file = new File(localFilePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder()
                .url("http://" + host + path)
                .post(body)
                .build();
        enqueue(request, tag, listener);
    }

    /**
     * The stored cookies that have not expired.
     */
    public static List<Cookie> listCookie() {
        // Listing also prunes expired cookies from memory and from the preferences file.
        return cookieJar.list();
    }

    private static void enqueue(Request request, int tag, HttpListener listener) {
        Logger.d(request.method() + " " + request.url() + " (" + tag + ")");
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onError(tag, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The whole body is read into a string on the worker thread; close runs in
                    // finally so the response is released on both paths.
                    body = response.body().string();
                } catch (IOException e) {
                    handler.post(() -> listener.onError(tag, e));
                    return;
                } finally {
                    response.close();
                }
                // Reached only when reading succeeded, since the catch returns first.
                handler.post(() -> listener.callBack(tag, body));
            }
        });
    }

    /**
     * Keeps cookies by name, domain and path; each is saved in its Set-Cookie form.
     */
    private static class PrefsCookieJar implements CookieJar {
        private final SharedPreferences prefs;
        /**
         * Keyed by the same "name;domain;path" string as the preferences, so both stores stay in
         * step and a cookie with the same key replaces the old one.
         */
        private final Map<String, Cookie> cookies = new LinkedHashMap<>();

        PrefsCookieJar(SharedPreferences prefs) {
            this.prefs = prefs;
            // Every stored entry is parsed back; one that fails to parse is left out of memory but
            // stays in the file.
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                Cookie cookie = decode(entry.getKey(), String.valueOf(entry.getValue()));
                if (cookie != null) {
                    cookies.put(entry.getKey(), cookie);
                }
            }
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Cookie cookie : list) {
                String key = cookie.name() + ";" + cookie.domain() + ";" + cookie.path();
                // An expiry already in the past, as servers send to delete a cookie, removes the
                // entry instead of storing it.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    cookies.remove(key);
                    editor.remove(key);
                } else {
                    cookies.put(key, cookie);
                    editor.putString(key, cookie.toString());
                }
            }
            // apply writes the file asynchronously; the map is already updated for the next
            // request.
            editor.apply();
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            // Goes through list(), so every request also prunes expired cookies before matching
            // the rest against the URL.
            for (Cookie cookie : list()) {
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }

        synchronized List<Cookie> list() {
            List<Cookie> result = new ArrayList<>();
            SharedPreferences.Editor editor = prefs.edit();
            Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Cookie> entry = it.next();
                if (entry.getValue().expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                    editor.remove(entry.getKey());
                } else {
                    result.add(entry.getValue());
                }
            }
            editor.apply();
            return result;
        }

        /**
         * The key is "name;domain;path". Host-only cookies carry no domain attribute in their
         * Set-Cookie form, so they are parsed against the domain kept in the key.
         */
        private static Cookie decode(String key, String setCookie) {
            HttpUrl url = HttpUrl.parse("http://" + key.split(";")[1] + "/");
            return url == null ? null : Cookie.parse(url, setCookie);
        }
    }
}
