// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A date/time wheel picker in a dialog at the bottom of the screen: one wheel per shown column
 * (year 1900-2100, month, day, hours, minutes, seconds), starting at the current time, with
 * 取消 and 确定 above. 确定 hands the picked time to the OnTimeSelectListener; columns that are
 * not shown keep the current time's value (day: clamped to the picked month).
 */
public class TimePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels) {
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        int[] mins = {START_YEAR, 1, 1, 0, 0, 0};
        int[] maxs = {END_YEAR, 12, now.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消");
        TextView submit = button(context, "确定");
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(mins[i]);
            wheel.setMaxValue(maxs[i]);
            wheel.setValue(values[i]);
            // The month, day and time wheels wrap around in this stub, unlike Android-PickerView,
            // whose wheels stop at their ends unless setCyclic(true) is called.
            wheel.setWrapSelectorWheel(i != 0);
            wheels[i] = wheel;
            if (type[i]) {
                columns.addView(wheel);
                TextView label = new TextView(context);
                label.setText(labels[i]);
                columns.addView(label);
            }
        }
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
                wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        wheels[0].setOnValueChangedListener(fitDays);
        wheels[1].setOnValueChangedListener(fitDays);
        root.addView(columns, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1,
                        wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
                picked.set(Calendar.DAY_OF_MONTH,
                        Math.min(wheels[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                dialog.dismiss();
                if (TimePickerView.this.listener != null) {
                    TimePickerView.this.listener.onTimeSelect(picked.getTime(), null);
                }
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    public void show() {
        dialog.show();
    }
}
