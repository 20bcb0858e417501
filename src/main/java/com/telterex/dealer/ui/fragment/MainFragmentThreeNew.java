/*
 * Shows the signed-in user's shopping cart. The cart arrives as a list whose position picks a
 * section: 0 bonded-warehouse goods, 1 cross-border goods, 2 invalid goods. Loading happens
 * through readShoppingCart on first data, resume, becoming visible and pull-to-refresh, and the
 * result reaches ShowShopCartUpData. Each selection change funnels into IsChecked, which rebuilds
 * goodsList, re-derives the section and select-all checkboxes, rebinds the rows and asks the
 * presenter for a price, answered in UpDataPrice. Rows nest three adapters: ListAdapter per
 * section, LookTileAdapter per promotion group, ProductAdapter per item. Every request first
 * clears the presenter's shared requestMap.
 */
package com.telterex.dealer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.sharepreference.MAFSharePreferenceConfig;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.model.Calculation;
import com.telterex.dealer.model.NewShoppingCrat;
import com.telterex.dealer.model.ShoppingCartList;
import com.telterex.dealer.model.WindUp;
import com.telterex.dealer.persenter.fragment.MainFragmentThreeNewPersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.PromotionGoodsListActivity;
import com.telterex.dealer.ui.activity.shoppingcart.FillOrderActivity;
import com.telterex.dealer.ui.widget.popuwindow.JieSuanBottomPowuWindow;
import com.telterex.dealer.ui.widget.popuwindow.TitleBottomPowuWindow;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import dream.style.club.com.My;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener for the header and bottom bars and as the swipe layout's
 * refresh listener, so onClick and onRefresh below receive those events.
 */
public class MainFragmentThreeNew extends BaseFragment<MainFragmentThreeNew, MainFragmentThreeNewPersenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.tv_baseheader_right_text) TextView RightText;

  @BindView(R.id.base_header_framelayout) LinearLayout headerFrameLayout;
  @BindView(R.id.tv_base_header_title) TextView tvTitle;
  @BindView(R.id.fl_baseheader_right_text) FrameLayout flRightText;
  @BindView(R.id.cb_checkall) CheckBox cb_checkall;
  @BindView(R.id.base_header_back) FrameLayout headerBack;
  @BindView(R.id.totalfee) TextView totalfee;
  @BindView(R.id.discount) TextView discount;
  @BindView(R.id.layout_zhifu) LinearLayout layout_zhifu;
  @BindView(R.id.layout_shanchu) LinearLayout layout_shanchu;
  @BindView(R.id.swipe) SwipeRefreshLayout swipe;
  @BindView(R.id.checkall_txtv) TextView checkallTxtv;
  @BindView(R.id.tv_guangguang) TextView tv_guangguang;
  @BindView(R.id.btn_buy) Button BuyBtn;
  @BindView(R.id.layout_jifen) LinearLayout layout_jifen;
  @BindView(R.id.layout_gouwuchekong) LinearLayout layout_gouwuchekong;
  @BindView(R.id.shanchu_suoxuan) TextView shanchu_suoxuan;
  @BindView(R.id.change_collection) TextView change_collection;
  @BindView(R.id.layout) LinearLayout layout;
  @BindView(R.id.insufficient) TextView insufficient;

  /**
   * Creates the presenter once and caches it in the persenter field, which every request in this
   * class goes through.
   */
  @Override protected MainFragmentThreeNewPersenter createPresenter() {
    if (persenter == null) {
      persenter = new MainFragmentThreeNewPersenter();
    }
    return persenter;
  }
  private MainFragmentThreeNewPersenter persenter;

  BaseQuickAdapter adapter;
  RecyclerView recycler;
  /**
   * Section list indexed by adapter position. ShowShopCartUpData replaces it wholesale, so code
   * must read this field rather than keep an earlier reference.
   */
  ArrayList<NewShoppingCrat> list = new ArrayList();
  /**
   * Read from the ARG_TICKET argument. The value 1 shows the back button, and the value is passed
   * unchanged to every load, delete and collect request.
   */
  int shopping;//是否是我的购物车进来的
  private MainActivity mainActivity;

  /**
   * Casts the context to MainActivity, so any other Context throws ClassCastException. It sets no
   * arguments, so shopping stays 0 and the back button stays hidden.
   */
  public static MainFragmentThreeNew newInstance(Context context) {
    MainFragmentThreeNew MainFragmentThreeNew = new MainFragmentThreeNew();
    MainFragmentThreeNew.mainActivity = (MainActivity) context;
    return MainFragmentThreeNew;
  }

  /**
   * Keeps the ticket in the argument bundle so it survives recreation. mainActivity stays null
   * here, so ShowShopCartUpData skips the cart-count refresh.
   */
  public static MainFragmentThreeNew newInstance(int ticket) {
    MainFragmentThreeNew MainFragmentThreeNew = new MainFragmentThreeNew();
    Bundle bundle = new Bundle();
    bundle.putInt("ARG_TICKET", ticket);
    MainFragmentThreeNew.setArguments(bundle);
    return MainFragmentThreeNew;
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.shopping_cart_new, container, false);
    // The list view is looked up by hand here rather than through the bound fields.
    recycler = view.findViewById(R.id.recycler);
    return view;
  }

  @Override protected void initView(View view) {
    showFragment();
    setVipView();
    // shopping must be set here, before initData reads it for the back button and the first load.
    if (getArguments() != null) {
      shopping = getArguments().getInt("ARG_TICKET", 0);
    }
    flRightText.setOnClickListener(this);
    swipe.setOnRefreshListener(this);
    cb_checkall.setOnClickListener(this);
    BuyBtn.setOnClickListener(this);
    shanchu_suoxuan.setOnClickListener(this);
    change_collection.setOnClickListener(this);
    tv_guangguang.setOnClickListener(this);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
    recycler.setLayoutManager(linearLayoutManager);
    // The adapter starts out holding the list instance that exists now. Later lists are handed to
    // it through setNewData in IsChecked.
    adapter = new ListAdapter(R.layout.itme_shopping_cart_new, list);
    recycler.setAdapter(adapter);

    recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      // Pull-to-refresh is allowed only while the first visible row's top is at or below the list
      // top, so a downward swipe mid-list scrolls instead of reloading. An empty list gives 0,
      // which keeps refresh enabled.
      @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
        swipe.setEnabled(topRowVerticalPosition >= 0);
      }
    });
  }

  //是否显示VIP
  private void setVipView() {
    // Returns early for signed-out users (isLogin 0 or less). A stored level that is not an
    // integer makes parseInt throw NumberFormatException.
    MAFSharePreferenceConfig sharePrefence = MAFApplication.getApplication().getUserAppSharePrefence();
    if (sharePrefence.getInt("isLogin", 0) <= 0) {
      return;
    }
    int ximyVip = Integer.parseInt(sharePrefence.getString("level", "0"));
  }

  @Override public void initData() {
    tvTitle.setText("购物车");
    RightText.setText("管理");
    // The back button appears only when shopping is 1.
    headerBack.setVisibility(shopping == 1 ? View.VISIBLE : View.GONE);
    flRightText.setVisibility(View.VISIBLE);
    showLoading();
    persenter.readShoppingCart(shopping);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // Toggles management mode by comparing the label text, swapping the pay bar for the delete
      // bar. The click is ignored while the cart is empty.
      case R.id.fl_baseheader_right_text: //右边标题文字点击
        if (!is_cart()) {
          if (RightText.getText().toString().equals("管理")) {
            RightText.setText("完成");
            layout_shanchu.setVisibility(View.VISIBLE);
            layout_zhifu.setVisibility(View.GONE);
          } else {
            RightText.setText("管理");
            layout_shanchu.setVisibility(View.GONE);
            layout_zhifu.setVisibility(View.VISIBLE);
          }
        }
        break;
      case R.id.btn_buy:
        // Acts on goodsList from the last IsChecked run and sends the selected cart ids
        // comma-joined, for example "11,21", to the checkout check.
        if (goodsList.size() > 0) {
          persenter.requestMap.clear();
          persenter.requestMap.put("cart_ids", cart_ids(goodsList));
          persenter.CheckCartGoods();
        } else {
          normalToast("请选择需要结算的商品");
        }
        break;
      case R.id.cb_checkall://全选
        // Select-all writes the header checkbox state into the section flag and into every item of
        // sections 0 and 1; section 2 is left alone. IsChecked then recomputes the totals and
        // redraws.
        if (!is_cart()) {

          for (int i = 0; i < list.size(); i++) {
            switch (i) {
              case 0://保税仓商品
                list.get(i).getPmd_list().setIsb(cb_checkall.isChecked());
                for (ShoppingCartList.CartList cart_list : list.get(i).getPmd_list().getGoods_list()) {
                  for (ShoppingCartList.CartList.CartGoods goods : cart_list.getGoods()) {
                    goods.setChecked(cb_checkall.isChecked());
                  }
                }
                break;
              case 1://跨境商品
                list.get(i).getAbroad_list().setIsb(cb_checkall.isChecked());
                for (ShoppingCartList.CartList cart_list : list.get(i).getAbroad_list().getGoods_list()) {
                  for (ShoppingCartList.CartList.CartGoods goods : cart_list.getGoods()) {
                    goods.setChecked(cb_checkall.isChecked());
                  }
                }
                break;
              case 2://失效商品
                break;
            }
          }
          IsChecked();
        }
        break;
      case R.id.shanchu_suoxuan:
        if (goodsList.size() > 0) {
          // Deletion sends the ids as a list in its own map rather than as a joined string in
          // requestMap.
          Map<String, List<String>> map = new HashMap<>();
          persenter.requestMap.clear();
          map.put("cart_ids", stringlist(goodsList));
          persenter.readShoppingCartDelete(map, shopping);
        } else {
          normalToast("请选择需要删除的商品");
        }
        break;
      case R.id.change_collection:
        if (goodsList.size() > 0) {
          persenter.requestMap.clear();
          // Collecting sends the goods ids of the selected items, not their cart ids.
          persenter.requestMap.put("goods_ids", goods_ids());
          persenter.requestMap.toString();
          persenter.readShoppingCartCollect(shopping);
        } else {
          normalToast("请选择需要收藏的商品");
        }
        break;
      case R.id.tv_guangguang:
        AllGoodsActivity.launchByIconType(getActivity(), " HOMEPAGE");
        break;
    }
  }

  /**
   * Reloads each time the fragment is shown again after being hidden, so changes made elsewhere
   * appear.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      showLoading();
      persenter.requestMap.clear();
      persenter.readShoppingCart(shopping);
    }
  }

  @Override public void onResume() {
    super.onResume();
    showLoading();
    persenter.requestMap.clear();
    persenter.readShoppingCart(shopping);
  }

  @Override public void onRefresh() {
    // Stops the swipe spinner at once; the loading dialog from showLoading indicates progress
    // instead.
    swipe.setRefreshing(false);
    showLoading();
    persenter.requestMap.clear();
    persenter.readShoppingCart(shopping);
  }

  /**
   * Binds one row per cart section. The row's adapter position, not the item, decides which
   * section of the item is shown.
   */
  public class ListAdapter extends BaseQuickAdapter<NewShoppingCrat, BaseViewHolder> {

    public ListAdapter(int layoutResId, @Nullable List<NewShoppingCrat> data) {
      super(layoutResId, data);
    }

    @Override protected void convert(@NonNull BaseViewHolder helper, NewShoppingCrat item) {
      ArrayList<String> list_title = new ArrayList<>();
      // Fresh layout params are built on every bind. Sections with no goods end with 0 by 0
      // params, so a hidden row takes no space, and positions past 2 keep plain full-width,
      // wrap-height params.
      RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
      RecyclerView recyclerView;
      recyclerView = helper.getView(R.id.recycler_view);
      helper.setVisible(R.id.view,false);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
      recyclerView.setLayoutManager(linearLayoutManager);
      LinearLayout layout = helper.getView(R.id.layout);
      LinearLayout ll_title = helper.getView(R.id.ll_title);
      ll_title.setVisibility(View.GONE);
      CheckBox iv_choice = helper.getView(R.id.iv_choice);
      switch (helper.getAdapterPosition()) {
        case 0://保税商品
          if (item.getPmd_list().getCart_num() > 0) {
            iv_choice.setChecked(item.getPmd_list().isIsb());
            helper.setText(R.id.tv_title, item.getPmd_list().getCart_title());
            // An empty promotion title hides the promotion strip. A null title would throw on
            // equals.
            if (item.getPmd_list().getProm_title().equals("")) {
              layout.setVisibility(View.GONE);
            } else {
              // Collects the promotion lines shown by the popup from the strip's click listener
              // further down.
              list_title.addAll(item.getPmd_list().getProm_title_data());
              layout.setVisibility(View.VISIBLE);
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setText(R.id.full_reduction, item.getPmd_list().getProm_title());
            // Nests one LookTileAdapter per promotion group in this section, reusing the section
            // row layout.
            recyclerView.setAdapter(new LookTileAdapter(R.layout.itme_shopping_cart_new, item.getPmd_list().getGoods_list()));
          } else {
            helper.itemView.setVisibility(View.GONE);
            params.width = 0;
            params.height = 0;
          }

          break;
        case 1://跨境商品
          if (item.getAbroad_list().getCart_num() > 0) {
            helper.setText(R.id.full_reduction, item.getAbroad_list().getProm_title());
            iv_choice.setChecked(item.getAbroad_list().isIsb());
            helper.setText(R.id.tv_title, item.getAbroad_list().getCart_title());
            if (item.getAbroad_list().getProm_title().equals("")) {
              layout.setVisibility(View.GONE);
            } else {
              layout.setVisibility(View.VISIBLE);
              list_title.addAll(item.getAbroad_list().getProm_title_data());
            }

            recyclerView.setAdapter(new LookTileAdapter(R.layout.itme_shopping_cart_new, item.getAbroad_list().getGoods_list()));

            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setVisibility(View.VISIBLE);
            params.topMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
          } else {
            helper.itemView.setVisibility(View.GONE);
            params.width = 0;
            params.height = 0;
          }
          break;
        case 2://失效商品
          if (item.getInvalid_list().getCart_num() > 0) {
            helper.setText(R.id.tv_title, item.getInvalid_list().getCart_title());
            // The invalid section hides its checkbox and shows a clear button. That button deletes
            // every invalid item by its cart id.
            CheckBox iv_choic = helper.getView(R.id.iv_choice);
            TextView tv_qingkong = helper.getView(R.id.tv_qingkong);
            tv_qingkong.setVisibility(View.VISIBLE);
            iv_choic.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setVisibility(View.VISIBLE);
            params.topMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            recyclerView.setAdapter(new ProductAdapter(R.layout.itme_shopping_cart_shixiao, item.getInvalid_list().getGoods(), 1));
            tv_qingkong.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                Map<String, List<String>> map = new HashMap<>();
                persenter.requestMap.clear();
                map.put("cart_ids", stringlist(item.getInvalid_list().getGoods()));
                persenter.readShoppingCartDelete(map, shopping);
              }
            });
          } else {
            helper.itemView.setVisibility(View.GONE);
            params.width = 0;
            params.height = 0;
          }
          break;
      }
      // Applies the params built above, including the zero size for an empty section.
      helper.itemView.setLayoutParams(params);

      layout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The popup opens only when promotion lines were collected, which happens only in
          // sections 0 and 1.
          if (list_title.size() > 0) {
            PowuWindow(layout, list_title);
          }
        }
      });

      // The section checkbox copies its state to every item in its section. IsChecked then
      // re-derives the flags, so the section flag set here can be overwritten.
      iv_choice.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          switch (helper.getAdapterPosition()) {
            case 0://保税商品
              item.getPmd_list().setIsb(iv_choice.isChecked());
              for (ShoppingCartList.CartList cart_list : item.getPmd_list().getGoods_list()) {
                for (ShoppingCartList.CartList.CartGoods cartGoods : cart_list.getGoods()) {
                  cartGoods.setChecked(iv_choice.isChecked());
                }
              }
              break;
            case 1://跨境商品
              item.getAbroad_list().setIsb(iv_choice.isChecked());
              for (ShoppingCartList.CartList cart_list : item.getAbroad_list().getGoods_list()) {
                for (ShoppingCartList.CartList.CartGoods cartGoods : cart_list.getGoods()) {
                  cartGoods.setChecked(iv_choice.isChecked());
                }
              }
              break;
          }
          IsChecked();
        }
      });
    }
  }

  /**
   * Takes a freshly loaded cart. It swaps between the empty view and the list, asks MainActivity
   * to refresh its cart count, and recomputes the selection, which also rebinds the adapter and
   * requests a price.
   */
  public void ShowShopCartUpData(ArrayList<NewShoppingCrat> lists) {
    list = lists;
    layout_gouwuchekong.setVisibility(is_cart() ? View.VISIBLE : View.GONE);
    recycler.setVisibility(!is_cart() ? View.VISIBLE : View.GONE);
    if (mainActivity != null) {
      mainActivity.persenter.readRecommendGetCartNum();
    }
    IsChecked();
  }

  /**
   * Treats the cart as empty when there are no sections, or when all three counts on the first
   * element are below 1.
   */
  private boolean is_cart() {
    if (list.size() < 1) {
      return true;
    }
    return !(list.get(0).getPmd_list().getCart_num() >= 1 || list.get(0).getAbroad_list().getCart_num() >= 1 || list.get(0).getInvalid_list().getCart_num() >= 1);
  }

  /**
   * Selected items from the latest IsChecked run, bonded items first and then cross-border items.
   * Buy, delete, collect and checkout all read it, so it is only as current as the last IsChecked
   * call.
   */
  List<ShoppingCartList.CartList.CartGoods> goodsList = new ArrayList<>();

  //计算
  private void IsChecked() {
    // Clears goodsList and rebuilds it from the items' checked flags. Example: bonded items A
    // (cart 11, qty 2, checked) and B (unchecked), plus cross-border C (cart 21, qty 1, checked).
    // This gives cart_ids "11,21", cart_nums "2,1", sun 2, the bonded flag false, the cross-border
    // flag true and select-all false.
    goodsList.clear();
    boolean Ischecked = true;
    boolean Ischeckedtwo = true;
    // An empty cart forces both flags false so select-all shows unchecked. Otherwise a section
    // with no items stays true, counting as fully selected.
    if (is_cart()) {
      layout.setVisibility(View.GONE);
      Ischecked = false;
      Ischeckedtwo = false;
    } else {
      layout.setVisibility(View.VISIBLE);
    }

    String cart_ids = "";
    String cart_nums = "";
    int sun = 0;

    for (int i = 0; i < list.size(); i++) {
      switch (i) {
        case 0://保税商品
          for (ShoppingCartList.CartList cart_list : list.get(i).getPmd_list().getGoods_list()) {
            for (int j = 0; j < cart_list.getGoods().size(); j++) {
              ShoppingCartList.CartList.CartGoods goods = cart_list.getGoods().get(j);
              if (goods.isChecked()) {
                goodsList.add(goods);
                sun++;
                if (cart_ids.equals("")) {
                  cart_ids += goods.getCart_id();
                  cart_nums += goods.getGoods_num();
                } else {
                  cart_ids += "," + goods.getCart_id();
                  cart_nums += "," + goods.getGoods_num();
                }
              } else {
                Ischecked = false;
              }
            }
          }
          // The section flag becomes true only when no item in the section was unchecked.
          list.get(i).getPmd_list().setIsb(Ischecked);
          break;
        case 1://跨境商品
          for (ShoppingCartList.CartList cart_list : list.get(i).getAbroad_list().getGoods_list()) {
            for (int j = 0; j < cart_list.getGoods().size(); j++) {
              ShoppingCartList.CartList.CartGoods goods = cart_list.getGoods().get(j);
              if (goods.isChecked()) {
                goodsList.add(goods);
                sun++;
                if (cart_ids.equals("")) {
                  cart_ids += goods.getCart_id();
                  cart_nums += goods.getGoods_num();
                } else {
                  cart_ids += "," + goods.getCart_id();
                  cart_nums += "," + goods.getGoods_num();
                }
              } else {
                Ischeckedtwo = false;
              }
            }
          }
          list.get(i).getAbroad_list().setIsb(Ischeckedtwo);
          break;
      }
    }

    // Select-all is checked only when both selectable sections are fully selected.
    cb_checkall.setChecked(Ischecked && Ischeckedtwo);
    checkallTxtv.setText(String.format("已选(%s)", sun + ""));
    // Rebinding the whole list rebuilds every nested adapter, so the checkboxes reflect the flags
    // just computed.
    adapter.setNewData(list);
    // The price request goes out even when nothing is selected; both strings are then empty.
    Calculation(cart_ids, cart_nums);
  }

  TitleBottomPowuWindow titleBottomPowuWindow;

  /**
   * Each call creates a new popup anchored on the promotion strip and replaces the stored
   * reference.
   */
  public void PowuWindow(LinearLayout linearLayout, ArrayList<String> list) {
    titleBottomPowuWindow = new TitleBottomPowuWindow(mActivity, linearLayout, list);
    titleBottomPowuWindow.showPowuWindow();
  }

  JieSuanBottomPowuWindow jieSuanBottomPowuWindow;

  public void PowuWindowjiesuan(WindUp windUp) {
    // A state of "2" shows a popup listing the groups in the check result. Choosing one opens
    // order filling with that cart_id plus every group's ids. Any other state goes straight to
    // order filling with the selected cart ids. A null state throws on equals.
    if (windUp.getState().equals("2")) {
      jieSuanBottomPowuWindow = new JieSuanBottomPowuWindow(mActivity, BuyBtn, windUp.getData());
      jieSuanBottomPowuWindow.setOnStaleyRenewItemClickListener(new JieSuanBottomPowuWindow.OnStaleyRenewItemClickListener() {
        @Override public void AddShopCart(String cart_id) {
          ArrayList<String> listIDs = new ArrayList();
          for (Calculation calculation : windUp.getData()) {
            listIDs.add(calculation.getCart_ids());
          }
          Bundle bundle = new Bundle();
          bundle.putString("JUMP_STATE", "PLACE_ORDER");
          bundle.putString("cart_id", cart_id);
          bundle.putStringArrayList("Data", listIDs);
          startActivity(FillOrderActivity.class, bundle);
        }
      });
      jieSuanBottomPowuWindow.showPowuWindow();
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("JUMP_STATE", "PLACE_ORDER");
      bundle.putString("cart_id", cart_ids(goodsList));
      startActivity(FillOrderActivity.class, bundle);
    }
  }

  private ArrayList<String> stringlist(List<ShoppingCartList.CartList.CartGoods> listgoods) {
    // Keeps the order of the input and keeps duplicates; an empty input gives an empty list.
    ArrayList<String> string = new ArrayList<>();
    for (ShoppingCartList.CartList.CartGoods goods : listgoods) {
      string.add(goods.getCart_id());
    }
    return string;
  }

  //获取ids
  private String cart_ids(List<ShoppingCartList.CartList.CartGoods> listgoods) {
    // Joins cart ids with commas, with no comma before the first. For example 11, 21 and 35 give
    // "11,21,35", and an empty list gives "".
    String ids = "";
    for (ShoppingCartList.CartList.CartGoods goods : listgoods) {
      if (ids.equals("")) {
        ids += goods.getCart_id();
      } else {
        ids += "," + goods.getCart_id();
      }
    }
    return ids;
  }

  //获取goods_ids
  private String goods_ids() {
    // Same comma join as cart_ids, but over goods ids of the current goodsList.
    String ids = "";
    for (ShoppingCartList.CartList.CartGoods goods : goodsList) {
      if (ids.equals("")) {
        ids += goods.getGoods_id();
      } else {
        ids += "," + goods.getGoods_id();
      }
    }
    return ids;
  }

  //计算
  private void Calculation(String cart_ids, String cart_nums) {
    // Replaces the shared request map with two parallel comma lists, where each id lines up with
    // the quantity in the same place.
    persenter.requestMap.clear();
    persenter.requestMap.put("cart_ids", cart_ids);
    persenter.requestMap.put("cart_num", cart_nums);
    showLoading();
    persenter.readShoppingCartCalculation();
  }

  /**
   * Shows the price as "￥total+points" when points are non-zero, for example total_fee "99.00" and
   * use_integral 50 give "￥99.00+50积分". A negative value leaves "￥99.00+". A can_integral below 1
   * disables buying and shows the shortfall notice, and a null result shows zero.
   */
  public void UpDataPrice(Calculation calculation) {
    if (calculation != null) {
      if (calculation.getUse_integral() != 0) {
        String use_integral = String.valueOf(calculation.getUse_integral());
        totalfee.setText(String.format("￥%s+%s", calculation.getTotal_fee(), Integer.valueOf(use_integral) <= 0 ? "" : use_integral + "积分"));
      } else {
        totalfee.setText(String.format("￥%s", calculation.getTotal_fee()));
      }

      // parseDouble throws if the discount price is null or not numeric; the discount line shows
      // only above zero.
      if (Double.parseDouble(calculation.getDiscount_price()) > 0) {
        layout_jifen.setVisibility(View.VISIBLE);
        discount.setText(String.format("已优惠：￥%s", calculation.getDiscount_price()));
      } else {
        layout_jifen.setVisibility(View.GONE);
      }

      if (calculation.getCan_integral() < 1) {
        BuyBtn.setClickable(false);
        insufficient.setVisibility(View.VISIBLE);
      } else {
        BuyBtn.setClickable(true);
        insufficient.setVisibility(View.GONE);
      }
    } else {
      totalfee.setText("￥ 0.00");
    }
  }

  //购物车
  public class ProductAdapter extends BaseQuickAdapter<ShoppingCartList.CartList.CartGoods, BaseViewHolder> {
    /**
     * 0 binds full rows with price, quantity and actions; any other value, used for the invalid
     * section, binds only name, spec and picture.
     */
    int invalid;

    public ProductAdapter(int layoutResId, @Nullable List<ShoppingCartList.CartList.CartGoods> data, int invalid) {
      super(layoutResId, data);
      this.invalid = invalid;
    }

    @Override protected void convert(@NonNull BaseViewHolder helper, ShoppingCartList.CartList.CartGoods item) {
      TextView tv_name = helper.getView(R.id.tv_name);
      TextView tv_specs = helper.getView(R.id.tv_specs);
      ImageView iv_picture = helper.getView(R.id.iv_picture);
      // A name that StringUtils.isEmpty treats as empty leaves the previous text, so a recycled
      // view can keep an older item's name. The spec, by contrast, is cleared.
      if (!StringUtils.isEmpty(item.getGoods_name())) {
        tv_name.setText(item.getGoods_name());
      }
      if (!StringUtils.isEmpty(item.getSpec_key_name())) {
        tv_specs.setText(item.getSpec_key_name());
      } else {
        tv_specs.setText("");
      }
      GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), iv_picture, item.getOriginal_img_new());
      if (invalid == 0) {
        RelativeLayout itemRight = helper.getView(R.id.item_right);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_cut = helper.getView(R.id.tv_cut);
        TextView tv_integral = helper.getView(R.id.tv_integral);
        EditText tv_number = helper.getView(R.id.tv_number);
        TextView tv_add = helper.getView(R.id.tv_add);
        CheckBox iv_select = helper.getView(R.id.iv_select);
        TextView tv_shan_chu = helper.getView(R.id.tv_shanchu);
        TextView tv_shou_chang = helper.getView(R.id.tv_shou_chang);


        // Per-item limits are stored as view tags and read back by the listeners below. A
        // buy_least of 0 becomes a minimum of 1.
        tv_cut.setTag(R.id.buy_limit, item.getBuy_limit());
        tv_cut.setTag(R.id.buy_min, item.getBuy_least() == 0 ? 1 : item.getBuy_least());
        tv_cut.setTag(R.id.store_count, item.getStore_count());

        tv_add.setTag(R.id.buy_limit, item.getBuy_limit());
        tv_add.setTag(R.id.buy_min, item.getBuy_least() == 0 ? 1 : item.getBuy_least());
        tv_add.setTag(R.id.store_count, item.getStore_count());

        tv_number.setTag(R.id.buy_limit, item.getBuy_limit());
        tv_number.setTag(R.id.buy_min, item.getBuy_least() == 0 ? 1 : item.getBuy_least());
        tv_number.setTag(R.id.store_count, item.getStore_count());

        // The points suffix shows only when exchange_integral is neither empty nor "0". A missing
        // price or points blanks the price.
        if (!StringUtils.isEmpty(item.getExchange_price()) && !StringUtils.isEmpty(item.getExchange_integral())) {
          if (item.getExchange_integral().equals("0")) {
            tv_price.setText(String.format("%s", item.getExchange_price()));
            tv_integral.setVisibility(View.GONE);
          } else {
            tv_price.setText(String.format("%s", item.getExchange_price()));
            tv_integral.setText(String.format("+%s积分", item.getExchange_integral()));
            tv_integral.setVisibility(View.VISIBLE);
          }
        } else {
          tv_price.setText("");
          tv_integral.setVisibility(View.GONE);
        }

        tv_number.setText(item.getGoods_num());
        iv_select.setChecked(item.isChecked());

        // Deletes just this item by sending a one-element cart id list.
        tv_shan_chu.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Map<String, List<String>> map = new HashMap<>();
            List<String> listcont = new ArrayList<>();
            listcont.add(item.getCart_id());
            persenter.requestMap.clear();
            map.put("cart_ids", listcont);
            persenter.readShoppingCartDelete(map, shopping);
          }
        });
        // Collects just this item's goods id.
        tv_shou_chang.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            persenter.requestMap.clear();
            persenter.requestMap.put("goods_ids", item.getGoods_id());
            persenter.requestMap.toString();
            persenter.readShoppingCartCollect(shopping);
          }
        });

        // Stores the checkbox state on the item, then recomputes selection and price for the whole
        // cart.
        iv_select.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            item.setChecked(iv_select.isChecked());
            IsChecked();
          }
        });

        // Receives the bounded quantity from the My helpers below. An unchanged value stops early.
        // Otherwise the item is updated locally and sent to the server, and the recompute is
        // posted 300 ms later regardless of whether that request has finished.
        My.Result<Integer> result = new My.Result<Integer>() {
          //复写initValue()方法
          @Override protected Integer initValue() {
            return 0;
          }

          @Override public void back(Integer number) {
            super.back(number);
            String number_num = number + "";
            if (number_num.equals(item.getGoods_num() + "")) {
              return;
            }
            item.setGoods_num(number_num);
            persenter.requestMap.clear();
            persenter.requestMap.put("cart_id", item.getCart_id());
            persenter.requestMap.put("cart_num", number_num);
            showLoading();
            // Both outcomes only hide the loading dialog; the local quantity set above stays
            // either way.
            persenter.readRecommendAddCutToCart(persenter.requestMap, getContext(), new OnRequestSuccessListener() {
              @Override public void onRequestSuccess(String status, String msg, Object result) {
                hideLoading();
              }
            }, new OnRequestFailListener() {
              @Override public void onReqeustFail(int status, String errorMsg) {
                hideLoading();
              }
            });

            // The recompute reads the already updated item, so it uses the new quantity even
            // before the server answers.
            new Handler().postDelayed(new Runnable() {
              @Override public void run() {
                IsChecked();
              }
            }, 300);
          }

          //当数据小于最小值时调用
          @Override public void lessThan(Integer min) {
            super.lessThan(min);
            ToastUtils.showNormalMessage("最小购买数量：" + min);
          }

          //当数据大于最大值时调用
          @Override public void moreThan(Integer max) {
            super.moreThan(max);
            ToastUtils.showNormalMessage("商品数量已达限制");
          }
        };
        // Typing runs through the My input watcher. An empty entry counts as 0 and is bounded by
        // buy_min and store_count, and the outcome comes back through result's back, lessThan or
        // moreThan.
        My.input.checkInputAndBackClearStartWithZero(tv_number, new My.Result<String>() {
              @Override protected String initValue() {
                return "";
              }

              @Override public void back(String v) {
                super.back(v);
                int numberGet = Integer.parseInt(TextUtils.isEmpty(v) ? "0" : v);
                int store_count = (int) tv_number.getTag(R.id.store_count);
                My.handle.updateIncreaseOrDecreaseNumber(3, numberGet, (int) tv_number.getTag(R.id.buy_min), store_count, result);
              }
            }
        );

        tv_cut.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The cut and add buttons read the current entry (0 if unreadable) and pass modes 2
            // and 1 with the same bounds as typing.
            int inputNumber = My.input.getInputNumber(tv_number, 0);
            int store_count = (int) v.getTag(R.id.store_count);
            My.handle.updateIncreaseOrDecreaseNumber(2, inputNumber, (int) v.getTag(R.id.buy_min), store_count, result);
          }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            int inputNumber = My.input.getInputNumber(tv_number, 0);
            int store_count = (int) v.getTag(R.id.store_count);
            My.handle.updateIncreaseOrDecreaseNumber(1, inputNumber, (int) v.getTag(R.id.buy_min), store_count, result);
          }
        });

        // Tapping the item body opens its goods detail page.
        itemRight.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("GOODS_ID", item.getGoods_id());
            startActivity(GoodsDetailsActivity.class, bundle);
          }
        });
      }
    }
  }

  /**
   * Binds one row per promotion group inside a section. It hides the checkbox and strip layouts
   * and shows a header naming the promotion type, whose items are bound by a nested
   * ProductAdapter.
   */
  public class LookTileAdapter extends BaseQuickAdapter<ShoppingCartList.CartList, BaseViewHolder> {
    public LookTileAdapter(int layoutResId, @Nullable List<ShoppingCartList.CartList> data) {
      super(layoutResId, data);
    }

    @Override protected void convert(@NonNull BaseViewHolder helper, ShoppingCartList.CartList item) {
      helper.setVisible(R.id.layout, false).setVisible(R.id.view, false);
      LinearLayout layout_checkbox = helper.getView(R.id.layout_checkbox);
      LinearLayout layout = helper.getView(R.id.layout);
      LinearLayout ll_title = helper.getView(R.id.ll_title);
      layout.setVisibility(View.GONE);
      layout_checkbox.setVisibility(View.GONE);

      ll_title.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Types 0 to 5 open the promotion goods list by prom id, type 6 opens it in flash-sale
          // mode without an id, and type 7 does nothing.
          switch (item.getType()) {
            case 0://折扣
            case 1://立减
            case 2://固定
            case 3://满赠
            case 4://折扣
            case 5://满减
              Bundle bundle = new Bundle();
              bundle.putString("PROM_ID", item.getProm_id());
              bundle.putString("TITLE_NAME", item.getType_value());
              startActivity(PromotionGoodsListActivity.class, bundle);
              break;
            case 6://限时
              Bundle bundle2 = new Bundle();
              bundle2.putString("TITLE_NAME", item.getType_value());
              bundle2.putString("TYPE", "FLASHSALES");
              startActivity(PromotionGoodsListActivity.class, bundle2);
              break;
            case 7://团购
              break;
          }
        }
      });
      String tye = "";
      // Maps the type number to its label; an unknown type leaves the label empty.
      switch (item.getType()) {
        case 0://折扣
          tye = "折扣";
          break;
        case 1://立减
          tye = "立减";
          break;
        case 2://固定
          tye = "固定";
          break;
        case 3://满赠
          tye = "满赠";
          break;
        case 4://折扣
          tye = "折扣";
          break;
        case 5://满减
          tye = "满减";
          break;
        case 6://限时
          tye = "限时";
          break;
        case 7://团购
          tye = "团购";
          break;
      }
      // Groups without a prom id hide their header. A null prom id would throw on equals.
      ll_title.setVisibility(item.getProm_id().equals("") ? View.GONE : View.VISIBLE);
      helper.setText(R.id.type, tye).setText(R.id.tv_title_1, item.getType_value());
      RecyclerView recyclerView;
      recyclerView = helper.getView(R.id.recycler_view);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
      recyclerView.setLayoutManager(linearLayoutManager);
      // Passes 0, so these rows get price, quantity, select and delete controls.
      recyclerView.setAdapter(new ProductAdapter(R.layout.itme_shopping_cart_shop, item.getGoods(), 0));
    }
  }

  public void showFragment() {
    // Sets dark status-bar text and fits the header under the status bar.
    setImmersionBarTextDark(headerFrameLayout, true);
  }
}
