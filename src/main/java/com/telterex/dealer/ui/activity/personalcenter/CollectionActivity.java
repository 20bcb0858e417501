/*
 * Shows the user's saved goods ("我的收藏") and lets them delete several at once. initData asks the
 * presenter for page 1. readRecommendUpdata then swaps in the returned list and builds the adapter
 * when the list has items. The header button switches between browse and edit mode; edit mode
 * shows the bottom bar with select-all and the delete button. Each item's aBoolean flag holds its
 * selection. Alter recounts the flags to update the select-all box, the count label and the button
 * background, and the delete request joins the selected collect ids.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.CollectionAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.CollectionResult;
import com.telterex.dealer.persenter.personalcenter.CollectionPersenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionActivity, CollectionPersenter> implements View.OnClickListener
{

	@BindView(R.id.rl_tab)
	LinearLayout rlTab;
	@BindView(R.id.tv_all_merchandise)
	TextView tvAllMerchandise;
	@BindView(R.id.tv_tab_invalid)
	TextView tvTabInvalid;
	@BindView(R.id.tv_tab_reduction)
	TextView tvTabReduction;
	@BindView(R.id.rv_collection)
	RecyclerView rvCollection;
	@BindView(R.id.iv_no_data)
	ImageView ivNoData;
	@BindView(R.id.layout)
	LinearLayout layout;
	@BindView(R.id.cb_checkall)
	CheckBox cb_checkall;
	@BindView(R.id.checkall_txtv)
	TextView checkall_txtv;
	@BindView(R.id.btn_buy)
	Button btn_buy;
	CollectionPersenter mpersenter;
	CollectionAdapter mAdapter;
	public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
	/**
	 * The list on screen; readRecommendUpdata replaces the reference, and each item's aBoolean
	 * marks it as selected.
	 */
	public List<CollectionResult.Collection> Collectionlist = new ArrayList<>();
	/**
	 * true means browse mode with the header showing "编辑" and the bottom bar hidden; false means
	 * edit mode.
	 */
	boolean aBoolean = true;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		init();
		setTitleHeader("我的收藏");
		setHeaderRightText("编辑", Color.parseColor("#666666"));
		setImmersionBarTextDark(frameHeaderLayout, true);
	}
	@Override
	protected CollectionPersenter createPresenter()
	{
		mpersenter = new CollectionPersenter();
		return mpersenter;
	}
	@Override
	protected void initView()
	{
		tvAllMerchandise.setOnClickListener(this);
		tvTabInvalid.setOnClickListener(this);
		cb_checkall.setOnClickListener(this);
		tvTabReduction.setOnClickListener(this);
		btn_buy.setOnClickListener(this);
	}
	@Override
	public void initData()
	{
		mpersenter.requestMap.put("p", "1");
		mpersenter.readRecommend();
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.cb_checkall://选择
				// By the time this runs the checkbox has already toggled, so isChecked gives the
				// new state, which is copied to every item before the view refresh and the
				// recount.
				for (int y = 0; y < Collectionlist.size(); y++)
				{
					Collectionlist.get(y).setaBoolean(cb_checkall.isChecked());
				}
				mAdapter.notifyDataSetChanged();
				Alter(Collectionlist);
				break;
			case R.id.btn_buy:
				// Builds a comma-separated id list from the selected items; for example, items
				// with collect ids 12 and 15 selected give "12,15".
				String ids = "";
				for (int y = 0; y < Collectionlist.size(); y++)
				{
					if (Collectionlist.get(y).isaBoolean())
					{
						if (ids.equals(""))
						{
							ids = Collectionlist.get(y).getCollect_id();
						}
						else
						{
							ids = ids + "," + Collectionlist.get(y).getCollect_id();
						}
					}
				}
				// Nothing is selected, so the delete request is skipped.
				if(ids.equals("")){
					normalToast("请选择需要删除的商品");
					return;
				}
				mpersenter.requestMap.put("ids", ids);
				mpersenter.readRecommendDelete();
				break;
		}
	}

	@Override
	public void onRightTitlClick(View v)
	{
		super.onRightTitlClick(v);
		// With no items loaded, edit mode cannot be entered.
		if(Collectionlist.size()<1){
			return;
		}
		if (aBoolean)
		{
			setHeaderRightText("完成", Color.parseColor("#666666"));
			aBoolean = false;
		}
		else
		{
			setHeaderRightText("编辑", Color.parseColor("#666666"));
			aBoolean = true;
		}
		// The adapter and the bottom bar follow the new mode; the bar is visible only while
		// editing.
		mAdapter.setaBoolean(aBoolean);
		layout.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_collection;
	}

	public void readRecommendUpdata(final List<CollectionResult.Collection> list)
	{
		// The old list is emptied, then the field points at the new list, so later clicks and
		// Alter work on the items just received.
		Collectionlist.clear();
		this.Collectionlist = list;
		Alter(list);
		// A non-empty list gets a fresh layout manager and adapter on every load, built in the
		// current mode.
		if (list.size() > 0)
		{
			rvCollection.setVisibility(View.VISIBLE);
			ivNoData.setVisibility(View.GONE);
			LinearLayoutManager mgr = new LinearLayoutManager(this);
			rvCollection.setLayoutManager(mgr);
			mAdapter = new CollectionAdapter(R.layout.itme_collection, list, aBoolean);
			mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
			{
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position)
				{
					// Opening an item passes its goods id under "GOODS_ID" and closes this screen.
					Bundle bundle = new Bundle();
					bundle.putString("GOODS_ID", list.get(position).getGoods_id());
					startActivity(GoodsDetailsActivity.class, bundle);
					finish();
				}
			});
			mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
			{
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
				{
					switch (view.getId())
					{
						case R.id.iv_edit_choice://单选
							CheckBox checkBox = view.findViewById(R.id.iv_edit_choice);
							// Only this item's flag changes, then Alter recounts so select-all and
							// the label follow.
							list.get(position).setaBoolean(checkBox.isChecked());
							Alter(list);
							break;
						case R.id.iv_add_to_cart://加入购物车

                            // requestMap is cleared first, so earlier keys such as "p" or "ids"
                            // are not sent with the add-to-cart request.
                            mpersenter.requestMap.clear();
                            mpersenter.requestMap.put("id", list.get(position).getCollect_id());
                            mpersenter.readRecommendAddToCart(mpersenter.requestMap,CollectionActivity.this);
							break;
					}
				}
			});
			View view1 = LayoutInflater.from(this).inflate(R.layout.activity_collection_foot, null);
			RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.rv_recommend);
			LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
			recyclerView.setLayoutManager(gridLayoutManager);
			recyclerView.setAdapter(null);
			rvCollection.setAdapter(mAdapter);

		}
		else
		{
			rvCollection.setVisibility(View.GONE);
			ivNoData.setVisibility(View.VISIBLE);
			// An empty result forces browse mode again and shows the no-data image.
			setHeaderRightText("编辑", Color.parseColor("#666666"));
			aBoolean = true;
		}
		// the adapter is only created once a non-empty list has arrived
		if (mAdapter != null)
		{
			mAdapter.setaBoolean(aBoolean);
		}
		layout.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
	}
	private void Alter(List<CollectionResult.Collection> list)
	{
		int num = 0;
		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i).isaBoolean())
			{
				num++;
			}
		}
		// With no item selected the button gets the grey background, otherwise the orange one.
		if (num < 1)
		{
			btn_buy.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
		}
		else
		{
			btn_buy.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_fc7362));
		}
		// An empty list gives num 0 equal to size 0, so select-all shows checked; with 3 items and
		// 2 selected it is unchecked and the label reads "已选(2)".
		cb_checkall.setChecked(num == list.size());//设置全选复选框是否选中
		checkall_txtv.setText(String.format("已选(%s)", num + ""));

	}
	public void test(List<CollectionResult.Collection> list)
	{

	}
}
