/*
 * Shows a shopping home screen: a row of five category tabs, an auto-advancing image banner and
 * two product grids, all filled by one GET request keyed on the selected category. onCreate builds
 * the views and their adapters over shared lists, then ShouyeGet fills those lists from the
 * response and notifies the adapters. Picking a different tab clears the lists and fetches again
 * for that category id. While the activity is started, a background scheduler advances the banner
 * index every five seconds and posts to a handler, which moves the pager on the thread that
 * created it.
 */
package com.evvaza.TabActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Drarero.wanjia.R;
import com.Drarero.wanjia.ShagPin;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hlk.horizontallistview.view.HorizontalListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.adapter.ShouYeDaoHang;
import com.evvaza.model.Commend;
import com.evvaza.model.ImgPojo;
import com.evvaza.model.Normal;
import com.evvaza.model.ReturnData;
import com.evvaza.model.ShouYeModel;
import com.evvaza.utils.Base;
import com.evvaza.utils.BaseViewHolder;
import com.evvaza.utils.Config;
import com.evvaza.utils.ListGridview;
import com.evvaza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ss extends Base {

	private HorizontalListView hlistView;
	private ListGridview remengridview;
	private ViewPager pager;
	private ListGridview gridview;
	private ArrayList<HashMap<String, Object>> mData;
	private ShouYeDaoHang mAdapter;
	/** 产品分类 */
	private final String[] mTitleValues = new String[] { "推荐", "女士", "男士",
			"数码", "生活"};
	private Viewadapter viewadapter;
	List<ImageView> items = new ArrayList<ImageView>();
	private ShouYeModel shouYeModel;
	/**
	 * Written by the scheduler thread in ViewPageTask and read by mHandler when it moves the
	 * pager.
	 */
	private int currentItem; // 当前图片的索引号
	private ScheduledExecutorService scheduledExecutorService;
	jinping_GridAdapter jpadapter;
	private int mItem;
	/** 类型id */
	private int goodCategoryId = 1;
	remen_GridAdapter reAdapter;
	/**
	 * These three lists and items are shared with the adapters, which read them directly, so they
	 * are cleared and refilled in place rather than replaced.
	 */
	List<ImgPojo> imgPojo = new ArrayList<ImgPojo>();
	List<Normal> normal = new ArrayList<Normal>();
	List<Commend> commend = new ArrayList<Commend>();
	// 切换当前显示的图片
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			pager.setCurrentItem(currentItem);// 切换当前显示的图片
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one);
		// initView must run first, because ShouyeGet's callback notifies adapters that initView
		// creates.
		initView();
		ShouyeGet();
	}

	private void initView() {
		hlistView = (HorizontalListView) findViewById(R.id.hlistView);
		mData = getDatas();
		mAdapter = new ShouYeDaoHang(context, mData);
		hlistView.setAdapter(mAdapter);
		hlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The highlight moves even when the tab is already selected; only the reload below
				// is skipped.
				mAdapter.selectIndex = position;
				mAdapter.notifyDataSetChanged();
				// Tab position p maps to category p + 1. Choosing the current category returns
				// early, so a second request never appends the same items again.
				if (position == 0) {
					if (goodCategoryId == 1) {
						return;
					} else {
						goodCategoryId = 1;
						Huancun();
						ShouyeGet();
					}
				}
				if (position == 1) {
					if (goodCategoryId == 2) {
						return;
					} else {
						goodCategoryId = 2;
						Huancun();
						ShouyeGet();
					}
				}
				if (position == 2) {
					if (goodCategoryId == 3) {
						return;
					} else {
						goodCategoryId = 3;
						Huancun();
						ShouyeGet();
					}
				}
				if (position == 3) {
					if (goodCategoryId == 4) {
						return;
					} else {
						goodCategoryId = 4;
						Huancun();
						ShouyeGet();
					}
				}
				if (position == 4) {
					if (goodCategoryId == 5) {
						return;
					} else {
						goodCategoryId = 5;
						Huancun();
						ShouyeGet();
					}
				}
			}

			// onSuccess appends with addAll, so the old category's products and banner views must
			// be cleared before the next fetch. Notifying the pager drops its pages right away.
			private void Huancun() {
				commend.clear();
				normal.clear();
				items.clear();
				imgPojo.clear();
				viewadapter.notifyDataSetChanged();
			}
		});
		gridview = (ListGridview) findViewById(R.id.jipinggridview);
		jpadapter = new jinping_GridAdapter(context, normal);
		gridview.setAdapter(jpadapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Every product tap opens the same product screen, and the tapped position is not
				// passed on.
				openActivity(ShagPin.class);
			}
		});
		remengridview = (ListGridview) findViewById(R.id.remengridview);
		reAdapter = new remen_GridAdapter(context, commend);
		remengridview.setAdapter(reAdapter);
		pager = (ViewPager) findViewById(R.id.slideshowView);
		viewadapter = new Viewadapter();
		pager.setAdapter(viewadapter);

	}

	private void ShouyeGet() {
		Config.utils.configCurrentHttpCacheExpiry(100L);
		String url = "https://api.shop.example/v1/index.jhtml";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("goodCategoryId",
				String.valueOf(goodCategoryId));
		// The callback runs the parsing and adapter updates, so the shared lists change only when
		// a response arrives.
		Config.utils.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				ToastUtils.showToast(context, "服务器更新中");

			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Gson gson = new Gson();
				ReturnData response = gson.fromJson(arg0.result,
						new TypeToken<ReturnData>() {
						}.getType());
				// The body is an envelope: type tells whether the call worked, and content holds
				// either a JSON string for ShouYeModel or, on failure, a message that is shown as
				// a toast.
				if (response.getType().equals("SUCCESS")) {
					shouYeModel = gson.fromJson(response.getContent(),
							new TypeToken<ShouYeModel>() {
							}.getType());
					normal.addAll(shouYeModel.getNormal());
					commend.addAll(shouYeModel.getCommend());
					imgPojo.addAll(shouYeModel.getImgPojo());

					// 轮播图
					for (int i = 0; i < imgPojo.size(); i++) {
						ImageView imageView = new ImageView(context);
						Glide.with(((Activity) context))
								.load(imgPojo.get(i).getImgurl())
								.placeholder(R.drawable.ic_launcher2)
								.into(imageView);
						items.add(imageView);
					}

					viewadapter.notifyDataSetChanged();
					reAdapter.notifyDataSetChanged();
					jpadapter.notifyDataSetChanged();
					// The column count follows the remainder of the item count divided by three: 4
					// items give 1 column, 5 give 2, and 6 give 3.
					int size = normal.size() % 3;
					if (size == 1) {
						gridview.setNumColumns(1);
					} else if (size == 2) {
						gridview.setNumColumns(2);
					} else if (size == 0) {
						gridview.setNumColumns(3);
					}
				} else {
					ToastUtils.showToast(context, response.getContent());
				}
			}
		});

	}

	public class Viewadapter extends PagerAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes notifyDataSetChanged discard every page and call
			// instantiateItem again, since items is rebuilt wholesale after a tab change.
			return POSITION_NONE;// 换类型后重建各页
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is the prebuilt ImageView itself, so the returned object is the same view
			// that isViewFromObject compares against.
			container.addView(items.get(position));
			return items.get(position);
		}

	}

	// 当Activity显示出来后，每五秒钟切换一次图片显示
	@Override
	protected void onStart() {
		super.onStart();
		// A new executor is made on every start because onStop shuts the previous one down, and a
		// shut-down executor can't accept new tasks.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleWithFixedDelay(new ViewPageTask(), 5,
				5, TimeUnit.SECONDS);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 当Activity不可见的时候停止切换
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
	}

	// 图片切换任务
	private class ViewPageTask implements Runnable {
		@Override
		public void run() {
			// Skips while no banner images exist, which also avoids a modulo by zero below.
			if (items.size() == 0) {
				return;
			}
			// With three images the index goes 0, 1, 2, 0. The pager change is posted to mHandler
			// because views must be touched on the UI thread, not on the executor's thread.
			currentItem = (currentItem + 1) % items.size(); // 循环切换
			mHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Builds one map per title under the key title, in tab order, as the data for the
	 * ShouYeDaoHang tab row.
	 */
	private ArrayList<HashMap<String, Object>> getDatas() {
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < mTitleValues.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("title", mTitleValues[i]);
			list.add(map);
		}
		return list;
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	public class jinping_GridAdapter extends BaseAdapter {
		private final Context mContext;
		private final List<Normal> data;

		public jinping_GridAdapter(Context mContext, List<Normal> data) {
			this.mContext = mContext;
			this.data = data;
		}

		@Override
		public int getCount() {
			// Counts the shared normal list directly. initView passes that same list as data, so
			// the count and getView agree.
			return normal.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates only when no recycled row is offered; otherwise the old row's views are
			// rebound with the new item.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jinping_gridview_item, parent, false);
			}
			TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);
			ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item);
			TextView moeny = BaseViewHolder.get(convertView, R.id.jiage);
			LinearLayout layout = BaseViewHolder.get(convertView, R.id.gridview);

			Normal model = this.data.get(position);
			Glide.with(((Activity) context)).load(model.getCoverimg()).placeholder(R.drawable.ic_launcher2).into(iv);
			tv.setText(model.getName());
			// The price is shown after a yuan sign, exactly as the model returns it.
			moeny.setText("￥" + model.getPrice());
			return convertView;
		}
	}

	public class remen_GridAdapter extends BaseAdapter {
		private final Context mContext;
		private final List<Commend> data;

		public remen_GridAdapter(Context mContext, List<Commend> data) {
			this.mContext = mContext;
			this.data = data;
		}

		@Override
		public int getCount() {
			return this.data.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Same binding as the other grid, but with the recommended-item layout and no layout
			// lookup.
			if (convertView == null)
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.remen_gridview_item, parent, false);
			TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);
			ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item);
			TextView moeny = BaseViewHolder.get(convertView, R.id.jiage);

			Commend model = this.data.get(position);
			Glide.with(((Activity) context)).load(model.getCoverimg())
					.placeholder(R.drawable.ic_launcher2).into(iv);
			tv.setText(model.getName());
			moeny.setText("￥" + model.getPrice());
			return convertView;
		}

	}
}
