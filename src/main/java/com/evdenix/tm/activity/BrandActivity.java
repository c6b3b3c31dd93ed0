/*
 * Shows one franchise brand's detail page. initData reads brand_id from the intent extras and
 * sends two GET requests tagged 1000 and 1001. callBack dispatches on that tag: the detail reply
 * fills the header image and texts, and the image reply fills four horizontal card carousels.
 * CardAdapter binds each BrandImagBase item to a card with an image, a title and an info line, and
 * CardAdapterHelper adjusts each card's view.
 */
package com.evdenix.tm.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.base.BaseActivity;
import com.evdenix.tm.base.BrandImagBase;
import com.evdenix.tm.bean.BrandDetailBean;
import com.evdenix.tm.bean.BrandImgBean;
import com.evdenix.tm.util.OkUtil;
import com.view.jameson.library.CardAdapterHelper;
import com.view.jameson.library.CardScaleHelper;
import com.view.jameson.library.SpeedRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BrandActivity extends BaseActivity implements OkUtil.HttpListener {
    Button btnCall;
    ImageView iv;
    SpeedRecyclerView rvContent1;
    SpeedRecyclerView rvContent2;
    SpeedRecyclerView rvContent3;
    SpeedRecyclerView rvContent4;
    EditText edtName;
    EditText edtPhone;
    EditText edtLocation;
    TextView tvName;
    TextView tvName2;
    TextView tvMoney;
    TextView tvShopCount;
    private CardScaleHelper mCardScaleHelper = null;
    private CardScaleHelper mCardScaleHelper1 = null;
    private CardScaleHelper mCardScaleHelper2 = null;
    private CardScaleHelper mCardScaleHelper3 = null;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_brand);
    }

    @Override
    protected void initView() {
        btnCall = findViewById(R.id.btnCall);
        iv = findViewById(R.id.iv);
        tvName = findViewById(R.id.tvName);
        tvName2 = findViewById(R.id.tvName2);
        tvMoney = findViewById(R.id.tvMoney);
        tvShopCount = findViewById(R.id.tvShopCount);
        rvContent1 = findViewById(R.id.recyclerView1);
        rvContent2 = findViewById(R.id.recyclerView2);
        rvContent3 = findViewById(R.id.recyclerView3);
        rvContent4 = findViewById(R.id.recyclerView4);
        edtName = findViewById(R.id.edtName);
        edtPhone = findViewById(R.id.edtPhone);
        edtLocation = findViewById(R.id.edtLocation);

        // Each RecyclerView gets its own LayoutManager because one LayoutManager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager manager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager manager3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager manager4 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvContent1.setLayoutManager(manager1);
        rvContent2.setLayoutManager(manager2);
        rvContent3.setLayoutManager(manager3);
        rvContent4.setLayoutManager(manager4);
    }

    @Override
    protected void initData() {
        // The "59" fallback applies only when extras exist but lack brand_id; getExtras() returns
        // null when the intent carries no extras at all.
        String brandId = getIntent().getExtras().getString("brand_id", "59");
        String brandUrl = "/brand/getBrandById?id=" + brandId;
        // The third argument is the tag that callBack switches on: 1000 selects the brand detail
        // branch, and 1001 below selects the image branch.
        OkUtil.httpGetJson(brandUrl, "", 1000, this);
        OkUtil.httpGetJson("/brand/getBrandType?id=" + brandId, "", 1001, this);
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void callBack(int type, String json) {
        // Each case writes only its own views, so the two replies may arrive in either order.
        switch (type) {
            case 1000:
                BrandDetailBean detailBean = new Gson().fromJson(json, BrandDetailBean.class);
                // item_detail_imgs is passed straight to Glide as the header image source.
                Glide.with(this).load(detailBean.getData().getItem_detail_imgs()).into(iv);
                tvName2.setText(detailBean.getData().getBrand_nm());
                tvName.setText(detailBean.getData().getBrand_title());
                tvMoney.setText("加盟费用: " + detailBean.getData().getExpenses());
                tvShopCount.setText("门店数量" + detailBean.getData().getShop_count() + "家");
                break;
            case 1001:
                BrandImgBean brandImgBean = new Gson().fromJson(json, BrandImgBean.class);
                // The beans are copied into a List<BrandImagBase> because generics are invariant:
                // a list of IntroBean cannot be passed where List<BrandImagBase> is expected, even
                // though each element is a BrandImagBase.
                List<BrandImagBase> shopIntroduce = new ArrayList<>();
                // Images sit in four groups, getIntro() to getPolicy(), inside the first data element;
                // group n goes to rvContent n. An empty data list makes get(0) throw
                // IndexOutOfBoundsException.
                for (BrandImgBean.DataBean.IntroBean bean : brandImgBean.getData().get(0).getIntro()) {
                    shopIntroduce.add(bean);
                }
                rvContent1.setAdapter(new CardAdapter(shopIntroduce));

                List<BrandImagBase> scene = new ArrayList<>();
                for (BrandImgBean.DataBean.SceneBean bean : brandImgBean.getData().get(0).getScene()) {
                    scene.add(bean);
                }
                rvContent2.setAdapter(new CardAdapter(scene));

                List<BrandImagBase> future = new ArrayList<>();
                for (BrandImgBean.DataBean.FutureBean bean : brandImgBean.getData().get(0).getFuture()) {
                    future.add(bean);
                }
                rvContent3.setAdapter(new CardAdapter(future));

                List<BrandImagBase> policy = new ArrayList<>();
                for (BrandImgBean.DataBean.PolicyBean bean : brandImgBean.getData().get(0).getPolicy()) {
                    policy.add(bean);
                }
                rvContent4.setAdapter(new CardAdapter(policy));

                // Each carousel gets a new CardScaleHelper, set up with setCurrentItemPos(2)
                // before attachToRecyclerView. The field is reassigned each time, so only the
                // helper for rvContent4 stays referenced by it.
                mCardScaleHelper = new CardScaleHelper();
                mCardScaleHelper.setCurrentItemPos(2);
                mCardScaleHelper.attachToRecyclerView(rvContent1);

                mCardScaleHelper = new CardScaleHelper();
                mCardScaleHelper.setCurrentItemPos(2);
                mCardScaleHelper.attachToRecyclerView(rvContent2);

                mCardScaleHelper = new CardScaleHelper();
                mCardScaleHelper.setCurrentItemPos(2);
                mCardScaleHelper.attachToRecyclerView(rvContent3);

                mCardScaleHelper = new CardScaleHelper();
                mCardScaleHelper.setCurrentItemPos(2);
                mCardScaleHelper.attachToRecyclerView(rvContent4);
                break;
        }
    }

    @Override
    public void onError(int type, Throwable error) {

    }

    /**
     * Inner class that uses BrandActivity.this as the Glide context, so it is tied to this
     * activity instance.
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
        private List<BrandImagBase> mList = new ArrayList<>();
        private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();

        public CardAdapter(List<BrandImagBase> list) {
            // Keeps the caller's list rather than a copy, so later changes to that list show up
            // only after a notify call.
            mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_brand_banner, viewGroup, false);
            // Gives CardAdapterHelper each newly inflated card together with its parent before the
            // holder wraps it.
            mCardAdapterHelper.onCreateViewHolder(viewGroup, view);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The helper receives the position and the total count, so it must run on every bind,
            // not only on create.
            mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
            BrandImagBase card = mList.get(position);
            Glide.with(BrandActivity.this).load(card.getImg()).into(holder.mImageView);
            holder.tvTitle.setText(card.getTitle_name());
            holder.tvContent.setText(card.getInfo_name());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Looks up the three child views once per inflated card so binding does not search the
         * layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView mImageView;
            public final TextView tvTitle;
            public final TextView tvContent;

            public ViewHolder(View view) {
                super(view);
                mImageView = view.findViewById(R.id.img);
                tvTitle = view.findViewById(R.id.tvTitle);
                tvContent = view.findViewById(R.id.tvContent);
            }
        }
    }
}
