// Stand-in for the card-gallery library's adapter helper, written from the app's calls: each card
// is a share of the list's width, and the first and last cards get outer margins so that every
// card can be snapped to the centre.
package com.view.jameson.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class CardAdapterHelper {
    private static final float CARD_SHARE = 0.8f;
    private static final int CARD_MARGIN_DP = 5;
    private RecyclerView list;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        list = (RecyclerView) parent;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = cardWidth(list);
        itemView.setLayoutParams(params);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int margin = cardMargin(list);
        int outer = outerMargin(list);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        params.leftMargin = position == 0 ? outer : margin;
        params.rightMargin = position == itemCount - 1 ? outer : margin;
        itemView.setLayoutParams(params);
    }

    /** The width the list lays its cards out in (known from its first measure on). */
    private static int listWidth(RecyclerView list) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        return manager != null && manager.getWidth() > 0 ? manager.getWidth()
                : list.getResources().getDisplayMetrics().widthPixels;
    }

    static int cardWidth(RecyclerView list) {
        return (int) (listWidth(list) * CARD_SHARE);
    }

    static int cardMargin(RecyclerView list) {
        return (int) (CARD_MARGIN_DP * list.getResources().getDisplayMetrics().density);
    }

    /** The margin that centres a card: half of the width the card leaves free. */
    static int outerMargin(RecyclerView list) {
        return (listWidth(list) - cardWidth(list)) / 2;
    }
}
