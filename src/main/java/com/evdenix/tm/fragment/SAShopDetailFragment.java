/*
 * Counts the chart4 store records from the host SelectAnalysisActivity by food type and by
 * restaurant category, and averages their prices. It pushes phrases about the average and the most
 * common food types into the activity's cloud map. onCreate fills strAvg, typeMap and dishList,
 * and onCreateView then reads them, so the lifecycle order of those two calls matters. The view
 * shows the average, five category counts, and up to ten bars, one per food type, in descending
 * order.
 */
package com.evdenix.tm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdenix.tm.R;
import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.evdenix.tm.bean.PersonFlowVO;
import com.evdenix.tm.custom.HorizontalProgressBarWithNumber;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SAShopDetailFragment extends Fragment {

    /**
     * Count per storeFoodType. The typeMap field below counts per plTypeNm; a HashMap also accepts
     * a null key.
     */
    private HashMap<String,Integer> dishMap = new HashMap<>();
    private HashMap<String,Integer> typeMap = new HashMap<>();
    /**
     * Entries of dishMap in sorted order. It is built in onCreate and read by makeView.
     */
    private ArrayList<Map.Entry<String,Integer>> dishList;


    private LinearLayout llContent;
    private TextView tvZNum,tvXNum,tvQNum,tvXCNum,tvQTNum,tvPer;
    String strAvg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sum adds every store's average, but num counts only stores with a positive average. For
        // example, store averages 30, 0 and 50 give sum 80, num 2 and "40.00".
        int sum = 0;
        int num = 0;
        for (PersonFlowVO.GetVO.Chart4Bean chart4Bean : ((SelectAnalysisActivity)getActivity()).getGetVO().getChart4()) {
            if(chart4Bean.getStoreAvg()>0)num++;
            String storeFoodType = chart4Bean.getStoreFoodType();
            sum += chart4Bean.getStoreAvg();
            // Increment the existing count for this food type, or start it at 1.
            if(dishMap.containsKey(storeFoodType)){
                dishMap.put(storeFoodType,dishMap.get(storeFoodType)+1);
            }else {
                dishMap.put(storeFoodType,1);
            }
            String plTypeNm = chart4Bean.getPlTypeNm();
            if(typeMap.containsKey(plTypeNm)){
                typeMap.put(plTypeNm,typeMap.get(plTypeNm)+1);
            }else {
                typeMap.put(plTypeNm,1);
            }
        }
        // The ".00" pattern always prints two decimals and drops a leading zero, so 0.5 prints as
        // ".50". With no priced store the average is 0.
        DecimalFormat df=new DecimalFormat(".00");
        strAvg= df.format(num == 0 ? 0 : (float)sum / num);

        ((SelectAnalysisActivity)getActivity()).putCloudMap("人均消费:" + strAvg + "元",3);

        dishList = new ArrayList<>(dishMap.entrySet());
        // Sorts by count, highest first; up to the first three food types are named. Ties follow
        // HashMap order.
        Collections.sort(dishList, (o1, o2) -> o2.getValue().compareTo(o1.getValue()));
        if (dishList.size() > 0) {
            ((SelectAnalysisActivity)getActivity()).putCloudMap(dishList.get(0).getKey() + "最多", 3);
        }
        if (dishList.size() > 1) {
            ((SelectAnalysisActivity)getActivity()).putCloudMap(dishList.get(1).getKey() + "较多", 3);
        }
        if (dishList.size() > 2) {
            ((SelectAnalysisActivity)getActivity()).putCloudMap(dishList.get(2).getKey() + "偏多", 3);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sashop_detail, container, false);
        llContent = view.findViewById(R.id.llContent);
        tvPer = view.findViewById(R.id.tvPer);
        // strAvg is set in onCreate, which runs before this method.
        tvPer.setText("这个地区的\n人均消费" + strAvg + "元");
        tvZNum = view.findViewById(R.id.tvZNum);
        // A category absent from chart4 shows 0.
        tvZNum.setText(typeCount("中餐厅")+"家");
        tvXNum = view.findViewById(R.id.tvXNum);
        tvXNum.setText(typeCount("外国餐厅")+"家");
        tvQNum = view.findViewById(R.id.tvQct);
        tvQNum.setText(typeCount("轻餐厅")+"家");
        tvXCNum = view.findViewById(R.id.tvXCNum);
        tvXCNum.setText(typeCount("小吃快餐厅")+"家");
        tvQTNum = view.findViewById(R.id.tvQTNum);
        tvQTNum.setText(typeCount("其他餐厅")+"家");

        makeView();
        return view;
    }

    /**
     * Stores of this restaurant category in chart4; 0 if it has none.
     */
    private int typeCount(String plTypeNm) {
        return typeMap.containsKey(plTypeNm) ? typeMap.get(plTypeNm) : 0;
    }

    private void makeView(){
        // No restaurant in the area: no bars.
        if (dishList.isEmpty()) {
            return;
        }
        Map.Entry<String,Integer> entry = dishList.get(0);
        // scale so the largest bar fills about 77% of the width
        int max = (int) (entry.getValue()+entry.getValue()*0.3);
        int count = Math.min(10, dishList.size());
        for (int i = 0; i < count; i++) {
            Map.Entry<String,Integer> objEntry = dishList.get(i);

            // The row is inflated without a parent. LinearLayout.addView then gives it default
            // LinearLayout params, which makes the cast below valid. Weight 1 shares the height or
            // width equally among the rows.
            View objView = getLayoutInflater().inflate(R.layout.view_shop_detail_f, null);
            llContent.addView(objView);
            LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) objView.getLayoutParams();
            pm.weight = 1;
            objView.setLayoutParams(pm);
            TextView tvName = objView.findViewById(R.id.tvName);
            tvName.setText(objEntry.getKey());
            HorizontalProgressBarWithNumber hpb = objView.findViewById(R.id.hpb);
            // Worked example: a top count of 10 gives max (int)13.0 = 13, so the top bar is
            // (int)76.9 = 76 and a count of 4 gives 30. A top count of 1 gives max (int)1.3 = 1,
            // so that bar is full at 100.
            hpb.setData((int)(((float)objEntry.getValue()/max)*100));
            hpb.setMax(100);
            hpb.setProgressText(objEntry.getValue() + "家");
            // The first row is the most common food type, and it gets its own colour pair and text
            // colour. All other rows share a second set.
            if(i==0){
                hpb.setProgressColors(new int[]{Color.rgb(193, 53, 34), Color.rgb(254, 244, 1)});
                hpb.setProgressTextColor(Color.rgb(254, 244, 1));
            }else {
                hpb.setProgressColors(new int[]{Color.rgb(14,91, 186), Color.rgb(1, 251, 222)});
                hpb.setProgressTextColor(Color.rgb(1, 251, 222));
            }
            // A zero-delay post on this thread's Handler runs start() later from the message
            // queue, after the current work has finished.
            new Handler().postDelayed(() -> hpb.start(),0);

        }
    }


    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }
}
