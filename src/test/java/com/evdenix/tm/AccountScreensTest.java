/*
 * Robolectric tests for account screens: each logs in with a phone number, builds an activity,
 * drives its views and then checks the toasts, list rows and the records the test BackendServer
 * keeps in its store. Network replies arrive asynchronously, so every check that depends on one
 * first waits with waitFor. The row helper reads list items by binding them directly, and userId
 * recovers the logged-in id from the saved login JSON so stored records can be matched to the
 * user.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdenix.tm.activity.FragmentActivity;
import com.evdenix.tm.activity.MyInviteActivity;
import com.evdenix.tm.activity.ProxyApplyActivity;
import com.evdenix.tm.activity.ScoreActivity;
import com.evdenix.tm.activity.ScoreHistoryActivity;
import com.evdenix.tm.activity.SuggestActivity;
import com.evdenix.tm.bean.LoginBean;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Points log, invitations, suggestion, agent application, recharge. */
public class AccountScreensTest extends AppTestBase {

    /** The text of view id in row pos of the list, once its reply has arrived. */
    @SuppressWarnings("unchecked")
    private static String row(Activity activity, int pos, int id) throws Exception {
        // Waits until the screen has attached an adapter, so rows are read only after data is in
        // place.
        RecyclerView list = activity.findViewById(R.id.rvContent);
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound for pos, so rows that are not laid out on screen can
        // still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static int userId() {
        // Parses the saved login reply with Gson and turns its string userId into an int to
        // compare with stored records.
        return Integer.parseInt(new Gson().fromJson(LoginTest.savedUser(), LoginBean.LoginBack.class)
                .getData().getUserId());
    }

    @Test
    public void pointsLogListsTheUsersEntries() throws Exception {
        login("13800000001");
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        assertEquals("变动记录:查看预约电话", row(score, 0, R.id.tvValue));
        // Row 3 is the last of four entries, as the count check below confirms.
        assertEquals("变动积分:100", row(score, 3, R.id.tvContent));
        assertEquals(4, ((RecyclerView) score.findViewById(R.id.rvContent)).getAdapter().getItemCount());
        assertEquals("积分记录", text(Robolectric.buildActivity(ScoreHistoryActivity.class).setup().get(), R.id.tvTitle));
    }

    @Test
    public void invitationsListInvitedUsers() throws Exception {
        login("13800000001");
        MyInviteActivity invite = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        assertEquals("李四", row(invite, 0, R.id.tvName));
        assertEquals("张三", row(invite, 1, R.id.tvName));
        assertEquals(2, ((RecyclerView) invite.findViewById(R.id.rvContent)).getAdapter().getItemCount());
    }

    @Test
    public void suggestionNeedsTextThenIsStored() throws Exception {
        login("13900010031");
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        // Submitting with no text first must warn and keep the screen open.
        suggest.findViewById(R.id.btnOK).performClick();
        assertEquals("请输入建议", ShadowToast.getTextOfLatestToast());
        assertFalse(suggest.isFinishing());

        ((EditText) suggest.findViewById(R.id.edtSuggest)).setText("希望增加杭州的数据");
        suggest.findViewById(R.id.btnOK).performClick();
        waitFor(suggest::isFinishing);
        assertEquals("我们已收到您的建议", ShadowToast.getTextOfLatestToast());
        // The newest opinion is the last one in the store.
        Map<String, Object> opinion = BackendServer.store.opinions.get(BackendServer.store.opinions.size() - 1);
        assertEquals("希望增加杭州的数据", opinion.get("content"));
        assertEquals(userId(), opinion.get("userId"));
    }

    @Test
    public void agentApplicationChecksFieldsInOrderUploadsAndSends() throws Exception {
        login("13900010032");
        ProxyApplyActivity apply = Robolectric.buildActivity(ProxyApplyActivity.class).setup().get();
        int[] fields = {R.id.edtShopName, R.id.edtLocation, R.id.edtBankCardId, R.id.edtUserName,
                R.id.edtUserId, R.id.edtPhone, R.id.edtMoney};
        String[] values = {"小面馆", "北京市朝阳区建国路1号", "6222020000000000", "王五",
                "110101199001011234", "13900010032", "5000"};
        String[] toasts = {"请输入品牌名称", "请输入详细地址", "请输入银行卡号", "请输入姓名",
                "请输入身份证号", "请输入手机号", "请输入金额"};
        // Each round clicks save with only the earlier fields filled, so the toast must name the
        // first empty field; this pins the order in which the fields are checked.
        for (int i = 0; i < fields.length; i++) {
            apply.findViewById(R.id.btnSave).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) apply.findViewById(fields[i])).setText(values[i]);
        }
        apply.findViewById(R.id.btnSave).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        apply.findViewById(R.id.rlImg).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Backing out of the picker chooses nothing.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // v1 stays visible while no image is chosen and is hidden once one is picked.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.v1).getVisibility());
        File image = new File(apply.getCacheDir(), "licence.jpg");
        // A real 8x8 JPEG in the cache directory gives the upload an actual file to send.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", image);
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "selectItems", new ArrayList<>(Collections.singletonList(image.getPath()))));
        assertEquals(View.GONE, apply.findViewById(R.id.v1).getVisibility());
        waitFor(() -> ((ImageView) apply.findViewById(R.id.iv1)).getDrawable() != null);
        // Save is clicked only after the upload reply has filled in img1, so the saved application
        // carries the uploaded name.
        waitFor(() -> !apply.getImg1().isEmpty());

        apply.findViewById(R.id.btnSave).performClick();
        waitFor(apply::isFinishing);
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        Map<String, Object> agent = BackendServer.store.agents.get(BackendServer.store.agents.size() - 1);
        assertEquals("小面馆", agent.get("agentName"));
        assertEquals("5000", agent.get("amount"));
        assertEquals(apply.getImg1(), agent.get("attach"));
        // The uploaded file is stored under upload/shop/0/ followed by the name the app kept.
        assertTrue(BackendServer.store.uploads.containsKey("upload/shop/0/" + apply.getImg1()));
        assertEquals(userId(), agent.get("userId"));
    }

    @Test
    public void rechargeIsRefusedAndCreditsNothing() throws Exception {
        login("13900010033");
        // These extras make FragmentActivity show the pay fragment under the title checked below.
        Bundle extras = new Bundle();
        extras.putString("title", "充值");
        extras.putString("key1", "pay");
        extras.putString("fragment", "pay");
        FragmentActivity pay = Robolectric.buildActivity(FragmentActivity.class,
                new Intent().putExtras(extras)).setup().get();
        // Idling the main looper lets the pending fragment transaction run so its views exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("充值", text(pay, R.id.tvTitle));
        pay.findViewById(R.id.rb50).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        int id = userId();
        // No points record may exist for this user after the refused payment.
        assertTrue(BackendServer.store.points.stream().noneMatch(p -> p.userId == id));
    }
}
