package com.telterex.dealer.ui.widget.tDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.ui.widget.tDialog.listener.OnViewClickListener;

/**
 * Dialog built from a layout through {@link Builder}:
 * <pre>
 * new TDialog.Builder(getSupportFragmentManager())
 *         .setLayoutRes(R.layout.dlg_hint)
 *         .setScreenWidthAspect(context, 0.7f)
 *         .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
 *         .setOnBindViewListener(holder -> ...)
 *         .setOnViewClickListener((holder, view, tDialog) -> ...)
 *         .create()
 *         .show();
 * </pre>
 * The layout is inflated and bound on every show, so one TDialog can be shown again after
 * dismiss. Clicks on the registered ids go to the view-click listener; closing is up to it.
 */
public class TDialog extends DialogFragment {

    private static final String DEFAULT_TAG = "TDialog";

    private FragmentManager fragmentManager;
    private int layoutRes;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private int dialogAnimationRes;
    private boolean cancelableOutside = true;
    private int[] clickIds = new int[0];
    private OnBindViewListener onBindViewListener;
    private OnViewClickListener onViewClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Recreated by the system, e.g. on rotation: the builder's layout and listeners are gone,
        // so this copy is removed without being shown.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return null;
        }
        View view = inflater.inflate(layoutRes, container, false);
        BindViewHolder viewHolder = new BindViewHolder(view, this);
        for (int id : clickIds) {
            viewHolder.addOnClickListener(id, onViewClickListener);
        }
        if (onBindViewListener != null) {
            onBindViewListener.bindView(viewHolder);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        if (dialogAnimationRes != 0) {
            params.windowAnimations = dialogAnimationRes;
        }
        window.setAttributes(params);
    }

    /**
     * Shows the dialog through the builder's FragmentManager. Does nothing while it is showing, or
     * once the screen is destroyed. The add runs at once, so a second call sees it added.
     */
    public TDialog show() {
        if (!isAdded() && !fragmentManager.isDestroyed()) {
            fragmentManager.beginTransaction().add(this, DEFAULT_TAG).commitNowAllowingStateLoss();
        }
        return this;
    }

    public static class Builder {

        private final FragmentManager fragmentManager;
        private int layoutRes;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private int dialogAnimationRes;
        private boolean cancelableOutside = true;
        private int[] clickIds = new int[0];
        private OnBindViewListener onBindViewListener;
        private OnViewClickListener onViewClickListener;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /**
         * Layout of the dialog's content.
         */
        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Width in pixels.
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Height in pixels.
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Width as a share of the screen width, e.g. 0.7f for 70%.
         */
        public Builder setScreenWidthAspect(Context context, float widthAspect) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            this.width = (int) (metrics.widthPixels * widthAspect);
            return this;
        }

        /**
         * Height as a share of the screen height, e.g. 0.3f for 30%.
         */
        public Builder setScreenHeightAspect(Context context, float heightAspect) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            this.height = (int) (metrics.heightPixels * heightAspect);
            return this;
        }

        /**
         * Where the window sits, e.g. Gravity.BOTTOM.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Window animation style.
         */
        public Builder setDialogAnimationRes(int dialogAnimationRes) {
            this.dialogAnimationRes = dialogAnimationRes;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public Builder setCancelableOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        /**
         * Ids of the views whose clicks go to the view-click listener.
         */
        public Builder addOnClickListener(int... ids) {
            this.clickIds = ids;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            this.onBindViewListener = listener;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            this.onViewClickListener = listener;
            return this;
        }

        public TDialog create() {
            TDialog dialog = new TDialog();
            dialog.fragmentManager = fragmentManager;
            dialog.layoutRes = layoutRes;
            dialog.width = width;
            dialog.height = height;
            dialog.gravity = gravity;
            dialog.dialogAnimationRes = dialogAnimationRes;
            dialog.cancelableOutside = cancelableOutside;
            dialog.clickIds = clickIds;
            dialog.onBindViewListener = onBindViewListener;
            dialog.onViewClickListener = onViewClickListener;
            return dialog;
        }
    }
}
