/*
 * Drives ShopActivity for shop 1 against the test backend's Store. It checks the shown fields, the
 * facility icons, the image pager and the charts, then collects and uncollects the shop, then
 * starts a call. Each change the screen causes is confirmed in two steps: the toast or intent is
 * asserted at once, then the test waits until the Store reflects the change. Reads of the Store's
 * lists are done inside synchronized blocks on the store object.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evdenix.tm.activity.ShopActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.Store;

/** ShopActivity shows a shop, collects and uncollects it, books it by calling. */
public class ShopDetailTest extends ShopTestBase {

    /**
     * Returns only once the name view has text, because the detail reply lands after setup;
     * callers can then read any field without racing that reply.
     */
    private static ShopActivity open(String shopId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shopId", shopId);
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.tvName).length() > 0);
        return a;
    }

    /**
     * True when any collection row links this user to shop 1; the shop id is fixed because every
     * check in this test concerns that shop.
     */
    private static boolean collected(int userId) {
        synchronized (store()) {
            for (Store.Collect c : store().collections) {
                if (c.userId == userId && c.shopId == 1) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void detailChartsCollectAndBook() throws Exception {
        login("13900030020");
        int uid = userId("13900030020");
        ShopActivity a = open("1");
        assertEquals(Arrays.asList("国贸临街餐饮铺", "26000元/月", "押1付3", "2027-02-01", "空置", "是", "1"),
                Arrays.asList(text(a, R.id.tvName), text(a, R.id.tvRent), text(a, R.id.tvPayMethod),
                        text(a, R.id.tvStartRentTime), text(a, R.id.tvShopType), text(a, R.id.tvKneelRood), text(a, R.id.tvFloor)));
        assertEquals(R.mipmap.ptss_icon_fire, background(a.findViewById(R.id.viewFire)));
        assertNotEquals(R.mipmap.ptss_icon_tank, background(a.findViewById(R.id.viewTank)));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        LineChart week = a.findViewById(R.id.lcWeek);
        // The week chart fills from its own reply, so its data is awaited before counting seven
        // points, one per day of the week.
        waitFor(() -> week.getData() != null);
        assertEquals(7, week.getData().getDataSetByIndex(0).getValues().size());
        // The age chart is read without its own wait, relying on it being filled by the time the
        // week chart is.
        assertEquals(8, ((BarChart) a.findViewById(R.id.bcAge)).getData().getDataSetByIndex(0).getValues().size());

        // The first tap on a shop that is not yet collected adds it: the success toast comes
        // first, and the Store row is then awaited.
        a.findViewById(R.id.rlCollection).performClick();
        assertEquals("收藏成功", toast());
        waitFor(() -> collected(uid));
        // Opened again, the shop comes back collected, so the first tap uncollects it.
        ShopActivity again = open("1");
        assertEquals(R.mipmap.startred, background(again.findViewById(R.id.ivCollection)));
        again.findViewById(R.id.rlCollection).performClick();
        assertEquals("取消收藏", toast());
        waitFor(() -> !collected(uid));

        // Calling opens the dialer with a tel: URI rather than placing the call, and a booking row
        // for this user and shop is separately awaited in the Store.
        again.findViewById(R.id.btnCall).performClick();
        Intent dial = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13910000001", dial.getDataString());
        waitFor(() -> {
            synchronized (store()) {
                return store().bookings.stream().anyMatch(b -> b.userId == uid && b.shopId == 1);
            }
        });
    }
}
