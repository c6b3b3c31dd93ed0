/*
 * Collects an agent application from text fields plus one uploaded image and posts it to the
 * server as JSON. Tapping the image area opens a one-image picker, and the picked file is uploaded
 * at once. The server's file name from that upload is kept in img1, which the save button requires
 * before it will post. Upload and submission replies both come back through callBack, told apart
 * by mark: 5000 for the upload and 1000 for the submission, which closes the screen.
 */
package com.evdenix.tm.activity

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.evdenix.tm.R
import com.evdenix.tm.base.BaseActivity
import com.evdenix.tm.bean.UploadImgBean
import com.evdenix.tm.util.GlideLoader
import com.evdenix.tm.util.OkUtil
import com.lcw.library.imagepicker.ImagePicker
import kotlinx.android.synthetic.main.activity_proxy_apply.*
import org.jetbrains.anko.toast

class ProxyApplyActivity : BaseActivity(), OkUtil.HttpListener {

    /**
     * A single instance serves every save attempt, so values copied by an earlier attempt that
     * stopped partway stay set until a later attempt overwrites them.
     */
    val proxyData: ProxyData = ProxyData()

    /**
     * Stays empty until the upload reply has been parsed, so tapping save right after picking,
     * before the reply arrives, still fails the image check.
     */
    var img1 = ""

    override fun initContentView() {
        setContentView(R.layout.activity_proxy_apply)
    }

    override fun initView() {
        setMyTitle("申请代理")
    }

    override fun initData() {
    }


    override fun initClick() {
        rlImg.setOnClickListener {
            ImagePicker.getInstance()
                    .setTitle("选择图片")//设置标题
                    .showImage(true)//设置是否展示图片
                    .setMaxCount(1)//设置最大选择图片数目
                    .setImageLoader(GlideLoader())//设置自定义图片加载器
                    .start(this@ProxyApplyActivity, 5000)
        }
        // Fields are checked top to bottom, and the first empty one toasts and returns. Fields
        // after it are not copied into proxyData on that attempt.
        btnSave.setOnClickListener {
            if (edtShopName.text.toString().isEmpty()) {
                toast("请输入品牌名称")
                return@setOnClickListener
            }
            proxyData.agentName = edtShopName.text.toString()
            if (edtLocation.text.toString().isEmpty()) {
                toast("请输入详细地址")
                return@setOnClickListener
            }
            proxyData.address = edtLocation.text.toString()
            if (edtBankCardId.text.toString().isEmpty()) {
                toast("请输入银行卡号")
                return@setOnClickListener
            }
            proxyData.bankNo = edtBankCardId.text.toString()

            if (edtUserName.text.toString().isEmpty()) {
                toast("请输入姓名")
                return@setOnClickListener
            }
            proxyData.userName = edtUserName.text.toString()

            if (edtUserId.text.toString().isEmpty()) {
                toast("请输入身份证号")
                return@setOnClickListener
            }
            proxyData.card = edtUserId.text.toString()


            if (edtPhone.text.toString().isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            proxyData.phone = edtPhone.text.toString()


            if (edtMoney.text.toString().isEmpty()) {
                toast("请输入金额")
                return@setOnClickListener
            }
            proxyData.amount = edtMoney.text.toString()

            if (img1.isEmpty()) {
                toast("请上传图片")
                return@setOnClickListener
            }
            proxyData.attach = img1

            // Gson writes every field of proxyData, including ones no input sets, which go out
            // with their defaults (empty strings, parentUser 0).
            OkUtil.httpPostJson("/sys/toaddAgent", Gson().toJson(proxyData), 1000, this@ProxyApplyActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5000 is the picker's request code and is also passed to the upload as its mark, so the
        // same number routes the result here and the upload reply in callBack.
        // Backing out of the picker gives no result data, and nothing is uploaded.
        if (requestCode == 5000 && resultCode == RESULT_OK) {
            // With setMaxCount(1) the list holds at most one path, but the loop would upload every
            // path it contains.
            val sourceList = data!!.getStringArrayListExtra("selectItems")
            for (file in sourceList) {
                // Each upload reports back with mark 5000, the picker's request code.
                OkUtil.httpUpload("/shop/saveFile?type=1", file, requestCode, this)
            }
            v1.visibility = View.GONE
            // The preview loads the local file straight away, so a visible image does not mean the
            // upload has succeeded.
            Glide.with(this).load(sourceList[0]).into(iv1)
        }
    }

    override fun onError(mark: Int, e: Throwable?) {
    }

    override fun callBack(mark: Int, response: String?) {
        if (mark == 5000) {
            val bean = Gson().fromJson<UploadImgBean>(response, UploadImgBean::class.java)
            // Only the first returned name is kept, and picking again replaces it, so a later
            // upload reply overwrites an earlier one.
            img1 = bean.fileName[0]
        }

        // The response body is not read, so any reply that reaches callBack with mark 1000 shows
        // the toast and closes the activity.
        if (mark == 1000) {
            toast("审核中")
            finish()
        }
    }


    /**
     * Each JSON key matches its property name, except parentUser, which is written as parent_user.
     */
    data class ProxyData(
            @SerializedName("address")
            var address: String = "",
            @SerializedName("agentName")
            var agentName: String = "",
            @SerializedName("amount")
            var amount: String = "",
            @SerializedName("attach")
            var attach: String = "",
            @SerializedName("bank")
            var bank: String = "",
            @SerializedName("bankNo")
            var bankNo: String = "",
            @SerializedName("card")
            var card: String = "",
            @SerializedName("cardnum")
            var cardnum: String = "",
            @SerializedName("company")
            var company: String = "",

            @SerializedName("parent_user")
            var parentUser: Int = 0,
            @SerializedName("payType")
            var payType: String = "",
            @SerializedName("phone")
            var phone: String = "",
            @SerializedName("remark")
            var remark: String = "",
            @SerializedName("userName")
            var userName: String = "",
            @SerializedName("vail")
            var vail: String = ""
    )
}
