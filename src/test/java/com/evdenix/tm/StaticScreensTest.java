/*
 * Builds each screen, walks its content view depth-first to gather every TextView's text, and
 * checks that the expected empty-state label is among them.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdenix.tm.activity.CustomerManageActivity;
import com.evdenix.tm.activity.EditMyShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The two screens that only show their layout. */
public class StaticScreensTest extends AppTestBase {

    private static void texts(View view, List<String> out) {
        // Hidden and empty TextViews are collected too, so a label counts even when it is not
        // shown.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(Class<? extends Activity> screen) {
        List<String> out = new ArrayList<>();
        // android.R.id.content holds the layout set by the activity, leaving the window decor out
        // of the walk.
        texts(Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content), out);
        return out;
    }

    @Test
    public void screensInflateTheirLayouts() {
        assertTrue(texts(CustomerManageActivity.class).contains("暂无客户"));
        assertTrue(texts(EditMyShopActivity.class).contains("暂无可编辑的店铺"));
    }
}
