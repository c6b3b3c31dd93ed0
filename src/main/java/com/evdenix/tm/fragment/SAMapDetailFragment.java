/*
 * Shows the selected site's surroundings on a fixed, non-interactive map and opens detail screens
 * from four buttons. onCreate reads the GetVO from the hosting SelectAnalysisActivity, keeping its
 * data list and the site's WGS84 latitude and longitude. onCreateView turns each data entry into a
 * weighted point for a heatmap tile overlay, adds a marker at the site and zooms the camera to it.
 * The button handlers start MapDetailActivity with a category key and the site's poi id. The
 * lifecycle overrides forward each state change to the MapView so it can load, pause, save and
 * release the map.
 */
package com.evdenix.tm.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.WeightedLatLng;
import com.evdenix.tm.R;
import com.evdenix.tm.activity.MapDetailActivity;
import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.evdenix.tm.bean.PersonFlowVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 预测属性详情
 */
public class SAMapDetailFragment extends Fragment {

    /**
     * Created in onCreateView; onResume, onPause, onDestroy and onSaveInstanceState all call into
     * it.
     */
    private MapView mapView;
    PersonFlowVO.GetVO getVO;
    List<PersonFlowVO.GetVO.DataListBean> dataList;
    /**
     * Site coordinates from the POI, used both for the marker and as the camera centre.
     */
    private double lat;
    private double lng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the activity's GetVO, so the fragment must be attached to a
        // SelectAnalysisActivity.
        getVO = ((SelectAnalysisActivity) getActivity()).getGetVO();
        dataList = getVO.getDataList();
        lat = getVO.getPoi().getPWgs84Lat();
        lng = getVO.getPoi().getPWgs84Lng();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samap_detail, container, false);
        // btnWaiMai and btnAround both pass key 0, so they open the same category.
        view.findViewById(R.id.btnWaiMai).setOnClickListener(v -> toMapDetailAc(0));
        view.findViewById(R.id.btnShop).setOnClickListener(v -> toMapDetailAc(1));
        view.findViewById(R.id.btnOpponent).setOnClickListener(v -> toMapDetailAc(2));
        view.findViewById(R.id.btnAround).setOnClickListener(v -> toMapDetailAc(0));
        mapView = view.findViewById(R.id.mapView);//地图控件
        // Receives the fragment's saved bundle and must run before getMap is used below.
        mapView.onCreate(savedInstanceState);//管理地图生命周期方法
        // 构造热力图对象
        ArrayList<WeightedLatLng> list = new ArrayList<WeightedLatLng>();
        for (int i = 0; i < dataList.size(); i++) {
            PersonFlowVO.GetVO.DataListBean tempBean = dataList.get(i);
            // getOriMiny becomes the latitude and getOriMaxx the longitude, and the entry's count
            // becomes its heat weight.
            list.add(new WeightedLatLng(new LatLng(tempBean.getOriMiny(), tempBean.getOriMaxx()), tempBean.getCount()));
        }
        //构建热力图 gradient不设置则使用默认值
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        builder.weightedData(list);
        int[] colors = {
                Color.rgb(188, 201, 238),
                Color.rgb(240, 241, 112),
                Color.rgb(253, 96, 93),
                Color.rgb(253, 49, 47),
                Color.RED
        };
        builder.weightedData(list); // 设置热力图绘制的数据
        // Each of the five colours starts at the matching fraction in the second array, so both
        // arrays must keep the same length.
        builder.gradient(new Gradient(colors, new float[]{0.2f, 0.3f, 0.4f, 0.55f, 0.6f}));
        builder.radius(100);
        HeatmapTileProvider provider = builder.build();
        TileOverlayOptions options = new TileOverlayOptions().tileProvider(provider);
        mapView.getMap().addTileOverlay(options);
        //绘制中心点
        LatLng latLngTemp = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions().position(latLngTemp)
                .title("选点")
                .snippet("DefaultMarker");
        mapView.getMap().addMarker(markerOptions);
        // Animates the camera to the site at zoom level 13.
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 13));
        //隐藏控件
        UiSettings mUiSettings = mapView.getMap().getUiSettings();
        mUiSettings.setScaleControlsEnabled(false);//比例尺
        // All gestures are off, so the view stays centred on the site and only the buttons respond
        // to touch.
        mUiSettings.setAllGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);//缩放按钮
        return view;
    }

    /**
     * Passes the category key and the site's poi id as the extras "key" and "poiid".
     */
    private void toMapDetailAc(int key) {
        Intent intent = new Intent(getActivity(), MapDetailActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("poiid",getVO.getPoi().getPoiId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map once the fragment itself is destroyed.
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The map writes its state into the same bundle that onCreateView later hands to
        // mapView.onCreate.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }
}
