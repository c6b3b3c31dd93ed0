/*
 * Fills the profile screen from the user saved as JSON under "user" in the "tm" preferences. The
 * avatar is loaded through Glide, and the nickname and phone go into the edit fields.
 */
package com.evdenix.tm.activity

import android.widget.EditText
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evdenix.tm.R
import com.evdenix.tm.base.BaseActivity
import com.evdenix.tm.bean.LoginBean

class SettingActivity : BaseActivity() {
    override fun initContentView() {
        setContentView(R.layout.activity_setting)
    }

    override fun initView() {
        setMyTitle("完善个人资料")
    }

    override fun initData() {
        //完善个人信息

        //个人信息
        val sp = getSharedPreferences("tm", MODE_PRIVATE)
        val userStr = sp.getString("user", "")
        // The stored JSON is parsed into LoginBack, and every field below reads from its data.
        val loginBack = Gson().fromJson(userStr, LoginBean.LoginBack::class.java)
        //头像
        Glide.with(this).load(loginBack.data.headimgurl).into(findViewById<ImageView>(R.id.ivHead))
        findViewById<EditText>(R.id.edtNickName).setText(loginBack.data.nickname)
        findViewById<EditText>(R.id.edtPhone).setText(loginBack.data.userPhone)
    }

    override fun initClick() {

    }
}
