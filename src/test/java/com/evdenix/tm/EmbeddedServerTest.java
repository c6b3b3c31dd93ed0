package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.evdenix.tm.webserver.WebData;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** The embedded server on 127.0.0.1:8080 that App starts. */
public class EmbeddedServerTest extends AppTestBase {

    /** "status body" of a GET on the embedded server. */
    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
        int status = c.getResponseCode();
        // A non-200 reply has its body on the error stream; getInputStream would throw there
        // instead of returning it.
        try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return status + " " + (s.hasNext() ? s.next() : "");
        }
    }

    @Test
    public void hourServesTheLoadedAnalysis() throws Exception {
        login("13900010021");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAnalysisActivity.class)
                .putExtra("uuid", "3eb74809d08f4ddfb237750ed1bef486");
        SelectAnalysisActivity analysis = Robolectric.buildActivity(SelectAnalysisActivity.class, intent).setup().get();
        waitFor(() -> analysis.getGetVO() != null);
        String hours = new Gson().toJson(analysis.getGetVO().getPersonHours());
        // A length above two rules out an empty JSON array or object, so the comparison below
        // checks real data.
        assertTrue(hours.length() > 2);
        assertEquals("200 " + hours, get("/hour"));
    }

    @Test
    public void routesPagesAndUnknownPath() throws Exception {
        String first = get("/wc");
        // Each /wc request returns the previous body with "aa" appended, so the second reply
        // equals the first plus "aa".
        assertEquals(first + "aa", get("/wc"));
        WebData.week = "[{\"week\":\"周一\",\"count\":7}]";
        assertEquals("200 " + WebData.week, get("/week"));
        for (String page : new String[]{"line1.html", "line2.html", "zt.html", "gender.html", "demo.html"}) {
            // (?s) lets . match line breaks, so an html tag after the first line still matches.
            assertTrue(page, get("/" + page).matches("(?s)200 .*<html.*"));
        }
        assertTrue(get("/nothing.html").startsWith("404"));
    }
}
