/*
 * Binds the home fragment's scrolling list, refresh layout and header views by id, and wires six
 * of them to the fragment's single onViewClicked through debounced click listeners. The
 * constructor does all lookups at once and fails fast on a missing or mistyped view. unbind
 * reverses everything: it nulls each field, removes the listeners from the six saved views and
 * drops them, so a binder can be cleared only once.
 */
package com.telterex.dealer.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * The six clickable views are kept here only so unbind can detach their listeners after the
     * fragment's own fields have been cleared.
     */
    private View liveClickView;        //直播间
    private View schoolClickView;
    private View hanguoClickView;
    private View svipClickView;
    private View recommendClickView;
    private View newClickView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.rcValuePack = Utils.findRequiredViewAsType(source, R.id.rc_value_pack, "field 'rcValuePack'", SuperRefreshPreLoadRecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        //直播间点击按钮
        View viewLive = Utils.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onViewClicked'");
        target.ivLive = Utils.castView(viewLive, R.id.iv_live, "field 'ivLive'", ImageView.class);
        liveClickView = viewLive;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // rapid double tap produces a single onViewClicked call.
        viewLive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewSchool = Utils.findRequiredView(source, R.id.iv_school, "field 'ivSchool' and method 'onViewClicked'");
        target.ivSchool = Utils.castView(viewSchool, R.id.iv_school, "field 'ivSchool'", ImageView.class);
        schoolClickView = viewSchool;
        viewSchool.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same pattern repeats for the remaining clickable views; all six share onViewClicked
        // and pass the clicked view, so the handler can tell them apart.
        View viewHanguo = Utils.findRequiredView(source, R.id.rl_hanguo, "field 'rlHanguo' and method 'onViewClicked'");
        target.rlHanguo = Utils.castView(viewHanguo, R.id.rl_hanguo, "field 'rlHanguo'", RelativeLayout.class);
        hanguoClickView = viewHanguo;
        viewHanguo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewSvip = Utils.findRequiredView(source, R.id.rl_svip, "field 'rlSvip' and method 'onViewClicked'");
        target.rlSvip = Utils.castView(viewSvip, R.id.rl_svip, "field 'rlSvip'", RelativeLayout.class);
        svipClickView = viewSvip;
        viewSvip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewRecommend = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onViewClicked'");
        target.rlRecommend = Utils.castView(viewRecommend, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
        recommendClickView = viewRecommend;
        viewRecommend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewNew = Utils.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'onViewClicked'");
        target.rlNew = Utils.castView(viewNew, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
        newClickView = viewNew;
        viewNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These header views are bound without listeners; this binder wires no clicks for them.
        target.ivHeaderFragmentoneLingdang = Utils.findRequiredViewAsType(source, R.id.iv_header_fragmentone_lingdang, "field 'ivHeaderFragmentoneLingdang'", ImageView.class);
        target.ivHeaderFragmentoneEnvelopes = Utils.findRequiredViewAsType(source, R.id.iv_header_fragmentone_envelopes, "field 'ivHeaderFragmentoneEnvelopes'", ImageView.class);
        target.ivHeaderFragmentoneSacanner = Utils.findRequiredViewAsType(source, R.id.iv_header_fragmentone_sacanner, "field 'ivHeaderFragmentoneSacanner'", ImageView.class);
        target.rlHeaderFragmentoneSeachre = Utils.findRequiredViewAsType(source, R.id.rl_header_fragmentone_seachre, "field 'rlHeaderFragmentoneSeachre'", RelativeLayout.class);
        target.tv_header_wj_fragmentone_number = Utils.findRequiredViewAsType(source, R.id.tv_header_wj_fragmentone_number, "field 'tv_header_wj_fragmentone_number'", TextView.class);
        target.iv_back_top = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'iv_back_top'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment fields are cleared first; the saved click views below are handled
        // separately because the fragment does not hold them.
        target.rcValuePack = null;
        target.refresh = null;
        target.ivLive = null;
        target.ivSchool = null;
        target.rlHanguo = null;
        target.rlSvip = null;
        target.rlRecommend = null;
        target.rlNew = null;
        target.ivHeaderFragmentoneLingdang = null;
        target.ivHeaderFragmentoneEnvelopes = null;
        target.ivHeaderFragmentoneSacanner = null;
        target.rlHeaderFragmentoneSeachre = null;
        target.tv_header_wj_fragmentone_number = null;
        target.iv_back_top = null;

        // Each anonymous listener captures target, so leaving it on a view could keep the fragment
        // reachable for as long as that view lives; removing the listeners and dropping the
        // references breaks that link.
        liveClickView.setOnClickListener(null);
        liveClickView = null;
        schoolClickView.setOnClickListener(null);
        schoolClickView = null;
        hanguoClickView.setOnClickListener(null);
        hanguoClickView = null;
        svipClickView.setOnClickListener(null);
        svipClickView = null;
        recommendClickView.setOnClickListener(null);
        recommendClickView = null;
        newClickView.setOnClickListener(null);
        newClickView = null;
    }
}
