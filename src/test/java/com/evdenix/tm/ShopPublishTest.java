/*
 * Fills EntrustRentActivity's form through its own views and pickers, saves it, and checks the
 * shop record that reaches the test backend's Store. The helpers depend on a fixed order. open
 * returns only after the city field gets its click listener. Pickers are opened by tapping a field
 * and answered with pick. Images come back through a simulated activity result. save waits for the
 * activity to finish before reading the success toast. The three tests cover a complete new shop,
 * the order in which save reports missing fields, and editing an existing shop in place.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.evdenix.tm.activity.EntrustRentActivity;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** Publishing a shop from EntrustRentActivity, its checks and the edit prefill. */
public class ShopPublishTest extends ShopTestBase {

    /**
     * A null shopId opens a blank form for a new shop; otherwise the id is passed as the shopid
     * extra and the form opens that shop for editing.
     */
    private static EntrustRentActivity open(String shopId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntrustRentActivity.class);
        if (shopId != null) {
            intent.putExtra("shopid", shopId);
        }
        EntrustRentActivity a = Robolectric.buildActivity(EntrustRentActivity.class, intent).setup().get();
        // Tapping the city field before its listener is attached would do nothing, so each test
        // starts only once it is set.
        waitFor(() -> a.findViewById(R.id.tvCity).hasOnClickListeners());
        return a;
    }

    /**
     * Sets the text directly rather than typing it, which is enough because the form only reads
     * the field's text on save.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Hands the picker's result for the image slot back to the form, as the picker screen does. */
    private static void pickImage(Activity a, int slotId) throws Exception {
        tap(a, slotId);
        // The tap must have started ImagePickerActivity for a result. Its intent is passed back to
        // receiveResult so the result is matched to that request and reaches the form's result
        // handling.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        // A small temporary file is written so that the returned path exists; only the path
        // travels back, inside the selectItems string list.
        File png = File.createTempFile("shop", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(png.getPath()))));
    }

    private static void save(EntrustRentActivity a) throws Exception {
        tap(a, R.id.btnSave);
        // Waiting on isFinishing makes sure the save round trip is over before the toast is read;
        // reading the toast earlier could return an earlier validation message.
        waitFor(a::isFinishing);
        assertEquals("新建成功", toast());
    }

    @Test
    public void publishSendsTheChosenCodesPlaceAndImage() throws Exception {
        login("13900030001");
        EntrustRentActivity a = open(null);
        type(a, R.id.edtShopName, "肇嘉浜路测试铺");
        type(a, R.id.edtRent, "12345");
        type(a, R.id.edtShopArea, "66");
        type(a, R.id.edtProperty, "300");
        type(a, R.id.edtTransfer, "0");
        type(a, R.id.edtHostName, "周先生");
        type(a, R.id.edtHostPhone, "13900030099");
        type(a, R.id.edtBackup, "测试备注");
        tap(a, R.id.tvPayMethod);
        // pick takes one option index for each wheel of the latest picker. Index 9 here is saved
        // as payMethod 10, so pay methods are sent as their index plus one.
        pick(9);                                  // 面议
        tap(a, R.id.tvStartRentTime);
        // Calling pick with no index confirms the date picker at its preset date, so the saved
        // letTime is later compared with whatever the field shows.
        pick();
        tap(a, R.id.tvFloor);
        pick(4, 6);                               // 3层 to 5层
        tap(a, R.id.rbRent);
        tap(a, R.id.tvManagType);
        pick(5);                                  // 其他
        tap(a, R.id.tvDecorationType);
        pick(3);                                  // 豪装
        tap(a, R.id.tvShopType);
        pick(2);                                  // 商场
        tap(a, R.id.tvFacility);
        AlertDialog facilities = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = facilities.getListView();
        // Rows are clicked through the list so the multi-choice dialog toggles its checked items.
        // Positions 0 and 2 are later saved as the matches codes 1 and 3.
        for (int i : new int[]{0, 2}) {           // 可明火, 上水
            items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
        }
        facilities.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field joins the chosen labels, each followed by a space, including the last one.
        assertEquals("可明火 上水 ", text(a, R.id.tvFacility));
        tap(a, R.id.rbRoadF);
        tap(a, R.id.tvCity);
        pick(1, 2, 1);                            // 上海 徐汇区 肇嘉浜路
        assertEquals("上海徐汇区肇嘉浜路", text(a, R.id.tvCity));
        AutoCompleteTextView place = a.findViewById(R.id.edtLocation);
        place.setText("徐家汇");
        // Place tips for the typed text arrive asynchronously, so the test waits until the adapter
        // holds at least one before opening the dropdown.
        waitFor(() -> place.getAdapter().getCount() > 0);
        place.showDropDown();
        // The dropdown is reached through AutoCompleteTextView's private mPopup field. Its list is
        // laid out by hand so that performItemClick on row 0 has a sized child to click; that tip
        // then supplies the address and position.
        ListPopupWindow dropDown = ReflectionHelpers.getField(place, "mPopup");
        find(dropDown.getListView().getRootView(), ListView.class).get(0).layout(0, 0, 1000, 1000);
        assertTrue(dropDown.performItemClick(0));
        pickImage(a, R.id.rlImg1);
        // img1 stays an empty string until the picked image has been handled, so save is held back
        // until it changes; otherwise the shop would be sent without its image.
        waitFor(() -> !"".equals(ReflectionHelpers.getField(a, "img1")));
        save(a);

        Store.Shop s = lastShopOf(userId("13900030001"));
        assertEquals("肇嘉浜路测试铺", s.shopName);
        // The expected codes follow from the choices: pay index 9 becomes 10, and rbRent gives
        // houseLet 1. Business index 5 (其他) becomes 0, fit-up index 3 and shop-type index 2 are
        // kept as they are, and rbRoadF gives isMainRoad 0.
        assertEquals(Arrays.asList(10, 1, 0, 3, 2, 0), Arrays.asList(s.payMethod, s.houseLet, s.businessType, s.fitUp, s.shopType, s.isMainRoad));
        // Facility positions 0 and 2 become codes 1 and 3, each followed by a comma, including the
        // last one.
        assertEquals("1,3,", s.matches);
        // Place codes are built by prefix. The city is wheel index 1 plus one, giving 2; the area
        // appends index 2 plus one, giving 23; the road appends index 1 plus one, giving 232.
        assertEquals(Arrays.asList("2", "23", "232", "3", "3"), Arrays.asList(s.city, s.area, s.road, s.floor, s.allFloor));
        assertEquals(text(a, R.id.tvStartRentTime), s.letTime);
        assertEquals("徐家汇", s.cqAddr);
        // positionX and positionY come from the chosen place tip and are compared to five decimal
        // places.
        assertEquals(121.43722, s.positionX, 1e-5);
        assertEquals(31.19556, s.positionY, 1e-5);
        // The uploaded file is in the Store under the shop upload path, with the same name that
        // the record carries in img1.
        assertTrue(store().uploads.containsKey("upload/shop/2/" + s.img1));
    }

    @Test
    public void saveNamesTheFirstMissingChoiceUntilAllAreGiven() throws Exception {
        login("13900030002");
        EntrustRentActivity a = open(null);
        // Each step pairs the toast that save should show with the action that supplies that
        // field. The list order is therefore the order in which save checks the fields, and
        // reordering it breaks the test.
        List<Object[]> steps = Arrays.asList(
                new Object[]{"请输入店铺名称", (Runnable) () -> type(a, R.id.edtShopName, "缺项测试铺")},
                new Object[]{"请输入租金", (Runnable) () -> type(a, R.id.edtRent, "5000")},
                new Object[]{"请输入起租日期", (Runnable) () -> {
                    tap(a, R.id.tvStartRentTime);
                    pick();
                }},
                new Object[]{"请输入物业费", (Runnable) () -> type(a, R.id.edtProperty, "100")},
                new Object[]{"请输入转让费", (Runnable) () -> type(a, R.id.edtTransfer, "0")},
                new Object[]{"请选择房屋状况", (Runnable) () -> tap(a, R.id.rbEmpty)},
                new Object[]{"请选择经营类型", (Runnable) () -> {
                    tap(a, R.id.tvManagType);
                    pick(3);                      // 教育
                }},
                new Object[]{"请选择装修类型", (Runnable) () -> {
                    tap(a, R.id.tvDecorationType);
                    pick(0);
                }},
                new Object[]{"请选择店铺类型", (Runnable) () -> {
                    tap(a, R.id.tvShopType);
                    pick(0);
                }},
                new Object[]{"请选择是否主街道", (Runnable) () -> tap(a, R.id.rbRoadT)},
                new Object[]{"请选择城市编码", (Runnable) () -> {
                    tap(a, R.id.tvCity);
                    pick(0, 1, 1);                // 北京 西城区 金融大街
                }},
                new Object[]{"请输入详细地址", (Runnable) () -> type(a, R.id.edtLocation, "金融大街1号")},
                new Object[]{"请输入备注", (Runnable) () -> type(a, R.id.edtBackup, "无")},
                new Object[]{"请输入面积", (Runnable) () -> type(a, R.id.edtShopArea, "30")},
                new Object[]{"请输入房主姓名", (Runnable) () -> type(a, R.id.edtHostName, "钱女士")},
                new Object[]{"请输入房主电话", (Runnable) () -> type(a, R.id.edtHostPhone, "13900030098")});
        // Picking an image before any city is chosen is refused with a toast. This shop is
        // therefore saved without an image, and img1 ends as an empty string.
        pickImage(a, R.id.rlImg1);
        assertEquals("请先选择城市", toast());
        // Each round taps save, expects the message for the first field still missing, and then
        // fills that field; after the last step nothing is missing.
        for (Object[] step : steps) {
            tap(a, R.id.btnSave);
            assertEquals(step[0], toast());
            ((Runnable) step[1]).run();
        }
        int uid = userId("13900030002");
        // No shop exists for this user before the final save, which shows that none of the refused
        // saves created a record.
        assertNull(lastShopOf(uid));
        save(a);
        Store.Shop s = lastShopOf(uid);
        // rbEmpty gives houseLet 0, and 教育 at index 3 gives businessType 4. The index 0 pickers
        // give 0, rbRoadT gives isMainRoad 1, and payMethod stays 0 because it was never chosen.
        assertEquals(Arrays.asList(0, 0, 4, 0, 0, 1), Arrays.asList(s.payMethod, s.houseLet, s.businessType, s.fitUp, s.shopType, s.isMainRoad));
        // Wheels 0, 1, 1 give city 1, area 12 and road 122 by the same prefix rule; the floor was
        // never picked and is saved as 0.
        assertEquals(Arrays.asList("1", "12", "122", "0", text(a, R.id.tvStartRentTime), ""), Arrays.asList(s.city, s.area, s.road, s.floor, s.letTime, s.img1));
    }

    @Test
    public void editPrefillsTheShopAndSavesItAgain() throws Exception {
        login("13900030003");
        int uid = userId("13900030003");
        Store.Shop mine;
        synchronized (store()) {
            // The user's own copy of shop 3, with a third image.
            mine = new Gson().fromJson(new Gson().toJson(store().shop(3)), Store.Shop.class);
            // The id is set to the list size plus 1000 to keep it apart from the ids already in
            // use.
            mine.id = store().shops.size() + 1000;
            mine.userId = uid;
            mine.img3 = "s3c.png";
            store().shops.add(mine);
        }
        EntrustRentActivity a = open(mine.id + "");
        // The edit form fills from its detail reply, so every read waits until the name field has
        // text.
        waitFor(() -> text(a, R.id.edtShopName).length() > 0);
        assertEquals("18000", text(a, R.id.edtRent));
        assertEquals("北京 西城区 西单北大街", text(a, R.id.tvCity));
        assertEquals("王先生", text(a, R.id.edtHostName));
        // The detail opens the business type, fit-up and date pickers preselected; the user confirms them.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Taking the last three shown dialogs relies on those pickers being opened after every
        // other dialog; pickIn accepts each one without moving its selection.
        for (Dialog d : shown.subList(shown.size() - 3, shown.size())) {
            pickIn(d);
        }
        assertEquals("服务", text(a, R.id.tvManagType));
        assertEquals("简装", text(a, R.id.tvDecorationType));
        assertEquals("2027-04-01", text(a, R.id.tvStartRentTime));
        tap(a, R.id.tvShopType);
        pick(1);                                  // 独栋
        tap(a, R.id.tvPayMethod);
        pick(8);                                  // 押三付三
        save(a);

        // The shop itself is updated: no second shop, and what the form did not change is kept.
        Store.Shop s = lastShopOf(uid);
        // Comparing identity rather than equality shows that the Store changed the existing object
        // instead of adding a copy.
        assertTrue(s == mine);
        assertEquals("西单商场内铺", s.shopName);
        // Pay index 8 becomes 9 and shop-type index 1 stays 1. 服务 is saved as business 5 and 简装 as
        // fit-up 1, while houseLet and isMainRoad remain 0.
        assertEquals(Arrays.asList(9, 0, 5, 1, 1, 0), Arrays.asList(s.payMethod, s.houseLet, s.businessType, s.fitUp, s.shopType, s.isMainRoad));
        // Fields the form left alone, among them the added img3 and the floors, come through the
        // save unchanged.
        assertEquals(Arrays.asList("1", "12", "121", "2027-04-01", "s3.png", "s3c.png", "3", "6"),
                Arrays.asList(s.city, s.area, s.road, s.letTime, s.img1, s.img3, s.floor, s.allFloor));
        assertEquals(39.9142, s.positionY, 1e-6);
    }
}
