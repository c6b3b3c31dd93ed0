package com.evdenix.tm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Helpers shared by the shop screen tests: pickers, dialogs, list rows, texts. */
public abstract class ShopTestBase extends AppTestBase {

    /** Sets the columns of the latest picker dialog to the positions (as a user scrolls them) and confirms. */
    static void pick(int... positions) {
        pickIn(ShadowDialog.getLatestDialog(), positions);
    }

    static void pickIn(Dialog dialog, int... positions) {
        List<NumberPicker> columns = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < positions.length; i++) {
            NumberPicker column = columns.get(i);
            column.setValue(column.getMinValue() + positions[i]);
            NumberPicker.OnValueChangeListener l = ReflectionHelpers.getField(column, "mOnValueChangeListener");
            if (l != null) {
                l.onValueChange(column, 0, column.getValue());
            }
        }
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static View withText(View root, String text) {
        for (TextView v : find(root, TextView.class)) {
            if (text.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    /** Lays the list out tall enough to hold every row and returns the rows. */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /** The texts of the view with this id in each row. */
    static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Store store() {
        return BackendServer.store;
    }

    static int userId(String phone) {
        synchronized (store()) {
            for (Store.User u : store().users) {
                if (u.phone.equals(phone)) {
                    return u.userId;
                }
            }
        }
        return -1;
    }

    /** The newest shop of this user in the store, or null. */
    static Store.Shop lastShopOf(int userId) {
        synchronized (store()) {
            Store.Shop last = null;
            for (Store.Shop s : store().shops) {
                if (s.userId == userId) {
                    last = s;
                }
            }
            return last;
        }
    }

    /** The resource id the view's background was made from. */
    static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
