/*
 * Shows a paged list of shops fetched from a server and lets the user narrow it with filter
 * dialogs, a region picker, a city grid and an in-memory sort. Every filter writes into one shared
 * request object, beanPost, which is serialised with Gson and posted again. Replies come back
 * through callBack, keyed by request code: 1001 carries city data that fills cityMap and builds
 * the region picker, 1002 replaces the list adapter, and 1003 appends a further page. Scrolling to
 * the bottom raises the page number and asks for code 1003, and onError lowers it again when that
 * request fails. The search box sends an AMap input-tip query on every text change, limited to the
 * city shown in tvCity.
 */
package com.evdenix.tm.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.evdenix.tm.R;
import com.evdenix.tm.bean.CityBean;
import com.evdenix.tm.bean.ShopListBean;
import com.evdenix.tm.util.OkUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ShopListActivity extends AppCompatActivity implements OkUtil.HttpListener, Inputtips.InputtipsListener {

    private AutoCompleteTextView edtPoiSearch;          //搜索地点模块
    private TextAdapter textAdapter;                    //地址自动补充
    private TextView tvCity;                            //城市分类
    private TextView tvArea;                             //面积选择
    private TextView tvMore;                            //更多筛选
    private TextView tvLocation;                        //区域/道路筛选
    private TextView tvRent;                            //租金/成交价选择
    private TextView tvArea1;                             //面积选择
    private TextView tvMore1;                            //更多筛选
    private TextView tvLocation1;                        //区域/道路筛选
    private TextView tvRent1;                            //租金/成交价选择
    LinkedHashMap<String, CityBean.DataBean> cityMap = new LinkedHashMap<>();   //城市名到城市数据
    private CityBean cityBean;                          //城市信息接口返回数据实体
    private RecyclerView rvContent;                     //门店展示模块
    /**
     * Shared request body. Each filter dialog writes its fields here and each list request
     * serialises the whole object, so filters set in different dialogs add up until the clear
     * button swaps in a fresh object.
     */
    private ShopListBean.Post beanPost = new ShopListBean.Post();
    /**
     * Built anew for every 1002 reply. A 1003 reply appends to it, and sort() reorders it.
     */
    Adapter adapter;
    /**
     * City segment of each shop image path. Only the city grid changes it; the region picker does
     * not.
     */
    private String cityId = "1";
    /**
     * Set to true when the activity is started with extras, which also preset the address and city
     * filters.
     */
    boolean fromMall = false;
    /**
     * Points at the bar of whichever area or rent dialog was opened last.
     */
    private RangeSeekBar rangeSeekBar;
    private NestedScrollView nsv;
    /**
     * Lets the bottom-of-scroll handler ask for the next page; it starts as true.
     */
    boolean loadMoreEnd = true;
    /**
     * Check state lives inside these CheckData objects, and each opening of the more dialog wraps
     * the same lists, so ticks stay set between openings.
     */
    ArrayList<CheckAdapter.CheckData> listFacility = new ArrayList<>();
    ArrayList<CheckAdapter.CheckData> listShopType = new ArrayList<>();
    ArrayList<CheckAdapter.CheckData> listFloor = new ArrayList<>();
    private ImageButton btnUp;
    private ImageButton btnSort;
    static Handler handler = new Handler();
    /**
     * Kept so that sort() can close the bottom sheet that showSort opened.
     */
    Dialog sortDialog;
    /**
     * Index of the chosen sort option, from 0 (server order) to 5 (newest first). It matches the
     * cases of Adapter.sortData and is highlighted when the sheet reopens.
     */
    int sortPosition = 0;
    /**
     * The filter bar in the scrolling content. Its position on screen decides whether the floating
     * copy llArea1 is shown instead.
     */
    private LinearLayout llArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);

        // click() attaches listeners to the views that initView looks up, so it has to run after
        // initView.
        initData();
        initView();
        click();

    }

    private void initData() {
        // With extras present, the address and city are copied into beanPost before the first page
        // request, so that first page is already filtered.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromMall = true;
            beanPost.setPoiAddr(extras.getString("poiAddr"));
            beanPost.setCity(extras.getString("city"));
        }

        // Code 1001 fetches city, area and road data, and code 1002 fetches page 0 of the shop
        // list. callBack tells the two replies apart by these codes.
        OkUtil.httpGetJson("/shop/shopdetail/appInitList", "{}", 1001, this);
        beanPost.setPageNum(0);
        OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                new Gson().toJson(beanPost), 1002, this);

        // Facility numbers run from 1 upward in list order, which lets btnSee in more() send index
        // + 1 as each ticked facility's id.
        listFacility.add(new CheckAdapter.CheckData(1, "可明火"));
        listFacility.add(new CheckAdapter.CheckData(2, "可办照"));
        listFacility.add(new CheckAdapter.CheckData(3, "上水"));
        listFacility.add(new CheckAdapter.CheckData(4, "下水"));
        listFacility.add(new CheckAdapter.CheckData(5, "煤气罐"));
        listFacility.add(new CheckAdapter.CheckData(6, "停车位"));
        listFacility.add(new CheckAdapter.CheckData(7, "烟管道"));
        listFacility.add(new CheckAdapter.CheckData(8, "排污管道"));
        listFacility.add(new CheckAdapter.CheckData(9, "天然气"));
        listFacility.add(new CheckAdapter.CheckData(10, "外摆区"));


        // The more dialog sends the num of each ticked shop type.
        listShopType.add(new CheckAdapter.CheckData(1, "步行商业街"));
        listShopType.add(new CheckAdapter.CheckData(2, "社区商业"));
        listShopType.add(new CheckAdapter.CheckData(3, "写字楼配套"));
        listShopType.add(new CheckAdapter.CheckData(4, "市场"));
        listShopType.add(new CheckAdapter.CheckData(5, "百货/购物中心"));
        listShopType.add(new CheckAdapter.CheckData(6, "独立商业"));
        listShopType.add(new CheckAdapter.CheckData(7, "学校"));
        listShopType.add(new CheckAdapter.CheckData(8, "村镇商铺"));

        // Floor numbers 1 to 6, in the same order as the floor strings that the more dialog's
        // radio buttons write.
        listFloor.add(new CheckAdapter.CheckData(1, "一层"));
        listFloor.add(new CheckAdapter.CheckData(2, "二层"));
        listFloor.add(new CheckAdapter.CheckData(3, "三层"));
        listFloor.add(new CheckAdapter.CheckData(4, "四层"));
        listFloor.add(new CheckAdapter.CheckData(5, "高层"));
        listFloor.add(new CheckAdapter.CheckData(6, "半地下"));

    }

    private void initView() {
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
        edtPoiSearch = findViewById(R.id.edtPoiSearch);
        // Needs edtPoiSearch to be found first, because it attaches the suggestion adapter to it.
        initPoiSearch();
        tvCity = findViewById(R.id.tvCity);
        tvArea = findViewById(R.id.tvArea);
        tvMore = findViewById(R.id.tvMore);
        tvLocation = findViewById(R.id.tvLocation);
        tvRent = findViewById(R.id.tvRent);
        tvArea1 = findViewById(R.id.tvArea1);
        tvMore1 = findViewById(R.id.tvMore1);
        tvLocation1 = findViewById(R.id.tvLocation1);
        tvRent1 = findViewById(R.id.tvRent1);
        btnUp = findViewById(R.id.btnUp);
        btnSort = findViewById(R.id.btnSort);
        rvContent = findViewById(R.id.rvContent);
        // Nested scrolling is switched off so that the outer NestedScrollView does all the
        // scrolling. The bottom-of-list check in the scroll listener depends on this.
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        nsv = findViewById(R.id.nsv);
        llArea = findViewById(R.id.llArea);
        // Floating copy of the filter bar. Its tvArea1, tvRent1, tvMore1 and tvLocation1 share
        // handlers with the in-flow bar.
        View llArea1 = findViewById(R.id.llArea1);


        // 筛选栏滚出顶部时显示悬浮筛选栏；滚到底部时加载下一页
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // location[1] is the top of the in-flow bar in screen pixels. Once it rises above
                // 50dp (150px at a density of 3), the floating copy takes its place.
                int[] location = new int[2];
                llArea.getLocationOnScreen(location);
                if (location[1] < ScreenUtil.dip2px(ShopListActivity.this, 50f)) {
                    llArea1.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the in-flow bar's space, so the content does not jump and
                    // the bar's position can still be measured on later scrolls.
                    llArea.setVisibility(View.INVISIBLE);
                } else {
                    llArea1.setVisibility(View.GONE);
                    llArea.setVisibility(View.VISIBLE);
                }
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, 3000px of content in an 1800px viewport reaches it at
                // scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Logger.e("BOTTOM SCROLL");
                    if (loadMoreEnd) {
                        Toast.makeText(ShopListActivity.this, "加载中", Toast.LENGTH_SHORT).show();
                        // The page number is raised before sending. If the request fails, onError
                        // lowers it again so the same page is asked for next time.
                        beanPost.setPageNum(beanPost.getPageNum() + 1);
                        OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                                new Gson().toJson(beanPost), 1003, ShopListActivity.this);
                    }
                }

            }
        });


    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Rebuilds the view's params as margins, with the top margin set to y and the bottom margin
     * set to y plus the params' height field. For example, y 20 and height 100 give a bottom
     * margin of 120. The result is a LinearLayout.LayoutParams.
     */
    public static void setLayoutY(@NonNull View view, int y) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        margin.setMargins(margin.leftMargin, y, margin.rightMargin, y + margin.height);
        view.setLayoutParams(new LinearLayout.LayoutParams(margin));
    }

    private void initPoiSearch() {
        // Starts with an empty list. onGetInputtips later fills it through the same list object.
        textAdapter = new TextAdapter(this, R.layout.view_poitext, new ArrayList<Tip>());
        edtPoiSearch.setAdapter(textAdapter);
        edtPoiSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the city name currently shown in tvCity, and setCityLimit(true) keeps the
                // tips inside that city. The answer arrives asynchronously in onGetInputtips.
                InputtipsQuery query = new InputtipsQuery(s.toString(), tvCity.getText().toString());
                query.setCityLimit(true);
                Inputtips inputTips = new Inputtips(ShopListActivity.this, query);
                inputTips.setInputtipsListener(ShopListActivity.this);
                inputTips.requestInputtipsAsyn();
            }
        });

    }

    private void click() {
        // Both copies of the filter bar get the same handlers. The region labels get theirs only
        // in initCity, once city data has arrived.
        btnUp.setOnClickListener(v -> up());
        btnSort.setOnClickListener(v -> showSort());
        tvArea.setOnClickListener(v -> selectArea());
        tvMore.setOnClickListener(v -> more());
        tvArea1.setOnClickListener(v -> selectArea());
        tvMore1.setOnClickListener(v -> more());
        tvRent.setOnClickListener(v -> selectRent());
        tvRent1.setOnClickListener(v -> selectRent());
        findViewById(R.id.tvCity).setOnClickListener(v -> {
            // cityMap stays empty until the 1001 reply has been handled, so a toast is shown until
            // then.
            if (cityMap.size() == 0) {
                Toast.makeText(this, "正在初始化城市数据", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_shop_type, null);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                RecyclerView rvData = view.findViewById(R.id.rvData);
                rvData.setLayoutManager(new GridLayoutManager(this, 4));
                CityAdapter adapter = new CityAdapter(cityMap);
                rvData.setAdapter(adapter);
                // object is the city name taken from cityMap's keys, so the lookup below finds the
                // matching bean.
                adapter.setCallBack((position, object) -> {
                    tvCity.setText(object.toString());
                    dialog.cancel();
                    CityBean.DataBean dataBean = cityMap.get(object);
                    beanPost.setCityNm(dataBean.getCityname());
                    // This path stores the city's id in beanPost, whereas the region picker in
                    // initCity stores its city code.
                    beanPost.setCity(dataBean.getCityid());
                    // Also changes the folder the shop images are loaded from.
                    cityId = dataBean.getCityid();
                    // A new city starts again at page 0, and code 1002 replaces the list instead
                    // of appending to it.
                    beanPost.setPageNum(0);
                    OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                            new Gson().toJson(beanPost), 1002, ShopListActivity.this);
                });
                dialog.show();
            }
        });
    }

    /**
     * A new dialog is built each time. Tick states carry over because the same CheckData lists are
     * reused, while house type and floor are written into beanPost as soon as they are picked.
     */
    private void more() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_shop_list_more, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Button btnClear = view.findViewById(R.id.btnClear);
        Button btnSee = view.findViewById(R.id.btnSee);
        btnClear.setOnClickListener(v -> {
            // A fresh Post drops every filter at once, including city, address, area and rent, but
            // the ticked CheckData entries stay ticked.
            beanPost = new ShopListBean.Post();
            OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                    new Gson().toJson(beanPost), 1002, ShopListActivity.this);
            dialog.dismiss();
        });
        RecyclerView rvFacility = view.findViewById(R.id.rvFacility);
        RecyclerView rvShopType = view.findViewById(R.id.rvShopType);
        RadioGroup rg = view.findViewById(R.id.rg);
        // "1" is sent for new and "2" for old. The choice is stored right away and goes out with
        // the next request, even if the dialog is closed without pressing btnSee.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbNew:
                    beanPost.setHouseType("1");
                    break;
                case R.id.rbOld:
                    beanPost.setHouseType("2");
                    break;
            }
        });
        // The six floors sit in two RadioGroups, so picking in one clears the other and leaves one
        // floor chosen in total. Clearing fires the other group's listener with an id that matches
        // no case, so the floor just written is kept.
        RadioGroup rgFloor1 = view.findViewById(R.id.rgFloor1);
        RadioGroup rgFloor2 = view.findViewById(R.id.rgFloor2);
        rgFloor1.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {

                case R.id.rb1:
                    // The floor is written only when this button ended up checked.
                    if (((RadioButton) view.findViewById(R.id.rb1)).isChecked()) {
                        runOnUiThread(() -> rgFloor2.clearCheck());
                        beanPost.setFloor("1");
                    }
                    break;
                case R.id.rb2:
                    if (((RadioButton) view.findViewById(R.id.rb2)).isChecked()) {
                        runOnUiThread(() -> rgFloor2.clearCheck());
                        beanPost.setFloor("2");
                    }
                    break;
                case R.id.rb3:
                    if (((RadioButton) view.findViewById(R.id.rb3)).isChecked()) {
                        runOnUiThread(() -> rgFloor2.clearCheck());
                        beanPost.setFloor("3");
                    }
                    break;
            }
        });
        rgFloor2.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb4:
                    if (((RadioButton) view.findViewById(R.id.rb4)).isChecked()) {
                        runOnUiThread(() -> rgFloor1.clearCheck());
                        beanPost.setFloor("4");
                    }
                    break;
                case R.id.rb5:
                    if (((RadioButton) view.findViewById(R.id.rb5)).isChecked()) {
                        runOnUiThread(() -> rgFloor1.clearCheck());
                        beanPost.setFloor("5");
                    }
                    break;
                case R.id.rb6:
                    if (((RadioButton) view.findViewById(R.id.rb6)).isChecked()) {
                        runOnUiThread(() -> rgFloor1.clearCheck());
                        beanPost.setFloor("6");
                    }
                    break;
            }
        });
        // Both option grids use three columns.
        rvFacility.setLayoutManager(new GridLayoutManager(this, 3));
        rvShopType.setLayoutManager(new GridLayoutManager(this, 3));
        CheckAdapter facilityAdapter = new CheckAdapter(listFacility, this);
        rvFacility.setAdapter(facilityAdapter);
        CheckAdapter shopTypeAdapter = new CheckAdapter(listShopType, this);
        rvShopType.setAdapter(shopTypeAdapter);

        // Facilities and shop types reach beanPost only here. Closing the dialog any other way
        // leaves them out of the request.
        btnSee.setOnClickListener(v -> {
            List<CheckAdapter.CheckData> list = facilityAdapter.getList();
            List<String> matching = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecke) {
                    // Uses index + 1 as the facility id, which equals num because listFacility is
                    // numbered 1 to 10 in order.
                    matching.add(i + 1 + "");
                }
            }
            beanPost.setMatching(matching);
            List<String> shopTypes = new ArrayList<>();
            for (CheckAdapter.CheckData data : shopTypeAdapter.getList()) {
                if (data.isChecke) {
                    shopTypes.add(data.num + "");
                }
            }
            beanPost.setShopType(shopTypes);
            // Page 0 with code 1002, so the filtered result replaces the list.
            beanPost.setPageNum(0);
            OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                    new Gson().toJson(beanPost), 1002, ShopListActivity.this);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Dragging the bar only updates beanPost, and the request goes out when OK is pressed. Tapping
     * a preset row sets both bounds and sends the request at once.
     */
    private void selectArea() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_list_area, null);
        builder.setView(view);
        RecyclerView rvContent = view.findViewById(R.id.rvContent);
        TextView tvArea = view.findViewById(R.id.tvValue);
        rangeSeekBar = view.findViewById(R.id.rsb);
        // A bar value of 100 at the top end stands for no upper limit.
        rangeSeekBar.setValue(0, 100);
        tvArea.setText("0㎡ - 不限");
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(final RangeSeekBar view, final float min, final float max, final boolean isFromUser) {
                // For example, min 30.7 and max 100 show "30㎡ - 不限" and set MinArea "30" and
                // MaxArea "". A lower end of 0 also becomes an empty bound.
                tvArea.setText((int) min + "㎡ - " + (max == 100 ? "不限" : (int) max + "㎡"));
                beanPost.setMaxArea(max == 100 ? "" : (int) max + "");
                beanPost.setMinArea((int) min == 0 ? "" : (int) min + "");
            }

            @Override
            public void onStartTrackingTouch(final RangeSeekBar view, final boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(final RangeSeekBar view, final boolean isLeft) {

            }
        });
        rangeSeekBar.invalidate();

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("20m²一下");
        list.add("20~50m²");
        list.add("50~100m²");
        list.add("100~200m²");
        list.add("200~500m²");
        list.add("500m²以上");
        DialogAdapter adapter = new DialogAdapter(list);
        rvContent.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.cancel());
        view.findViewById(R.id.btnOk).setOnClickListener(v -> {
            beanPost.setPageNum(0);
            OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                    new Gson().toJson(beanPost), 1002, ShopListActivity.this);
            dialog.cancel();
        });
        // The row index picks the bounds, and an empty string leaves that side open. For example,
        // row 2 sends min 20 and max 50.
        adapter.setCallBack((position, object) -> {
            switch (position) {
                case 0:
                    beanPost.setMaxArea("");
                    beanPost.setMinArea("");
                    break;
                case 1:
                    beanPost.setMaxArea("20");
                    beanPost.setMinArea("");
                    break;
                case 2:
                    beanPost.setMaxArea("50");
                    beanPost.setMinArea("20");
                    break;
                case 3:
                    beanPost.setMaxArea("100");
                    beanPost.setMinArea("50");
                    break;
                case 4:
                    beanPost.setMaxArea("200");
                    beanPost.setMinArea("100");
                    break;
                case 5:
                    beanPost.setMaxArea("500");
                    beanPost.setMinArea("200");
                    break;
                case 6:
                    beanPost.setMaxArea("");
                    beanPost.setMinArea("500");
                    break;
            }
            dialog.cancel();
            beanPost.setPageNum(0);
            OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                    new Gson().toJson(beanPost), 1002, ShopListActivity.this);
        });
        dialog.show();
    }

    /**
     * Reuses the area dialog layout. Here the bar counts in units of 10,000 while the preset rows
     * are priced in yuan.
     */
    private void selectRent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_list_area, null);
        builder.setView(view);
        RecyclerView rvContent = view.findViewById(R.id.rvContent);
        TextView tvRent = view.findViewById(R.id.tvValue);
        rangeSeekBar = view.findViewById(R.id.rsb);
        rangeSeekBar.setValue(0, 100);
        tvRent.setText("0万 - 不限");
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(final RangeSeekBar view, final float min, final float max, final boolean isFromUser) {
                // The bar value is multiplied by 10000, so a max of 3 is sent as "30000". A max of
                // 100 means no upper limit, and a min of 0 means no lower limit.
                tvRent.setText((int) min + "万 - " + (max == 100 ? "不限" : (int) max + "万"));
                beanPost.setMaxPrice(max == 100 ? "" : (int) max * 10000 + "");
                beanPost.setMinPrice((int) min == 0 ? "" : (int) min * 10000 + "");
            }

            @Override
            public void onStartTrackingTouch(final RangeSeekBar view, final boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(final RangeSeekBar view, final boolean isLeft) {

            }
        });
        rangeSeekBar.invalidate();

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("2千元以下");
        list.add("2-5千元");
        list.add("5千-1万元");
        list.add("1-2万元");
        list.add("2-5万元");
        DialogAdapter adapter = new DialogAdapter(list);
        rvContent.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        // Row 3, for example, sends 5000 to 10000.
        adapter.setCallBack((position, object) -> {
            switch (position) {
                case 0:
                    // Row 0 stores null, not an empty string. Gson leaves null fields out of the
                    // JSON by default, so both bounds are simply missing from the request.
                    beanPost.setMaxPrice(null);
                    beanPost.setMinPrice(null);
                    break;
                case 1:
                    beanPost.setMaxPrice("2000");
                    beanPost.setMinPrice("");
                    break;
                case 2:
                    beanPost.setMaxPrice("5000");
                    beanPost.setMinPrice("2000");
                    break;
                case 3:
                    beanPost.setMaxPrice("10000");
                    beanPost.setMinPrice("5000");
                    break;
                case 4:
                    beanPost.setMaxPrice("20000");
                    beanPost.setMinPrice("10000");
                    break;
                case 5:
                    beanPost.setMaxPrice("50000");
                    beanPost.setMinPrice("20000");
                    break;
            }
            beanPost.setPageNum(0);
            OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                    new Gson().toJson(beanPost), 1002, ShopListActivity.this);
            dialog.cancel();
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.cancel());
        view.findViewById(R.id.btnOk).setOnClickListener(v -> {
            beanPost.setPageNum(0);
            OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                    new Gson().toJson(beanPost), 1002, ShopListActivity.this);
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Builds a new bottom sheet on each call. The six options are listed in the same order as the
     * cases of Adapter.sortData.
     */
    public void showSort() {
        sortDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_shop_sort, null);
        TextView tvDefault = contentView.findViewById(R.id.tvDefault);
        TextView tvAreaMaxMin = contentView.findViewById(R.id.tvAreaMaxMin);
        TextView tvAreaMinMax = contentView.findViewById(R.id.tvAreaMinMax);
        TextView tvRentMaxMin = contentView.findViewById(R.id.tvRentMaxMin);
        TextView tvRentMinMax = contentView.findViewById(R.id.tvRentMinMax);
        TextView tvNew = contentView.findViewById(R.id.tvNew);

        ArrayList<TextView> arrayList = new ArrayList<>();
        arrayList.add(tvDefault);
        arrayList.add(tvAreaMaxMin);
        arrayList.add(tvAreaMinMax);
        arrayList.add(tvRentMaxMin);
        arrayList.add(tvRentMinMax);
        arrayList.add(tvNew);
        for (TextView textView : arrayList) {
            textView.setTextColor(Color.BLACK);
        }
        // Marks the option that is active now in red.
        arrayList.get(sortPosition).setTextColor(Color.RED);
        for (int i = 0; i < arrayList.size(); i++) {
            // The lambda needs an effectively final copy of the loop index.
            int finalI = i;
            arrayList.get(i).setOnClickListener(v -> sort(finalI, arrayList));
        }

        sortDialog.setContentView(contentView);
        // The params are read after setContentView has attached the view to the dialog window. The
        // width is then set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        sortDialog.getWindow().setGravity(Gravity.BOTTOM);
        sortDialog.show();
    }

    /**
     * Reorders the rows already loaded, in memory only. No request is sent.
     */
    public void sort(int position, ArrayList<TextView> arrayList) {
        TextView textView = arrayList.get(position);
        for (TextView option : arrayList) {
            option.setTextColor(Color.BLACK);
        }
        textView.setTextColor(Color.RED);
        sortPosition = position;
        adapter.sortData(position);
        sortDialog.cancel();
    }


    public void up() {
        // Scrolling to the top lets the scroll listener bring back the in-flow filter bar.
        nsv.scrollTo(0, 0);
    }

    @Override
    public void callBack(int requestCode, String result) {
        switch (requestCode) {
            // City data arrives once, from initData, and fills both the city grid map and the
            // region picker.
            case 1001:
                cityBean = new Gson().fromJson(result, CityBean.class);
                initCity();
                break;
            case 1002:
                Logger.d(result);
                ShopListBean.Get shopPage = new Gson().fromJson(result, ShopListBean.Get.class);
                // A new adapter shows the page in server order, even though sortPosition and the
                // red highlight keep the last sort choice.
                adapter = new Adapter(shopPage.getData().getDataList());
                adapter.setCallBack((position, object) -> {

                    ShopListBean.Get.DataBean.DataListBean bean = (ShopListBean.Get.DataBean.DataListBean) object;
                    Intent intent = new Intent(ShopListActivity.this, ShopActivity.class);
                    // The shop id is passed as a string extra.
                    intent.putExtra("shopId", bean.getId() + "");
                    startActivity(intent);
                });
                rvContent.setAdapter(adapter);
                break;
            // Further pages are appended to the current adapter, keeping its rows and order.
            case 1003:
                Logger.d(result);
                ShopListBean.Get nextPage = new Gson().fromJson(result, ShopListBean.Get.class);
                adapter.addList(nextPage.getData().getDataList());
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable error) {
        // A next page that failed is asked for again on the next scroll to the bottom.
        if (requestCode == 1003 && beanPost.getPageNum() > 0) {
            beanPost.setPageNum(beanPost.getPageNum() - 1);
        }
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * @param tips 输入提示结果
     * @param rCode   回调码
     */
    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // The previous suggestions are replaced by the new result rather than merged with it; a
        // failed lookup (code other than 1000) keeps them.
        if (rCode != 1000) {
            return;
        }
        textAdapter.clear();
        textAdapter.addAll(tips);
    }

    private void initCity() {
        // Keys keep the server's order. A repeated city name keeps its first position but holds
        // the last bean with that name.
        for (CityBean.DataBean bean : cityBean.getData()) {
            cityMap.put(bean.getCityname(), bean);
        }
        // options1, option2 and options3 index back into cityBean's city, area and road lists. For
        // example, 1, 0, 2 picks the second city, its first area and that area's third road.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tvLocation.setTextColor(Color.BLUE);
            tvLocation.setText("区域 ↑");
            // Stores the city code, not the city id, and leaves cityId, and so the image folder,
            // unchanged.
            beanPost.setCity(cityBean.getData().get(options1).getCityCode());
            beanPost.setCityNm(cityBean.getData().get(options1).getCityname());
            beanPost.setArea(cityBean.getData().get(options1).getAreaList().get(option2).getAreaid());
            beanPost.setRoad(cityBean.getData().get(options1).getAreaList().get(option2).getRoadList().get(options3).getRoadid());
            // Page 0 with code 1002, so the list is replaced.
            beanPost.setPageNum(0);
            OkUtil.httpPostJson("/shop/shopdetail/getPageData",
                    new Gson().toJson(beanPost), 1002, ShopListActivity.this);

        }).build();
        // These nested name lists follow cityBean index for index. That match is what lets the
        // picker's indexes resolve in the callback above.
        List<String> cityNames = new ArrayList<>();
        List<List<String>> areaList = new ArrayList<>();
        List<List<List<String>>> roadList = new ArrayList<>();
        for (CityBean.DataBean dataBean : cityBean.getData()) {
            cityNames.add(dataBean.getCityname());
            List<String> area = new ArrayList<>();
            List<List<String>> road = new ArrayList<>();
            for (CityBean.DataBean.AreaListBean listBean : dataBean.getAreaList()) {
                area.add(listBean.getAreaname());
                List<String> roadNames = new ArrayList<>();
                for (CityBean.DataBean.AreaListBean.RoadListBean roadListBean : listBean.getRoadList()) {
                    roadNames.add(roadListBean.getRoadname());
                }
                road.add(roadNames);
            }
            areaList.add(area);
            roadList.add(road);
        }
        pvOptions.setPicker(cityNames, areaList, roadList);
        // The region labels become clickable only now, once the picker exists.
        tvLocation.setOnClickListener(v -> pvOptions.show());
        tvLocation1.setOnClickListener(v -> pvOptions.show());
    }

    /**
     * Shows CheckData entries as checkboxes and writes each tick straight into the shared list it
     * wraps. getList hands that same list back to the caller.
     */
    static class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> {
        List<CheckData> list = new ArrayList<>();
        private boolean single = false;
        private CallBack callBack;
        private Context context;

        public List<CheckData> getList() {
            return list;
        }

        public CheckAdapter(List<CheckData> list, Context context) {
            this.list = list;
            this.context = context;
        }

        public CheckAdapter(List<CheckData> list, Context context, boolean single) {
            this.list = list;
            this.context = context;
            this.single = single;
        }

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_more, null));
        }

        @Override
        public void onBindViewHolder(@NonNull CheckAdapter.ViewHolder holder, int position) {
            CheckData checkData = list.get(position);
            holder.checkBox.setText(checkData.name);
            // The listener is replaced before setChecked runs. Otherwise, when a holder is reused,
            // the old listener would write the new check state into the previous item's data.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                checkData.setChecke(isChecked);

            });
            holder.checkBox.setChecked(checkData.isChecke());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.checkbox);
            }
        }

        /**
         * num is the id sent to the server, name is the label, and isChecke holds whether the box
         * is ticked.
         */
        static class CheckData {
            int num = 0;
            String name = "";
            boolean isChecke = false;

            public CheckData(int num, String name) {
                this.num = num;
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public String getName() {
                return name;
            }

            public boolean isChecke() {
                return isChecke;
            }

            public void setChecke(boolean checke) {
                isChecke = checke;
            }

        }


    }

    /**
     * 高德自动填充的适配器
     */
    class TextAdapter extends ArrayAdapter<Tip> {
        private int resourceId;
        private Context context;
        /**
         * items is the list handed to ArrayAdapter, so clear and addAll in onGetInputtips change
         * what getView reads.
         */
        private List<Tip> items, tempItems, suggestions;

        public TextAdapter(Context context, int resourceId, List<Tip> items) {
            super(context, resourceId, items);
            this.items = items;
            this.context = context;
            this.resourceId = resourceId;
            tempItems = new ArrayList<Tip>(items);
            suggestions = new ArrayList<Tip>();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The tag caches the row's two text views, so recycled rows skip the lookups.
                convertView = LayoutInflater.from(ShopListActivity.this).inflate(R.layout.view_poitext, null);
                convertView.setTag(new TextAdapter.ViewHolder(convertView));
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.tvName.setText(items.get(position).getName());
            holder.tvContent.setText(items.get(position).getAddress());
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // No matching is done here: the whole current tip list is passed through as the
            // result.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    filterResults.count = items.size();
                    filterResults.values = items;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    items = (List<Tip>) results.values;
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // Picking a suggestion puts the tip's name into the box. That changes the
                    // text, so a new input-tip query is sent.
                    return ((Tip) resultValue).getName();
                }
            };
        }

        class ViewHolder {
            TextView tvName;
            TextView tvContent;

            public ViewHolder(View convertView) {
                tvName = convertView.findViewById(R.id.tvName);
                tvContent = convertView.findViewById(R.id.tvContent);
            }
        }
    }

    /**
     * 城市选择适配器
     */
    class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {
        ArrayList<String> list = new ArrayList<>();
        CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * Names are taken in the map's key order, so with the LinkedHashMap passed in they follow
         * the server's order.
         */
        public CityAdapter(HashMap<String, CityBean.DataBean> map) {
            for (String cityName : map.keySet()) {
                list.add(cityName);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ShopListActivity.this).inflate(R.layout.view_shop_type, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CityAdapter.MyViewHolder holder, int position) {
            holder.tv.setText(list.get(position));
            // The label is made non-clickable so that taps reach the item view's listener.
            holder.tv.setClickable(false);
            holder.itemView.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.callBack(position, list.get(position));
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
     * Shared by the adapters. object is the city name for CityAdapter, a shop bean for Adapter and
     * a row label for DialogAdapter.
     */
    public interface CallBack {
        void callBack(int position, Object object);
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<ShopListBean.Get.DataBean.DataListBean> list = new ArrayList<>();
        private CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * Each item is stamped with its server index, so sort option 0 can bring back the original
         * order.
         */
        public Adapter(List<ShopListBean.Get.DataBean.DataListBean> list) {
            for (int i = 0; i < list.size(); i++) {
                ShopListBean.Get.DataBean.DataListBean item = list.get(i);
                item.setDefaultPosition(i);
                this.list.add(item);
            }
        }

        /**
         * Sorts the held list in place and redraws it. Options 1 and 3 put the largest first, 2
         * and 4 the smallest first, and 5 the newest first.
         */
        public void sortData(int position) {

            Collections.sort(list, (o1, o2) -> {
                switch (position) {
                    case 0:
                        return o1.getDefaultPosition() - o2.getDefaultPosition();
                    case 1:
                        // Area and rent arrive as strings and are parsed as floats, so a value
                        // that is not a number throws NumberFormatException. For example, rents
                        // "3000" and "12000" put 12000 first under option 3.
                        return Float.compare(Float.parseFloat(o2.getShopArea()), Float.parseFloat(o1.getShopArea()));
                    case 2:
                        return Float.compare(Float.parseFloat(o1.getShopArea()), Float.parseFloat(o2.getShopArea()));
                    case 3:
                        return Float.compare(Float.parseFloat(o2.getRent()), Float.parseFloat(o1.getRent()));
                    case 4:
                        return Float.compare(Float.parseFloat(o1.getRent()), Float.parseFloat(o2.getRent()));
                    case 5:
                        // Creation times are compared as strings, so the order is by time only if
                        // the strings sort chronologically.
                        return o2.getCreateTime().compareTo(o1.getCreateTime());
                    default:
                        return 0;
                }


            });
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(ShopListActivity.this).inflate(R.layout.item_shop_list, null));
        }

        /**
         * Appended items are shown after the existing ones, and the current order is not reapplied
         * to them. Their stamped positions continue after the items already held.
         */
        public void addList(List<ShopListBean.Get.DataBean.DataListBean> listBeans) {
            for (ShopListBean.Get.DataBean.DataListBean item : listBeans) {
                item.setDefaultPosition(list.size());
                list.add(item);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


            ShopListBean.Get.DataBean.DataListBean bean = list.get(position);
            // The image path combines the current cityId with the item's first image name.
            Glide.with(ShopListActivity.this).load("http://images.shop-pictures.example/upload/shop/" + cityId + "/" + bean.getImg1()).into(holder.iv);
            holder.tvName.setText(bean.getShopName());
            holder.tvArea.setText(bean.getShopArea() + "m²");
            holder.tvLocation.setText(bean.getDetailAddr());
            holder.tvDate.setText("发布:" + bean.getCreateTime());
            holder.tvRent.setText(bean.getRent() + "元/月");
            // The callback gets the position and bean captured when the row was bound.
            holder.itemView.setOnClickListener(v -> callBack.callBack(position, bean));
        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv;
            TextView tvName;
            TextView tvArea;
            TextView tvLocation;
            TextView tvRent;
            TextView tvDate;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                iv = itemView.findViewById(R.id.iv);
                tvName = itemView.findViewById(R.id.tvName);
                tvArea = itemView.findViewById(R.id.tvArea);
                tvLocation = itemView.findViewById(R.id.tvLocation);
                tvRent = itemView.findViewById(R.id.tvRent);
                tvDate = itemView.findViewById(R.id.tvDate);
            }
        }
    }

    class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {
        CallBack callBack;
        List<String> list;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public DialogAdapter(List<String> list) {
            this.list = list;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(ShopListActivity.this).inflate(R.layout.item_dialog_area, null));
        }

        @Override
        public void onBindViewHolder(@NonNull DialogAdapter.ViewHolder holder, int position) {
            holder.tvValue.setText(list.get(position));
            // Rows get a click listener only if a callback is already set when they are bound.
            // selectArea and selectRent set it before calling show.
            if (callBack != null)
                holder.itemView.setOnClickListener(v -> {
                    callBack.callBack(position, list.get(position));
                });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvValue;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvValue = itemView.findViewById(R.id.tvValue);
            }
        }
    }
}
