/*
 * Inflates activity_edit_my_shop through BaseActivity's initContentView hook; the view, data and
 * click hooks do nothing.
 */
package com.evdenix.tm.activity;

import com.evdenix.tm.R;
import com.evdenix.tm.base.BaseActivity;

public class EditMyShopActivity extends BaseActivity {


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_edit_my_shop);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {

    }
}
