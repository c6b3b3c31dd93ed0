/*
 * Drives the site-selection form on the main screen, the analysis report, the map detail screen
 * and the history list under Robolectric, and checks what each screen shows against
 * BackendServer.store and the report data. pickInGrid, pickInList and pickPlace fill the form as a
 * user would. submit taps the button and maps the "uuid" extra of the started screen to the
 * store's Query. report opens a report for a uuid and waits until its data object has loaded. Each
 * test logs in with its own phone number, and most expectations are recomputed from the loaded
 * data rather than fixed.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.evdenix.tm.activity.MainActivity;
import com.evdenix.tm.activity.MapDetailActivity;
import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.evdenix.tm.activity.SelectHistoryActivity;
import com.evdenix.tm.fragment.SelectAnalyzeFragment;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.evdenix.tm.bean.PersonFlowVO;
import com.evdenix.tm.webserver.WebData;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

/** Site-selection form, analysis report, map detail and analysis history. */
public class SiteAnalysisTest extends AppTestBase {

    /** The seeded analysis around 国贸 (2 km, 火锅). */
    static final String GUOMAO = "3eb74809d08f4ddfb237750ed1bef486";

    /** Lays the list out large enough and taps the row at pos. */
    static void clickRow(RecyclerView rv, int pos) {
        // The first layout gives the list a size, and the second binds the row at pos after
        // scrolling. Without it, findViewHolderForAdapterPosition can return null for a row that
        // was off screen, and the tap throws.
        layout(rv);
        rv.scrollToPosition(pos);
        layout(rv);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /**
     * The exact 1080 x 6000 px size lets children get positions without a real window. Rows past
     * the 6000 px bound are not laid out.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /** Taps the grid cell at pos of the dialog opened by tapping the row with the given id. */
    static void pickInGrid(Activity a, int rowId, int pos) {
        a.findViewById(rowId).performClick();
        // Takes the newest AlertDialog, so the tap on rowId must be what opened it. Its grid is
        // the RecyclerView with id rvData.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        clickRow(dialog.findViewById(R.id.rvData), pos);
    }

    static void pickInList(Activity a, int rowId, int pos) {
        a.findViewById(rowId).performClick();
        // Picks the item at pos through the shadow without any layout. In the first test, item 2
        // of rlShopArea gives "50-100㎡".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pos);
    }

    /** Types the keyword and taps the first tip offered. */
    static void pickPlace(Activity a, String keyword) throws Exception {
        AutoCompleteTextView edt = a.findViewById(R.id.edtPoiSearch);
        edt.setText(keyword);
        // Setting the text starts the tip lookup, and the wait ends only once at least one tip is
        // offered.
        waitFor(() -> edt.getAdapter().getCount() > 0);
        // The listener gets null for both the parent and the view, so this works only while it
        // reads just the position.
        edt.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    static Activity mainScreen(String phone) throws Exception {
        // The login comes first, so the form on MainActivity belongs to that phone's user.
        login(phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the form's button and returns the store's query named by the analysis screen started. */
    static Store.Query submit(Activity a) throws Exception {
        a.findViewById(R.id.btnSelectAnalysis).performClick();
        // A one-element array lets the lambda keep the intent it saw. getNextStartedActivity
        // removes the intent from the queue, so it is read once per check.
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(SelectAnalysisActivity.class.getName(), next[0].getComponent().getClassName());
        return BackendServer.store.query(next[0].getStringExtra("uuid"));
    }

    static SelectAnalysisActivity report(String uuid) throws Exception {
        Intent intent = new Intent().putExtra("uuid", uuid);
        SelectAnalysisActivity a = Robolectric.buildActivity(SelectAnalysisActivity.class, intent).setup().get();
        // Every expectation in the report tests is read from this object, so it must be non-null
        // before the test reads any view.
        waitFor(() -> a.getGetVO() != null);
        return a;
    }

    @Test
    public void formSendsTheChosenSiteAndOpensTheAnalysis() throws Exception {
        Activity a = mainScreen("13900020001");
        // Grid position 1 is 上海, as the next line checks. Grid position 0 of rlShopType is 火锅.
        pickInGrid(a, R.id.tvCity, 1);
        assertEquals("上海", text(a, R.id.tvCity));
        pickPlace(a, "陆家嘴");
        pickInList(a, R.id.rlShopArea, 2);
        pickInList(a, R.id.rlShopRent, 1);
        pickInGrid(a, R.id.rlShopType, 0);
        assertEquals("50-100㎡", text(a, R.id.tvArea));
        assertEquals("20000～40000", text(a, R.id.tvRent));
        assertEquals("火锅", text(a, R.id.tvType));

        // The slider is never moved here, yet the query carries scope "2". The rent choice
        // 20000～40000 is stored split into rentMin and rentMax.
        Store.Query q = submit(a);
        assertEquals("shanghai", q.city);
        // The coordinates come from the first tip offered for 陆家嘴 and are compared to within 1e-6
        // degrees.
        assertEquals(31.239703, q.lat, 1e-6);
        assertEquals(121.499718, q.lng, 1e-6);
        assertEquals("上海市浦东新区陆家嘴环路1000号", q.poiAddress);
        assertEquals("50-100㎡", q.poiArea);
        assertEquals("C00102", q.poiType);
        assertEquals("20000", q.rentMin);
        assertEquals("40000", q.rentMax);
        assertEquals("2", q.scope);
    }

    @Test
    public void formAsksForPlaceThenAreaThenType() throws Exception {
        Activity a = mainScreen("13900020002");
        int before = BackendServer.store.queries.size();
        View button = a.findViewById(R.id.btnSelectAnalysis);
        // With nothing chosen, each tap only shows a toast. The fields are asked for in order:
        // place, then area, then type.
        button.performClick();
        assertEquals("请输入商圈或路名", ShadowToast.getTextOfLatestToast());
        pickPlace(a, "国贸");
        button.performClick();
        assertEquals("请选择开店面积", ShadowToast.getTextOfLatestToast());
        pickInList(a, R.id.rlShopArea, 0);
        button.performClick();
        assertEquals("请选择菜品类型", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // A tip without a point (a bus line, say) chooses no place.
        Constructor<Tip> tip = Tip.class.getDeclaredConstructor(String.class, String.class, LatLonPoint.class);
        tip.setAccessible(true);
        SelectAnalyzeFragment form = (SelectAnalyzeFragment) ((MainActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Feeds the fragment's input-tips callback directly, so the only tip offered is the one
        // with no point.
        form.onGetInputtips(Collections.singletonList(tip.newInstance("1路", "公交线路", null)), 1000);
        ((AutoCompleteTextView) a.findViewById(R.id.edtPoiSearch)).getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The store holds no new query and no screen was started, either by this tap or by any
        // earlier one in the test.
        assertEquals(before, BackendServer.store.queries.size());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** Releases the thumb at the given progress. */
    static void release(SeekBar bar, int progress) {
        // Maps a percentage to x inside the padding. With width 1000 and 20 px padding on each
        // side, 40 gives 20 + 960 * 0.4 = 404. Down and up come at the same point and time, so the
        // bar sees a tap without a drag.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / 100f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void seekBarSnapsToFourRadii() throws Exception {
        Activity a = mainScreen("13900020003");
        pickPlace(a, "三里屯");
        pickInList(a, R.id.rlShopArea, 1);
        pickInGrid(a, R.id.rlShopType, 4);
        SeekBar bar = a.findViewById(R.id.seekbar);
        // A width over 100 shows the bar has been laid out, so the touch x values fall on real
        // track positions.
        assertTrue(bar.getWidth() > 100);
        // Each pair is a released percentage and the progress after snapping: 10 → 0, 40 → 33, 50
        // → 66, 90 → 100. These four stops match the scopes 0.5, 1, 1.5 and 2.
        int[][] cases = {{10, 0}, {40, 33}, {50, 66}, {90, 100}};
        String[] scopes = {"0.5", "1", "1.5", "2"};
        for (int i = 0; i < cases.length; i++) {
            release(bar, cases[i][0]);
            assertEquals(cases[i][1], bar.getProgress());
            // The form keeps its fields after a submit, so it can be sent again after each
            // release. Each submit consumes its own started intent.
            assertEquals(scopes[i], submit(a).scope);
        }
    }

    @Test
    public void reportShowsSixPagesWithDots() throws Exception {
        login("13900020004");
        SelectAnalysisActivity a = report(GUOMAO);
        PersonFlowVO.GetVO vo = a.getGetVO();
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(View.GONE, a.findViewById(R.id.rvLoad).getVisibility());
        assertEquals(6, pager.getAdapter().getCount());
        // page 0: heat map with the chosen point; page 1: home/work and the eight age bars
        MapView heat = a.findViewById(R.id.mapView);
        // Page 0 has the chosen point as its first marker and exactly one tile overlay.
        assertEquals("我的选址位置", heat.getMap().getMarkers().get(0).getTitle());
        assertEquals(1, heat.getMap().getTileOverlays().size());
        assertEquals(vo.getChart2().getHome() + "", text(a, R.id.tvHome));
        BarChart ages = a.findViewById(R.id.chartAge);
        assertEquals(8, ages.getData().getDataSetByIndex(0).getValues().size());
        a.findViewById(R.id.tvWeek).performClick();
        PersonFlowVO.GetVO.PersonWeeksBean top = vo.getPersonWeeks().get(0);
        // Only a strictly higher personCnt replaces top, so on a tie the earliest week entry is
        // expected.
        for (PersonFlowVO.GetVO.PersonWeeksBean w : vo.getPersonWeeks()) if (w.getPersonCnt() > top.getPersonCnt()) top = w;
        assertEquals("在每周的七天里\n" + top.getGridWeek() + "人流量最多", text(a, R.id.tvName));
        // The hourly chart is a WebView loading a page from the embedded server on port 8080.
        assertEquals("http://127.0.0.1:8080/line2.html", shadowOf((WebView) a.findViewById(R.id.chartHour)).getLastLoadedUrl());
        int[] dots = {R.id.point1, R.id.point2, R.id.point3, R.id.point4, R.id.point5, R.id.point6};
        for (int i = 0; i < 6; i++) {
            pager.setCurrentItem(i);
            waitFor(() -> true);
            // For each page, its own dot uses point_select and the next dot uses point_unselect.
            // The (i + 1) % 6 wraps page 5 back to dot 1.
            assertEquals(R.drawable.point_select, shadowOf(a.findViewById(dots[i]).getBackground()).getCreatedFromResId());
            assertEquals(R.drawable.point_unselect, shadowOf(a.findViewById(dots[(i + 1) % 6]).getBackground()).getCreatedFromResId());
        }
        // page 4: the word cloud gets the summary phrases; page 5: the report links
        assertTrue(WebData.wordCloud.contains("人均消费:"));
        assertEquals(vo.getPoi().getPoiAddress(), text(a, R.id.tvLocation));
        assertEquals(vo.getShopCountRent().getShopCountRent(), text(a, R.id.tvShopCount));
        a.findViewById(R.id.rlReport).performClick();
        // The report link starts a screen whose "poiid" extra is the analysis uuid.
        assertEquals(GUOMAO, shadowOf(a).getNextStartedActivity().getStringExtra("poiid"));
    }

    @Test
    public void shopDetailCountsTheRestaurants() throws Exception {
        login("13900020005");
        SelectAnalysisActivity a = report(GUOMAO);
        ViewPager pager = a.findViewById(R.id.viewPager);
        pager.setCurrentItem(3);
        // Page 3's views exist only once the pager has built that page, so the test waits for
        // tvZNum to appear.
        waitFor(() -> a.findViewById(R.id.tvZNum) != null);
        Map<String, Integer> types = new HashMap<>();
        Map<String, Integer> dishes = new HashMap<>();
        int sum = 0, priced = 0;
        for (PersonFlowVO.GetVO.Chart4Bean c : a.getGetVO().getChart4()) {
            types.merge(c.getPlTypeNm(), 1, Integer::sum);
            dishes.merge(c.getStoreFoodType(), 1, Integer::sum);
            sum += c.getStoreAvg();
            // Unpriced rows add 0 to sum but are not counted. For averages 0, 50 and 70, the
            // expected figure is 120 / 2 = 60.00.
            if (c.getStoreAvg() > 0) priced++;
        }
        assertEquals(types.get("中餐厅") + "家", text(a, R.id.tvZNum));
        assertEquals(types.get("外国餐厅") + "家", text(a, R.id.tvXNum));
        assertEquals(types.get("轻餐厅") + "家", text(a, R.id.tvQct));
        assertEquals(types.get("小吃快餐厅") + "家", text(a, R.id.tvXCNum));
        assertEquals(types.get("其他餐厅") + "家", text(a, R.id.tvQTNum));
        // The pattern ".00" always gives two decimals and drops a leading zero, so 0.5 would print
        // as ".50".
        assertEquals("这个地区的\n人均消费" + new DecimalFormat(".00").format((float) sum / priced) + "元", text(a, R.id.tvPer));
        LinearLayout bars = a.findViewById(R.id.llContent);
        assertEquals(Math.min(10, dishes.size()), bars.getChildCount());
        // The first bar must be a dish with the highest count. A tie with another dish still
        // passes.
        assertEquals(Collections.max(dishes.values()), dishes.get(text(bars.getChildAt(0), R.id.tvName)));
    }

    @Test
    public void mapDetailShowsRankingsAndNearbyPlaces() throws Exception {
        login("13900020006");
        SelectAnalysisActivity report = report(GUOMAO);
        PersonFlowVO.GetVO vo = report.getGetVO();
        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(2);
        // btnOpponent appears only after page 2 is built, and btnAround on that page starts the
        // map detail with key 0.
        waitFor(() -> report.findViewById(R.id.btnOpponent) != null);
        report.findViewById(R.id.btnAround).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("key", -1));
        MapDetailActivity a = Robolectric.buildActivity(MapDetailActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rvContent);
        TextView btn1 = a.findViewById(R.id.btn1);
        // Waiting for 栋 in btn1 means the nearby places have loaded before the list and markers
        // are counted.
        waitFor(() -> btn1.getText().toString().contains("栋"));
        a.findViewById(R.id.btnAround).performClick();
        assertEquals("小区\n" + count(list) + "栋", btn1.getText().toString());
        assertTrue(count(list) > 1);
        MapView map = a.findViewById(R.id.mapView);
        assertEquals(count(list), map.getMap().getMarkers().size());

        int rivals = 0;
        // Rivals are the chart4 rows whose dish code equals the analysed type, and the list shows
        // at most 20 of them.
        for (PersonFlowVO.GetVO.Chart4Bean c : vo.getChart4()) if (c.getStoreFoodCd().equals(vo.getPoi().getPoiType())) rivals++;
        a.findViewById(R.id.btnOpponent).performClick();
        assertEquals("竞争对手", text(a, R.id.tvTitle));
        assertEquals(Math.min(20, rivals), count(list));
        a.findViewById(R.id.btnWaiMai).performClick();
        assertEquals(Math.min(10, vo.getElme().size()), count(list));
        assertEquals(count(list), map.getMap().getMarkers().size());
        assertMarkersNear(map, vo.getPoi());
        a.findViewById(R.id.btnDishRank).performClick();
        assertEquals(Math.min(10, vo.getCai().size()), count(list));
        assertMarkersNear(map, vo.getPoi());
        a.findViewById(R.id.btnShop).performClick();
        assertEquals("商圈排行", text(a, R.id.tvTitle));
        // The shop ranking puts one marker on the map for each of at most 10 chart4 rows.
        assertEquals(Math.min(10, vo.getChart4().size()), map.getMap().getMarkers().size());

        // Opened on the surroundings tab while the nearby places cannot be fetched.
        serverDown(true);
        MapDetailActivity around = Robolectric.buildActivity(MapDetailActivity.class, intent.putExtra("key", 3)).setup().get();
        assertEquals("周围交通", text(around, R.id.tvTitle));
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        around.findViewById(R.id.btn2).performClick();
        assertEquals(0, ((MapView) around.findViewById(R.id.mapView)).getMap().getMarkers().size());
        serverDown(false);
    }

    static void assertMarkersNear(MapView map, PersonFlowVO.GetVO.PoiBean poi) {
        // An empty map fails here. Otherwise every marker must lie within 0.05 degrees of the
        // point's WGS84 latitude and longitude.
        assertTrue(map.getMap().getMarkers().size() > 0);
        for (Marker m : map.getMap().getMarkers()) {
            assertEquals(poi.getPWgs84Lat(), m.getPosition().latitude, 0.05);
            assertEquals(poi.getPWgs84Lng(), m.getPosition().longitude, 0.05);
        }
    }

    @Test
    public void reportOfAPlaceWithNothingAround() throws Exception {
        login("13900020009");
        Store.Query q = new Store.Query();
        q.poiId = "0000000000000000000000000000000a";
        q.poiType = "C00102";
        q.scope = "0.5";
        // Synchronizes on the store, as the other store helpers do, while adding a query with only
        // an id, a type and a scope.
        synchronized (BackendServer.store) {
            BackendServer.store.queries.add(q);
        }
        SelectAnalysisActivity a = report(q.poiId);
        ViewPager pager = a.findViewById(R.id.viewPager);
        BarChart ages = a.findViewById(R.id.chartAge);
        assertEquals(27f, ages.getAxisLeft().getAxisMaximum(), 0f);
        pager.setCurrentItem(3);
        waitFor(() -> a.findViewById(R.id.tvPer) != null);
        // Even with nothing around, the age chart gets a left-axis maximum of 27 and page 3 shows
        // no dish bars.
        assertEquals(0, ((LinearLayout) a.findViewById(R.id.llContent)).getChildCount());
    }

    @Test
    public void historyListsOwnAnalysesAndOpensOne() throws Exception {
        Activity form = mainScreen("13900020007");
        pickPlace(form, "西单");
        pickInList(form, R.id.rlShopArea, 0);
        pickInGrid(form, R.id.rlShopType, 2);
        Store.Query first = submit(form);
        pickPlace(form, "中关村");
        // Only the place changes, so the second query keeps the area, the type and the untouched 2
        // km scope.
        Store.Query second = submit(form);
        Activity a = Robolectric.buildActivity(SelectHistoryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvData);
        waitFor(() -> count(rv) == 2);
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The list is newest first: row 0 is the second query and row 1 the first.
        assertEquals("北京 " + second.poiAddress, text(row, R.id.tvName));
        assertEquals("2 公里", text(row, R.id.tvDistance));
        clickRow(rv, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.poiId, next.getStringExtra("uuid"));
    }
}
