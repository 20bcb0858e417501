/*
 * Binds the category fragment's nine view fields to views looked up by id in the inflated layout
 * and clears them again in unbind. The fragment's @BindView fields therefore hold views only
 * between construction of this binder and its unbind call.
 */
package com.telterex.dealer.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class CateGoryFragment_ViewBinding implements Unbinder {
    private CateGoryFragment target;

    @UiThread
    public CateGoryFragment_ViewBinding(CateGoryFragment target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'imageBack'", FrameLayout.class);
        target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
        target.CategoryLeft = Utils.findRequiredViewAsType(source, R.id.category_left, "field 'CategoryLeft'", RadioGroup.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.rlClassification = Utils.findRequiredViewAsType(source, R.id.rl_classification, "field 'rlClassification'", RelativeLayout.class);
        target.EmptyRlayout= Utils.findRequiredViewAsType(source,R.id.empty_rlayout,"field 'EmptyRlayout'", RelativeLayout.class);
        target.EmptyImgv=Utils.findRequiredViewAsType(source,R.id.empty_imgv,"field 'EmptyImgv'", ImageView.class);
        target.EmptyTxtv=Utils.findRequiredViewAsType(source,R.id.empty_txtv,"field 'EmptyTxtv'", TextView.class);
        target.RefreshBtn=Utils.findRequiredViewAsType(source,R.id.refresh_btn,"field 'RefreshBtn'", Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CateGoryFragment target = this.target;
        // A second unbind is rejected; clearing target before the fields marks this binder as
        // used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its view without still referencing the old
        // view hierarchy.
        target.imageBack = null;
        target.tvBaseHeaderTitle = null;
        target.CategoryLeft = null;
        target.recycler = null;
        target.rlClassification = null;
        target.EmptyRlayout=null;
        target.EmptyImgv=null;
        target.EmptyTxtv=null;
        target.RefreshBtn=null;
    }
}
