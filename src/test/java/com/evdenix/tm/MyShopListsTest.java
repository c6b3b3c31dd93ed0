/*
 * Checks the personal-centre lists built from the backend store: collected shops, the user's own
 * bookings, the shops the user owns, and bookings others made on those shops. Helpers add
 * collections, bookings and shops straight into store() under its lock. The test then starts the
 * screen and waits for the expected row count before reading rows. The asserted row orders put the
 * newest entry first. The bulk delete and shelf tests also check that a tap changes the list at
 * once, that the list is later reloaded to match the store, and, for the shelf toggle, that the
 * list flips back when the server cannot be reached.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdenix.tm.activity.EntrustRentActivity;
import com.evdenix.tm.activity.MyCollectionActivity;
import com.evdenix.tm.activity.MyReservationActivity;
import com.evdenix.tm.activity.MyShopActivity;
import com.evdenix.tm.activity.ShopActivity;
import com.evdenix.tm.activity.ShopOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** Collections, reservations, my shops and shop orders from the personal centre. */
public class MyShopListsTest extends ShopTestBase {

    /** A shop of this user, kept out of the search tests' cities by its old date and 海淀大街. */
    static Store.Shop addShop(int userId, String name, int onShelf) {
        // The id is computed and the shop added under one lock, so code locking the same store
        // cannot insert between the two steps.
        synchronized (store()) {
            Store.Shop s = new Store.Shop();
            for (Store.Shop other : store().shops) {
                // The new id is one above the largest existing id, or 1 when the store has no
                // shops, so it cannot equal any id already present.
                s.id = Math.max(s.id, other.id);
            }
            s.id++;
            s.userId = userId;
            s.shopName = name;
            s.rent = "7000";
            s.shopArea = "40";
            s.cqAddr = s.detailAddr = "海淀大街" + s.id + "号";
            s.city = "1";
            s.area = "13";
            s.road = "132";
            s.onShelf = onShelf;
            // The time part comes from the id: the hour is id/60 mod 24 and the minute is id mod
            // 60. For example, id 75 gives 01:15:00, so shops added later sort later while ids
            // stay below 1440.
            s.createTime = String.format("2026-01-01 %02d:%02d:00", s.id / 60 % 24, s.id % 60);
            store().shops.add(s);
            return s;
        }
    }

    private static void addCollect(int userId, int shopId, String time) {
        synchronized (store()) {
            Store.Collect c = new Store.Collect();
            c.userId = userId;
            c.shopId = shopId;
            c.time = time;
            store().collections.add(c);
        }
    }

    private static void addBooking(int userId, int shopId, String time) {
        synchronized (store()) {
            Store.Booking b = new Store.Booking();
            // Booking ids count up from 1000 by the store's size; with three bookings present, the
            // next one gets 1003.
            b.id = 1000 + store().bookings.size();
            b.userId = userId;
            b.shopId = shopId;
            b.createTime = time;
            store().bookings.add(b);
        }
    }

    private static List<Integer> collectedShops(int userId) {
        List<Integer> out = new ArrayList<>();
        synchronized (store()) {
            for (Store.Collect c : store().collections) {
                if (c.userId == userId) {
                    out.add(c.shopId);
                }
            }
        }
        return out;
    }

    private static <T extends Activity> RecyclerView start(Class<T> type, int listId, int rows) throws Exception {
        RecyclerView list = Robolectric.buildActivity(type).setup().get().findViewById(listId);
        // The wait is for exactly the expected row count, so a list loaded with a different number
        // of rows times out here.
        waitFor(() -> count(list) == rows);
        return list;
    }

    private static List<Integer> indicators(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        for (View row : rows(list)) {
            // A row counts as checked (1) when its indicator's background is checkbox_active, and
            // as 0 otherwise.
            out.add(background(row.findViewById(R.id.viewIndicator)) == R.drawable.checkbox_active ? 1 : 0);
        }
        return out;
    }

    @Test
    public void collectionsListAndOpenAShop() throws Exception {
        login("13900030030");
        int uid = userId("13900030030");
        addCollect(uid, 2, "2026-12-16 09:00:00");
        addCollect(uid, 8, "2026-12-16 10:00:00");
        RecyclerView list = start(MyCollectionActivity.class, R.id.rvContent, 2);
        // Collections are listed newest first. Shop 8, collected later, comes before shop 2, so
        // tapping row 1 opens shop "2".
        assertEquals(Arrays.asList("人民广场步行街旺铺", "三里屯酒吧街铺面"), column(list, R.id.tvTitle));
        assertEquals(Arrays.asList("150㎡", "85㎡"), column(list, R.id.tvArea));
        rows(list).get(1).performClick();
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("shopId"));
    }

    @Test
    public void checkCheckAllAndBulkDelete() throws Exception {
        login("13900030031");
        int uid = userId("13900030031");
        addCollect(uid, 1, "2026-12-16 09:00:00");
        addCollect(uid, 4, "2026-12-16 10:00:00");
        addCollect(uid, 9, "2026-12-16 11:00:00");
        // After a failed load there is nothing to check or delete.
        serverDown(true);
        // The failed instance is only tapped, never checked: check-all and delete must run without
        // error on an empty list.
        Activity failed = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        failed.findViewById(R.id.vCheckAll).performClick();
        failed.findViewById(R.id.btnDelete).performClick();
        serverDown(false);
        RecyclerView list = start(MyCollectionActivity.class, R.id.rvContent, 3);
        Activity a = (Activity) list.getContext();
        View checkAll = a.findViewById(R.id.vCheckAll);
        rows(list).get(0).findViewById(R.id.viewIndicator).performClick();
        // The rows are shops 9, 4 and 1, newest collection first. Checking row 0 marks only that
        // row.
        assertEquals(Arrays.asList(1, 0, 0), indicators(list));
        checkAll.performClick();
        assertEquals(Arrays.asList(1, 1, 1), indicators(list));
        // With every row checked, the check-all view also shows checkbox_active, and a second tap
        // clears every row.
        assertEquals(R.drawable.checkbox_active, background(checkAll));
        checkAll.performClick();
        assertEquals(Arrays.asList(0, 0, 0), indicators(list));
        rows(list).get(0).findViewById(R.id.viewIndicator).performClick();
        rows(list).get(2).findViewById(R.id.viewIndicator).performClick();
        a.findViewById(R.id.btnDelete).performClick();
        // Rows 0 and 2, which are shops 9 and 1, leave the list at once, before the server
        // replies. The store is then expected to keep only shop 4, and the reloaded list the same
        // single row.
        assertEquals(Arrays.asList("中关村写字楼底商"), column(list, R.id.tvTitle));
        waitFor(() -> collectedShops(uid).equals(Arrays.asList(4)));
        waitFor(() -> column(list, R.id.tvTitle).equals(Arrays.asList("中关村写字楼底商")));
        checkAll.performClick();
        a.findViewById(R.id.btnDelete).performClick();
        // Check-all followed by delete removes the last collection from both the store and the
        // list.
        waitFor(() -> collectedShops(uid).isEmpty() && count(list) == 0);
    }

    @Test
    public void reservationsShowTheBookedShops() throws Exception {
        login("13900030040");
        int uid = userId("13900030040");
        addBooking(uid, 5, "2026-12-16 09:30:00");
        addBooking(uid, 10, "2026-12-16 15:00:00");
        RecyclerView list = start(MyReservationActivity.class, R.id.rvContent, 2);
        // Bookings are listed newest first, so shop 10, booked later, heads the list with its
        // booking time and its monthly rent.
        assertEquals(Arrays.asList("徐家汇购物中心铺位", "望京社区小吃店"), column(list, R.id.tvName));
        assertEquals("预约时间: 2026-12-16 15:00:00", column(list, R.id.tvDate).get(0));
        assertEquals("28000元/月", column(list, R.id.tvRent).get(0));
    }

    @Test
    public void myShopsListEditAddAndDelete() throws Exception {
        login("13900030050");
        int uid = userId("13900030050");
        Store.Shop older = addShop(uid, "我的旧铺", 1);
        Store.Shop newer = addShop(uid, "我的新铺", 0);
        RecyclerView list = start(MyShopActivity.class, R.id.rvData, 2);
        Activity a = (Activity) list.getContext();
        assertEquals("剩余积分: 0", text(a, R.id.t1));
        // The newer shop is listed first. Each shelf button shows the opposite of its shop's
        // state: the newer shop with onShelf 0 shows 上架, and the older one with onShelf 1 shows
        // 下架.
        assertEquals(Arrays.asList("我的新铺", "我的旧铺"), column(list, R.id.tvName));
        assertEquals(Arrays.asList("上架", "下架"), column(list, R.id.btnOb));
        rows(list).get(1).findViewById(R.id.btnEdit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EntrustRentActivity.class.getName(), edit.getComponent().getClassName());
        // Edit opens EntrustRentActivity with the shop's id as the shopid string extra, while Add
        // opens it with no extras at all.
        assertEquals(older.id + "", edit.getStringExtra("shopid"));
        a.findViewById(R.id.btnAddShop).performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(EntrustRentActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getExtras());
        rows(list).get(0).findViewById(R.id.btnDle).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(list) == 1);
        assertNull(store().shop(newer.id));
        assertEquals(Arrays.asList("我的旧铺"), column(list, R.id.tvName));
    }

    @Test
    public void shelfButtonFlipsOnShelfAndFollowsTheStore() throws Exception {
        login("13900030051");
        Store.Shop shop = addShop(userId("13900030051"), "上下架测试铺", 1);
        RecyclerView list = start(MyShopActivity.class, R.id.rvData, 1);
        RecyclerView.Adapter<?> first = list.getAdapter();
        // The label flips at once on the tap. The adapter is replaced when the reply arrives, and
        // the store's onShelf must then match the new label.
        rows(list).get(0).findViewById(R.id.btnOb).performClick();
        assertEquals(Arrays.asList("上架"), column(list, R.id.btnOb));
        waitFor(() -> list.getAdapter() != first);
        assertEquals(0, shop.onShelf);
        assertEquals(Arrays.asList("上架"), column(list, R.id.btnOb));
        RecyclerView.Adapter<?> second = list.getAdapter();
        rows(list).get(0).findViewById(R.id.btnOb).performClick();
        waitFor(() -> list.getAdapter() != second);
        assertEquals(1, shop.onShelf);
        assertEquals(Arrays.asList("下架"), column(list, R.id.btnOb));
        // A toggle that does not reach the server flips the row back.
        serverDown(true);
        // With the server unreachable the label still flips at once, then goes back when the
        // request fails, and the store keeps onShelf 1.
        rows(list).get(0).findViewById(R.id.btnOb).performClick();
        assertEquals(Arrays.asList("上架"), column(list, R.id.btnOb));
        waitFor(() -> column(list, R.id.btnOb).equals(Arrays.asList("下架")));
        serverDown(false);
        assertEquals(1, shop.onShelf);
    }

    @Test
    public void shopOrdersFlattenBookingsAndAskBeforeShowingThePhone() throws Exception {
        login("13900030060");
        int uid = userId("13900030060");
        Store.Shop one = addShop(uid, "订单铺一", 1);
        Store.Shop two = addShop(uid, "订单铺二", 1);
        // Users 2 and 3 book the user's two shops. The list gives each booking on those shops its
        // own row, newest booking first, so shop two's booking leads and user 2's booking comes
        // last.
        addBooking(2, one.id, "2026-12-16 09:00:00");
        addBooking(3, one.id, "2026-12-16 10:00:00");
        addBooking(3, two.id, "2026-12-16 11:00:00");
        RecyclerView list = start(ShopOrderActivity.class, R.id.rvContent, 3);
        assertEquals(Arrays.asList("订单铺二", "订单铺一", "订单铺一"), column(list, R.id.tvName));
        assertEquals(Arrays.asList("李四", "李四", "张三"), column(list, R.id.tvNickName));
        // The area column shows the shop's stored area of 40 with ㎡ appended.
        assertEquals("40㎡", column(list, R.id.tvArea).get(0));
        // The phone button on the last row opens a confirmation dialog holding the two texts
        // below, instead of showing the number at once.
        rows(list).get(2).findViewById(R.id.btnPhone).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(dialog, "查看电话");
        withText(dialog, "查看此电话将会花费50积分");
    }
}
