/*
 * Shows a popup image described by a HomeArticlePopupBean, full screen width and not cancelable.
 * init() stores the bean in the fragment arguments, and onCreateView reads it back and loads the
 * image with rounded corners. Tapping the image passes the bean to the listener and then
 * dismisses. The delete icon only dismisses, and it is hidden when is_force is 1. Every dismissal
 * ends in onDismiss, which calls the listener's onDimess. The listener is held only in a field set
 * by setOnViewClickListener.
 */
package com.telterex.dealer.utils.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.telterex.dealer.R;
import com.telterex.dealer.model.HomeArticlePopupBean;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.Utils;

public class HomePopupDialog extends MyDialogFragment {


    private OnViewClickListener onViewClickListener;
    private HomeArticlePopupBean popupBean;

    /**
     * Only init() sets popupBean. It is also kept in the arguments, which onCreateView reads, so a
     * dialog that the system recreates with the no-argument constructor still has it.
     */
    private HomePopupDialog(FragmentManager fm,HomeArticlePopupBean popupBean) {
        this.popupBean = popupBean;
        Bundle args = new Bundle();
        args.putSerializable("popupBean", popupBean);
        setArguments(args);
    }

    /**
     * Leaves the arguments unset, and onCreateView depends on them holding popupBean, so a dialog
     * built here needs them supplied first.
     */
    public HomePopupDialog() {

    }

    /**
     * Returns a dialog that is not yet shown; the caller sets the listener and calls show.
     */
    public static HomePopupDialog init(FragmentManager fm, HomeArticlePopupBean popupBean) {
        return new HomePopupDialog(fm, popupBean);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_popup, container, false);
        popupBean = (HomeArticlePopupBean) getArguments().getSerializable("popupBean");
        ImageView ivTop = view.findViewById(R.id.image);
        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickPopup(popupBean);
                }
                dismiss();
            }
        });
        // The corner radius is 10dp, converted to pixels for the current screen density.
        GlideUtil.loadRoundCircleImage(getActivity(), ivTop, popupBean.getImage(), Utils.dp2px(getContext(),10.0F), 0);
        ImageView deleteView = (ImageView) view.findViewById(R.id.iv_ic_delete);
        // When is_force is 1 the close icon is hidden, and onStart turns off cancel. Together they
        // leave the image tap as the dialog's only control that dismisses it.
        deleteView.setVisibility(popupBean.getIs_force()==1?View.GONE:View.VISIBLE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Runs for each dismissal, including the one after an image tap. In that case onDimess fires
     * after onClickPopup.
     */
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onViewClickListener != null) {
            onViewClickListener.onDimess();
        }

    }

    /**
     * The width is set here because the dialog window exists by this point. It takes the full
     * display width in pixels and keeps the window's current height.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        // Back presses and touches outside the dialog no longer close it.
        getDialog().setCancelable(false);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void onClickItem();
        void onDimess();
        void onClickPopup(HomeArticlePopupBean popupBean);
    }

}
