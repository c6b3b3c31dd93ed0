/*
 * Covers app launch, SMS code login and the WeChat button, starting from the package's launch
 * intent as a user would. requestCode walks from the phone screen into the code screen. The tests
 * then enter the store's code, a wrong code or no phone at all, and check three things: what gets
 * saved under "user" in the "tm" preferences, which screen starts next, and which toast shows.
 */
package com.evdenix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evdenix.tm.activity.CodeActivity;
import com.evdenix.tm.activity.LoginActivity;
import com.evdenix.tm.activity.MainActivity;
import com.evdenix.tm.bean.LoginBean;
import com.evdenix.tm.util.OkUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Launch, SMS login, WeChat login button. */
public class LoginTest extends AppTestBase {

    /** The login reply saved under "user" in the "tm" preferences, or null. */
    static String savedUser() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tm", Context.MODE_PRIVATE)
                .getString("user", null);
    }

    private static LoginActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evdenix.tm");
        // The launcher must be LoginActivity, so the test fails here if the manifest points
        // elsewhere.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Types the phone, asks for a code and opens the code screen the login screen starts. */
    private static CodeActivity requestCode(String phone) throws Exception {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.btnLogin).performClick();
        // nextStarted idles the looper until the start happens, since the code screen may only be
        // started after an HTTP reply.
        Intent toCode = nextStarted(login);
        assertEquals(CodeActivity.class.getName(), toCode.getComponent().getClassName());
        return Robolectric.buildActivity(CodeActivity.class, toCode).setup().get();
    }

    @Test
    public void launchShowsLoginWithoutCookieAndSkipsToMainWithOne() throws Exception {
        assertNotNull(App.api);
        LoginActivity first = launch();
        assertFalse(first.isFinishing());
        // Without a saved user, the login screen stays open and starts nothing.
        assertNull(shadowOf(first).getNextStartedActivity());

        login("13900010001");
        // Once login() has saved a user, a fresh launch goes straight to MainActivity and finishes
        // itself.
        LoginActivity again = launch();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void smsLoginSavesUserAndOpensMain() throws Exception {
        String phone = "13900010002";
        CodeActivity code = requestCode(phone);
        assertEquals("输入我们发送至" + phone + "的验证码",
                ((TextView) code.findViewById(R.id.tvPhone)).getText().toString());
        ((EditText) code.findViewById(R.id.edtCode)).setText(BackendServer.store.smsCode(phone));
        assertEquals(MainActivity.class.getName(), nextStarted(code).getComponent().getClassName());
        // The saved reply must parse as a LoginBack whose user phone equals the typed phone, and
        // OkUtil must hold at least one cookie from the login.
        LoginBean.LoginBack user = new Gson().fromJson(savedUser(), LoginBean.LoginBack.class);
        assertEquals(phone, user.getData().getUserPhone());
        assertFalse(OkUtil.listCookie().isEmpty());
    }

    @Test
    public void emptyPhoneAndWrongCodeGiveToastsAndSaveNothing() throws Exception {
        LoginActivity login = launch();
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        String phone = "13900010003";
        CodeActivity code = requestCode(phone);
        // The wrong code is chosen so it can never match the real one: "1111", unless the real
        // code is "1111", in which case "2222".
        String wrong = "1111".equals(BackendServer.store.smsCode(phone)) ? "2222" : "1111";
        ((EditText) code.findViewById(R.id.edtCode)).setText(wrong);
        waitFor(() -> "验证码有误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves no saved user and starts no screen.
        assertNull(savedUser());
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void wechatButtonOpensNothingWithoutWechat() {
        LoginActivity login = launch();
        // With no WeChat app installed in the test environment, the tap starts nothing and the
        // login screen stays open.
        login.findViewById(R.id.ibtnWxlogin).performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
