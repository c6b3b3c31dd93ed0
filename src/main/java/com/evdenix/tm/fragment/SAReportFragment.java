/*
 * Shows a report for the place held by the host SelectAnalysisActivity. It reads that activity's
 * GetVO once, shows the place address, the shop count and the rent, and makes four rows open other
 * screens. The report row passes the place's poi id to WebviewActivity, and another row opens
 * FragmentActivity with a prepared bundle. The fragment must be hosted by SelectAnalysisActivity,
 * because the casts fail otherwise.
 */
package com.evdenix.tm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdenix.tm.R;
import com.evdenix.tm.activity.BrandListActivity;
import com.evdenix.tm.activity.FragmentActivity;
import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.evdenix.tm.activity.ShopListActivity;
import com.evdenix.tm.activity.WebviewActivity;
import com.evdenix.tm.bean.PersonFlowVO;

public class SAReportFragment extends Fragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The click listeners below capture this one vo, so every click uses the data read when
        // the view was created.
        PersonFlowVO.GetVO vo = ((SelectAnalysisActivity)getActivity()).getGetVO();

        View view = inflater.inflate(R.layout.fragment_sareport, container, false);
        TextView tvLocation = view.findViewById(R.id.tvLocation);
        tvLocation.setText(vo.getPoi().getPoiAddress());

        view.findViewById(R.id.rl1).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(),ShopListActivity.class));
        });

        view.findViewById(R.id.rl4).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(),BrandListActivity.class));
        });


        view.findViewById(R.id.rlReport).setOnClickListener(v -> {
            String poiId = vo.getPoi().getPoiId();
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("poiid",poiId);
            startActivity(intent);
        });

        // The intent is built once, here, so key1 holds the poi id from view creation and each
        // click on rl5 starts that same intent.
        Bundle bundle = new Bundle();
        bundle.putString("fragment","business");
        bundle.putString("key1",vo.getPoi().getPoiId());
        bundle.putString("title","商圈推荐");
        Intent intent = new Intent(getActivity(), FragmentActivity.class);
        intent.putExtras(bundle);
        view.findViewById(R.id.rl5).setOnClickListener(v -> {
            startActivity(intent);
        });

        TextView tvShopCount = view.findViewById(R.id.tvShopCount);
        tvShopCount.setText(vo.getShopCountRent().getShopCountRent());
        // The count is compared as the string "0". In that case the rent and the t4/t5 labels
        // become INVISIBLE, so they keep their space in the layout, and tvRent is never set.
        if("0".equals(vo.getShopCountRent().getShopCountRent())){
            view.findViewById(R.id.t4).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tvRent).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.t5).setVisibility(View.INVISIBLE);
        }else {

            TextView tvRent = view.findViewById(R.id.tvRent);
            tvRent.setText(vo.getShopCountRent().getShopRent());
        }

        return view;
    }

    /**
     * This override is empty and does not call super, so any state passed here is dropped.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

}
