/*
 * Collects a complaint or suggestion and posts it to the server as JSON. When the server replies,
 * it shows a thanks toast and closes. Empty input is rejected with a toast, and no request is
 * sent.
 */
package com.evdenix.tm.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evdenix.tm.R;
import com.evdenix.tm.util.OkUtil;

import org.json.JSONObject;

public class SuggestActivity extends AppCompatActivity implements OkUtil.HttpListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ((TextView) findViewById(R.id.tvTitle)).setText("投诉建议");
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
        final EditText edtSuggest = findViewById(R.id.edtSuggest);
        findViewById(R.id.btnOK).setOnClickListener(v -> {
            String content = edtSuggest.getText().toString();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入建议", Toast.LENGTH_SHORT).show();
            } else {
                // JSONObject.quote escapes quotes, backslashes and control characters, so an input
                // of a"b gives {"content":"a\"b"} as valid JSON.
                String json = "{\"content\":" + JSONObject.quote(content) + "}";
                OkUtil.httpPostJson("/distributer/opinion/saveOpinion", json, 1000, this);
            }
        });
    }

    @Override
    public void onError(int code, Throwable throwable) {

    }

    @Override
    public void callBack(int code, String result) {
        // Any reply that reaches callBack counts as received; the result body is not read.
        Toast.makeText(this, "我们已收到您的建议", Toast.LENGTH_SHORT).show();
        finish();
    }
}
