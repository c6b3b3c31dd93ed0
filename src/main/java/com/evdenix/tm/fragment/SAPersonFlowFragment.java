/*
 * Shows the site's foot-traffic heatmap on a fixed map, with a labelled marker at the site and a
 * green ring around it. onCreate reads the hosting SelectAnalysisActivity's GetVO for the data
 * list and the site's WGS84 coordinates. onCreateView builds the weighted heatmap overlay, the
 * marker, the ring and the camera position from them, stacking the overlays by z-index. The
 * lifecycle overrides forward each state change to the MapView.
 */
package com.evdenix.tm.fragment;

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
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.WeightedLatLng;
import com.evdenix.tm.R;
import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.evdenix.tm.bean.PersonFlowVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 人流属性详情
 */
public class SAPersonFlowFragment extends Fragment {
    /**
     * Site coordinates, set in onCreate and used for the marker, the ring centre and the camera.
     */
    private double lat;
    private double lng;
    MapView mapView;
    View rootView;
    List<PersonFlowVO.GetVO.DataListBean> dataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the activity's GetVO, so the fragment must be attached to a
        // SelectAnalysisActivity.
        PersonFlowVO.GetVO getVO = ((SelectAnalysisActivity) getActivity()).getGetVO();
        dataList = getVO.getDataList();
        lat = getVO.getPoi().getPWgs84Lat();
        lng = getVO.getPoi().getPWgs84Lng();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saperson_flow, container, false);
        mapView = view.findViewById(R.id.mapView);//地图控件
        // Receives the saved bundle and must run before getMap is used below.
        mapView.onCreate(savedInstanceState);
        // 构造热力图对象
        ArrayList<WeightedLatLng> list = new ArrayList<WeightedLatLng>();
        for (int i = 0; i < dataList.size(); i++) {
            PersonFlowVO.GetVO.DataListBean tempBean = dataList.get(i);
            // Latitude comes from getOriMiny and longitude from getOriMaxx, with the count as the
            // weight, the same mapping the map-detail fragment uses.
            list.add(new WeightedLatLng(new LatLng(tempBean.getOriMiny(), tempBean.getOriMaxx()), tempBean.getCount()));
        }
        //构建热力图 gradient不设置则使用默认值
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        int[] colors = {
                Color.rgb(188, 201, 238),
                Color.rgb(240, 241, 112),
                Color.rgb(253, 96, 93),
                Color.rgb(253, 49, 47),
                Color.RED
        };
        builder.weightedData(list); // 设置热力图绘制的数据
        // Five colours paired with five start fractions, so the two arrays must keep the same
        // length.
        builder.gradient(new Gradient(colors, new float[]{0.2f, 0.3f, 0.4f, 0.55f, 0.6f}));
        builder.radius(100);//设置加载热力图的半径
        HeatmapTileProvider provider = builder.build();
        TileOverlayOptions options = new TileOverlayOptions().tileProvider(provider);
        // zIndex 1000 places the heatmap below the ring, which uses 9999.
        options.zIndex(1000);
        mapView.getMap().addTileOverlay(options);
        //绘制中心点
        LatLng latLngTemp = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions().position(latLngTemp)
                .title("我的选址位置");
        Marker marker = mapView.getMap().addMarker(markerOptions);
        // Opens the title window at once instead of waiting for a tap on the marker.
        marker.showInfoWindow();
        marker.setVisible(true);
        // Animates the camera to the site at zoom level 13.
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 13));

        //绘制半径范围
        CircleOptions circleOptions = new CircleOptions()
                .center(latLngTemp)
                .radius(2500)
                .strokeColor(Color.parseColor("#12D704"))
                .zIndex(9999)
                .strokeWidth(15);
        mapView.getMap().addCircle(circleOptions);
        //隐藏控件
        mapView.getMap().setMapTextZIndex(1);
        UiSettings mUiSettings = mapView.getMap().getUiSettings();
        mUiSettings.setScaleControlsEnabled(false);//比例尺
        // With gestures off, the view stays fixed on the site and its ring.
        mUiSettings.setAllGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);//缩放按钮
        return view;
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
        // Releases the map once the fragment is destroyed.
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The map writes its state into the bundle that onCreateView later passes to
        // mapView.onCreate.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }
}
