/*
 * Lists the user's saved shops and lets them be opened, checked one by one or all at once, and
 * deleted. initData requests the list, and callBack turns the reply into a new Adapter. The
 * activity-level select list holds the checked shop ids as strings; the row indicators, the
 * check-all view and the delete button all read and change it. adapter.listDate is the shown list,
 * which delete shrinks in place. Tapping a row opens ShopActivity with that shop's id.
 */
package com.evdenix.tm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.base.BaseActivity;
import com.evdenix.tm.bean.MyCollectionBean;
import com.evdenix.tm.util.OkUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements OkUtil.HttpListener {

    /**
     * Request codes that callBack and onError use to tell the list fetch from a delete.
     */
    private final int GET_COLLECTION=1000;
    private final int DELETE_COLLECTION=1001;

    private RecyclerView rvContent;
    // Empty until the list arrives, so check-all and delete have nothing to act on before then.
    Adapter adapter = new Adapter(new ArrayList<>());
    private View vCheckAll;
    private Button btnDelete;
    /**
     * Ids are stored as ""+getId() everywhere, so contains and remove compare strings; each place
     * must build the id the same way to match.
     */
    private List<String> select = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    protected void initView() {
        setMyTitle("我的收藏");
        rvContent = findViewById(R.id.rvContent);
        vCheckAll = findViewById(R.id.vCheckAll);
        btnDelete = findViewById(R.id.btnDelete);
    }

    @Override
    protected void initData() {
        OkUtil.httpGetJson("/shop/shopdetail/showCollectionApp", "{}", GET_COLLECTION, this);
    }

    @Override
    protected void initClick() {
        vCheckAll.setOnClickListener(v->{
            //如果全选了 则 取消全选 ，否则 全选
            if( adapter.listDate.size() == select.size() ){
                select.clear();
                vCheckAll.setBackgroundResource(R.drawable.checkbox);
            }else{
                for(MyCollectionBean.DataBean d: adapter.listDate){
                    if( !select.contains(""+d.getId()) ){
                        select.add(""+d.getId());
                    }
                }
                vCheckAll.setBackgroundResource(R.drawable.checkbox_active);
            }
            // Rows draw their indicator from select in onBindViewHolder, so a full rebind is
            // needed for every row to show the new state.
            adapter.notifyDataSetChanged();
        });

        btnDelete.setOnClickListener(v->{
            // Sends one POST per selected id. Their replies leave the list as it is; a failed one
            // reloads it in onError.
            for(String s: select){
                Post post = new Post();
                post.setShopId(s);
                OkUtil.httpPostJson("/shop/shopdetail/deleteCollection"
                        , new Gson().toJson(post)
                        , DELETE_COLLECTION
                        , this);
            }

            // Matches are gathered first and removed in one removeAll, so listDate is not changed
            // while being indexed. Example: ids 4, 7, 9 with "7" and "9" selected send two POSTs,
            // then leave only 4.
            List<MyCollectionBean.DataBean> removeList = new ArrayList<>();
            for(int i=0; i< adapter.listDate.size(); i++){
                MyCollectionBean.DataBean d = adapter.listDate.get(i);
                if( select.contains(""+d.getId()) ){
                    removeList.add(d);
                }
            }
            adapter.listDate.removeAll(removeList);
            // Cleared only after the POST loop and the removal above, since both read it; clearing
            // earlier would send and remove nothing.
            select.clear();
            vCheckAll.setBackgroundResource(R.drawable.checkbox);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void callBack(int requestCode, String response) {
        if( requestCode == GET_COLLECTION ){
            //获取到商铺列表
            MyCollectionBean bean = new Gson().fromJson(response, MyCollectionBean.class);

            // Each successful fetch sets a fresh layout manager and a new Adapter, so the click
            // handlers from then on work on the new listDate.
            rvContent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            adapter = new Adapter(bean.getData());
            rvContent.setAdapter(adapter);
        }
    }

    @Override
    public void onError(int requestCode, Throwable error) {
        showToast("网络错误");
        if (requestCode == DELETE_COLLECTION) {
            initData();
        }
    }



    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{

        List<MyCollectionBean.DataBean> listDate;
        public Adapter(List<MyCollectionBean.DataBean> data) {
            this.listDate = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_my_collection, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder  , int position) {
            MyCollectionBean.DataBean dataBean = this.listDate.get(position);
            viewHolder.tvTitle.setText(dataBean.getShopName());
            viewHolder.tvArea.setText(dataBean.getShopArea()+"㎡");
            viewHolder.tvLocation.setText(dataBean.getDetailAddr());
            Glide.with(MyCollectionActivity.this).load("http://images.shop.example/upload/shop/"+dataBean.getCityId()+"/"+dataBean.getImg1()).into(viewHolder.iv);
            viewHolder.tvRent.setText(dataBean.getRent()+"元/月");

            // The indicator's look is set from select on every bind, because a recycled holder may
            // still show a previous row's state.
            if( select.contains(""+dataBean.getId()) ){
                viewHolder.viewIndicator.setBackgroundResource(R.drawable.checkbox_active);
            }else{
                viewHolder.viewIndicator.setBackgroundResource(R.drawable.checkbox);
            }
            viewHolder.viewIndicator.setOnClickListener(v->{
                //操作本项
                if( select.contains(""+dataBean.getId()) ){
                    viewHolder.viewIndicator.setBackgroundResource(R.drawable.checkbox);
                    select.remove(""+dataBean.getId());
                }else{
                    viewHolder.viewIndicator.setBackgroundResource(R.drawable.checkbox_active);
                    select.add(""+dataBean.getId());
                }
            });

            viewHolder.itemView.setOnClickListener(v->{
                //点击了该项
                Intent intent = new Intent(MyCollectionActivity.this, ShopActivity.class);
                intent.putExtra("shopId", dataBean.getId()+"");
                MyCollectionActivity.this.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return this.listDate.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{

            TextView tvTitle;
            TextView tvArea;
            TextView tvLocation;
            TextView tvRent;
            AppCompatImageView iv;
            View viewIndicator;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvArea = itemView.findViewById(R.id.tvArea);
                tvLocation = itemView.findViewById(R.id.tvLocation);
                tvRent = itemView.findViewById(R.id.tvRent);
                iv = itemView.findViewById(R.id.iv);
                viewIndicator = itemView.findViewById(R.id.viewIndicator);
            }
        }
    }

    /**
     * Request body for a delete; Gson turns it into a JSON object with a single shopId field.
     */
    class Post{
        String shopId;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}
