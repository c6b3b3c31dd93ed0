// Stand-in for the pickerview library's options picker, written from the app's calls: up to three
// columns, either linked (setPicker: the second and third follow the first) or independent
// (setNPicker). A null column is not shown and reports position 0.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * This stub rebuilds its columns as plain NumberPicker widgets on each show(), and keeps the
 * confirmed positions in option1 to option3 for the next show, whereas the pickerview library
 * draws its columns with its own wheel views.
 */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<?> items1;
    private List<?> items2;
    private List<?> items3;
    private List<? extends List<?>> linked2;
    private List<? extends List<? extends List<?>>> linked3;
    private int option1, option2, option3;
    private NumberPicker picker1, picker2, picker3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<?> options1Items) {
        setNPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = null;
        items3 = null;
        linked2 = options2Items;
        linked3 = options3Items;
    }

    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        linked2 = null;
        linked3 = null;
    }

    public void setTitleText(String text) {
        title = text;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    @Override
    void addColumns(LinearLayout row) {
        picker1 = addColumn(row);
        setItems(picker1, items1, option1);
        picker2 = items2 != null || linked2 != null ? addColumn(row) : null;
        picker3 = items3 != null || linked3 != null ? addColumn(row) : null;
        if (linked2 == null) {
            if (picker2 != null) setItems(picker2, items2, option2);
            if (picker3 != null) setItems(picker3, items3, option3);
            return;
        }
        refreshLinked(option2, option3);
        picker1.setOnValueChangedListener((p, oldVal, newVal) -> refreshLinked(0, 0));
        if (picker3 != null) {
            picker2.setOnValueChangedListener((p, oldVal, newVal) -> refreshLinked(newVal, 0));
        }
    }

    /** Fills the linked columns for the first column's current value. */
    private void refreshLinked(int position2, int position3) {
        int i1 = picker1.getValue();
        List<?> list2 = i1 < linked2.size() ? linked2.get(i1) : null;
        setItems(picker2, list2, position2);
        if (picker3 != null) {
            List<? extends List<?>> lists3 = i1 < linked3.size() ? linked3.get(i1) : null;
            int i2 = picker2.getValue();
            setItems(picker3, lists3 != null && i2 < lists3.size() ? lists3.get(i2) : null, position3);
        }
    }

    @Override
    void onConfirm(View v) {
        option1 = picker1.getValue();
        option2 = picker2 == null ? 0 : picker2.getValue();
        option3 = picker3 == null ? 0 : picker3.getValue();
        listener.onOptionsSelect(option1, option2, option3, v);
    }
}
