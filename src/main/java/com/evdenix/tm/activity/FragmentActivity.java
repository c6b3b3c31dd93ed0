/*
 * Hosts one fragment inside rlContent, chosen by the launching intent's extras. initData reads
 * three extras: which fragment to show, a key1 value passed on to that fragment, and an optional
 * title for the title bar.
 */
package com.evdenix.tm.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.evdenix.tm.R;
import com.evdenix.tm.base.BaseActivity;
import com.evdenix.tm.fragment.FoundFragment;
import com.evdenix.tm.fragment.WxPayFragment;

public class FragmentActivity extends BaseActivity {
    private RelativeLayout rlContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_fragment);
    }

    @Override
    protected void initView() {
        rlContent = findViewById(R.id.rlContent);
    }

    @Override
    protected void initData() {
        //获取intent的Bundle对象
        Bundle bundle = getIntent().getExtras();
        //获取Bundle中的数据，注意类型和key
        String fragment = bundle.getString("fragment", "business");
        String key1 = bundle.getString("key1", "key1");
        String title = bundle.getString("title", "null");
        if("null".equals(title)){
            View titleBar = findViewById(R.id.title);
            titleBar.setVisibility(View.GONE);
        }else{
            setMyTitle(title);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        switch (fragment){
            case "business":
                ft.add(R.id.rlContent, FoundFragment.newInstance(key1, ""));
                break;
            case "pay":
                ft.add(R.id.rlContent, WxPayFragment.newInstance(key1, ""));
                break;
            // Any other kind adds nothing, so the commit below runs an empty transaction and
            // rlContent stays blank.
            default:
        }
        ft.commit();
    }

    @Override
    protected void initClick() {

    }
}
