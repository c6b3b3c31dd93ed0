package com.evdenix.tm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdenix.tm.util.OkUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Runs each test against the backend stand-in (started once in this JVM on the port of tm.server)
 * with the App that Robolectric creates from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() {
        BackendServer.ensureStarted();
    }

    /** Idles the main looper until the condition holds, letting HTTP replies arrive meanwhile. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Logs in through OkUtil as CodeActivity does and stores the reply as prefs "tm"/"user". */
    public static void login(String phone) throws Exception {
        final String[] reply = {null};
        OkUtil.HttpListener listener = new OkUtil.HttpListener() {
            @Override
            public void callBack(int requestCode, String response) {
                reply[0] = response;
            }

            @Override
            public void onError(int requestCode, Throwable error) {
            }
        };
        OkUtil.httpPostJson("/getMessage", "{\"phone\":\"" + phone + "\"}", 1000, listener);
        waitFor(() -> reply[0] != null);
        reply[0] = null;
        String code = BackendServer.store.smsCode(phone);
        OkUtil.httpPostJson("/doLogin", "{\"pUser\":\"" + phone + "\",\"pPassword\":\"" + code + "\"}", 88888888, listener);
        waitFor(() -> reply[0] != null);
        RuntimeEnvironment.getApplication().getSharedPreferences("tm", Context.MODE_PRIVATE)
                .edit().putString("user", reply[0]).apply();
    }

    /** Points the app's requests at a closed port (down) or back at the backend, as a lost network would. */
    public static void serverDown(boolean down) {
        OkUtil.init(RuntimeEnvironment.getApplication(), down ? "127.0.0.1:1" : App.SERVER);
    }

    /** The next activity the given one starts, once it has been started. */
    public static Intent nextStarted(Activity activity) throws Exception {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Rows in the list's adapter, or -1 before it has one. */
    public static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
