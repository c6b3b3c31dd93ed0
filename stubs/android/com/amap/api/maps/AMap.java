// Stand-in for the com.amap.api.maps map SDK: a plain view that keeps what is put on the map, written from the app's calls.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the markers, circles and tile overlays added, the last camera move and the UI settings;
 * every change redraws the map view.
 */
public class AMap {
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<TileOverlayOptions> tileOverlays = new ArrayList<>();
    private CameraUpdate camera;
    private int mapTextZIndex;

    AMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /**
     * The app passes false for moveToCenter, so the camera stays where it is.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
        }
        return added;
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
        view.invalidate();
    }

    public void addTileOverlay(TileOverlayOptions options) {
        tileOverlays.add(options);
        view.invalidate();
    }

    /**
     * Moves at once; there is no animation.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update;
        view.invalidate();
    }

    /**
     * Removes the markers, circles and tile overlays.
     */
    public void clear() {
        markers.clear();
        circles.clear();
        tileOverlays.clear();
        view.invalidate();
    }

    public void setMapTextZIndex(int zIndex) {
        mapTextZIndex = zIndex;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<CircleOptions> getCircles() {
        return circles;
    }

    public List<TileOverlayOptions> getTileOverlays() {
        return tileOverlays;
    }

    /**
     * The last camera move, or null before the first.
     */
    public CameraUpdate getCamera() {
        return camera;
    }
}
