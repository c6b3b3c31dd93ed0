/*
 * Logs in, opens WebviewActivity with a poiid extra, and checks two things. The WebView's last
 * loaded URL must be the server's /pdf/images/ path for that id. The WebView cookie store must
 * hold a TMSESSION cookie for that URL whose value matches the first cookie in OkUtil's list, so
 * the report page shares the HTTP client's session.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.evdenix.tm.activity.WebviewActivity;
import com.evdenix.tm.util.OkUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The report page loads the analysis's report with the session cookies. */
public class ReportPageTest extends AppTestBase {

    @Test
    public void loadsReportWithSessionCookie() throws Exception {
        login("13900010041");
        String poiId = "8c1f2e7a9b3d4c5e8f60718293a4b5c6";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("poiid", poiId);
        WebviewActivity report = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The expected URL is built the same way the activity must build it, from App.SERVER and
        // the extra's id.
        String url = "http://" + App.SERVER + "/pdf/images/" + poiId;
        assertEquals(url, shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl());
        String session = OkUtil.listCookie().get(0).value();
        assertTrue(CookieManager.getInstance().getCookie(url).contains("TMSESSION=" + session));
    }
}
