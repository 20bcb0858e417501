package com.telterex.dealer.ui.widget.tDialog.base;

import android.util.SparseArray;
import android.view.View;

import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.listener.OnViewClickListener;

/**
 * Views of one shown TDialog, looked up by id and cached.
 */
public class BindViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View bindView;
    private final TDialog dialog;

    public BindViewHolder(View view, TDialog dialog) {
        this.bindView = view;
        this.dialog = dialog;
    }

    /**
     * The view with this id in the dialog's layout, typed as the caller expects.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Routes clicks on the view with this id to the listener.
     */
    public void addOnClickListener(int viewId, final OnViewClickListener listener) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick(BindViewHolder.this, v, dialog);
                }
            }
        });
    }
}
