/*
 * Lists the user's shop reservations. initView sets the title and a linear layout manager,
 * initData sends one GET, and callBack parses the reply and sets an Adapter over its data list.
 * Each entry wraps the shop's details in getInfo(), and the row reads the time, name, area,
 * address, rent, creation time and image from it. onError is empty, so a failed fetch shows
 * nothing.
 */
package com.evdenix.tm.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.base.BaseActivity;
import com.evdenix.tm.bean.MyReservationBean;
import com.evdenix.tm.util.OkUtil;

import java.util.List;

public class MyReservationActivity extends BaseActivity implements OkUtil.HttpListener  {
    private RecyclerView rvContent;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_reservation);
    }

    @Override
    protected void initView() {
        setMyTitle("我的预约");
        rvContent = findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // Request code 1000 is not checked in callBack, as this is the only request the screen
        // makes.
        OkUtil.httpGetJson("/shop/shopdetail/showShopBespokeApp", "", 1000, this);
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void callBack(int requestCode, String response) {
        MyReservationBean bean = new Gson().fromJson(response, MyReservationBean.class);
        Adapter adapter = new Adapter(bean.getData());
        rvContent.setAdapter(adapter);
    }

    @Override
    public void onError(int requestCode, Throwable error) {

    }


    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{
        List<MyReservationBean.DataBean> list;

        public Adapter(List<MyReservationBean.DataBean> data) {
            this.list = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_my_reservation, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            MyReservationBean.DataBean reservation = list.get(i);
            // %s prints letTime as given after the label, so a null time shows as the text "null".
            viewHolder.tvDate.setText(String.format("预约时间: %s", reservation.getInfo().getLetTime()));
            viewHolder.tvName.setText(reservation.getInfo().getShopName());
            // Area and rent get their unit suffixes by string concatenation; for example, an area
            // of 120 shows as "120㎡" and a rent of 5000 as "5000元/月".
            viewHolder.tvArea.setText(reservation.getInfo().getShopArea()+"㎡");
            viewHolder.tvLocation.setText(reservation.getInfo().getDetailAddr());
            viewHolder.tvRent.setText(reservation.getInfo().getRent() + "元/月");
            viewHolder.tvCreateTime.setText(reservation.getInfo().getCreateTime());
            // The image address is built from the shop's cityId and img1 file name under a fixed
            // upload path, the same scheme MyCollectionActivity uses.
            Glide.with(MyReservationActivity.this).load("http://images.shop.example/upload/shop/"+reservation.getInfo().getCityId()+"/"+reservation.getInfo().getImg1()).into(viewHolder.iv);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{

            /**
             * rootView keeps the inflated row; the other views are looked up once here, so binding
             * does not search the view tree again.
             */
            public View rootView;
            public TextView tvDate;
            public ImageView iv;
            public TextView tvName;
            public TextView tvArea;
            public TextView tvLocation;
            public TextView tvRent;
            public TextView tvCreateTime;
            public ViewHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                tvDate = rootView.findViewById(R.id.tvDate);
                iv = rootView.findViewById(R.id.iv);
                tvName = rootView.findViewById(R.id.tvName);
                tvArea = rootView.findViewById(R.id.tvArea);
                tvLocation = rootView.findViewById(R.id.tvLocation);
                tvRent = rootView.findViewById(R.id.tvRent);
                tvCreateTime = rootView.findViewById(R.id.tvCreateTime);
            }
        }
    }
}
