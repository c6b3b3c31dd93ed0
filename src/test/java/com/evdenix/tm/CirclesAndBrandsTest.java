/*
 * Drives the business-circle tab, the mall list, the brand tab, the brand list screen and the
 * brand detail screen against the BackendServer store, then compares what each list shows with
 * what the store holds. The helpers circles and brands compute the expected names straight from
 * the store, and names and brandNames read the shown names from the rows, so each assertion checks
 * order as well as content. checkHotFilter and filterAndOpen hold the filter steps that two
 * screens share. Several tests first load a screen while serverDown(true) holds, so the filter
 * buttons are tapped with nothing loaded before the real load is checked.
 */
package com.evdenix.tm;

import static com.evdenix.tm.SiteAnalysisTest.clickRow;
import static com.evdenix.tm.SiteAnalysisTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdenix.tm.activity.BrandActivity;
import com.evdenix.tm.activity.BrandListActivity;
import com.evdenix.tm.activity.FragmentActivity;
import com.evdenix.tm.activity.MainActivity;
import com.evdenix.tm.activity.MallListActivity;
import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.evdenix.tm.fragment.FoundFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Business circles, brand list and brand detail. */
public class CirclesAndBrandsTest extends AppTestBase {

    /** Names of the list's rows, and of those showing the hot mark when hot is set. */
    static List<String> names(RecyclerView rv, boolean hot) {
        // layout(rv) is called first because getChildCount only counts the rows the list currently
        // holds as child views.
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // With hot false every row counts. With hot true a row counts only when its vHot view
            // is VISIBLE, so an INVISIBLE or GONE mark leaves it out.
            if (!hot || row.findViewById(R.id.vHot).getVisibility() == View.VISIBLE) out.add(text(row, R.id.tvMallName));
        }
        return out;
    }

    /** Circle names of the store in the city and (if not null) the area. */
    static List<String> circles(String cityId, String areaId) {
        List<String> out = new ArrayList<>();
        for (Object[] c : BackendServer.store.circles) {
            // Each store circle is an array read as name at index 0, city id at 1 and area id at
            // 2. A null areaId keeps every area of the city: circles("1", null) is every city "1"
            // circle, while circles("1", "12") keeps only area "12", both in store order.
            if (c[1].equals(cityId) && (areaId == null || c[2].equals(areaId))) out.add((String) c[0]);
        }
        return out;
    }

    /** Checks the hot tab lists exactly the rows marked hot in the default tab, then goes back. */
    static void checkHotFilter(Activity a, RecyclerView rv) {
        List<String> marked = names(rv, true);
        // The filter only shows a difference when some rows, but not all, are marked; with none or
        // all marked the hot tab could match the default tab trivially.
        assertTrue(marked.size() > 0 && marked.size() < count(rv));
        int all = count(rv);
        a.findViewById(R.id.rbHot).performClick();
        // The hot tab must show exactly the marked rows, in the same order as the default tab, not
        // merely the same count.
        assertEquals(marked, names(rv, false));
        a.findViewById(R.id.rbDefault).performClick();
        // Going back to the default tab must restore the full row count measured before filtering.
        assertEquals(all, count(rv));
    }

    @Test
    public void circlesTabFiltersAndAnalysesACircle() throws Exception {
        login("13900020101");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no list loaded the radio buttons show no rows.
        serverDown(true);
        a.findViewById(R.id.rb2).performClick();
        // The fragment's view only appears after the looper runs, so the test waits for rbHot to
        // exist before tapping it.
        waitFor(() -> a.findViewById(R.id.rbHot) != null);
        a.findViewById(R.id.rbHot).performClick();
        a.findViewById(R.id.rbDefault).performClick();
        serverDown(false);
        // Switching to the first tab and back to the circles tab after the server is reachable
        // again makes the fragment load its list afresh.
        a.findViewById(R.id.rb1).performClick();
        // A condition that is always true makes waitFor idle the main looper exactly once, so the
        // tab switch is processed before the next tap.
        waitFor(() -> true);
        a.findViewById(R.id.rb2).performClick();
        waitFor(() -> a.findViewById(R.id.rvContent) != null);
        RecyclerView rv = a.findViewById(R.id.rvContent);
        waitFor(() -> count(rv) > 0);
        // Without any area choice, the default city "1" shows all of its circles in store order.
        assertEquals(circles("1", null), names(rv, false));
        checkHotFilter(a, rv);

        FoundFragment found = (FoundFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The area dialog exists only after its own reply arrives, so the test waits for it before
        // tapping rbArea.
        waitFor(() -> found.getCityDialog() != null);
        a.findViewById(R.id.rbArea).performClick();
        AlertDialog areas = ShadowAlertDialog.getLatestAlertDialog();
        // The test expects row 1 of the area dialog to be area "12", after which the list reloads
        // with only that area's circles.
        clickRow(areas.findViewById(R.id.rvData), 1);
        waitFor(() -> count(rv) == circles("1", "12").size());
        assertEquals(circles("1", "12"), names(rv, false));

        layout(rv);
        // See on the first row starts an analysis. The query stored under the intent's uuid extra
        // must carry that circle's name as poiAddress and a poiType starting with "C00".
        rv.getChildAt(0).findViewById(R.id.btnSee).performClick();
        Intent intent = nextStarted(a);
        assertEquals(SelectAnalysisActivity.class.getName(), intent.getComponent().getClassName());
        Store.Query q = BackendServer.store.query(intent.getStringExtra("uuid"));
        assertEquals(circles("1", "12").get(0), q.poiAddress);
        assertTrue(q.poiType.startsWith("C00"));
    }

    @Test
    public void reportOpensTheCirclesNearTheAnalysis() throws Exception {
        login("13900020102");
        // SiteAnalysisTest.report opens the report for SiteAnalysisTest.GUOMAO, and page 5 of its
        // pager holds the entry that starts the circle list.
        SelectAnalysisActivity report = SiteAnalysisTest.report(SiteAnalysisTest.GUOMAO);
        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(5);
        waitFor(() -> report.findViewById(R.id.rl5) != null);
        report.findViewById(R.id.rl5).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        // The intent the report starts is fed into a new FragmentActivity, which must show the
        // expected title and exactly five circles, with the first circle named as asserted.
        Activity a = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        assertEquals("商圈推荐", text(a, R.id.tvTitle));
        RecyclerView rv = a.findViewById(R.id.rvContent);
        waitFor(() -> count(rv) > 0);
        assertEquals(5, count(rv));
        assertEquals("国贸商圈", names(rv, false).get(0));
    }

    @Test
    public void mallListFiltersAndAnalysesOneCircleAtATime() throws Exception {
        login("13900020103");
        Intent intent = new Intent().putExtra("poiid", "8c1f2e7a9b3d4c5e8f60718293a4b5c6");
        // The first MallListActivity is built while the server is down, and its hot button is
        // tapped with no list loaded. Only the second instance, built after the server is back, is
        // checked.
        serverDown(true);
        Robolectric.buildActivity(MallListActivity.class, intent).setup().get().findViewById(R.id.rbHot).performClick();
        serverDown(false);
        Activity a = Robolectric.buildActivity(MallListActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvContent);
        waitFor(() -> count(rv) > 0);
        assertEquals("陆家嘴商圈", names(rv, false).get(0));
        checkHotFilter(a, rv);

        layout(rv);
        View see = rv.getChildAt(0).findViewById(R.id.btnSee);
        see.performClick();
        // The second tap arrives while the first query is still pending. It only shows the busy
        // toast, and, as the last assertion checks, it starts no second activity.
        see.performClick();
        assertEquals("查询中", ShadowToast.getTextOfLatestToast());
        // The one analysis that was started carries the first circle's place: city "shanghai" and
        // a latitude within 0.01 of 31.2397.
        Store.Query q = BackendServer.store.query(nextStarted(a).getStringExtra("uuid"));
        assertEquals("shanghai", q.city);
        assertEquals(31.2397, q.lat, 0.01);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** Brand names of the store of the cuisine type (all when null). */
    static List<String> brands(String type) {
        List<String> out = new ArrayList<>();
        // Brands keep store order. A null type keeps every brand; otherwise only brands whose type
        // equals it exactly are kept.
        for (Store.Brand b : BackendServer.store.brands) if (type == null || type.equals(b.type)) out.add(b.brand_nm);
        return out;
    }

    static List<String> brandNames(RecyclerView rv) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i), R.id.tvName));
        return out;
    }

    /** Lists all brands, filters by the type at grid position pos, taps the row and returns the brand intent. */
    static Intent filterAndOpen(Activity a, int pos, String type, int row) throws Exception {
        RecyclerView rv = a.findViewById(R.id.rvContent);
        waitFor(() -> count(rv) > 0);
        // Before any filter, the list shows every store brand in store order.
        assertEquals(brands(null), brandNames(rv));
        a.findViewById(R.id.tvMore).performClick();
        AlertDialog grid = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping grid position pos picks a cuisine type. The caller passes the type it expects at
        // that position, and the list must then hold exactly that type's brands while the grid
        // dialog has closed.
        clickRow(grid.findViewById(R.id.rvData), pos);
        waitFor(() -> count(rv) == brands(type).size());
        assertEquals(brands(type), brandNames(rv));
        assertTrue(!grid.isShowing());
        clickRow(rv, row);
        // Tapping the given row of the filtered list starts BrandActivity. The intent is returned
        // so callers can check its brand_id extra.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void brandTabFiltersByTypeAndOpensABrand() throws Exception {
        login("13900020104");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rb3).performClick();
        waitFor(() -> a.findViewById(R.id.rvContent) != null);
        // Grid position 0 is expected to be type "C00102", and the first brand of that type to
        // have id "59".
        assertEquals("59", filterAndOpen(a, 0, "C00102", 0).getStringExtra("brand_id"));
        // Its view made again without onCreate (as back from the back stack) shows the list it had.
        Fragment brandList = a.getSupportFragmentManager().findFragmentById(R.id.fragment);
        a.getSupportFragmentManager().beginTransaction().detach(brandList).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(brandList).commitNow();
        assertEquals(brands("C00102"), brandNames(a.findViewById(R.id.rvContent)));
    }

    @Test
    public void brandListScreenFiltersByType() throws Exception {
        login("13900020105");
        Activity a = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        // The brand list screen shares filterAndOpen. Position 1 is expected to be "C00109", and
        // that type's second row brand "62".
        assertEquals("62", filterAndOpen(a, 1, "C00109", 1).getStringExtra("brand_id"));
    }

    @Test
    public void brandDetailShowsHeaderAndFourCarousels() throws Exception {
        login("13900020106");
        Store.Brand b = BackendServer.store.brands.get(0);
        Intent intent = new Intent().putExtra("brand_id", "" + b.brand_id);
        Activity a = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        RecyclerView[] cards = {a.findViewById(R.id.recyclerView1), a.findViewById(R.id.recyclerView2),
                a.findViewById(R.id.recyclerView3), a.findViewById(R.id.recyclerView4)};
        // count is -1 until a list has an adapter, so count(cards[3]) >= 0 waits for the fourth
        // carousel to get one, together with the header name matching the brand.
        waitFor(() -> count(cards[3]) >= 0 && text(a, R.id.tvName2).equals(b.brand_nm));
        assertEquals(b.brand_title, text(a, R.id.tvName));
        assertEquals("加盟费用: " + b.expenses, text(a, R.id.tvMoney));
        assertEquals("门店数量" + b.shop_count + "家", text(a, R.id.tvShopCount));
        // Carousel i+1 shows the store's group keyed by the string of i+1, so recyclerView1 shows
        // group "1". Each carousel must have as many cards as its group has entries, and its first
        // card's title must equal index 0 of the group's first entry.
        for (int i = 0; i < 4; i++) {
            List<String[]> group = b.groups.get("" + (i + 1));
            assertEquals(group.size(), count(cards[i]));
            layout(cards[i]);
            View card = cards[i].findViewHolderForAdapterPosition(0).itemView;
            assertEquals(group.get(0)[0], text(card, R.id.tvTitle));
        }
    }
}
