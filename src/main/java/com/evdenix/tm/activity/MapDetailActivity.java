/*
 * Shows a map and a ranked list for one selected location, with four tabs: takeaway shop or dish
 * rankings, a business ranking, same-category competitors, and surrounding places in eight
 * categories. Ranking data comes once, in initData, from the result object held by
 * SelectAnalysisActivity. The surrounding places come from a JSON POST whose reply reaches
 * callBack under code 1001 and fills one BtnData holder per category. Each show method swaps the
 * RecyclerView adapter and, in most cases, replaces the map markers through drawMaker. initData
 * must run before initView, because initView opens the first tab at once.
 */
package com.evdenix.tm.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.bean.AroundDataBean;
import com.evdenix.tm.bean.LoginBean;
import com.evdenix.tm.bean.PersonFlowVO;
import com.evdenix.tm.util.OkUtil;

import java.util.ArrayList;
import java.util.List;

public class MapDetailActivity extends AppCompatActivity implements OkUtil.HttpListener {
    private MapView mapView;
    private TextView tvTitle;
    private Button btnShopRank;
    private Button btnDishRank;
    private RecyclerView rvContent;
    private RadioButton btnWaiMai;
    private RadioButton btnShop;
    private RadioButton btnOpponent;
    private RadioButton btnAround;
    private RadioGroup rg;
    private LinearLayout llBtn;
    /**
     * Picks the tab opened first: 0 shop ranking, 1 business ranking, 2 competitors, 3
     * surroundings; any other value opens no tab.
     */
    private int click = 0;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private Button btn6;
    private Button btn7;
    private Button btn8;
    private Button btn9;
    int key = 0;
    private AdapterType1 dishAdapter;
    private AdapterType1 elmeAdapter;
    private AdapterType2 buessAdapter;
    private AdapterType2 oppoAdapter;
    /**
     * Typed as Object so that one AdapterType1 class can hold either ElmeBean or CaiBean entries;
     * the instanceof checks then pick the fields to use.
     */
    private List<Object> elmeList;
    private List<Object> caiList;
    private List<PersonFlowVO.GetVO.Chart4Bean> chart4List;
    /**
     * Chart4 entries whose store code equals the POI's type, capped at 20 in initData, shown by
     * oppoAdapter.
     */
    private List<PersonFlowVO.GetVO.Chart4Bean> chartSames = new ArrayList<>();
    /**
     * btnList holds all nine category buttons, btnList1 holds btn1 to btn6 and btnList2 holds btn6
     * to btn9; btn6 is in both groups, so it stays visible whichever group is shown.
     */
    private List<Button> btnList = new ArrayList<>();
    private List<Button> btnList1 = new ArrayList<>();
    private List<Button> btnList2 = new ArrayList<>();
    private PersonFlowVO.GetVO.PoiBean poi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_detail);
        click = getIntent().getIntExtra("key", 0);
        // Sets poi, the lists and the adapters; initView and the marker code below both read them.
        initData();
        initView();
        // Forwards the activity lifecycle to the map view, as the AMap MapView requires; onResume,
        // onPause and onDestroy below do the same.
        mapView.onCreate(savedInstanceState);
        LatLng latLng = new LatLng(poi.getPWgs84Lat(), poi.getPWgs84Lng());
        AMap map = mapView.getMap();
        // Added after initView has drawn the first tab's markers, so both are visible at first;
        // the next drawMaker call clears the map and removes this marker too.
        map.addMarker(new MarkerOptions().position(latLng).title("选点").snippet("DefaultMarker"));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poi.getPWgs84Lat(), poi.getPWgs84Lng()), 13));
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        // With gestures off the user cannot pan or zoom, and drawMaker passes false so adding
        // markers never moves the camera; the view stays centred on the POI at zoom 13.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        initFC();

    }

    /**
     * Replaces all eight holders with fresh ones, each with count 0, an empty list and a null
     * adapter. callBack runs it first, so a reply never adds to older data.
     */
    private void initPoiData() {
        xiaoqu = new BtnData();
        bangong = new BtnData();
        xuexiao = new BtnData();
        yiyuan = new BtnData();
        shangchang = new BtnData();
        gongjiao = new BtnData();
        ditie = new BtnData();
        tingche = new BtnData();
    }

    private void showShopRank() {
        // Hides all nine category buttons, then shows the shop/dish switch row with the shop
        // background.
        hideAll();
        llBtn.setVisibility(View.VISIBLE);
        llBtn.setBackgroundResource(R.mipmap.dian_pai_bg);
        rvContent.setAdapter(elmeAdapter);
        List<LatLng> latLngs = new ArrayList<>();
        // Entries of any other type are skipped, so only ElmeBean rows get a marker.
        for (Object o : elmeList) {
            if (o instanceof PersonFlowVO.GetVO.ElmeBean) {
                PersonFlowVO.GetVO.ElmeBean elmeBean = (PersonFlowVO.GetVO.ElmeBean) o;
                latLngs.add(new LatLng(elmeBean.getLatitude(), elmeBean.getLongitude()));
            }
        }
        drawMaker(latLngs);
        tvTitle.setText("外卖数据");
    }

    private void showDishRank() {
        // Same steps as showShopRank, over caiList and with the dish background; both views use
        // the same title.
        hideAll();
        llBtn.setVisibility(View.VISIBLE);
        llBtn.setBackgroundResource(R.mipmap.cai_pai_bg);
        tvTitle.setText("外卖数据");
        rvContent.setAdapter(dishAdapter);
        List<LatLng> latLngs = new ArrayList<>();
        for (Object o : caiList) {
            if (o instanceof PersonFlowVO.GetVO.CaiBean) {
                PersonFlowVO.GetVO.CaiBean caibean = (PersonFlowVO.GetVO.CaiBean) o;
                latLngs.add(new LatLng(caibean.getLatitude(), caibean.getLongitude()));
            }
        }
        drawMaker(latLngs);
    }

    private void showBusinessRank() {
        // Hides the shop/dish switch row, since it only applies to the takeaway lists; markers
        // come from the first ten or fewer Chart4 entries.
        llBtn.setVisibility(View.GONE);
        hideAll();
        rvContent.setAdapter(buessAdapter);
        tvTitle.setText("商圈排行");
        List<LatLng> latLngs = new ArrayList<>();
        for (Object o : chart4List) {
            if (o instanceof PersonFlowVO.GetVO.Chart4Bean) {
                PersonFlowVO.GetVO.Chart4Bean chart4Bean = (PersonFlowVO.GetVO.Chart4Bean) o;
                latLngs.add(new LatLng(chart4Bean.getLatitude(), chart4Bean.getLongitude()));
            }
        }
        drawMaker(latLngs);
    }


    /**
     * Has no drawMaker call, so the map keeps whatever markers the previous view drew.
     */
    private void showOppoRank() {
        llBtn.setVisibility(View.GONE);
        tvTitle.setText("竞争对手");
        rvContent.setAdapter(oppoAdapter);
        hideAll();
    }

    /**
     * Until the around-data response is handled in callBack, xiaoqu is empty and has no adapter.
     */
    private void showXiaoqu() {
        // A null adapter leaves the list empty; the map is cleared, and with an empty list no
        // markers are added.
        rvContent.setAdapter(xiaoqu.adapter);
        drawMaker(xiaoqu.data,"");
    }

    private void showBangong() {
        // Like showXiaoqu, each category view only swaps the adapter and markers; it leaves the
        // title and button visibility as they are.
        rvContent.setAdapter(bangong.adapter);
        drawMaker(bangong.data,"");

    }

    private void showXuexiao() {
        rvContent.setAdapter(xuexiao.adapter);
        drawMaker(xuexiao.data,"");

    }

    private void showYiyuan() {
        rvContent.setAdapter(yiyuan.adapter);
        drawMaker(yiyuan.data,"");

    }

    private void showShangchang() {
        rvContent.setAdapter(shangchang.adapter);
        drawMaker(shangchang.data,"");

    }

    private void showGonjiao() {
        rvContent.setAdapter(gongjiao.adapter);
        drawMaker(gongjiao.data,"");

    }

    private void showDitie() {
        rvContent.setAdapter(ditie.adapter);
        drawMaker(ditie.data,"");

    }

    private void showTingche() {
        rvContent.setAdapter(tingche.adapter);
        drawMaker(tingche.data,"");

    }

    private void showTraffic() {
        // Shows btn1 to btn6 but does not hide btn7 to btn9 or reset jt, so their state carries
        // over from earlier clicks.
        for (Button button : btnList1) {
            button.setVisibility(View.VISIBLE);
        }
        llBtn.setVisibility(View.GONE);
        tvTitle.setText("周围交通");
        //默认显示小区
        showXiaoqu();
    }

    
    /**
     * Poi id from the launching intent, sent as the around-data request's poi id.
     */
    String poiid = "";

    private void initData() {
        // Needs SelectAnalysisActivity to already hold a result; the ranking lists below are cut
        // from it.
        PersonFlowVO.GetVO getVO = SelectAnalysisActivity.getInstance().getGetVO();
        // Empty categories until the around-data response replaces them.
        initPoiData();
        key = getIntent().getIntExtra("key", 0);
        poiid = getIntent().getStringExtra("poiid");
        // Keeps at most ten entries: with 15 shops elmeCount is 10, with 4 it is 4.
        int elmeCount = Math.min(10, getVO.getElme().size());
        elmeList = new ArrayList<Object>(getVO.getElme().subList(0, elmeCount)).subList(0, elmeCount);
        caiList = new ArrayList<Object>(getVO.getCai().subList(0, Math.min(10, getVO.getCai().size())));
        // subList gives a view over the result object's own list rather than a copy, capped at ten
        // entries like the two lists above.
        chart4List = getVO.getChart4().subList(0, Math.min(10, getVO.getChart4().size()));
        poi = getVO.getPoi();
        // Reads the saved login JSON; the user id must parse as an int, or Integer.parseInt throws
        // NumberFormatException.
        LoginBean.LoginBack loginBack = new Gson().fromJson(getSharedPreferences("tm", MODE_PRIVATE).getString("user", ""), LoginBean.LoginBack.class);
        String url = "/black/getAroudData";
        AroundDataBean.Post post = new AroundDataBean.Post();
        post.setUserId(Integer.parseInt(loginBack.getData().getUserId()));
        post.setPoiId(poiid);
        String s = new Gson().toJson(post);
        // Sent asynchronously under request code 1001; the reply reaches callBack, and a failure
        // reaches onError.
        OkUtil.httpPostJson(url, s, 1001, this);
        dishAdapter = new AdapterType1(caiList);
        elmeAdapter = new AdapterType1(elmeList);
        buessAdapter = new AdapterType2(chart4List);
        // Filters the full Chart4 list, not the ten-entry chart4List, so competitors beyond the
        // first ten can appear.
        List<PersonFlowVO.GetVO.Chart4Bean> chart4 = getVO.getChart4();
        for (PersonFlowVO.GetVO.Chart4Bean chart4Bean : chart4) {
            if (chart4Bean.getStoreFoodCd().equals(poi.getPoiType())) {
                chartSames.add(chart4Bean);
            }
        }


        // With 35 matches only the first 20 are kept.
        if (chartSames.size() > 20) {
            chartSames = chartSames.subList(0, 20);
        }
        oppoAdapter = new AdapterType2(chartSames);
    }

    /**
     * Clears every marker, including the POI marker from onCreate, before adding one marker per
     * point; false keeps the camera where it is.
     */
    private void drawMaker(List<LatLng> latLngs) {
        AMap map = mapView.getMap();
        map.clear();
        ArrayList<MarkerOptions> markerOptionList = new ArrayList<MarkerOptions>();
        for (LatLng latLng : latLngs) {
            MarkerOptions markerOption = new MarkerOptions()
                    .position(latLng)
                    .snippet("DefaultMarker");
            markerOptionList.add(markerOption);
        }
        map.addMarkers(markerOptionList, false);
    }
    /**
     * The String argument is ignored. It gives this overload a different signature from
     * drawMaker(List<LatLng>) once generics are erased, since both would otherwise be
     * drawMaker(List).
     */
    private void drawMaker(List<LocationItem> locationItems,String string) {
        AMap map = mapView.getMap();
        map.clear();
        ArrayList<MarkerOptions> markerOptionList = new ArrayList<MarkerOptions>();
        for (LocationItem locationItem : locationItems) {
            MarkerOptions markerOption = new MarkerOptions()
                    .position(new LatLng(locationItem.getLatLonPoint().getLatitude(),locationItem.getLatLonPoint().getLongitude() ))
                    .snippet("DefaultMarker");
            markerOptionList.add(markerOption);
        }
        map.addMarkers(markerOptionList, false);
    }


    private void initView() {
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        mapView = findViewById(R.id.mapView);
        llBtn = findViewById(R.id.llBtn);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);
        btn6 = findViewById(R.id.btn6);
        btn7 = findViewById(R.id.btn7);
        btn8 = findViewById(R.id.btn8);
        btn9 = findViewById(R.id.btn9);

        btn1.setOnClickListener(v -> showXiaoqu());
        btn2.setOnClickListener(v -> showBangong());
        btn3.setOnClickListener(v -> showXuexiao());
        btn4.setOnClickListener(v -> showYiyuan());
        btn5.setOnClickListener(v -> showShangchang());
        // btn6 does not show a category; it switches between the two button groups.
        btn6.setOnClickListener(v -> showJiaotong());
        btn7.setOnClickListener(v -> showGonjiao());
        btn8.setOnClickListener(v -> showDitie());
        btn9.setOnClickListener(v -> showTingche());
        btnList.add(btn1);
        btnList.add(btn2);
        btnList.add(btn3);
        btnList.add(btn4);
        btnList.add(btn5);
        btnList.add(btn6);
        btnList.add(btn7);
        btnList.add(btn8);
        btnList.add(btn9);
        // Copies btn1 to btn6 into the first group.
        for (int i = 0; i < 6; i++) {
            btnList1.add(btnList.get(i));
        }
        btnList2.add(btn6);
        btnList2.add(btn7);
        btnList2.add(btn8);
        btnList2.add(btn9);
        tvTitle = findViewById(R.id.tvTitle);
        btnShopRank = findViewById(R.id.btnShopRank);
        btnDishRank = findViewById(R.id.btnDishRank);
        rvContent = findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        btnWaiMai = findViewById(R.id.btnWaiMai);
        btnShop = findViewById(R.id.btnShop);
        btnOpponent = findViewById(R.id.btnOpponent);
        btnAround = findViewById(R.id.btnAround);
        rg = findViewById(R.id.rg);
        // Calling setChecked on the button that is already checked changes nothing, so it does not
        // fire this listener again.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btnWaiMai:
                    showShopRank();
                    btnWaiMai.setChecked(true);
                    break;
                case R.id.btnShop:
                    showBusinessRank();
                    btnShop.setChecked(true);
                    break;
                case R.id.btnOpponent:
                    showOppoRank();
                    btnOpponent.setChecked(true);
                    break;
                case R.id.btnAround:
                    showTraffic();
                    btnAround.setChecked(true);

                    break;
            }
        });
        btnShopRank.setOnClickListener(v -> showShopRank());
        btnDishRank.setOnClickListener(v -> showDishRank());
        // setChecked on a button that is not yet checked fires the group listener above, which
        // runs the same show method a second time and sets the same state.
        switch (click) {
            case 0:
                showShopRank();
                btnWaiMai.setChecked(true);
                break;
            case 1:
                showBusinessRank();
                btnShop.setChecked(true);
                break;
            case 2:
                showOppoRank();
                btnOpponent.setChecked(true);
                break;
            case 3:
                showTraffic();
                btnAround.setChecked(true);
                break;

        }
    }

    /**
     * Chooses the group that the next btn6 click shows: false shows btn1 to btn6, true shows btn6
     * to btn9.
     */
    private boolean jt = false;

    /**
     * Starting from false, the first btn6 click shows btn1 to btn6 (already visible after
     * showTraffic) and sets jt to true; the second shows btn6 to btn9 and sets it back to false.
     */
    private void showJiaotong() {
        hideAll();
        if (jt) {
            for (Button button : btnList2) {
                button.setVisibility(View.VISIBLE);
            }
        } else {
            for (Button button : btnList1) {
                button.setVisibility(View.VISIBLE);
            }
        }
        jt = !jt;
    }


    BtnData xiaoqu;
    BtnData bangong;
    BtnData xuexiao;
    BtnData yiyuan;
    BtnData shangchang;
    BtnData gongjiao;
    BtnData ditie;
    BtnData tingche;

    private void hideAll() {
        // INVISIBLE keeps each button's space in the layout, whereas llBtn is hidden with GONE.
        for (Button button : btnList) {
            button.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Ranked rows for the shop and dish lists; the rank shown is position plus one, so row 0 reads
     * as first place.
     */
    class AdapterType1 extends RecyclerView.Adapter<AdapterType1.ViewHolder> {
        List<Object> list;

        public AdapterType1(List<Object> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public AdapterType1.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(MapDetailActivity.this).inflate(R.layout.view_rv_paihang, null));
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterType1.ViewHolder holder, int position) {
            Object o = list.get(position);
            // Entries of any other type leave the recycled holder's old text in place.
            if (o instanceof PersonFlowVO.GetVO.ElmeBean) {
                PersonFlowVO.GetVO.ElmeBean elmeBean = (PersonFlowVO.GetVO.ElmeBean) o;
                holder.tvName.setText(elmeBean.getSname());
                holder.tvValue.setText(elmeBean.getAddress());
                holder.tvNum.setText("第 " + (position + 1) + " 名");
            } else if (o instanceof PersonFlowVO.GetVO.CaiBean) {
                PersonFlowVO.GetVO.CaiBean caibean = (PersonFlowVO.GetVO.CaiBean) o;
                holder.tvName.setText(caibean.getBrandName());
                holder.tvValue.setText(caibean.getBrandPrice() + "元");
                holder.tvNum.setText("第 " + (position + 1) + " 名");
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private TextView tvValue;
            private TextView tvNum;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvValue = itemView.findViewById(R.id.tvValue);
                tvNum = itemView.findViewById(R.id.tvNum);
                itemView.setTag(this);
            }
        }
    }

    /**
     * Rows for business and competitor entries, with distance, average spend and a row of star
     * icons.
     */
    class AdapterType2 extends RecyclerView.Adapter<AdapterType2.ViewHolder> {
        List<PersonFlowVO.GetVO.Chart4Bean> list;

        public AdapterType2(List<PersonFlowVO.GetVO.Chart4Bean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public AdapterType2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(MapDetailActivity.this).inflate(R.layout.view_rv_en, null));
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterType2.ViewHolder holder, int position) {
            PersonFlowVO.GetVO.Chart4Bean chart4Bean = list.get(position);
            holder.tvName.setText(chart4Bean.getStoreNm());
            holder.tvDistance.setText(chart4Bean.getDpAmt() + "m");
            holder.tvPer.setText("人均消费/元 " + chart4Bean.getStoreAvg());
            float dpCompCoin = chart4Bean.getDpCompCoin();
            int full = (int) dpCompCoin;
            // Holders are recycled, so old stars must be removed, or each bind would add more
            // icons.
            holder.llStart.removeAllViews();
            for (int i = 0; i < full; i++) {
                ImageView imageView = new ImageView(MapDetailActivity.this);
                imageView.setImageResource(R.mipmap.fullstar);
                holder.llStart.addView(imageView);
            }
            // Any fraction adds one half star: 3.5 gives three full stars and a half, 4.2 gives
            // four and a half, and 4.0 gives four only.
            float fraction = dpCompCoin % 1;
            if (fraction > 0) {
                ImageView imageView = new ImageView(MapDetailActivity.this);
                imageView.setImageResource(R.mipmap.halfstar);
                holder.llStart.addView(imageView);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private TextView tvDistance;
            private TextView tvPer;
            private LinearLayout llStart;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvDistance = itemView.findViewById(R.id.tvDistance);
                tvPer = itemView.findViewById(R.id.tvPer);
                llStart = itemView.findViewById(R.id.llStart);
                itemView.setTag(this);
            }
        }
    }


    /**
     * Holds one surroundings category: the count from the server, the parsed places and their
     * adapter, which is null until callBack builds it.
     */
    class BtnData {
        /**
         * These constants only serve as keys that make setNum relabel the matching button; none of
         * them is mapped to btn6.
         */
        public static final String S_DITIE = "150500";
        public static final String S_XUEXIAO = "141200";
        public static final String S_XIAOQU = "120000";
        public static final String S_SHANCHANG = "060100";
        public static final String S_YIYUAN = "090000";
        public static final String S_GONGJIAO = "150700";
        public static final String S_TINGCHE = "150900";
        public static final String S_BANGONG = "170000";
        AdapterType3 adapter;
        int count = 0;
        ArrayList<LocationItem> data = new ArrayList<>();
    }

    @Override
    public void callBack(int key, String result) {
        // Replies under any other request code are ignored.
        if (key == 1001) {
            AroundDataBean.Get get = new Gson().fromJson(result, AroundDataBean.Get.class);
            // Starts from empty holders. Nothing here resets rvContent's adapter or redraws
            // markers, so a category already on screen stays empty until its button is pressed
            // again.
            initPoiData();
            xiaoqu.count = get.getHousecount();
            bangong.count = get.getBuildingcount();
            xuexiao.count = get.getSchoolcount();
            yiyuan.count = get.getHospitalcount();
            shangchang.count = get.getMarketcount();
            gongjiao.count = get.getBuscount();
            ditie.count = get.getSubwaycount();
            tingche.count = get.getParkingcount();

            xiaoqu.data = new ArrayList<>();
            for (AroundDataBean.Get.HousedataBean place : get.getHousedata()) {
                LocationItem locationItem = new LocationItem();
                // The location string is split into longitude and latitude by str2Point below.
                locationItem.setLatLonPoint(str2Point(place.getLocation()));
                locationItem.setTitle(place.getName());
                locationItem.setSnippet(place.getAddress());
                locationItem.setDistance(String.valueOf(place.getDistance()));
                xiaoqu.data.add(locationItem);
            }
            // setNum reads only count, so calling it before or after a loop makes no difference.
            setNum(BtnData.S_XIAOQU, xiaoqu);

            setNum(BtnData.S_BANGONG, bangong);
            for (AroundDataBean.Get.BuildingdataBean place : get.getBuildingdata()) {
                LocationItem locationItem = new LocationItem();
                locationItem.setLatLonPoint(str2Point(place.getLocation()));
                locationItem.setTitle(place.getName());
                locationItem.setSnippet(place.getAddress());
                locationItem.setDistance(String.valueOf(place.getDistance()));
                bangong.data.add(locationItem);
            }

            setNum(BtnData.S_XUEXIAO, xuexiao);
            for (AroundDataBean.Get.SchooldataBean place : get.getSchooldata()) {
                LocationItem locationItem = new LocationItem();
                locationItem.setLatLonPoint(str2Point(place.getLocation()));
                locationItem.setTitle(place.getName());
                locationItem.setSnippet(place.getAddress());
                locationItem.setDistance(String.valueOf(place.getDistance()));
                xuexiao.data.add(locationItem);
            }

            setNum(BtnData.S_YIYUAN, yiyuan);
            for (AroundDataBean.Get.HospitaldataBean place : get.getHospitaldata()) {
                LocationItem locationItem = new LocationItem();
                locationItem.setLatLonPoint(str2Point(place.getLocation()));
                locationItem.setTitle(place.getName());
                locationItem.setSnippet(place.getAddress());
                locationItem.setDistance(String.valueOf(place.getDistance()));
                yiyuan.data.add(locationItem);
            }
            setNum(BtnData.S_SHANCHANG, shangchang);
            for (AroundDataBean.Get.MarketdataBean place : get.getMarketdata()) {
                LocationItem locationItem = new LocationItem();
                locationItem.setLatLonPoint(str2Point(place.getLocation()));
                locationItem.setTitle(place.getName());
                locationItem.setSnippet(place.getAddress());
                locationItem.setDistance(String.valueOf(place.getDistance()));
                shangchang.data.add(locationItem);
            }

            setNum(BtnData.S_GONGJIAO, gongjiao);
            for (AroundDataBean.Get.BusdataBean place : get.getBusdata()) {
                LocationItem locationItem = new LocationItem();
                locationItem.setLatLonPoint(str2Point(place.getLocation()));
                locationItem.setTitle(place.getName());
                locationItem.setSnippet(place.getAddress());
                locationItem.setDistance(String.valueOf(place.getDistance()));
                gongjiao.data.add(locationItem);
            }

            setNum(BtnData.S_DITIE, ditie);
            for (AroundDataBean.Get.SubwaydataBean place : get.getSubwaydata()) {
                LocationItem locationItem = new LocationItem();
                locationItem.setLatLonPoint(str2Point(place.getLocation()));
                locationItem.setTitle(place.getName());
                locationItem.setSnippet(place.getAddress());
                locationItem.setDistance(String.valueOf(place.getDistance()));
                ditie.data.add(locationItem);
            }
            setNum(BtnData.S_TINGCHE, tingche);
            for (AroundDataBean.Get.ParkingdataBean place : get.getParkingdata()) {
                LocationItem locationItem = new LocationItem();
                locationItem.setLatLonPoint(str2Point(place.getLocation()));
                locationItem.setTitle(place.getName());
                locationItem.setSnippet(place.getAddress());
                locationItem.setDistance(String.valueOf(place.getDistance()));
                tingche.data.add(locationItem);
            }

            // Each adapter wraps the same list object that its holder keeps in data.
            xiaoqu.adapter = new AdapterType3(xiaoqu.data);
            bangong.adapter = new AdapterType3(bangong.data);
            xuexiao.adapter = new AdapterType3(xuexiao.data);
            yiyuan.adapter = new AdapterType3(yiyuan.data);
            shangchang.adapter = new AdapterType3(shangchang.data);
            gongjiao.adapter = new AdapterType3(gongjiao.data);
            ditie.adapter = new AdapterType3(ditie.data);
            tingche.adapter = new AdapterType3(tingche.data);


        }
    }

    /**
     * Parses a "longitude,latitude" string and swaps the order for LatLonPoint: "116.4,39.9"
     * becomes latitude 39.9, longitude 116.4. Fewer than two parts throws
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    public LatLonPoint str2Point(String str) {
        String[] split = str.split(",");
        String lng = split[0];
        String lat = split[1];
        return new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /**
     * Puts the category name and its count on two lines: a count of 12 under S_XIAOQU gives
     * "小区\n12栋". A type that matches no case leaves every label unchanged.
     */
    public void setNum(String type, BtnData btnData) {
        switch (type) {
            case BtnData.S_XIAOQU:
                btn1.setText("小区\n" + btnData.count + "栋");
                break;
            case BtnData.S_BANGONG:
                btn2.setText("办公楼\n" + btnData.count + "栋");
                break;
            case BtnData.S_XUEXIAO:
                btn3.setText("学校\n" + btnData.count + "所");
                break;
            case BtnData.S_YIYUAN:
                btn4.setText("医院\n" + btnData.count + "所");
                break;
            case BtnData.S_SHANCHANG:
                btn5.setText("商场\n" + btnData.count + "家");
                break;
            case BtnData.S_GONGJIAO:
                btn7.setText("公交站\n" + btnData.count + "站");
                break;
            case BtnData.S_DITIE:
                btn8.setText("地铁站\n" + btnData.count + "个");
                break;
            case BtnData.S_TINGCHE:
                btn9.setText("停车场\n" + btnData.count + "个");
                break;
        }
    }

    /**
     * Rows for one surroundings category, showing name, address and distance in metres.
     */
    class AdapterType3 extends RecyclerView.Adapter<AdapterType3.ViewHolder> {
        ArrayList<LocationItem> items;

        public AdapterType3(ArrayList<LocationItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public AdapterType3.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(MapDetailActivity.this).inflate(R.layout.view_rv_btn, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LocationItem locationItem = items.get(position);
            holder.tvName.setText(locationItem.getTitle());
            holder.tvValue.setText(locationItem.getSnippet());
            holder.tvNum.setText(locationItem.getDistance() + "m");
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvValue;
            TextView tvNum;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvValue = itemView.findViewById(R.id.tvValue);
                tvNum = itemView.findViewById(R.id.tvNum);
            }
        }
    }

    @Override
    public void onError(int key, Throwable throwable) {
        // Shows a short toast for any failed request; the surroundings holders then keep their
        // empty state.
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Holds one place from the around-data reply; the distance is kept as text and shown with an
     * "m" suffix.
     */
    class LocationItem {
        String title;
        String snippet;
        String distance;
        LatLonPoint latLonPoint;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSnippet(String snippet) {
            this.snippet = snippet;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setLatLonPoint(LatLonPoint latLonPoint) {
            this.latLonPoint = latLonPoint;
        }

        public LatLonPoint getLatLonPoint() {
            return latLonPoint;
        }

        public String getTitle() {
            return title;
        }

        public String getSnippet() {
            return snippet;
        }

        public String getDistance() {
            return distance;
        }
    }

    private void initFC() {
    }
}
