// Stand-in for the card-gallery library's RecyclerView, written from the app's calls: a plain
// RecyclerView that layouts can name; the app gives it a horizontal LinearLayoutManager.
package com.view.jameson.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedRecyclerView extends RecyclerView {
    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
