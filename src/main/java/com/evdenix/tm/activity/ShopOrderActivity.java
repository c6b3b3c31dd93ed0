/*
 * Shows a list of shop orders. initData requests the order list, and callBack parses the JSON
 * reply into nested ShopOrderBean data. It flattens that data into one display row per user under
 * each booking under each shop and gives the rows to an inner RecyclerView adapter. The adapter
 * binds each row's text and a Glide-loaded image. Its phone button passes the row's booking id
 * through the CallBack interface to the activity, which opens a confirmation dialog. rvContent is
 * assigned in initView and used in callBack, so initView has to have run before the reply is
 * handled.
 */
package com.evdenix.tm.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.base.BaseActivity;
import com.evdenix.tm.bean.ShopOrderBean;
import com.evdenix.tm.util.OkUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderActivity extends BaseActivity implements OkUtil.HttpListener {
    /**
     * One flattened display row. Every field is a ready-to-show string, so the adapter can set it
     * directly; city and img together form the image path, and shopBesId is what a phone tap
     * reports.
     */
    class DataBean {
        String city;
        String img;
        String name;
        String location;
        String area;
        String rent;
        String nickName;
        String date;
        String shopBesId;
    }

    /**
     * Lets the adapter report a phone-button tap back to the activity; data carries the row's
     * shopBesId string.
     */
    interface CallBack {
        void call(int position, Object data);
    }

    private RecyclerView rvContent;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_shop_order);
        setMyTitle("房源订单");
    }

    @Override
    protected void initView() {
        rvContent = findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {
        // Requests the order list with request code 1000; the reply arrives in callBack, which
        // builds the rows.
        OkUtil.httpGetJson("/shop/orderListApp", "",1000, this);
    }

    @Override
    public void onError(int code, Throwable throwable) {

    }

    @Override
    public void callBack(int code, String result) {
        ShopOrderBean bean = new Gson().fromJson(result, ShopOrderBean.class);
        // The loops below yield one row per user of each booking of each shop. For example, a shop
        // with 2 bookings of 3 users each gives 6 rows that share the shop's name, area, rent and
        // image; date and shopBesId come from the booking, and nickName comes from the user.
        List<DataBean> list = new ArrayList<>();

        for (ShopOrderBean.DataBean dataBean : bean.getData()) {
            for (ShopOrderBean.DataBean.ShopBesListBean shopBesListBean : dataBean.getShopBesList()) {
                for (ShopOrderBean.DataBean.ShopBesListBean.UserListBean userListBean : shopBesListBean.getUserList()) {
                    DataBean data = new DataBean();
                    // Units are appended here so the adapter shows the text as is, e.g. area 120
                    // becomes "120㎡" and rent 3000 becomes "3000元/月".
                    data.area = dataBean.getShopProperty().getShopArea() + "㎡";
                    data.date = shopBesListBean.getCreateTime();
                    data.img = dataBean.getImg1();
                    // The empty-string prefix turns the city value into a String, which the
                    // adapter uses as a path segment of the image URL.
                    data.city = "" + dataBean.getCity();
                    data.location = dataBean.getCqAddr();
                    data.name = dataBean.getShopName();
                    data.nickName = userListBean.getNickname();
                    data.rent = dataBean.getShopRent().getRent() + "元/月";
                    data.shopBesId = "" + shopBesListBean.getId();
                    list.add(data);
                }
            }
        }

        Adapter adapter = new Adapter(list);
        // Each phone-button tap opens a dialog asking the user to confirm spending 50 points to
        // see the number.
        adapter.setCallBack((position, data) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("查看电话");
            builder.setMessage("查看此电话将会花费50积分");
            builder.setNegativeButton("确定查看", (dialog, which) -> {

            });
            builder.setPositiveButton("取消", (dialog, which) -> {

            });
            builder.show();
        });

        // Setting a new adapter replaces any rows shown before, so each reply redraws the whole
        // list.
        rvContent.setAdapter(adapter);
    }

    /**
     * The adapter holds the given list by reference, and the list's size is the item count.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        /**
         * Must be set before any phone button is clicked, since the click listener calls it
         * directly.
         */
        CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public Adapter(List<DataBean> list) {
            this.list = list;
        }

        List<DataBean> list;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_shop_order, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DataBean data = list.get(position);
            holder.tvName.setText(data.name);
            holder.tvArea.setText(data.area);
            holder.tvLocation.setText(data.location);
            holder.tvRent.setText(data.rent);
            holder.tvDate.setText(data.date);
            holder.tvNickName.setText(data.nickName);

            // The image path is appended to a fixed base path, e.g. city 3 and img a.jpg end the
            // URL with /shop/3/a.jpg.
            Glide.with(ShopOrderActivity.this).load("http://images.example/upload/shop/" + data.city + "/" + data.img).into(holder.iv);

            // The listener is replaced on every bind, so a recycled holder reports the row it
            // currently shows.
            holder.btnPhone.setOnClickListener(v -> callBack.call(position, data.shopBesId));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public ImageView iv;
            public TextView tvName;
            public TextView tvArea;
            public TextView tvLocation;
            public View t1;
            public TextView tvDate;
            public TextView tvNickName;
            public Button btnPhone;
            public TextView tvRent;

            /**
             * Looks up each child view once when the holder is created, so binding only has to set
             * content.
             */
            public ViewHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.iv = rootView.findViewById(R.id.iv);
                this.tvName = rootView.findViewById(R.id.tvName);
                this.tvArea = rootView.findViewById(R.id.tvArea);
                this.tvLocation = rootView.findViewById(R.id.tvLocation);
                this.t1 = rootView.findViewById(R.id.t1);
                this.tvDate = rootView.findViewById(R.id.tvDate);
                this.tvNickName = rootView.findViewById(R.id.tvNickName);
                this.btnPhone = rootView.findViewById(R.id.btnPhone);
                this.tvRent = rootView.findViewById(R.id.tvRent);
            }

        }
    }
}
