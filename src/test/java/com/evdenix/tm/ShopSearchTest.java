/*
 * Exercises ShopListActivity's search screen against the Store-backed test server: filters, sort
 * orders, paged loading, place tips and opening a shop. open sets the fields a and list, which
 * every helper reads, so open must run first in each test. Filters are checked on both sides. sent
 * reads the activity's private beanPost to see what was requested. reload waits for a new adapter
 * and then reads the shown names, which assertAll tests against the Store's records. sortBy and
 * the paging test read the list without waiting for a new adapter.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.evdenix.tm.activity.ShopActivity;
import com.evdenix.tm.activity.ShopListActivity;
import com.evdenix.tm.bean.ShopListBean;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import backend.Store;

/** ShopListActivity's filters, sort orders, paging, place tips and opening a shop. */
public class ShopSearchTest extends ShopTestBase {

    /**
     * Set by open and shared by all helpers of one test.
     */
    private ShopListActivity a;
    private RecyclerView list;

    private void open() throws Exception {
        a = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        list = a.findViewById(R.id.rvContent);
        // open returns once the location field has its click listener.
        waitFor(() -> count(list) >= 0 && a.findViewById(R.id.tvLocation).hasOnClickListeners());
    }

    private ShopListBean.Post sent() {
        return ReflectionHelpers.getField(a, "beanPost");
    }

    /** Runs the action and waits for the list that its getPageData reply builds. */
    private List<String> reload(Runnable action) throws Exception {
        // A reply that builds the list installs a fresh adapter, so a changed adapter signals that
        // the reply has been shown. An action whose reply keeps the old adapter would never
        // satisfy this wait.
        RecyclerView.Adapter<?> before = list.getAdapter();
        action.run();
        waitFor(() -> list.getAdapter() != before);
        return column(list, R.id.tvName);
    }

    /** Taps the row with this text in the latest dialog's list. */
    private static void tapRow(int listId, String label) {
        // A row is matched on the text of its first TextView; if no row matches, the test fails
        // with the label as its message.
        for (View row : rows(ShadowDialog.getLatestDialog().findViewById(listId))) {
            if (find(row, TextView.class).get(0).getText().toString().equals(label)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(label);
    }

    /**
     * Finds the Store record by exact name, taking the first match; an unknown name fails the test
     * with that name.
     */
    private static Store.Shop shop(String name) {
        for (Store.Shop s : store().shops) {
            if (s.shopName.equals(name)) {
                return s;
            }
        }
        throw new AssertionError(name);
    }

    private static void assertAll(List<String> names, Predicate<Store.Shop> filter) {
        // An empty result would pass any filter, so at least one row is required.
        assertTrue(names.size() > 0);
        for (String name : names) {
            assertTrue(name, filter.test(shop(name)));
        }
    }

    private static double num(String s) {
        // Removes everything except digits and dots, so a shown value such as 26000元/月 parses as
        // 26000.
        return Double.parseDouble(s.replaceAll("[^0-9.]", ""));
    }

    @Test
    public void roadFilterListsItsShopsAndTapOpensTheShop() throws Exception {
        open();
        // The first page holds ten shops.
        assertEquals(10, count(list));
        a.findViewById(R.id.tvLocation).performClick();
        // Wheels 1, 1, 0 send city 2, area 22 and road 221; each level appends its index plus one
        // to the parent code.
        List<String> names = reload(() -> pick(1, 1, 0));                // 上海 浦东新区 陆家嘴环路
        assertEquals(Arrays.asList("2", "上海", "22", "221"),
                Arrays.asList(sent().getCity(), sent().getCityNm(), sent().getArea(), sent().getRoad()));
        assertEquals(Arrays.asList("陆家嘴学校旁小铺", "陆家嘴写字楼配套铺"), names);
        rows(list).get(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's shop id is passed on as the shopId string extra.
        assertEquals("12", next.getStringExtra("shopId"));
    }

    @Test
    public void eachFilterIsSentAndTheListFollowsUntilCleared() throws Exception {
        open();
        AutoCompleteTextView search = a.findViewById(R.id.edtPoiSearch);
        search.setText("陆家嘴");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, search.getAdapter().getCount());                 // tips follow the city shown: 北京
        a.findViewById(R.id.tvCity).performClick();
        List<String> names = reload(() -> tapRow(R.id.rvData, "上海"));
        assertEquals("上海", text(a, R.id.tvCity));
        assertEquals("2", sent().getCity());
        assertAll(names, s -> s.city.equals("2"));
        search.setText("陆家嘴");
        shadowOf(Looper.getMainLooper()).idle();
        // With 北京 showing, 陆家嘴 gave no tips; after switching to 上海, the same text gives one.
        assertEquals(1, search.getAdapter().getCount());

        a.findViewById(R.id.tvRent).performClick();
        names = reload(() -> tapRow(R.id.rvContent, "1-2万元"));
        assertEquals(Arrays.asList("10000", "20000"), Arrays.asList(sent().getMinPrice(), sent().getMaxPrice()));
        // Filters add up: the rent check still requires the city, and the area check below still
        // requires the rent bound.
        assertAll(names, s -> s.city.equals("2") && num(s.rent) >= 10000 && num(s.rent) <= 20000);

        a.findViewById(R.id.tvArea).performClick();
        names = reload(() -> tapRow(R.id.rvContent, "20~50m²"));
        assertEquals(Arrays.asList("20", "50"), Arrays.asList(sent().getMinArea(), sent().getMaxArea()));
        assertAll(names, s -> num(s.shopArea) >= 20 && num(s.shopArea) <= 50 && num(s.rent) <= 20000);

        a.findViewById(R.id.tvMore).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        List<View> facilities = rows(more.findViewById(R.id.rvFacility));
        facilities.get(2).findViewById(R.id.checkbox).performClick();    // 上水
        facilities.get(3).findViewById(R.id.checkbox).performClick();    // 下水
        rows(more.findViewById(R.id.rvShopType)).get(1).findViewById(R.id.checkbox).performClick(); // 社区商业
        more.findViewById(R.id.rbOld).performClick();
        more.findViewById(R.id.rb4).performClick();
        more.findViewById(R.id.rb1).performClick();
        names = reload(() -> more.findViewById(R.id.btnSee).performClick());
        // Facility rows 2 and 3 are sent as matching codes 3 and 4, and shop-type row 1 is sent as
        // 2; each code is the row index plus one.
        assertEquals(Arrays.asList("3", "4"), sent().getMatching());
        assertEquals(Collections.singletonList("2"), sent().getShopType());
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(sent().getHouseType(), sent().getFloor()));
        assertEquals(Collections.singletonList("南京东路社区铺面"), names);

        a.findViewById(R.id.tvMore).performClick();
        // btnClear resets every filter, the city included, and the full first page of ten comes
        // back.
        names = reload(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnClear).performClick());
        assertNull(sent().getCity());
        assertEquals(10, names.size());
    }

    @Test
    public void rentSliderSendsYuanAndOkReloads() throws Exception {
        open();
        a.findViewById(R.id.tvRent).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RangeSeekBar bar = d.findViewById(R.id.rsb);
        // The bar is measured and laid out by hand at 1000 px wide, so that touch x positions map
        // onto its value range.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        // Touches assume a 12 dp thumb radius at each end. The usable track is the width minus
        // both radii, so x = radius + track × f aims at fraction f of the range.
        float radius = 12 * a.getResources().getDisplayMetrics().density;
        float track = 1000 - 2 * radius;
        touch(bar, MotionEvent.ACTION_DOWN, radius + track);                // the right thumb at 100
        touch(bar, MotionEvent.ACTION_MOVE, radius + track * 0.035f);       // dragged to 3.5万
        touch(bar, MotionEvent.ACTION_UP, radius + track * 0.035f);
        assertEquals("0万 - 3万", text(d, R.id.tvValue));
        List<String> names = reload(() -> d.findViewById(R.id.btnOk).performClick());
        // With the left thumb left at zero, the minimum is sent empty. The 3万 maximum is sent in
        // yuan, as 30000.
        assertEquals(Arrays.asList("", "30000"), Arrays.asList(sent().getMinPrice(), sent().getMaxPrice()));
        assertAll(names, s -> num(s.rent) <= 30000);
    }

    private static void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // Each event uses the current time as both down time and event time and lands on the bar's
        // vertical middle.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, v.getHeight() / 2f, 0));
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Picks the sort option and checks the column's values follow it (sign 1 ascending, -1 descending). */
    private void sortBy(String label, int columnId, int sign) {
        a.findViewById(R.id.btnSort).performClick();
        // The option is found by its text anywhere in the dialog's view tree.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        List<String> values = column(list, columnId);
        for (int i = 1; i < values.size(); i++) {
            // The sign times each neighbour comparison must be zero or more. With sign 0 the check
            // always passes, so the default order is verified separately, against the full name
            // order.
            assertTrue(label, sign * Double.compare(num(values.get(i)), num(values.get(i - 1))) >= 0);
        }
    }

    @Test
    public void sortOrdersTheShownRows() throws Exception {
        login("13900030070");
        // Two new shops of the same area and rent: sorting again keeps their order.
        for (String name : new String[]{"同面积铺甲", "同面积铺乙"}) {
            // Both shops get equal area and rent, so sorting twice must keep them in the same
            // relative order.
            Store.Shop twin = MyShopListsTest.addShop(userId("13900030070"), name, 1);
            twin.createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        }
        open();
        List<String> original = column(list, R.id.tvName);
        sortBy("面积从小到大", R.id.tvArea, 1);
        List<String> byArea = column(list, R.id.tvName);
        sortBy("面积从小到大", R.id.tvArea, 1);
        assertEquals(byArea, column(list, R.id.tvName));
        sortBy("租金从高到低", R.id.tvRent, -1);
        sortBy("最新发布", R.id.tvDate, -1);
        sortBy("默认排序", R.id.tvArea, 0);
        // After three other sorts, 默认排序 must bring back exactly the order first loaded.
        assertEquals(original, column(list, R.id.tvName));
    }

    private void scrollToBottom() {
        // The decor view gets a 1080×1920 layout so the scroll view has real heights. Scrolling to
        // the top first makes the move to the bottom a real change that the bottom check can see.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        NestedScrollView nsv = a.findViewById(R.id.nsv);
        nsv.scrollTo(0, 0);
        // The child's height minus the viewport's height is the lowest scroll offset.
        nsv.scrollTo(0, nsv.getChildAt(0).getMeasuredHeight() - nsv.getMeasuredHeight());
    }

    @Test
    public void reachingTheBottomAppendsTheNextPage() throws Exception {
        open();
        List<String> first = column(list, R.id.tvName);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // A next page that fails is asked for again at the next bottom.
        serverDown(true);
        scrollToBottom();
        waitFor(() -> "网络错误".equals(toast()));
        // A failed next page leaves pageNum at 0, so the next bottom asks for page 1 again.
        assertEquals(0, sent().getPageNum());
        serverDown(false);
        scrollToBottom();
        assertEquals("加载中", toast());
        assertEquals(1, sent().getPageNum());
        int onShelf = 0;
        // The Store list is copied before the count, so the loop does not walk the live list.
        for (Store.Shop s : new ArrayList<>(store().shops)) {
            onShelf += s.onShelf == 1 ? 1 : 0;
        }
        // Two pages of ten give at most 20 rows, and fewer on-shelf shops cap it lower; for
        // example, 14 on-shelf shops give 14 rows.
        int expected = Math.min(onShelf, 20);
        waitFor(() -> count(list) == expected);
        // The adapter is the same object, which shows the page was appended to the list rather
        // than built as a new list.
        assertTrue(list.getAdapter() == adapter);
        List<String> all = column(list, R.id.tvName);
        assertEquals(first, all.subList(0, 10));
        // Sorting and then restoring the default must reproduce all rows in order, so the sort
        // covers both loaded pages.
        sortBy("面积从小到大", R.id.tvArea, 1);
        sortBy("默认排序", R.id.tvArea, 0);
        assertEquals(all, column(list, R.id.tvName));
    }
}
