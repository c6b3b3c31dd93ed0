/*
 * Shows one shop's detail page and the foot-traffic charts around it. initData reads the "shopId"
 * extra and requests the detail under request id 1000, and callBack fills the text fields,
 * collection star, facility icons and image pager from that reply. The same reply then drives a
 * second POST (id 1001) built from the shop's city and coordinates, and initChart turns its reply
 * into weekly and hourly traffic lines, a gender pie and an age bar chart. The star toggles
 * collection with requests 10001/10002 and the call button dials the owner and posts a booking
 * with id 4361; callBack has no case for those three ids. phone and isCollection are shared
 * between the click handlers and the detail reply.
 */
package com.evdenix.tm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.base.BaseActivity;
import com.evdenix.tm.bean.ShopDetailBean;
import com.evdenix.tm.bean.ShopPersonFlowBean;
import com.evdenix.tm.util.OkUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity implements OkUtil.HttpListener {

    private LineChart lcWeek;
    private LineChart lcDay;
    private PieChart pcGender;
    private BarChart bcAge;
    /**
     * Read from the launching intent in initData and reused by the collection and booking request
     * bodies.
     */
    String shopId;
    private View ivCollection;
    private ViewPager viewPager;
    /**
     * Facility placeholders; showFacility gives one of these an icon for each facility id 1 to 10
     * listed in the detail reply.
     */
    private View viewFire, viewCard, viewWater, viewWaterDown, viewTank, viewPart, viewSmoke, viewSlops, viewGas, viewOut;
    private RelativeLayout rlCollection;
    private TextView tvName, tvRent, tvArea, tvLocation, tvRent2, tvPayMethod, tvStartRentTime, tvProperty, tvTransfer, tvShopType, tvBuildArea, tvFloor, tvBackUp, tvKneelRoad;
    private Button btnCall;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_shop);
    }

    @Override
    protected void initView() {
        setMyTitle("店铺详情");
        btnCall = findViewById(R.id.btnCall);
        viewPager = findViewById(R.id.viewPager);
        lcWeek = findViewById(R.id.lcWeek);
        lcDay = findViewById(R.id.lcDay);
        pcGender = findViewById(R.id.pcGender);
        bcAge = findViewById(R.id.bcAge);
        ivCollection = findViewById(R.id.ivCollection);
        viewFire = findViewById(R.id.viewFire);
        viewCard = findViewById(R.id.viewCard);
        viewWater = findViewById(R.id.viewWater);
        viewWaterDown = findViewById(R.id.viewWaterDown);
        viewTank = findViewById(R.id.viewTank);
        viewPart = findViewById(R.id.viewPart);
        viewSmoke = findViewById(R.id.viewSmoke);
        viewSlops = findViewById(R.id.viewSlops);
        viewGas = findViewById(R.id.viewGas);
        viewOut = findViewById(R.id.viewOut);
        rlCollection = findViewById(R.id.rlCollection);
        tvName = findViewById(R.id.tvName);
        tvRent = findViewById(R.id.tvRent);
        tvArea = findViewById(R.id.tvArea);
        tvLocation = findViewById(R.id.tvLocation);
        tvRent2 = findViewById(R.id.tvRent2);
        tvPayMethod = findViewById(R.id.tvPayMethod);
        tvStartRentTime = findViewById(R.id.tvStartRentTime);
        tvProperty = findViewById(R.id.tvProperty);
        tvTransfer = findViewById(R.id.tvTransfer);
        tvShopType = findViewById(R.id.tvShopType);
        tvBuildArea = findViewById(R.id.tvBuildArea);
        tvFloor = findViewById(R.id.tvFloor);
        // The view id is spelled tvKneelRood, unlike the field name; this field shows the
        // main-road flag.
        tvKneelRoad = findViewById(R.id.tvKneelRood);
        tvBackUp = findViewById(R.id.tvBackUp);
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("shopId");
        // The id is appended straight into the query string; the reply is handled by case 1000 in
        // callBack.
        OkUtil.httpGetJson("/shop/shopdetail/getShopDetailInfoApp?id=" + shopId, "{}", 1000, this);
    }

    @Override
    protected void initClick() {
        rlCollection.setOnClickListener((view) -> {
            Post post = new Post();
            post.setShopId(shopId);
            // isCollection starts from the detail reply's hasSou flag; the icon, toast and flag
            // all switch at once without waiting for the server, and the next tap sends the
            // opposite request.
            if (isCollection) {
                //取消收藏
                OkUtil.httpPostJson("/shop/shopdetail/deleteCollection", new Gson().toJson(post), 10002, this);
                ivCollection.setBackgroundResource(R.mipmap.start);
                showToast("取消收藏");

            } else {
                //收藏
                OkUtil.httpPostJson("/shop/shopdetail/saveCollection", new Gson().toJson(post), 10001, this);
                ivCollection.setBackgroundResource(R.mipmap.startred);
                showToast("收藏成功");
            }
            isCollection = !isCollection;
        });
        // phone is filled only when the detail response (1000) arrives; until then a tap does
        // nothing. The call request is sent with the default type "0".
        btnCall.setOnClickListener((view) -> {
                    if (phone == null) {
                        return;
                    }
                    call(phone);
                    //访问
                    Call call = new Call();
                    call.setShopId(shopId);
                    OkUtil.httpPostJson("/shop/shopdetail/saveBespoke", new Gson().toJson(call), 4361, this);

                }
        );
    }

    String phone;
    /**
     * Stays false until the detail reply overwrites it from hasSou, so a tap before that reply
     * sends saveCollection.
     */
    boolean isCollection = false;

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is required.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starts the dialer in a new task rather than on top of this activity's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void callBack(int id, String json) {
        Gson gson = new Gson();
        switch (id) {
            case 1000:
                //详情
                ShopDetailBean shopDetailBean = gson.fromJson(json, ShopDetailBean.class);
                ShopDetailBean.DataBean dataBean = shopDetailBean.getData();
                phone = dataBean.getOwnerPhone();
                tvName.setText(dataBean.getShopName());
                // Pay method 10 means the rent is negotiable, so both rent fields show "面议"
                // instead of an amount; otherwise a rent of 3000 shows as "3000元/月".
                tvRent.setText(dataBean.getPayMethod() == 10 ? "面议" : dataBean.getRent() + "元/月");
                tvArea.setText(dataBean.getShopArea());
                tvLocation.setText(dataBean.getCqAddr());
                tvRent2.setText(dataBean.getPayMethod() == 10 ? "面议" : dataBean.getRent() + "元/月");
                tvPayMethod.setText(payMethod(dataBean.getPayMethod()));
                tvStartRentTime.setText(dataBean.getLetTime());
                tvProperty.setText(dataBean.getPropertyFee());
                tvTransfer.setText(dataBean.getTransferFee());
                // Shop type 0 shows as vacant and any other value as in business; below, main-road
                // value 2 shows "否" and any other value "是".
                tvShopType.setText(dataBean.getShopType() == 0 ? "空置" : "经营中");
                tvBuildArea.setText(dataBean.getShopArea());
                tvFloor.setText(dataBean.getFloor());
                tvBackUp.setText(dataBean.getInfomation());
                tvKneelRoad.setText(dataBean.getIsMainRoad() == 2 ? "否" : "是");
                if (shopDetailBean.isHasSou()) {
                    ivCollection.setBackgroundResource(R.mipmap.startred);
                    isCollection = true;
                } else {
                    ivCollection.setBackgroundResource(R.mipmap.start);
                    isCollection = false;
                }
                viewFacility(dataBean.getMatlist());
                List<String> images = new ArrayList<>();
                // Only img1 feeds the pager; its URL is imgurl + cityId + "/" + img1, and an empty
                // img1 leaves the pager with no pages.
                if (!TextUtils.isEmpty(dataBean.getImg1())) {
                    images.add(shopDetailBean.getImgurl() + dataBean.getCityId() + "/" + dataBean.getImg1());
                }
                viewPager.setAdapter(new MyPagerAdapter(images));
                // Builds the foot-traffic query from the shop: userId and scope are fixed,
                // positionY is sent as latitude and positionX as longitude, so Y=30.5 and X=114.3
                // give "30.5,114.3" for both PWgs84 and PPoi.
                ShopPersonFlowBean.POST post = new ShopPersonFlowBean.POST();
                post.setUserId("1");
                post.setPScope(2);
                post.setPoiCity(dataBean.getCityName());
                post.setPWgs84(dataBean.getPositionY() + "," + dataBean.getPositionX());
                post.setPWgs84Lat(dataBean.getPositionY());
                post.setPWgs84Lng(dataBean.getPositionX());
                post.setPPoi(dataBean.getPositionY() + "," + dataBean.getPositionX());
                post.setPoiArea("");
                // This request can only be sent after the detail reply, because it needs that
                // reply's city and coordinates; its answer returns as case 1001.
                OkUtil.httpPostJson("/poi/shop/getShopPerons", new Gson().toJson(post), 1001, this);
                break;
            case 1001:
                //图表
                Logger.d(json);
                // The chart reply is parsed into GET and handed whole to initChart.
                ShopPersonFlowBean.GET get = gson.fromJson(json, ShopPersonFlowBean.GET.class);
                initChart(get);
                break;
        }
    }

    /**
     * Each block reads its own part of the reply: personWeeks for the weekly line, personHours for
     * the daily line, chart3's sums for the pie and chart3's json for the age bars.
     */
    private void initChart(ShopPersonFlowBean.GET get) {
        //一周人流量
        List<Entry> entries = new ArrayList<>();
        // max tracks the largest weekly count so the left axis can be given about 10% headroom
        // above the top point.
        int max = 0;
        for (int i = 0; i < get.getPersonWeeks().size(); i++) {
            ShopPersonFlowBean.GET.PersonWeeksBean personWeeksBean = get.getPersonWeeks().get(i);
            entries.add(new Entry(i, personWeeksBean.getPersonCnt()));
            if (personWeeksBean.getPersonCnt() > max) {
                max = personWeeksBean.getPersonCnt();
            }
        }
        LineDataSet dataSet = new LineDataSet(entries, "每周人流量");
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getResources().getDrawable(R.drawable.draw_week));
        LineData data = new LineData(dataSet);
        lcWeek.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Entry x values are list indexes, so index 0 is labelled Monday through 6 Sunday;
                // any further index falls back to the default numeric label.
                switch ((int) value) {
                    case 0:
                        return "周一";
                    case 1:
                        return "周二";
                    case 2:
                        return "周三";
                    case 3:
                        return "周四";
                    case 4:
                        return "周五";
                    case 5:
                        return "周六";
                    case 6:
                        return "周日";
                }
                return super.getAxisLabel(value, axis);
            }
        });
        lcWeek.setData(data);
        // The headroom is truncated to an int: max 250 gives 250 + 25 = 275, while max 5 gives 5 +
        // 0 = 5, leaving the top point at the edge.
        lcWeek.getAxisLeft().setAxisMaximum(max + (int) (max * 0.1));
        // Called after setData so the final invalidate in init_chart redraws with the new data and
        // axis limits.
        init_chart(lcWeek);
        //一天
        List<ShopPersonFlowBean.GET.PersonHoursBean> personHoursBeanList = get.getPersonHours();
        List<Entry> e2 = new ArrayList<>();
        // Hours are plotted by list position with no label formatter, so the x axis shows plain
        // indexes 0, 1, 2 and so on.
        for (int i = 0; i < personHoursBeanList.size(); i++) {
            e2.add(new Entry(i, personHoursBeanList.get(i).getPersonCnt()));
        }
        LineDataSet dataSet2 = new LineDataSet(e2, "一天人流量");
        dataSet2.setDrawFilled(true);
        dataSet2.setFillDrawable(getResources().getDrawable(R.drawable.draw_day));
        LineData lineData = new LineData(dataSet2);
        lcDay.setData(lineData);
        init_chart(lcDay);
        //男女比例
        ShopPersonFlowBean.GET.Chart3Bean chart3Bean = get.getChart3();
        // The pie splits the two sums by size: female 60 and male 40 give slices covering 60% and
        // 40% of the circle.
        int femaleSum = chart3Bean.getFemaleSum(), maleSum = chart3Bean.getMaleSum();
        List<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(femaleSum, "女性"));
        pieEntries.add(new PieEntry(maleSum, "男性"));
        PieDataSet dataSet3 = new PieDataSet(pieEntries, "男女比例");
        // Colours apply in entry order, so the first colour goes to the female slice and the
        // second to the male slice.
        dataSet3.setColors(new int[]{Color.parseColor("#ffad24"), Color.parseColor("#008bec")});
        pcGender.setData(new PieData(dataSet3));
        pcGender.invalidate();
        //年龄分布
        ShopPersonFlowBean.GET.Chart3Bean.JsonBean json = get.getChart3().getJson();
        List<BarEntry> e4 = new ArrayList<>();
        // Eight age buckets sit at x 0 to 7, matched one to one by the axis formatter below; any
        // other x gets the default label.
        e4.add(new BarEntry(0, json.getA1519()));
        e4.add(new BarEntry(1, json.getA2024()));
        e4.add(new BarEntry(2, json.getA2529()));
        e4.add(new BarEntry(3, json.getA3034()));
        e4.add(new BarEntry(4, json.getA3539()));
        e4.add(new BarEntry(5, json.getA4044()));
        e4.add(new BarEntry(6, json.getA4549()));
        e4.add(new BarEntry(7, json.getA50up()));
        BarDataSet dataSet4 = new BarDataSet(e4, "年龄分布");
        dataSet4.setGradientColor(Color.parseColor("#04e655"), Color.parseColor("#32b477"));
        BarData barData = new BarData(dataSet4);
        bcAge.setData(barData);
        bcAge.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                switch ((int) value) {
                    case 0:
                        return "15-19";
                    case 1:
                        return "20-24";
                    case 2:
                        return "25-29";
                    case 3:
                        return "30-34";
                    case 4:
                        return "35-39";
                    case 5:
                        return "40-44";
                    case 6:
                        return "45-49";
                    case 7:
                        return "50以上";
                }
                return super.getAxisLabel(value, axis);
            }
        });
        bcAge.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The bar chart is made static and keeps only the left axis, matching the styling
        // init_chart gives the line charts.
        bcAge.setTouchEnabled(false);
        bcAge.setDrawGridBackground(false);
        bcAge.getAxisRight().setEnabled(false);
        bcAge.setDescription(new Description());
        bcAge.invalidate();

    }

    /**
     * Shared styling for both line charts: no touch or drag, no right axis, y starting at 0, x
     * labels at the bottom and a disabled description; invalidate comes last so the redraw uses
     * every setting above it.
     */
    private void init_chart(LineChart lineChart) {
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setAxisMinimum(0);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.setDescription(description);
        lineChart.invalidate();

    }

    @Override
    public void onError(int id, Throwable throwable) {

    }

    /**
     * Maps the pay-method code to its deposit/payment text; code 8 and any other unlisted code
     * fall through to "押一付一".
     */
    public String payMethod(int pay) {
        switch (pay) {
            case 0:
                return "押1付3";
            case 1:
                return "押1付6";
            case 2:
                return "押1付12";
            case 3:
                return "押2付3";
            case 4:
                return "押2付6";
            case 5:
                return "押2付12";
            case 6:
                return "年付";
            case 7:
                return "押2付1";
            case 9:
                return "押3付3";
            case 10:
                return "面议";
        }
        return "押一付一";
    }

    /**
     * Only turns icons on: a facility absent from the list keeps the background its view already
     * has.
     */
    public void viewFacility(List<ShopDetailBean.DataBean.MatlistBean> list) {
        for (ShopDetailBean.DataBean.MatlistBean matlistBean : list) {
            showFacility(matlistBean.getId());
        }
    }

    /**
     * Ids outside 1 to 10 match no case and change nothing.
     */
    public void showFacility(int index) {
        switch (index) {
            case 1:
                viewFire.setBackgroundResource(R.mipmap.ptss_icon_fire);
                break;
            case 2:
                viewCard.setBackgroundResource(R.mipmap.ptss_icon_card);
                break;
            case 3:
                viewWater.setBackgroundResource(R.mipmap.ptss_icon_water);
                break;
            case 4:
                viewWaterDown.setBackgroundResource(R.mipmap.ptss_icon_downwater);
                break;
            case 5:
                viewTank.setBackgroundResource(R.mipmap.ptss_icon_tank);
                break;
            case 6:
                viewPart.setBackgroundResource(R.mipmap.ptss_icon_part);
                break;
            case 7:
                viewSmoke.setBackgroundResource(R.mipmap.ptss_icon_smoke);
                break;
            case 8:
                viewSlops.setBackgroundResource(R.mipmap.ptss_icon_slops);
                break;
            case 9:
                viewGas.setBackgroundResource(R.mipmap.ptss_icon_gas);
                break;
            case 10:
                viewOut.setBackgroundResource(R.mipmap.ptss_icon_out);
                break;
        }
    }

    /**
     * Inflates one page per image URL up front and keeps them in pages; Glide loads each image
     * into its page's ImageView.
     */
    class MyPagerAdapter extends PagerAdapter {
        List<View> pages = new ArrayList<>();

        public MyPagerAdapter(List<String> images) {
            for (String image : images) {
                View view = getLayoutInflater().inflate(R.layout.pager_img, null, false);
                Glide.with(ShopActivity.this).load(image).into((ImageView) view.findViewById(R.id.image));
                pages.add(view);
            }
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in pages and is added back when the pager returns
            // to that position.
            container.removeView((View) object);
        }
    }

    /**
     * Request body for saveCollection and deleteCollection; Gson turns it into JSON carrying the
     * shopId.
     */
    class Post {
        String shopId;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }

    /**
     * Request body for saveBespoke; type keeps its "0" default because nothing in this activity
     * changes it.
     */
    class Call {
        String shopId;
        String type = "0";

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
