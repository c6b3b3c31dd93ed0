/*
 * Checks MainActivity's four bottom tabs, the personal centre's entries and the profile screen.
 * tab taps a radio button and runs the main looper. When the shown fragment has an rvContent list,
 * tab also waits until the list has more than one row, so later steps act on a loaded list. Each
 * test first logs in with a new phone, so the personal centre and profile read that user from
 * preferences.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdenix.tm.activity.EntrustRentActivity;
import com.evdenix.tm.activity.FragmentActivity;
import com.evdenix.tm.activity.MainActivity;
import com.evdenix.tm.activity.MyCollectionActivity;
import com.evdenix.tm.activity.MyInviteActivity;
import com.evdenix.tm.activity.MyReservationActivity;
import com.evdenix.tm.activity.MyShopActivity;
import com.evdenix.tm.activity.ProxyApplyActivity;
import com.evdenix.tm.activity.ScoreActivity;
import com.evdenix.tm.activity.SelectHistoryActivity;
import com.evdenix.tm.activity.SettingActivity;
import com.evdenix.tm.activity.ShopListActivity;
import com.evdenix.tm.activity.ShopOrderActivity;
import com.evdenix.tm.activity.SuggestActivity;
import com.evdenix.tm.fragment.BrandListFragment;
import com.evdenix.tm.fragment.FoundFragment;
import com.evdenix.tm.fragment.PersonCenterFragment;
import com.evdenix.tm.fragment.SelectAnalyzeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Main tabs, personal centre, profile. */
public class MainScreenTest extends AppTestBase {

    /** Taps the tab and waits for its list to fill, as the user would before tapping on. */
    private static Fragment tab(MainActivity main, int radioId) throws Exception {
        main.findViewById(radioId).performClick();
        // Idling once lets the fragment transaction run, so findFragmentById returns the new tab's
        // fragment rather than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView list = shown.getView().findViewById(R.id.rvContent);
        // Tabs without an rvContent list skip the wait. A list that never grows past one row makes
        // waitFor time out.
        if (list != null) {
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        }
        return shown;
    }

    @Test
    public void tabsSwapFragments() throws Exception {
        login("13900010011");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The analysis tab is the one shown on start, before any tap.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof SelectAnalyzeFragment);
        Fragment found = tab(main, R.id.rb2);
        assertTrue(found instanceof FoundFragment);
        // Its area dialog comes from a second reply, which needs the fragment still attached.
        waitFor(() -> ((FoundFragment) found).getCityDialog() != null);
        assertTrue(tab(main, R.id.rb3) instanceof BrandListFragment);
        // With no user stored, the personal centre opens with a blank header.
        main.getSharedPreferences("tm", 0).edit().remove("user").commit();
        View page = tab(main, R.id.rb4).getView();
        assertEquals("", ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
        assertTrue(tab(main, R.id.rb1) instanceof SelectAnalyzeFragment);
        // Back on the brand tab, its type filter lists each type once.
        tab(main, R.id.rb3).getView().findViewById(R.id.tvMore).performClick();
        // The type grid opened from tvMore is expected to hold 43 entries.
        assertEquals(43, count(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rvData)));
    }

    @Test
    public void personCentreShowsUserAndOpensEachEntry() throws Exception {
        login("13900010012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = tab(main, R.id.rb4).getView();
        // The expected name ends in the last four digits of the phone, and a new user starts with
        // a score of 0.
        assertEquals("用户0012", ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("剩余积分: 0", ((TextView) page.findViewById(R.id.tvScore)).getText().toString());

        // ids and screens are parallel arrays: tapping ids[i] must start screens[i]. Two entries
        // lead to ShopListActivity, and btnPay leads to FragmentActivity.
        int[] ids = {R.id.btnSetting, R.id.rvRent, R.id.rvShopList, R.id.rvMyInvite, R.id.rvSuggest,
                R.id.rvMyRecommend, R.id.rvMyShop, R.id.rlMyReservation, R.id.rvShopOrder,
                R.id.rvSelectHistory, R.id.rlScore, R.id.rlProxy, R.id.rlCollection, R.id.btnPay};
        Class<?>[] screens = {SettingActivity.class, EntrustRentActivity.class, ShopListActivity.class,
                MyInviteActivity.class, SuggestActivity.class, ShopListActivity.class, MyShopActivity.class,
                MyReservationActivity.class, ShopOrderActivity.class, SelectHistoryActivity.class,
                ScoreActivity.class, ProxyApplyActivity.class, MyCollectionActivity.class, FragmentActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // start caused by its own tap.
            page.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        page.findViewById(R.id.rlCall).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The call entry opens the dialler with a tel: number instead of placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:00000000000", dial.getDataString());
    }

    @Test
    public void profileShowsSavedUser() throws Exception {
        login("13900010013");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings screen fills the nickname and phone from the user saved by login.
        assertEquals("用户0013", ((EditText) setting.findViewById(R.id.edtNickName)).getText().toString());
        assertEquals("13900010013", ((EditText) setting.findViewById(R.id.edtPhone)).getText().toString());
    }
}
