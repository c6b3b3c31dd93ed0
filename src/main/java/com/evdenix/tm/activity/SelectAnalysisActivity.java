/*
 * Shows a six-page person-flow analysis for the place whose id arrives as the "uuid" intent extra,
 * and can build a five-page report for screen capture. initView must run before initData, because
 * initData reads the preferences that initView opens. initData then posts the user and place ids.
 * callBack stores the reply as getVO, copies the week, hour and age data as JSON into static
 * WebData fields, and only then gives the pager its adapter. Public getters and putCloudMap expose
 * the parsed data and the word-cloud list, and page changes move the highlighted dot among six
 * indicators.
 */
package com.evdenix.tm.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.base.BaseActivity;
import com.evdenix.tm.bean.LoginBean;
import com.evdenix.tm.bean.PersonFlowVO;
import com.evdenix.tm.fragment.SAFlowDetailFragment;
import com.evdenix.tm.fragment.SAMapDetailFragment;
import com.evdenix.tm.fragment.SAPersonFlowFragment;
import com.evdenix.tm.fragment.SAReportFragment;
import com.evdenix.tm.fragment.SAShopDetailFragment;
import com.evdenix.tm.fragment.SAWordCloudFragment;
import com.evdenix.tm.util.OkUtil;
import com.evdenix.tm.webserver.WebData;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectAnalysisActivity extends BaseActivity implements OkUtil.HttpListener {

    private ViewPager viewPager;

    private View point1;
    private View point2;
    private View point3;
    private View point4;
    private View point5;
    private View point6;

    /**
     * Index i holds the dot for pager page i. changePoint relies on that order, and the six dots
     * match the adapter's count of 6.
     */
    private List<View> points = new ArrayList<>();
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private LoginBean.LoginBack login;
    /**
     * Stays null until the type 1000 reply is parsed, so getGetVO returns null before then.
     */
    PersonFlowVO.GetVO getVO;
    /**
     * Set in initView so fragments can reach this screen through getInstance. It refers to the
     * most recently created instance, until that instance is destroyed.
     */
    private static SelectAnalysisActivity instance;

    /**
     * putCloudMap fills cloudMap and cloudList together, but only cloudList is serialized by
     * getCloudMapStr.
     */
    HashMap<String, Integer> cloudMap = new HashMap<>();
    ArrayList<String> cloudList = new ArrayList<>();
    MediaProjectionManager mediaProjectionManager;
    ImageReader imageReader;
    Bitmap reportBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_select_analysis);
    }

    @Override
    protected void initView() {
        // Opened here because initData reads the stored user from it.
        sp = getSharedPreferences("tm", Context.MODE_PRIVATE);
        editor = sp.edit();
        viewPager = findViewById(R.id.viewPager);
        point1 = findViewById(R.id.point1);
        point2 = findViewById(R.id.point2);
        point3 = findViewById(R.id.point3);
        point4 = findViewById(R.id.point4);
        point5 = findViewById(R.id.point5);
        point6 = findViewById(R.id.point6);
        points.add(point1);
        points.add(point2);
        points.add(point3);
        points.add(point4);
        points.add(point5);
        points.add(point6);
        instance = this;
        setMyTitle("本数据经推算仅供参考");
    }

    public static SelectAnalysisActivity getInstance() {
        return instance;
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {
        // Requires an extras bundle holding "uuid"; this value is sent as the place id.
        String uuid = getIntent().getExtras().getString("uuid");
        String userJson = sp.getString("user","");
        // With no stored user the screen closes before any request is sent, so callBack never
        // runs.
        if(userJson.equals("")){
            finish();
            Toast.makeText(this, "程序错误", Toast.LENGTH_SHORT).show();
            return;
        }
        login = new Gson().fromJson(userJson, LoginBean.LoginBack.class);
        PersonFlowVO.PostVO postVO = new PersonFlowVO.PostVO();
        postVO.setUserId(login.getData().getUserId());
        postVO.setPoiId(uuid);
        Logger.d(new Gson().toJson(postVO));
        // Type 1000 routes the reply to the first case in callBack.
        OkUtil.httpPostJson("/black/getPersonFlow", new Gson().toJson(postVO), 1000, this);
    }

    public PersonFlowVO.GetVO getGetVO() {
        return getVO;
    }

    @SuppressLint("ResourceType")
    public void getReportPng(){
        // Builds five screen-sized pages with ids 12171 to 12175 (i = 0 gives 12171, i = 4 gives
        // 12175). The five transactions below place one fragment in each page by those same ids,
        // so the two ranges must stay in step.
        View reportView = getLayoutInflater().inflate(R.layout.report_layout, null);
        LinearLayout llContent = reportView.findViewById(R.id.llContent);
        WindowManager wm = this.getWindowManager();
        //获取屏幕的宽和高
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        for(int i = 0; i < 5; i++){
            RelativeLayout page = new RelativeLayout(this);
            page.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
            page.setId(i+12171);
            llContent.addView(page);
        }
        // The report view is attached to the activity before the commits run, because each
        // fragment is put into its container by looking up that id among the activity's views.
        RelativeLayout report = findViewById(R.id.rlReportX);
        report.addView(reportView);
        report.setVisibility(View.VISIBLE);
        FragmentManager fm1 = getSupportFragmentManager();
        FragmentTransaction ft1 = fm1.beginTransaction();
        ft1.add(12171, new SAPersonFlowFragment());
        ft1.commit();
        FragmentTransaction ft2 = fm1.beginTransaction();
        ft2.add(12172, new SAFlowDetailFragment());
        ft2.commit();
        FragmentTransaction ft3 = fm1.beginTransaction();
        ft3.add(12173, new SAMapDetailFragment());
        ft3.commit();
        FragmentTransaction ft4 = fm1.beginTransaction();
        ft4.add(12174, new SAShopDetailFragment());
        ft4.commit();
        FragmentTransaction ft5 = fm1.beginTransaction();
        ft5.add(12175, new SAWordCloudFragment());
        ft5.commit();
        // Sized for the five stacked screens. For example, a 1080×1920 screen gives a 1080×9600
        // RGBA image, with up to 2 buffered. A reader from an earlier call is released first.
        if (imageReader != null) {
            imageReader.close();
        }
        imageReader = ImageReader.newInstance(width, height * 5, PixelFormat.RGBA_8888, 2);

        // Give the report fragments time to render, then ask for screen capture permission
        new Thread(() -> {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // startActivityForResult runs on the main thread, and the capture permission result
            // comes back under request code 5432.
            runOnUiThread(()->{
                mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(),5432);
            });
        }).start();
    }

    /**
     * Adds up the heights of the scroll view's children, paints each child white, and draws the
     * whole view into one RGB_565 bitmap of that total height. For example, children 800 and 1200
     * tall give a bitmap 2000 pixels high. The white backgrounds stay on the children afterwards.
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.WHITE);
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * Lays the view out, measures it at exactly width by height, then lays it out again at the
     * measured size, giving it a fixed size for drawing.
     */
    private void layoutView(View v, int width, int height) {
    /* 指定整个View的大小 参数是left_位置,top_位置,right_位置,bottom_位置 */
        v.layout(0, 0, width, height);
        v.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

    }

    @Override
    public void callBack(int type, String response) {
        // Type 1000 is the flow-data request from initData. Type 123123 is each file upload
        // started in onActivityResult, and its reply is only logged.
        switch (type){
            case 1000:
                getVO = new Gson().fromJson(response, PersonFlowVO.GetVO.class);
                Logger.d(getVO);
                // Hides the loading view once the data has arrived.
                findViewById(R.id.rvLoad).setVisibility(View.GONE);
                WebData.week = new Gson().toJson(getVO.getPersonWeeks());
                WebData.hour = new Gson().toJson(getVO.getPersonHours());
                WebData.ages = new Gson().toJson(getVO.getChart3());
                // The pager receives its adapter only here, after getVO and the WebData strings
                // are set.
                viewPager.setAdapter(new Adapter(getSupportFragmentManager()));
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        changePoint(position);
                        super.onPageSelected(position);
                    }
                });
                break;
            case 123123:
                Logger.e(response);

                break;
        }

    }

    @Override
    public void onError(int type, Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not erase a newer one.
        if (instance == this) {
            instance = null;
        }
        // Resets the shared week and hour strings that callBack set.
        WebData.week = "";
        WebData.hour = "";
        if (imageReader != null) {
            imageReader.close();
        }
    }

    public String getCloudMapStr() {
        // Serializes cloudList in insertion order with duplicates kept, so puts of "a", "b", "a"
        // give ["a","b","a"]. The result is stored in WebData.wordCloud before it is returned.
        WebData.wordCloud = new Gson().toJson(cloudList);
        return WebData.wordCloud;
    }

    /**
     * Replaces only the map; cloudList keeps its words.
     */
    public void setCloudMap(HashMap<String, Integer> cloudMap) {
        this.cloudMap = cloudMap;
    }

    public void putCloudMap(String k,Integer i){
        // A repeated key overwrites its count in the map but is appended to the list again.
        cloudMap.put(k, i);
        cloudList.add(k);
    }

    /**
     * Clears all six dots, then highlights pos, which must be 0 to 5.
     */
    public void changePoint(int pos){
        for (View point : points) {
            point.setBackgroundResource(R.drawable.point_unselect);
        }
        points.get(pos).setBackgroundResource(R.drawable.point_select);
    }

    /**
     * Builds a new fragment for the requested position and keeps it in the matching field.
     * FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet.
     */
    class Adapter extends FragmentPagerAdapter{

        int count = -1;
        Fragment personFlowFragment, flowDetailFragment, mapDetailFragment, shopDetailFragment, wordCloudFragment, reportFragmet;

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            switch (pos){
                case 0:
                    personFlowFragment = new SAPersonFlowFragment();
                    return personFlowFragment;
                case 1:
                        flowDetailFragment = new SAFlowDetailFragment();
                    return flowDetailFragment;
                case 2:
                    mapDetailFragment = new SAMapDetailFragment();
                    return mapDetailFragment;
                case 3:
                    shopDetailFragment = new SAShopDetailFragment();
                    return shopDetailFragment;
                case 4:
                    wordCloudFragment = new SAWordCloudFragment();
                    return wordCloudFragment;
                case 5:
                    reportFragmet = new SAReportFragment();
                    return reportFragmet;
                default:
                    if(personFlowFragment == null){
                        personFlowFragment = new SAPersonFlowFragment();
                    }
                    return personFlowFragment;
            }
        }

        @Override
        public int getCount() {
            return 6;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // For an OK result of request 1000, each path in the "selectItems" string list is uploaded
        // separately with type 123123.
        if(requestCode == 1000 && resultCode == RESULT_OK){
            for (String selectItem : data.getStringArrayListExtra("selectItems")) {
                OkUtil.httpUpload("/shop/saveFile?city=1&type=1",selectItem, 123123, this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void addBmp(Bmp bmp){
        bmpList.add(bmp);
    }

    List<Bmp> bmpList = new ArrayList<>();

    /**
     * Pairs a bitmap with an int location; addBmp appends these to bmpList.
     */
    class Bmp{
        Bitmap bitmap;
        int location;
    }
}
