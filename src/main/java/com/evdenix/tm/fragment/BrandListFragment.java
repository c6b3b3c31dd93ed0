/*
 * Shows a list of brands fetched by a JSON POST to "/brand/getBlackPage/1" and lets the user
 * narrow it by a type picked from a four-column grid dialog. onCreate sends the unfiltered request
 * and fills shopType. A tapped type sends its code on the same path with the same request code.
 * OkUtil reports each answer to callBack, which parses it into BrandListBean.Get and swaps in a
 * new MyAdapter, or to onError. Tapping a brand row opens BrandActivity with that brand's id.
 */
package com.evdenix.tm.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.activity.BrandActivity;
import com.evdenix.tm.bean.BrandListBean;
import com.evdenix.tm.util.OkUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class BrandListFragment extends Fragment implements OkUtil.HttpListener {
    View rootView;
    private RecyclerView rvContent;
    private EditText edtMore;
    private TextView tvMore;
    List<MyData> shopType = new ArrayList<>();
    String type = "";
    /**
     * The list last shown. A view made again without onCreate (back from the back stack) shows it
     * at once.
     */
    MyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the unfiltered load and fills the type options each time the fragment is created.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root are ignored when
        // inflating.
        rootView = inflater.inflate(R.layout.activity_brand_list, null);
        rvContent = rootView.findViewById(R.id.rvContent);
        edtMore = rootView.findViewById(R.id.edtMore);
        tvMore = rootView.findViewById(R.id.tvMore);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // If callBack has not run yet, adapter is still null here and the list stays empty until a
        // response sets one.
        rvContent.setAdapter(adapter);
        initClick();
        return rootView;
    }

    protected void initData() {
        // Request code 1000 routes the answer to the matching case in callBack; the "{}" body
        // carries no type, so the result is unfiltered.
        OkUtil.httpPostJson("/brand/getBlackPage/1", "{}", 1000, this);
        initType();
    }

    protected void initClick() {
        tvMore.setOnClickListener(v -> {
            selectType();
        });
    }

    /**
     * Builds a new dialog on every tap. The grid adapter copies only the names from shopType, in
     * the same order, so a tapped position indexes straight back into shopType.
     */
    private void selectType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View viewRoot = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_shop_type, null);
        builder.setView(viewRoot);
        AlertDialog dialog = builder.create();
        RecyclerView rvData = viewRoot.findViewById(R.id.rvData);
        rvData.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ShopTypeAdapter shopTypeAdapter = new ShopTypeAdapter(shopType);
        rvData.setAdapter(shopTypeAdapter);
        shopTypeAdapter.setCallBack((position, data) -> {
            // Position 0 maps to the first entry added in initType, so its value "C00102" becomes
            // the type sent.
            type = shopType.get(position).value;
            BrandListBean.Post post = new BrandListBean.Post();
            post.setType(type);
            // Same path and request code as the unfiltered load, so callBack treats a filtered
            // answer exactly like the first one and replaces the shown list.
            OkUtil.httpPostJson("/brand/getBlackPage/1", new Gson().toJson(post), 1000, this);
            // The dialog closes as soon as the request is sent; the list changes later, when
            // callBack runs.
            dialog.cancel();
        });
        dialog.show();
    }

    @Override
    public void callBack(int requestCode, String result) {
        // Only code 1000 is handled; answers with any other request code are dropped without
        // effect.
        switch (requestCode) {
            case 1000:
                BrandListBean.Get get = new Gson().fromJson(result, BrandListBean.Get.class);
                // Builds a fresh adapter instead of updating the old one, and stores it so that a
                // view rebuilt later can show the same list.
                adapter = new MyAdapter(get.getData());
                rvContent.setAdapter(adapter);
                Logger.d(result);
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable ex) {
        // The fragment may be off screen (another tab) by the time the error arrives.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each entry pairs a display name with the code sent as "type" in the filter request.
     * Insertion order sets the grid order. Cleared first, so that a second onCreate (back on this
     * tab) does not list every type twice.
     */
    private void initType() {
        shopType.clear();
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

    /**
     * Grid adapter for the type dialog. It keeps display names only and reports a tap as the
     * position plus that name; the caller maps the position back to a code.
     */
    class ShopTypeAdapter extends RecyclerView.Adapter<ShopTypeAdapter.MyViewHolder> {
        ArrayList<String> list = new ArrayList<>();
        CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public ShopTypeAdapter(List<MyData> list) {
            for (MyData data : list) {
                this.list.add(data.name);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_shop_type, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            myViewHolder.tv.setText(list.get(i));
            // Keeps the TextView from consuming the tap, so the click reaches the itemView
            // listener set below.
            myViewHolder.tv.setClickable(false);
            myViewHolder.itemView.setOnClickListener(v -> {
                // The position is fixed when the row is bound. The null check lets the adapter
                // work with no listener set.
                if (callBack != null) callBack.callBack(i, list.get(i));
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
     * Tap listener shared by both adapters: the row's position and the item shown there.
     */
    interface CallBack {
        void callBack(int position, Object data);
    }

    /**
     * Brand rows built from the data list of the last response; each row shows name, features,
     * expenses and an image.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        CallBack callBack;
        List<BrandListBean.Get.DataBean> data;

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
            BrandListBean.Get.DataBean dataBean = data.get(i);
            viewHolder.tvName.setText(dataBean.getBrand_nm());
            viewHolder.tvIntroduce.setText(dataBean.getCore_features());
            viewHolder.tvMoney.setText(dataBean.getExpenses());
            // Glide loads the image into the row's ImageView, with the request tied to the hosting
            // activity.
            Glide.with(getActivity()).load(dataBean.getItem_detail_imgs()).into(viewHolder.iv);
            viewHolder.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // Concatenating with "" stores the id as a String whatever type the getter
                // returns, so BrandActivity receives it under "brand_id".
                bundle.putString("brand_id", "" + dataBean.getBrand_id());
                Intent intent = new Intent(getActivity(), BrandActivity.class);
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
     * One type option: name is the text shown in the grid, value is the code placed in the
     * request.
     */
    class MyData {
        public String name;
        public String value;

        public MyData(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
