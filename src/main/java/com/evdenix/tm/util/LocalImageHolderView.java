/*
 * Banner page holder: initView finds the ImageView once, and updateUI shows the drawable resource
 * id it is given.
 */
package com.evdenix.tm.util;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.evdenix.tm.R;

/**
 * Banner page of item_localimage showing a local drawable id.
 */
public class LocalImageHolderView extends Holder<Integer> {
    private ImageView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv);
    }

    @Override
    public void updateUI(Integer data) {
        // The Integer is unboxed to a resource id here.
        imageView.setImageResource(data);
    }
}
