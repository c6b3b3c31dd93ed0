/*
 * Main screen with a bottom RadioGroup of four tabs, each showing one fragment in the
 * R.id.fragment container. onCreate builds all four fragments up front and shows the
 * select-analyze one first. It then draws a 20dp icon above each button, and on a tab change
 * replaces the container's content with that tab's fragment. Fragment instances are kept in fields
 * and reused on each switch, so returning to a tab shows the same object rather than a new one.
 */
package com.evdenix.tm.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evdenix.tm.R;
import com.evdenix.tm.fragment.BrandListFragment;
import com.evdenix.tm.fragment.FoundFragment;
import com.evdenix.tm.fragment.PersonCenterFragment;
import com.evdenix.tm.fragment.SelectAnalyzeFragment;

public class MainActivity extends AppCompatActivity {

    private RadioGroup rg;
    Fragment personFragment;
    Fragment selectFragment;
    Fragment foundFragment;
    Fragment brandListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        personFragment = new PersonCenterFragment();
        selectFragment = new SelectAnalyzeFragment();
        foundFragment = new FoundFragment();
        brandListFragment = new BrandListFragment();

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        // This puts the first tab's fragment on screen before the listener below is set; the
        // listener only reacts to later check changes.
        transaction.replace(R.id.fragment, selectFragment);
        transaction.commit();

        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        rb3 = findViewById(R.id.rb3);
        rb4 = findViewById(R.id.rb4);

        //摆放图片
        Drawable drawable = getResources().getDrawable(R.drawable.bottom_tb1);
        // setCompoundDrawables draws with the bounds already set on the drawable, so each icon
        // gets a 20dp square here. Without setBounds the drawable's bounds stay empty and the icon
        // does not appear.
        drawable.setBounds(0,0,convertDipToPixels(20),convertDipToPixels(20));
        rb1.setCompoundDrawables(null,drawable,null,null);

        drawable = getResources().getDrawable(R.drawable.bottom_tb2);
        drawable.setBounds(0,0,convertDipToPixels(20),convertDipToPixels(20));
        rb2.setCompoundDrawables(null,drawable,null,null);

        drawable = getResources().getDrawable(R.drawable.bottom_tb3);
        drawable.setBounds(0,0,convertDipToPixels(20),convertDipToPixels(20));
        rb3.setCompoundDrawables(null,drawable,null,null);

        drawable = getResources().getDrawable(R.drawable.bottom_tb4);
        drawable.setBounds(0,0,convertDipToPixels(20),convertDipToPixels(20));
        rb4.setCompoundDrawables(null,drawable,null,null);

        rg = findViewById(R.id.rg);
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    FragmentTransaction ft = fm.beginTransaction();
                    // Each null check recreates a fragment only if its field has been cleared;
                    // otherwise the instance made in onCreate is put back.
                    if(selectFragment == null){
                        selectFragment = new SelectAnalyzeFragment();
                    }
                    // replace removes the fragments currently in the container and adds this one,
                    // so one tab fragment is attached at a time.
                    ft.replace(R.id.fragment, selectFragment);
                    ft.commit();
                    break;
                case R.id.rb2:
                    ft = fm.beginTransaction();
                    if(foundFragment == null){
                        foundFragment = new FoundFragment();
                    }
                    ft.replace(R.id.fragment, foundFragment);
                    ft.commit();
                    break;
                case R.id.rb3:
                    ft = fm.beginTransaction();
                    if(brandListFragment == null){
                        brandListFragment = new BrandListFragment();
                    }
                    ft.replace(R.id.fragment, brandListFragment);
                    ft.commit();
                    break;
                case R.id.rb4:
                    ft = fm.beginTransaction();
                    if(personFragment == null){
                        personFragment = new PersonCenterFragment();
                    }
                    ft.replace(R.id.fragment, personFragment);
                    ft.commit();
                    break;
            }
        });
    }

    private RadioButton rb1;

    private RadioButton rb2;

    private RadioButton rb3;

    private RadioButton rb4;



    /**
     * 根据手机的分辨率从 dip(像素) 的单位 转成为 px(像素)
     */
    public  int convertDipToPixels(float inputValue) {
        // Multiplies by the screen density and adds 0.5 before the int cast, so the result rounds
        // to nearest. At density 1.33, 20dp gives 26.6 + 0.5 = 27.1, cast to 27 instead of 26; at
        // density 3.0 it gives 60.
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (inputValue * scale + 0.5f);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
