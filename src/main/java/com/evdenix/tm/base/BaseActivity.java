/*
 * Base activity for the app's screens: onCreate calls the four abstract init hooks in a fixed
 * order, then makes an optional tvBack view close the screen. Subclasses also get title setting
 * and one reused Toast.
 */
package com.evdenix.tm.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.evdenix.tm.R;

/**
 * 描述：封装后的activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    //初始化视图
    protected abstract void initContentView();
    protected abstract void initView();
    protected abstract void initData();
    protected abstract void initClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContentView runs first so the layout exists before initView looks up views, and
        // before the tvBack and tvTitle lookups, which find nothing without it.
        initContentView();
        initView();
        initData();
        initClick();

        if (findViewById(R.id.tvBack)!=null){
            findViewById(R.id.tvBack).setOnClickListener((view)->{finish();});
        }



    }

    public void setMyTitle(String title){
        if (findViewById(R.id.tvTitle) != null) {
            ((TextView)findViewById(R.id.tvTitle)).setText(title);
        }
    }

    /**
     * One Toast is created lazily and then reused; each call only swaps its text, so quick
     * repeated calls update one toast instead of queuing several.
     */
    private Toast toast;
    public void showToast(String message){
        if (toast == null){
            toast =Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }
}
