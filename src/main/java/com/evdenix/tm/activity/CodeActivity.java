/*
 * Verification-code login screen. It shows the phone number passed in the intent and watches the
 * code field. Once the field holds at least 4 characters, it posts the phone and code as a
 * LoginPsw to /doLogin under tag 88888888. A reply whose code is 200 is stored raw under "user" in
 * the "tm" preferences, and MainActivity is started. Any other code, or a reply that does not
 * parse, shows a toast instead.
 */
package com.evdenix.tm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evdenix.tm.App;
import com.evdenix.tm.R;
import com.evdenix.tm.bean.LoginBean;
import com.evdenix.tm.util.OkHttpUtil;
import com.evdenix.tm.util.OkUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeActivity extends AppCompatActivity implements OkUtil.HttpListener {
    EditText edtCode;
    TextView tvPhone;

    OkHttpUtil httpUtil = new OkHttpUtil(App.SERVER);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        edtCode = findViewById(R.id.edtCode);
        tvPhone = findViewById(R.id.tvPhone);
        String phone = getIntent().getStringExtra("phone");
        tvPhone.setText(String.format("输入我们发送至%s的验证码", phone));
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                // Fires on every edit once the length reaches 4, so typing a 6-digit code sends
                // three requests, at lengths 4, 5 and 6.
                if (len >= 4) {
                    LoginBean.LoginPsw loginPsw = new LoginBean.LoginPsw();
                    loginPsw.setpUser(phone);
                    loginPsw.setpPassword(s.toString());
                    OkUtil.httpPostJson("/doLogin", new Gson().toJson(loginPsw), 88888888, CodeActivity.this);
                }
            }
        });
    }

    @Override
    public void callBack(int type, String json) {
        Logger.d(json);
        if (type == 88888888) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getInt throws JSONException when code is missing or not numeric, which leads to
                // the login-failed toast below.
                int code = jsonObject.getInt("code");
                if(code!=200){
                    Toast.makeText(CodeActivity.this,"验证码有误",Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(CodeActivity.this,"登录失败",Toast.LENGTH_SHORT).show();
                return;
            }
            SharedPreferences sharedPreferences = getSharedPreferences("tm", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Stores the whole response body, not a single token, so readers of "user" must parse
            // the JSON themselves.
            edit.putString("user", json);
            // apply() writes to disk in the background but updates the in-memory preferences at
            // once, so MainActivity can read the value right away.
            edit.apply();
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onError(int type, Throwable error) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
