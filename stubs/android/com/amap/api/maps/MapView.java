// Stand-in for the com.amap.api.maps map SDK: a plain view that keeps what is put on the map, written from the app's calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Loads no map tiles. It paints a plain background and, around the camera target, the circles as
 * outlines and each visible marker as a red dot (with its title once its info window is shown).
 */
public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    // The lifecycle calls have nothing to load, pause or release in the stand-in.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(233, 229, 220));
        CameraUpdate camera = map.getCamera();
        if (camera == null) {
            return;
        }
        // Pixels per degree at this zoom, as on 256-pixel web map tiles.
        double scale = 256 * Math.pow(2, camera.getZoom()) / 360;
        paint.setStyle(Paint.Style.STROKE);
        for (CircleOptions circle : map.getCircles()) {
            paint.setColor(circle.getStrokeColor());
            paint.setStrokeWidth(circle.getStrokeWidth());
            // About 111 km per degree of latitude.
            float radius = (float) (circle.getRadius() / 111320 * scale);
            canvas.drawCircle(x(circle.getCenter(), camera, scale), y(circle.getCenter(), camera, scale), radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(28);
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible()) {
                continue;
            }
            float x = x(marker.getPosition(), camera, scale);
            float y = y(marker.getPosition(), camera, scale);
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, 12, paint);
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x + 16, y - 16, paint);
            }
        }
    }

    private float x(LatLng latLng, CameraUpdate camera, double scale) {
        return (float) (getWidth() / 2 + (latLng.longitude - camera.getTarget().longitude) * scale);
    }

    private float y(LatLng latLng, CameraUpdate camera, double scale) {
        return (float) (getHeight() / 2 - (latLng.latitude - camera.getTarget().latitude) * scale);
    }
}
