/*
 * Builds the stepper in code as a bordered horizontal row of three TextViews: minus, the amount,
 * plus. Both the stock setter and the clicks go through setCurrentAmount, which clamps the amount
 * and then calls refresh to update the number and the enabled state and colour of each button.
 */
package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper "- n +". The amount stays between 1 and the stock set by setGoods_storage;
 * a button that would leave that range is greyed out and does nothing.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private static final int MIN_AMOUNT = 1;
    private static final int ENABLED_COLOR = Color.parseColor("#333333");
    private static final int DISABLED_COLOR = Color.parseColor("#CCCCCC");

    private final TextView btnDecrease;
    private final TextView tvAmount;
    private final TextView btnIncrease;
    /**
     * 库存: the largest amount that can be chosen.
     */
    private int goodsStorage = Integer.MAX_VALUE;
    private int amount = MIN_AMOUNT;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable border = new GradientDrawable();
        // The border stroke is at least one pixel even on low-density screens, where density casts
        // to 0.
        border.setStroke(Math.max(1, (int) density), Color.parseColor("#DCDCDC"));
        border.setCornerRadius(2 * density);
        setBackground(border);

        // Side buttons are 30 dp wide and the amount cell is 44 dp.
        int cell = (int) (30 * density);
        btnDecrease = createCell(context, "-", cell);
        tvAmount = createCell(context, String.valueOf(amount), (int) (44 * density));
        btnIncrease = createCell(context, "+", cell);
        addView(btnDecrease);
        addView(tvAmount);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Runs once so the minus button starts disabled at the minimum amount.
        refresh();
    }

    private static TextView createCell(Context context, String text, int width) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cell.setTextColor(ENABLED_COLOR);
        cell.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return cell;
    }

    /**
     * Sets the stock; an amount above it is lowered to it.
     */
    public void setGoods_storage(int goodsStorage) {
        // A stock below 1 is raised to 1, so the range 1..stock is never empty; e.g. a stock of 0
        // leaves the amount fixed at 1.
        this.goodsStorage = Math.max(MIN_AMOUNT, goodsStorage);
        // Re-applies the clamp so an amount chosen before the stock shrank is lowered.
        setCurrentAmount(amount);
    }

    /**
     * Sets the amount, kept inside 1..stock.
     */
    public void setCurrentAmount(int amount) {
        // Clamps to 1..stock; e.g. with stock 5, a request of 7 gives 5 and 0 gives 1.
        this.amount = Math.max(MIN_AMOUNT, Math.min(amount, goodsStorage));
        refresh();
    }

    /**
     * The amount chosen now.
     */
    public int getCurrentGoodsNum() {
        return amount;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            setCurrentAmount(amount - 1);
        } else if (v == btnIncrease) {
            setCurrentAmount(amount + 1);
        }
    }

    private void refresh() {
        tvAmount.setText(String.valueOf(amount));
        // A disabled view does not deliver clicks, so onClick never asks for a value outside the
        // range.
        btnDecrease.setEnabled(amount > MIN_AMOUNT);
        btnDecrease.setTextColor(amount > MIN_AMOUNT ? ENABLED_COLOR : DISABLED_COLOR);
        btnIncrease.setEnabled(amount < goodsStorage);
        btnIncrease.setTextColor(amount < goodsStorage ? ENABLED_COLOR : DISABLED_COLOR);
    }
}
