/*
 * Shows a full-height bottom popup that lets the user pick an address one level at a time, across
 * up to four tabs. The constructor inflates the layout, sets up the window and at once requests
 * the top-level region list. Each non-empty list that comes back replaces the RecyclerView adapter
 * through SetData, and that adapter reports taps to OnItemChild. OnItemChild fills the first tab
 * still showing its placeholder, reveals the next tab and requests the children of the picked id.
 * When a child request returns an empty list, the picked names and ids go to the SetText listener
 * and the window closes, so setdismissListener must be called before the user gets that far.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnDisposablesListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.AreaAdapter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Area;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the adapter's item listener in SetData, so every row tap leads into OnItemChild.
 */
public class AddressPowuWindow implements AreaAdapter.OnChildItemClickListener {
    private Activity mContext;
    private View drowView;
    private  PopupWindow popupWindow;
    /**
     * Holds the most recently decoded level and is reassigned by each successful response.
     */
    List<Area> areaList = new ArrayList<>();
    AreaAdapter adapter;
    ImageView close;
    RecyclerView rcAddressList;
    LinearLayout province, city, area, street, parent;
    TextView tvProvince, tvCity, tvArea, tv_street;
    /**
     * Each id stays null until its level is picked, and is passed to SetText as it stands, so a
     * chain that ends after three levels reports a null streetID.
     */
    String provinceID, cityID, areaID, streetID;
    /**
     * These start empty so that levels never reached leave blank slots in the formatted address.
     */
    String provinceStr = "", cityStr = "", areaStr = "", streetStr = "";
    /**
     * The success path calls this without a null check when the chain ends.
     */
    private SetText setText;

    public void setdismissListener(SetText setText) {
        this.setText = setText;
    }

    public AddressPowuWindow(Activity mContext, View drowView) {
        this.mContext = mContext;
        this.drowView = drowView;
        init();
    }

    private void init() {
        View view = mContext.getLayoutInflater().inflate(R.layout.popuwindow_address, null, false);
        close = (ImageView) view.findViewById(R.id.close);
        province = (LinearLayout) view.findViewById(R.id.province);
        city = (LinearLayout) view.findViewById(R.id.city);
        area = (LinearLayout) view.findViewById(R.id.area);
        street = (LinearLayout) view.findViewById(R.id.street);
        tvProvince = (TextView) view.findViewById(R.id.tv_province);
        tvCity = (TextView) view.findViewById(R.id.tv_city);
        tvArea = (TextView) view.findViewById(R.id.tv_area);
        tv_street = (TextView) view.findViewById(R.id.tv_street);
        // Only the province tab shows at first, and each pick reveals the next one.
        city.setVisibility(View.GONE);
        area.setVisibility(View.GONE);
        street.setVisibility(View.GONE);
        rcAddressList = (RecyclerView) view.findViewById(R.id.rc_address_list);
        parent = (LinearLayout) view.findViewById(R.id.parent);
        // When checkDeviceHasNavigationBar returns true, the root gets bottom padding equal to the
        // navigation bar height so the list ends above the bar.
        if (My.screen.checkDeviceHasNavigationBar(mContext))
            parent.setPadding(0,0,0,ScreentUtil.getInstance().getNavigationBarHeight(mContext));

        // The real screen height lets the dimmed background cover the whole screen. Focusable,
        // so the window takes key events and the keyboard.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.getContentView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > 21) {
            //允许弹窗超出屏幕边界显示
            popupWindow.setClippingEnabled(false);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
        // The top-level request goes out during construction, so the list can be filled before
        // showPowuWindow is ever called.
        getData();
    }

    /**
     * Acts as a toggle: a call while the window is showing closes it, and any other call shows it
     * at the bottom of drowView.
     */
    public void showPowuWindow() {
        if (popupWindow!=null&&popupWindow.isShowing())
            popupWindow.dismiss();
        else
        popupWindow.showAtLocation(drowView, Gravity.BOTTOM, 0, 0);

    }

    public void getData() {
        final Map<String, String> map = new HashMap<String, String>();
        // Sends no parent_id, unlike the request in OnItemChild, which sends the picked id.
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Address", "getRegion"), map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object result) {

                // A null result leaves the current list and adapter unchanged.
                if (result == null) {
                    return;
                }
                final Gson gson = new Gson();
                // Decodes the result's string form as a JSON array of Area. An empty array skips
                // SetData here, so the list keeps what it showed before.
                areaList = gson.fromJson(result.toString(), new TypeToken<List<Area>>() {
                }.getType());
                if (areaList.size() > 0)
                    SetData(areaList);

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String message) {

            }
        }, new OnDisposablesListener() {
            @Override
            public void onDisposable(Disposable d) {

            }
        });
    }

    /**
     * Records the tapped row in the first unfilled tab, then asks for that row's children. A
     * non-empty answer shows the next level, an empty answer ends the pick, and a failed request
     * undoes the tab change.
     */
    @Override
    public void OnItemChild(String id, String name) {
        TextView tab = null;
        CharSequence label = null;
        View next = null;
        // Tabs are checked in order and the first one whose text still contains the placeholder
        // takes the pick. For example, after a province and a city are picked, tvProvince and
        // tvCity hold names and the third branch runs. If all four tabs hold names, no branch runs
        // and tab stays null, but the child request is still sent.
        if (tvProvince.getText().toString().contains("请选择")) {
            tab = tvProvince;
            label = tvProvince.getText();
            next = city;
            city.setVisibility(View.VISIBLE);
            provinceStr = name;
            provinceID = id;
            tvProvince.setText(name);
        } else if (tvCity.getText().toString().contains("请选择")) {
            tab = tvCity;
            label = tvCity.getText();
            next = area;
            area.setVisibility(View.VISIBLE);
            cityStr = name;
            cityID = id;
            tvCity.setText(name);
        } else if (tvArea.getText().toString().contains("请选择")) {
            tab = tvArea;
            label = tvArea.getText();
            next = street;
            street.setVisibility(View.VISIBLE);
            areaStr = name;
            areaID = id;
            tvArea.setText(name);
        } else if (tv_street.getText().toString().contains("请选择")) {
            tab = tv_street;
            label = tv_street.getText();
            streetStr = name;
            streetID = id;
            tv_street.setText(name);
        }
        // Final copies let the failure callback restore exactly the tab this call changed.
        final TextView pickedTab = tab;
        final CharSequence oldLabel = label;
        final View nextTab = next;
        final Map<String, String> map = new HashMap<String, String>();
        // Asks the same getRegion endpoint for the children of the picked id.
        map.put("parent_id", id);
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Address", "getRegion"), map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object result) {

                if (result == null) {
                    return;
                }
                final Gson gson = new Gson();
                areaList = gson.fromJson(result.toString(), new TypeToken<List<Area>>() {
                }.getType());
                // An empty child list marks the picked level as the last one, and the pick is then
                // reported and the window closed.
                if (areaList.size() > 0)
                    SetData(areaList);
                else {
                    // The fields are joined with two spaces each. If the chain ends at area with
                    // A, B and C picked, the result is "A  B  C  " followed by the empty street
                    // slot.
                    String address = String.format("%s  %s  %s  %s", provinceStr, cityStr, areaStr, streetStr);
                    setText.Text(address, provinceID, cityID, areaID, streetID);
                    popupWindow.dismiss();
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String message) {
                // The pick did not go through, so its tab takes the pick again.
                if (pickedTab != null) {
                    // The tab gets its placeholder back, so the next tap fills this same tab and
                    // overwrites the name and id stored for the failed pick.
                    pickedTab.setText(oldLabel);
                    if (nextTab != null)
                        nextTab.setVisibility(View.GONE);
                }
            }
        }, new OnDisposablesListener() {
            @Override
            public void onDisposable(Disposable d) {

            }
        });
    }

    /**
     * Builds a new layout manager and adapter on each call, so each level starts scrolled to the
     * top.
     */
    public void SetData(List<Area> areaList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcAddressList.setLayoutManager(linearLayoutManager);
        adapter = new AreaAdapter(R.layout.popuwindow_item_area, areaList);
        adapter.setOnChildItemClickListener(this);
        rcAddressList.setAdapter(adapter);
    }

    /**
     * Receives the formatted address first, then the province, city, area and street ids in that
     * order.
     */
    public interface SetText {
        void Text(String s, String p, String c, String a, String t);
    }
}
