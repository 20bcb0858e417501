/*
 * Builds a bottom sheet of full-width white 50 dp rows stacked on a grey background, so the top
 * margins between rows show as grey separators. The constructor lays out the rows, pins the window
 * to the bottom at full width and calls show() itself. A tap on any action row dismisses first.
 * Then, if a listener is set, it calls the method matching that row.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telterex.dealer.R;

/**
 * Bottom sheet for picking a picture: title, "拍照" (camera), "从相册选择" (gallery) and "取消".
 * It opens as soon as it is created (callers only set the listener). A choice closes the sheet
 * and is reported to the listener; cancel or a tap outside just closes it.
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {

    private final TextView tvTakePhoto;
    private final TextView tvChoosePhoto;
    private final TextView tvCancel;
    /**
     * Read at tap time, so a listener set just after construction still receives the choice.
     */
    private PhotoDialogLister photoDialogLister;

    public PhotoDialog(Activity activity, String title) {
        super(activity, R.style.CommonDialog);
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));

        TextView tvTitle = createItem(activity, title, Color.parseColor("#999999"), 14, density);
        // The title row gets no click listener, so taps on it do nothing.
        root.addView(tvTitle);
        tvTakePhoto = createItem(activity, "拍照", Color.parseColor("#333333"), 16, density);
        addWithGap(root, tvTakePhoto, density, 1);
        tvChoosePhoto = createItem(activity, "从相册选择", Color.parseColor("#333333"), 16, density);
        addWithGap(root, tvChoosePhoto, density, 1);
        tvCancel = createItem(activity, "取消", Color.parseColor("#666666"), 16, density);
        // The 8 dp gap sets cancel apart from the two actions, which have 1 dp separators.
        addWithGap(root, tvCancel, density, 8);

        tvTakePhoto.setOnClickListener(this);
        tvChoosePhoto.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setContentView(root);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    private static TextView createItem(Context context, String text, int color, int sp, float density) {
        TextView item = new TextView(context);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        item.setTextColor(color);
        item.setText(text);
        // The params are set here so addWithGap can read and extend them; at density 2 each row is
        // 100 px high.
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        return item;
    }

    private static void addWithGap(LinearLayout root, TextView item, float density, int gapDp) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
        // At density 0.75 a 1 dp gap would truncate to 0, so Math.max keeps a 1 px separator; 8 dp
        // at density 2 gives 16 px.
        params.topMargin = Math.max(1, (int) (gapDp * density));
        root.addView(item, params);
    }

    public void setPhotoDialogLister(PhotoDialogLister photoDialogLister) {
        this.photoDialogLister = photoDialogLister;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the checks means the cancel row, which matches neither branch, just
        // closes the sheet.
        dismiss();
        if (photoDialogLister == null) {
            return;
        }
        if (v == tvTakePhoto) {
            photoDialogLister.takePhoto();
        } else if (v == tvChoosePhoto) {
            photoDialogLister.choosePhoto();
        }
    }

    public interface PhotoDialogLister {
        void takePhoto();

        void choosePhoto();
    }
}
