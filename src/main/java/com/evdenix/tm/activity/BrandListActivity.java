/*
 * Lists franchise brands from POST /brand/getBlackPage/1. It first sends an empty JSON filter,
 * then sends the request again with a category code picked from a four-column dialog grid.
 * shopType holds the fixed name/code pairs from initType. ShopTypeAdapter shows only the names and
 * reports the tapped position, which is mapped back into shopType to get the code. Every reply
 * arrives under tag 1000 and replaces the list adapter, and tapping a row opens BrandActivity with
 * that brand's id.
 */
package com.evdenix.tm.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.base.BaseActivity;
import com.evdenix.tm.bean.BrandListBean;
import com.evdenix.tm.util.OkUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class BrandListActivity extends BaseActivity implements OkUtil.HttpListener {
    private RecyclerView rvContent;
    private EditText edtMore;
    private TextView tvMore;

    /**
     * Filled once by initType; positions here must line up with ShopTypeAdapter positions, because
     * the dialog callback indexes this list.
     */
    List<MyData> shopType = new ArrayList<>();
    /**
     * Last picked category code, empty until a pick. Inside callBack the int parameter named type
     * hides this field.
     */
    String type = "";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_brand_list);
    }

    @Override
    protected void initView() {
        rvContent = findViewById(R.id.rvContent);
        edtMore = findViewById(R.id.edtMore);
        tvMore = findViewById(R.id.tvMore);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // An empty JSON object asks for the first page with no category filter.
        OkUtil.httpPostJson("/brand/getBlackPage/1", "{}", 1000, this);
        // Runs after the request is sent; shopType is read only when the dialog opens, so this
        // order is fine.
        initType();
    }

    @Override
    protected void initClick() {
        tvMore.setOnClickListener(v -> selectType());
    }

    private void selectType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_shop_type, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        RecyclerView list = view.findViewById(R.id.rvData);
        // Four columns; with the 43 categories that gives 10 full rows plus a last row of 3.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        ShopTypeAdapter adapter = new ShopTypeAdapter(shopType);
        list.setAdapter(adapter);
        // Maps the tapped position back to shopType. For example, position 0 sets type to "C00102"
        // and sends it as the filter.
        adapter.setCallBack((position, data) -> {
            type = shopType.get(position).value;
            BrandListBean.Post post = new BrandListBean.Post();
            post.setType(type);
            // Same endpoint and page as the first load, now with the chosen type in the body; the
            // reply comes back under 1000 and replaces the list.
            OkUtil.httpPostJson("/brand/getBlackPage/1", new Gson().toJson(post), 1000, this);
            dialog.cancel();
        });
        dialog.show();
    }

    @Override
    public void callBack(int type, String json) {
        switch (type) {
            case 1000:
                BrandListBean.Get get = new Gson().fromJson(json, BrandListBean.Get.class);
                // A new adapter is built for each reply instead of updating the old one, so scroll
                // position resets after each filter.
                MyAdapter adapter = new MyAdapter(get.getData());
                rvContent.setAdapter(adapter);
                Logger.d(json);
                break;
        }
    }

    @Override
    public void onError(int type, Throwable error) {

    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<BrandListBean.Get.DataBean> data;
        CallBack callBack;

        public MyAdapter(List<BrandListBean.Get.DataBean> data) {
            this.data = data;
        }

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_band, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            BrandListBean.Get.DataBean bean = data.get(i);
            viewHolder.tvName.setText(bean.getBrand_nm());
            viewHolder.tvIntroduce.setText(bean.getCore_features());
            viewHolder.tvMoney.setText(bean.getExpenses());
            Glide.with(BrandListActivity.this).load(bean.getItem_detail_imgs()).into(viewHolder.iv);
            // The listener is set again on every bind and captures the current bean, so a recycled
            // row opens the brand it now shows.
            viewHolder.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // Appending "" turns brand_id into a String, which BrandActivity needs because it
                // reads the extra with getString.
                bundle.putString("brand_id", bean.getBrand_id() + "");
                Intent intent = new Intent(BrandListActivity.this, BrandActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private TextView tvIntroduce;
            private TextView tvMoney;
            private ImageView iv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvIntroduce = itemView.findViewById(R.id.tvIntroduce);
                tvMoney = itemView.findViewById(R.id.tvMoney);
                iv = itemView.findViewById(R.id.iv);
            }
        }
    }

    /**
     * Reports a tapped item's adapter position and its bound data.
     */
    interface CallBack {
        void callBack(int position, Object data);
    }

    class ShopTypeAdapter extends RecyclerView.Adapter<ShopTypeAdapter.MyViewHolder> {
        CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * Holds only the display names, in the same index order as the MyData list passed to the
         * constructor.
         */
        ArrayList<String> list = new ArrayList<>();

        public ShopTypeAdapter(List<MyData> list) {
            for (MyData myData : list) {
                this.list.add(myData.name);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(BrandListActivity.this).inflate(R.layout.view_shop_type, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            myViewHolder.tv.setText(list.get(i));
            // Making the TextView non-clickable lets taps on it reach the itemView listener.
            myViewHolder.tv.setClickable(false);
            myViewHolder.itemView.setOnClickListener(v -> {
                if (callBack != null) {
                    // The position i is captured at bind time; this stays correct because the name
                    // list never changes after construction.
                    callBack.callBack(i, list.get(i));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tvShopType);
            }
        }
    }

    /**
     * name is what the picker shows; value is the category code sent as the filter type.
     */
    class MyData {
        public String name;
        public String value;

        public MyData(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Insertion order sets grid order and positions, and the codes are not in numeric order. Each
     * call appends, so a second call would duplicate every entry.
     */
    private void initType() {
        shopType.add(new MyData("火锅", "C00102"));
        shopType.add(new MyData("小吃快餐", "C00109"));
        shopType.add(new MyData("西餐", "C00105"));
        shopType.add(new MyData("北京菜", "C00101"));
        shopType.add(new MyData("川菜", "C00106"));
        shopType.add(new MyData("面包甜点", "C00128"));
        shopType.add(new MyData("烧烤", "C00115"));
        shopType.add(new MyData("日本菜", "C00118"));
        shopType.add(new MyData("粤菜", "C00110"));
        shopType.add(new MyData("韩国料理", "C00122"));
        shopType.add(new MyData("江浙菜", "C00107"));
        shopType.add(new MyData("咖啡厅", "C00129"));
        shopType.add(new MyData("自助餐", "C00119"));
        shopType.add(new MyData("西北菜", "C00124"));
        shopType.add(new MyData("其他美食", "C00134"));
        shopType.add(new MyData("家常菜", "C00114"));
        shopType.add(new MyData("东南亚菜", "C00117"));
        shopType.add(new MyData("海鲜", "C00126"));
        shopType.add(new MyData("云南菜", "C00120"));
        shopType.add(new MyData("湘菜", "C00113"));
        shopType.add(new MyData("台湾菜", "C00132"));
        shopType.add(new MyData("东北菜", "C00111"));
        shopType.add(new MyData("创意菜", "C00103"));
        shopType.add(new MyData("新疆菜", "C00130"));
        shopType.add(new MyData("小龙虾", "C00116"));
        shopType.add(new MyData("素菜", "C00104"));
        shopType.add(new MyData("俄罗斯菜", "C00133"));
        shopType.add(new MyData("鲁菜", "C00121"));
        shopType.add(new MyData("贵州菜", "C00125"));
        shopType.add(new MyData("私房菜", "C00108"));
        shopType.add(new MyData("湖北菜", "C00127"));
        shopType.add(new MyData("徽菜", "C00112"));
        shopType.add(new MyData("粉面馆", "C00123"));
        shopType.add(new MyData("水果生鲜", "C00131"));
        shopType.add(new MyData("酒吧", "C00136"));
        shopType.add(new MyData("茶馆", "C00135"));
        shopType.add(new MyData("农家菜", "C00137"));
        shopType.add(new MyData("蟹宴", "C00139"));
        shopType.add(new MyData("江西菜", "C00140"));
        shopType.add(new MyData("地方特色菜", "C00142"));
        shopType.add(new MyData("饮品店", "C00143"));
        shopType.add(new MyData("汉堡", "C00144"));
        shopType.add(new MyData("披萨", "C00145"));
    }
}
