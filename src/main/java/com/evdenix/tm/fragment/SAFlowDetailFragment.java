/*
 * Summarizes foot-traffic data for a selected site as captions, a switchable web-page chart and an
 * age bar chart. In onCreate, initData pulls the GetVO from the hosting SelectAnalysisActivity. It
 * derives the peak-week, peak-hour and age captions, and pushes short tags back to that activity
 * through putCloudMap. onCreateView then binds the views, fills the home and work counts and wires
 * four tab TextViews; each tab resets every tab with hideAll, highlights itself with showTv and
 * loads its own page into the shared WebView. initChart sets up the WebView and the age BarChart,
 * whose bars are each bucket's share of the total in percent, and since onCreateView reads
 * chart2Bean and the captions, initData must run first.
 */
package com.evdenix.tm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.evdenix.tm.R;
import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.evdenix.tm.bean.PersonFlowVO;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 选点详情
 */
public class SAFlowDetailFragment extends Fragment {
    /**
     * One WebView serves all four tabs; each show method reloads it with a different HTML page
     * rather than switching between separate views.
     */
    private WebView chartHour;
    /**
     * Bar chart of the eight age buckets, configured by initAgeChart and filled by setAgeData with
     * whole-number percentages.
     */
    private BarChart chartAge;

    /**
     * Tab labels; tvName below shows the caption that belongs to whichever tab is currently
     * selected.
     */
    private TextView tvHour;
    private TextView tvWeek;
    private TextView tvGender;
    private TextView tvAge;
    private TextView tvName;
    PersonFlowVO.GetVO.Chart3Bean chart3Bean;
    PersonFlowVO.GetVO.Chart2Bean chart2Bean;
    PersonFlowVO.GetVO getVO;
    List<PersonFlowVO.GetVO.PersonHoursBean> hoursBeans;
    List<PersonFlowVO.GetVO.PersonWeeksBean> weeksBeans;
    /**
     * Filled by initData with eight buckets in a fixed order; that index order drives the
     * young/middle-aged switch, the two sums and each bar's x position.
     */
    List<AgeBean> ageBeans = new ArrayList<>();
    /**
     * Captions start empty and stay empty when the matching list is empty or every count is 0,
     * because the peak searches replace them only on a strictly larger count.
     */
    String textHour = "";
    String textWeek = "";
    String textGender = "";
    String textAge = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads chart2Bean and textHour that initData sets.
        initData();
        Logger.d("onCreate");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("onCreateView");
        View view = inflater.inflate(R.layout.fragment_saflow_detail, container, false);
        TextView tvHome = view.findViewById(R.id.tvHome);
        // Appending "" turns the number into text; TextView.setText with a bare int would treat it
        // as a string resource id.
        tvHome.setText(chart2Bean.getHome() + "");
        TextView tvWork = view.findViewById(R.id.tvWork);
        tvWork.setText(chart2Bean.getWork() + "");
        // Equal home and work counts take the else branch; both outcomes are sent under the same
        // key 4.
        if (chart2Bean.getHome() > chart2Bean.getWork()) {
            ((SelectAnalysisActivity) getActivity()).putCloudMap("常驻人口较多", 4);
        } else {
            ((SelectAnalysisActivity) getActivity()).putCloudMap("白领人口较多", 4);
        }
        tvHour = view.findViewById(R.id.tvHour);
        tvWeek = view.findViewById(R.id.tvWeek);
        tvGender = view.findViewById(R.id.tvGender);
        tvAge = view.findViewById(R.id.tvAge);
        tvName = view.findViewById(R.id.tvName);
        // Starts on the hour caption to match the hour page that initHourChart loads first.
        tvName.setText(textHour);
        tvHour.setOnClickListener(v -> {
            showHour();
        });
        tvWeek.setOnClickListener(v -> {
            showWeek();
        });
        tvAge.setOnClickListener(v -> {
            showAge();
        });
        tvGender.setOnClickListener(v -> {
            showGender();
        });
        chartHour = view.findViewById(R.id.chartHour);
        chartAge = view.findViewById(R.id.chartAge);
        // Must come after both findViewById calls above, since initChart configures chartHour and
        // chartAge.
        initChart();
        return view;
    }

    /**
     * Each show method calls hideAll first because it resets every tab, including the one being
     * selected, then showTv re-highlights the chosen tab and the WebView is made visible again
     * before its page loads.
     */
    private void showGender() {
        hideAll();
        showTv(tvGender);
        tvName.setText(textGender);
        chartHour.setVisibility(View.VISIBLE);
        chartHour.loadUrl("http://127.0.0.1:8080/gender.html");
    }

    private void showAge() {
        hideAll();
        tvName.setText(textAge);
        showTv(tvAge);
        chartHour.setVisibility(View.VISIBLE);
        chartHour.loadUrl("http://127.0.0.1:8080/zt.html");
    }

    private void showWeek() {
        hideAll();
        tvName.setText(textWeek);
        showTv(tvWeek);
        chartHour.setVisibility(View.VISIBLE);
        chartHour.loadUrl("http://127.0.0.1:8080/line2.html");
    }

    private void showHour() {
        hideAll();
        tvName.setText(textHour);
        showTv(tvHour);
        chartHour.setVisibility(View.VISIBLE);
        chartHour.loadUrl("http://127.0.0.1:8080/line1.html");
    }

    /**
     * Installs new wrap_content LayoutParams with no weight, so the selected tab takes its natural
     * width with larger 25dip cyan text while the other tabs split the remaining row space.
     */
    private void showTv(TextView tvTemp) {
        tvTemp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
        tvTemp.setTextColor(Color.rgb(2, 251, 225));
    }

    /**
     * Resets all four tabs to the unselected look and hides both charts; each caller then re-shows
     * only what it needs.
     */
    private void hideAll() {
        cleanTextView(tvHour);
        cleanTextView(tvGender);
        cleanTextView(tvAge);
        cleanTextView(tvWeek);
        chartHour.setVisibility(View.GONE);
        chartAge.setVisibility(View.GONE);
    }

    private void cleanTextView(TextView tvTemp) {
        tvTemp.setTextColor(Color.rgb(157, 161, 180));
        tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The cast requires the tabs to sit in a LinearLayout; weight 1 and width 0 undo the
        // wrap_content params showTv may have installed, so unselected tabs share space evenly.
        LinearLayout.LayoutParams layoutParamsTmp = (LinearLayout.LayoutParams) tvTemp.getLayoutParams();
        layoutParamsTmp.weight = 1;
        layoutParamsTmp.width = 0;
        tvTemp.setLayoutParams(layoutParamsTmp);

    }

    /**
     * Reads everything from the host activity's GetVO, so getActivity must already return a
     * SelectAnalysisActivity, which holds from onCreate on.
     */
    private void initData() {
        getVO = ((SelectAnalysisActivity) getActivity()).getGetVO();
        chart3Bean = getVO.getChart3();
        chart2Bean = getVO.getChart2();
        hoursBeans = getVO.getPersonHours();
        weeksBeans = getVO.getPersonWeeks();
        int max = 0;
        for (int i = 0; i < weeksBeans.size(); i++) {
            PersonFlowVO.GetVO.PersonWeeksBean bean = weeksBeans.get(i);
            // The strict comparison keeps the first of equal peaks: counts 5, 9, 9 select the
            // second entry. max is reset to 0 below so the hour search starts fresh.
            if (bean.getPersonCnt() > max) {
                max = bean.getPersonCnt();
                textWeek = "在每周的七天里\n" + bean.getGridWeek() + "人流量最多";
            }
        }
        max = 0;
        for (int i = 0; i < hoursBeans.size(); i++) {
            PersonFlowVO.GetVO.PersonHoursBean bean = hoursBeans.get(i);
            if (bean.getPersonCnt() > max) {
                max = bean.getPersonCnt();
                textHour = "在每天的24小时里\n" + bean.getGridHour() + "时人流量最多";
            }
        }
        // The first five buckets, indices 0 to 4, cover ages 15 to 39, which the switch below
        // counts as young.
        ageBeans.add(new AgeBean("15~19", chart3Bean.getA1519()));
        ageBeans.add(new AgeBean("20~24", chart3Bean.getA2024()));
        ageBeans.add(new AgeBean("25~29", chart3Bean.getA2529()));
        ageBeans.add(new AgeBean("30~34", chart3Bean.getA3034()));
        ageBeans.add(new AgeBean("35~39", chart3Bean.getA3539()));
        ageBeans.add(new AgeBean("40~44", chart3Bean.getA4044()));
        ageBeans.add(new AgeBean("45~49", chart3Bean.getA4549()));
        ageBeans.add(new AgeBean("50岁以上", chart3Bean.getA50up()));
        int index = 0;
        max = 0;
        // Finds the index of the largest bucket, the first one winning ties; when every count is
        // 0, index stays 0 and the young caption is chosen.
        for (int i = 0; i < ageBeans.size(); i++) {
            if (ageBeans.get(i).count > max) {
                max = ageBeans.get(i).count;
                index = i;
            }
        }
        // Indices 0 to 4 give the young caption and 5 to 7 (40 and over) the middle-aged one; for
        // counts 2, 3, 9, 4, 1, 8, 2, 1 the peak is index 2, so young.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                textAge = "在这片区域里\n青年比较多";
                break;
            default:
                textAge = "在这片区域里\n中年比较多";
                break;
        }
        ((SelectAnalysisActivity) getActivity()).putCloudMap(textAge, 1);
        // youngSum sums buckets 0 to 3 and middleAgedSum sums bucket 3 to the end. A tie gives
        // 中年较多.
        int youngSum = 0;
        // With counts 10, 20, 30, 40, 5, 5, 5, 5 the young sum is 100 and the middle-aged sum is
        // 40 + 20 = 60, so the young tag is sent.
        for (int i = 0; i < 4; i++) {
            youngSum += ageBeans.get(i).count;
        }
        int middleAgedSum = 0;
        for (int i = 3; i < ageBeans.size(); i++) {
            middleAgedSum += ageBeans.get(i).count;
        }
        if (youngSum > middleAgedSum) {
            ((SelectAnalysisActivity) getActivity()).putCloudMap("青年较多", 5);
        } else {
            ((SelectAnalysisActivity) getActivity()).putCloudMap("中年较多", 5);
        }
    }

    /**
     * Pairs a bucket label with its count; count feeds the caption choice, the two sums, the axis
     * maximum and the bar heights.
     */
    class AgeBean {
        public AgeBean(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public String name;
        public int count;

    }

    /**
     * Sets up both chart views, so chartHour and chartAge must already be bound by onCreateView.
     */
    private void initChart() {
        initHourChart();
        initWeekChart();
        initAgeChart();
    }

    private void initWeekChart() {
    }


    private void setWeekData(int count, int range) {
    }


    /**
     * JavaScript is enabled so the loaded chart pages can run their scripts, and zoom and
     * overscroll are switched off so the page stays fixed in place.
     */
    private void initHourChart() {
        chartHour.setDrawingCacheEnabled(true);
        WebSettings webSettings = chartHour.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        chartHour.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        //要加载的文件位置
        chartHour.loadUrl("http://127.0.0.1:8080/line1.html");
    }

    private void setHourData(int count, int range) {

    }

    private void initAgeChart() {
        BarChart chart = chartAge;
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawBarShadow(false);

        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(-50f);
        // Forces nine evenly spaced labels to match the nine entries of the label array in the
        // formatter below.
        xAxis.setLabelCount(9, true);
        xAxis.setLabelRotationAngle(30);
        xAxis.setTextColor(Color.rgb(97, 104, 105));
        xAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            private final String[] labels = new String[]{"", "15~19", "20~24", "25~29", "30~34", "35~39", "40~44", "45~49", "50+"};

            @Override
            public String getFormattedValue(float value) {
                // Shifts by one so bar x = 0 gets "15~19" and x = 7 gets "50+", while x = -1 gives
                // the blank first entry. Math.abs turns negative remainders positive and the int
                // cast truncates, so 0.5 becomes 1.5 and then index 1.
                return labels[(int) Math.abs((value + 1) % labels.length)];
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        // Bars grow up from the x axis over 2000 ms when first drawn.
        chart.animateY(2000);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setTextColor(Color.rgb(97, 104, 105));
        // Forces six evenly spaced labels from 0 up to the computed maximum.
        yAxis.setLabelCount(6, true);
        // The y top is the largest share in percent plus 2, but the floor of 25 is compared
        // against raw counts. With a total of 200 and a largest count of 40, the top is 20 + 2 =
        // 22. With a total of 100 and every count under 25, it is 25 + 2 = 27, as it is when
        // every count is 0.
        int max = 25;
        int total = 0;
        for (AgeBean ageBean : ageBeans) {
            if (ageBean.count > max) {
                max = ageBean.count;
            }
            total += ageBean.count;
        }
        yAxis.setAxisMaximum((total == 0 ? max : (int) (max / (float) total * 100)) + 2);
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawGridLines(true);
        chart.getAxisRight().setEnabled(false);
        // Runs after the axes are configured so the bars are drawn against the final axis range.
        setAgeData();
    }

    /**
     * Each bar height is its bucket's share cut down to a whole percent: a count of 33 out of 200
     * gives 16.5, stored as 16. If every count is 0, 0/0f is NaN and the int cast turns it into 0,
     * so every bar is flat.
     */
    private void setAgeData() {
        BarChart chart = chartAge;
        chart.setBackgroundColor(Color.rgb(31, 31, 39));
        ArrayList<BarEntry> values = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < ageBeans.size(); i++) {
            total += ageBeans.get(i).count;
        }
        for (int i = 0; i < ageBeans.size(); i++) {
            float val = (int) (ageBeans.get(i).count / (float) total * 100);
            values.add(new BarEntry(i, val));
        }

        BarDataSet set1;

        // When the chart already has data, the first data set is reused and only its values are
        // swapped and announced; otherwise a new gradient-coloured set is built.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {

            set1 = new BarDataSet(values, "Data Set");
            set1.setDrawValues(true);
            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(Color.rgb(0, 146, 255), Color.rgb(0, 255, 255)));
            set1.setGradientColors(gradientColors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // Bar width is a fraction of one x unit, so each bar fills a tenth of its slot.
            data.setBarWidth(0.1f);
            chart.setData(data);
            chart.setFitBars(true);
            set1.setValueTextColor(Color.rgb(0, 255, 255));
        }

        // Redraws the chart after either branch above.
        chart.invalidate();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Logger.d("onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }

    /**
     * Refreshes only when the fragment becomes visible, and it reads hoursBeans and chartHour, so
     * it relies on onCreate and onCreateView having already set them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Logger.d("setUserVisibleHint");
            setHourData(hoursBeans.size(), hourRange);
            chartHour.invalidate();
        }
    }

    /**
     * Range passed to setHourData; nothing in this class changes it from 0.
     */
    int hourRange = 0;
}
