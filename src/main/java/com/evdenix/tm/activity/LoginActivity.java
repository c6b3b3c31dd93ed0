/*
 * Starts login in one of two ways. The user can ask the server to text a code to a typed phone
 * number, which on success opens CodeActivity with that number. Or the user can send a WeChat
 * authorization request through App.api. If a cookie is already stored, onCreate skips straight to
 * MainActivity. doLogin sends the SMS request, and its reply comes back to callBack or onError
 * through OkUtil.HttpListener.
 */
package com.evdenix.tm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evdenix.tm.App;
import com.evdenix.tm.R;
import com.evdenix.tm.bean.LoginBean;
import com.evdenix.tm.util.OkHttpUtil;
import com.evdenix.tm.util.OkUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements OkUtil.HttpListener {

    OkHttpUtil okHttpUtil = new OkHttpUtil(App.SERVER);
    String TAG = "LoginActivity";

    ImageButton ibtnWxlogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        findViewById(R.id.btnLogin).setOnClickListener(v->this.doLogin());
        ibtnWxlogin = findViewById(R.id.ibtnWxlogin);
        ibtnWxlogin.setOnClickListener(v->{
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope; nothing in this class receives the authorization
            // result.
            req.scope = "snsapi_userinfo";
            req.state = "none";
            App.api.sendReq(req);

        });

        // Any stored cookie counts as a logged-in session. finish() removes this screen, so Back
        // from MainActivity does not return to login.
        if(OkUtil.listCookie().size()>0){
            //说明已经登录 直接跳转the main activity
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    private void doLogin() {
        EditText etPhone = findViewById(R.id.etPhone);
        String phone = etPhone.getText().toString();
        // An empty field stops here before any request, so no SMS is asked for a blank number.
        if( TextUtils.isEmpty(phone) ){
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        LoginBean.SmsBean smsBean = new LoginBean.SmsBean();
        smsBean.setPhone(etPhone.getText().toString());
        // The reply comes back through callBack, which ignores request code 1000 and goes on only
        // when the body's code is 200.
        OkUtil.httpPostJson("/getMessage", new Gson().toJson(smsBean), 1000, this);
    }

    private void sendCode() {
    }


    @Override
    public void callBack(int requestCode, String response) {
        Log.e(TAG, "callBack: "+response );
        try {
            // A body that is not JSON, or that lacks an integer "code", lands in the catch and
            // shows the same failure toast as a non-200 code.
            if (new JSONObject(response).getInt("code") != 200) {
                Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, CodeActivity.class);
        // The number is read again from the field rather than kept from doLogin. If the user
        // cleared it while waiting, the check below stops before opening CodeActivity even though
        // the code was sent.
        String phone = ((EditText)findViewById(R.id.etPhone)).getText().toString();
        if( TextUtils.isEmpty(phone) ){
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("phone", phone);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(int requestCode, Throwable error) {
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
