/*
 * Lists the signed-in user's shops and lets each row be edited, deleted or switched on or off the
 * shelf through server calls. onCreate fills the header from the user JSON saved under "user" in
 * the "tm" preferences. It then calls initData, whose GET reply reaches callBack, is parsed into
 * MyShopBean and is shown through a new Adapter. The delete and shelf requests both call initData
 * again on success, so the list is rebuilt from the server's data rather than patched locally.
 * Every request here uses type 1000, and no callback branches on it.
 */
package com.evdenix.tm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.bean.LoginBean;
import com.evdenix.tm.bean.MyShopBean;
import com.evdenix.tm.util.OkUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyShopActivity extends AppCompatActivity implements OkUtil.HttpListener {

    private RecyclerView rvContent;
    private CircleImageView ivHead;
    private TextView tvP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        ((TextView)findViewById(R.id.tvTitle)).setText("我的店铺");
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
        // initView must run before initData, because the reply handled in callBack sets an adapter
        // on rvContent, which needs to be found and given its layout manager first.
        initView();
        // Opens the same screen as each row's edit button, but without a "shopid" extra.
        findViewById(R.id.btnAddShop).setOnClickListener(v -> startActivity(new Intent(MyShopActivity.this,EntrustRentActivity.class)));
        initData();
    }

    final void initData() {
        // The reply comes back to this activity's callBack or onError. This is also the reload
        // used after each delete or shelf change.
        OkUtil.httpGetJson("/checkMyShops/0", "", 1000, this);
    }

    private void initView() {
        tvP = findViewById(R.id.tvP);
        rvContent = findViewById(R.id.rvData);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        ivHead = findViewById(R.id.ivHead);
        // Parses the stored login JSON with Gson to show the avatar through Glide and the coin
        // balance. The header is filled once and initData does not refresh it.
        LoginBean.LoginBack login = new Gson().fromJson(getSharedPreferences("tm", Context.MODE_PRIVATE).getString("user", ""), LoginBean.LoginBack.class);
        Glide.with(this).load(login.getData().getHeadimgurl()).into((ImageView) findViewById(R.id.ivHead));
        ((TextView) findViewById(R.id.t1)).setText("剩余积分: " + login.getData().getUserCoin());
    }

    @Override
    public void callBack(int type, String response) {
        // Each reply builds a fresh Adapter over the new list, so any row state, including a flag
        // flipped locally, is replaced by what the server returned.
        MyShopBean shopBean = new Gson().fromJson(response, MyShopBean.class);
        rvContent.setAdapter(new Adapter(shopBean.getDataList()));
    }

    @Override
    public void onError(int type, Throwable e) {

    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{

        List<MyShopBean.DataListBean> list;

        public Adapter(List<MyShopBean.DataListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(MyShopActivity.this).inflate(R.layout.item_my_shop,null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MyShopBean.DataListBean dataBean = list.get(position);
            holder.tvName.setText(dataBean.getShopName());
            holder.tvRent.setText(dataBean.getRent() + "元/月");
            holder.tvDate.setText(dataBean.getCreateTime());
            holder.tvLocation.setText(dataBean.getCqAddr());
            holder.tvNum.setText(dataBean.getShopArea() + "㎡");
            // Only an onShelf of exactly 1 gets orange_cyc and the first label; any other value
            // gets blue_cyc and the second label. The shelf click handler below repeats this rule.
            if(dataBean.getOnShelf() == 1){
                holder.btnOb.setText("下架");
                holder.btnOb.setBackgroundResource(R.drawable.orange_cyc);
            } else{
                holder.btnOb.setText("上架");
                holder.btnOb.setBackgroundResource(R.drawable.blue_cyc);
            }
            // The image path is a fixed base followed by the shop's city, a slash and img1; for
            // city 3 and img1 "a.jpg" it ends in "3/a.jpg".
            Glide.with(MyShopActivity.this).load("http://images.storefront.example/upload/shop/" + dataBean.getCity() + "/" + dataBean.getImg1()).into(holder.iv);
            holder.btnEdit.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("shopid",dataBean.getShopId() + "");
                Intent intent = new Intent(MyShopActivity.this, EntrustRentActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });
            holder.btnDle.setOnClickListener(v -> {
                // The delete request is only sent from the dialog's positive button; dismissing
                // the dialog sends nothing.
                AlertDialog.Builder ab = new AlertDialog.Builder(MyShopActivity.this);
                ab.setTitle("删除");
                ab.setMessage("是否删除本条记录");
                // The body is built by hand, so shopId 42 gives {"shopId":42} with the id
                // unquoted. On success the whole list reloads.
                ab.setPositiveButton("删除", (dialog, which) -> OkUtil.httpPostJson("/shop/delete", "{\"shopId\":" + dataBean.getShopId() + "}", 1000, new OkUtil.HttpListener() {
                    @Override
                    public void callBack(int type, String response) {
                        initData();
                    }

                    @Override
                    public void onError(int type, Throwable e) {

                    }
                }));
                ab.show();

            });
            holder.btnOb.setOnClickListener(v ->{
                // Gson turns this into the request body. curUserId and userId both come from the
                // shop's userId, the first as a number and the second as a string.
                UpdateShelf shelf = new UpdateShelf();
                shelf.setShopId(String.valueOf(dataBean.getShopId()));
                shelf.setCurUserId(dataBean.getUserId());
                // downUp is the wanted state, computed before the flag is flipped below: a shop at
                // 1 sends 0, and anything else sends 1. Moving this after the flip would send the
                // current state instead.
                shelf.setDownUp(dataBean.getOnShelf() == 1 ? 0 : 1);
                shelf.setUserId(String.valueOf(dataBean.getUserId()));
                // Flips the local flag and the button before the request so the row updates at
                // once. The reload after success then replaces it with the server's value; a
                // failure flips the row back.
                dataBean.setOnShelf(dataBean.getOnShelf() == 1 ? 0 : 1);
                if(dataBean.getOnShelf() == 1){
                    holder.btnOb.setText("下架");
                    holder.btnOb.setBackgroundResource(R.drawable.orange_cyc);
                } else{
                    holder.btnOb.setText("上架");
                    holder.btnOb.setBackgroundResource(R.drawable.blue_cyc);
                }
                OkUtil.httpPostJson("/shop/updateOnShelf",new Gson().toJson(shelf), 1000, new OkUtil.HttpListener() {
                    @Override
                    public void callBack(int type, String response) {
                        initData();
                    }

                    @Override
                    public void onError(int type, Throwable e) {
                        dataBean.setOnShelf(dataBean.getOnShelf() == 1 ? 0 : 1);
                        // Rebinding every row redraws the button from the restored flag.
                        notifyDataSetChanged();
                    }
                });
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            TextView tvReservation;
            TextView tvScore;
            TextView tvName;
            TextView tvNum;
            TextView tvLocation;
            TextView tvRent;
            TextView tvDate;
            Button btnOb;
            Button btnEdit;
            Button btnDle;
            ImageView iv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvReservation = itemView.findViewById(R.id.tvReservation);
                tvScore = itemView.findViewById(R.id.tvScore);
                tvName = itemView.findViewById(R.id.tvName);
                tvNum = itemView.findViewById(R.id.tvNum);
                tvLocation = itemView.findViewById(R.id.tvLocation);
                tvRent = itemView.findViewById(R.id.tvRent);
                tvDate = itemView.findViewById(R.id.tvDate);
                btnOb = itemView.findViewById(R.id.btnOb);
                btnEdit = itemView.findViewById(R.id.btnEdit);
                btnDle = itemView.findViewById(R.id.btnDle);
                iv = itemView.findViewById(R.id.iv);
            }
        }
    }

    /**
     * Body of the shelf request, a plain bean whose private fields Gson writes out under their own
     * names.
     */
    class UpdateShelf{

        private String shopId;
        private int curUserId;
        private int downUp;
        private String userId;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getCurUserId() {
            return curUserId;
        }

        public void setCurUserId(int curUserId) {
            this.curUserId = curUserId;
        }

        public int getDownUp() {
            return downUp;
        }

        public void setDownUp(int downUp) {
            this.downUp = downUp;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
