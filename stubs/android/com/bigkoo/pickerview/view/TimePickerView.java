// Stand-in for the pickerview library's date picker, written from the app's calls: one numeric
// NumberPicker per field that setType turns on (year, month, day, hour, minute, second), starting
// at setDate's value; the day column follows the chosen year and month.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date) {
        super(context);
        this.listener = listener;
        this.type = type;
        this.date = (Calendar) date.clone();
    }

    @Override
    void addColumns(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            pickers[i] = addColumn(row);
            pickers[i].setMinValue(MIN[i]);
            pickers[i].setMaxValue(MAX[i]);
            // Calendar months count from 0, the column from 1.
            pickers[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i < 2) {
                pickers[i].setOnValueChangedListener((p, oldVal, newVal) -> fitDays());
            }
        }
        fitDays();
    }

    /** The chosen value with the day of month left at 1. */
    private Calendar chosenMonth() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        return c;
    }

    private void fitDays() {
        if (pickers[2] != null) {
            pickers[2].setMaxValue(chosenMonth().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    void onConfirm(View v) {
        Calendar chosen = chosenMonth();
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        listener.onTimeSelect(chosen.getTime(), v);
    }
}
