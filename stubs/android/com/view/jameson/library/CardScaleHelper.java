// Stand-in for the card-gallery library's scale helper, written from the app's calls: it snaps the
// list one card at a time and opens it with the given card in the centre.
package com.view.jameson.library;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

public class CardScaleHelper {
    private int currentItemPos;

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Posted so that the list has been measured and holds its adapter's items when it scrolls.
        recyclerView.post(() -> {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter == null || adapter.getItemCount() == 0
                    || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            int position = Math.min(currentItemPos, adapter.getItemCount() - 1);
            // The first card's own left margin already centres it; others need the offset.
            int offset = position == 0 ? 0
                    : CardAdapterHelper.outerMargin(recyclerView) - CardAdapterHelper.cardMargin(recyclerView);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
        });
    }
}
