// Stand-in for the com.amap.api.services place search: input tips from a small built-in place list, written from the app's calls.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the places of {@link Places} whose name or address contains the keyword. With the city
 * limit on, the query city must start with the place's city, so "北京", "北京市" and
 * "北京 朝阳区 ..." all match 北京. An empty keyword finds nothing. The listener gets the
 * tips with code 1000 on the main thread.
 */
public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword.trim();
        String city = query.city.trim();
        for (String[] place : Places.ROWS) {
            if (keyword.isEmpty() || (query.cityLimit && !city.startsWith(place[0]))) {
                continue;
            }
            if (place[1].contains(keyword) || place[2].contains(keyword)) {
                tips.add(new Tip(place[1], place[2], new LatLonPoint(Double.parseDouble(place[3]), Double.parseDouble(place[4]))));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, 1000));
    }
}
