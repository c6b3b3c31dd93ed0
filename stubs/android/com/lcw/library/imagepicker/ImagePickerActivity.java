// Stand-in for the image picker library's picking screen, written from the app's calls: lists the
// image files under external storage with thumbnails, lets the user tick up to the maximum count,
// and returns the ticked paths as "selectItems".
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ImagePickerActivity extends Activity {
    private static final int MAX_DEPTH = 4;
    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_COUNT, 1);
        // Unlike the library, which reads its image list from the media store, this stub walks
        // external storage itself. Only files of the listed extensions are picked up, and files
        // deeper than four folders below the storage root are missed.
        findImages(Environment.getExternalStorageDirectory(), 0);
        // Newest first.
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvTitle = new TextView(this);
        tvTitle.setText(getIntent().getStringExtra(ImagePicker.EXTRA_TITLE));
        tvTitle.setTextSize(18);
        tvTitle.setPadding(dp(16), 0, 0, 0);
        btnConfirm = new Button(this);
        btnConfirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", selected));
            finish();
        });
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnConfirm);
        ListView listView = new ListView(this);
        listView.setAdapter(new ImageAdapter());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position).getAbsolutePath();
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < maxCount) {
                selected.add(path);
            } else {
                Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            }
            ((ImageAdapter) listView.getAdapter()).notifyDataSetChanged();
            updateConfirm();
        });
        root.addView(bar);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    private void findImages(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            // Folders whose names start with a dot are never entered here, so images in them never
            // appear. The library's media store listing has no such rule.
            if (file.isDirectory() && depth < MAX_DEPTH && !name.startsWith(".")) {
                findImages(file, depth + 1);
            } else if (name.matches(".+\\.(jpg|jpeg|png|gif|webp)")) {
                images.add(file);
            }
        }
    }

    /** Confirming needs at least one ticked image. */
    private void updateConfirm() {
        btnConfirm.setText("确定(" + selected.size() + "/" + maxCount + ")");
        btnConfirm.setEnabled(!selected.isEmpty());
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(ImagePickerActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(8), dp(4), dp(8), dp(4));
                ImageView thumb = new ImageView(ImagePickerActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                TextView name = new TextView(ImagePickerActivity.this);
                name.setPadding(dp(8), 0, dp(8), 0);
                CheckBox check = new CheckBox(ImagePickerActivity.this);
                // The row handles the tap; the box only shows the state.
                check.setClickable(false);
                check.setFocusable(false);
                row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.addView(check);
            }
            File file = images.get(position);
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            if (loader != null) {
                loader.loadImage((ImageView) row.getChildAt(0), file.getAbsolutePath());
            }
            ((TextView) row.getChildAt(1)).setText(file.getName());
            ((CheckBox) row.getChildAt(2)).setChecked(selected.contains(file.getAbsolutePath()));
            return row;
        }
    }
}
