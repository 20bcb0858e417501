/*
 * Works out a density figure from a hard-coded screen entry. initData adds one FenBianLvModel of
 * 2232 by 1080 pixels with a size of 6.2. It then divides each entry's pixel diagonal by its
 * stored size.
 */
package com.telterex.dealer.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.model.FenBianLvModel;
import com.telterex.dealer.utils.ArithUtil;

import java.util.ArrayList;
import java.util.List;

public class FenBianLvActivity extends BaseActivity {
    private List<FenBianLvModel> fenBianLvModelList = new ArrayList<>();
    private String TAG = FenBianLvActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
        addFenBianLvModel(2232, 1080, 6.2f);
        ArithUtil arithUtil = new ArithUtil();
        double result = 0;
        // The diagonal is the square root of width squared plus height squared. For 2232 by 1080,
        // that is the root of 4,981,824 + 1,166,400 = 6,148,224, about 2479.6, and dividing by 6.2
        // gives about 399.9. result is overwritten on each pass, so it ends up holding only the
        // last entry's value.
        for (int i = 0; i < fenBianLvModelList.size(); i++) {
            FenBianLvModel fenBianLvModel = fenBianLvModelList.get(i);
            double phoneSize = Math.sqrt(arithUtil.add(Math.pow(fenBianLvModel.getWidthPx(), 2),
                    Math.pow(fenBianLvModel.getHeightPx(), 2)));
            result = arithUtil.div(phoneSize, fenBianLvModel.getPhoneSize());
        }
    }

    /**
     * Builds a model from the three values and appends it to the list, so initData can loop over
     * any number of entries.
     */
    private void addFenBianLvModel(int widthPx, int heightPx,
                                   float phoneSize) {
        FenBianLvModel fenBianLvModel = new FenBianLvModel();
        fenBianLvModel.setWidthPx(widthPx);
        fenBianLvModel.setHeightPx(heightPx);
        fenBianLvModel.setPhoneSize(phoneSize);
        fenBianLvModelList.add(fenBianLvModel);
    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fenbianlv;
    }
}
