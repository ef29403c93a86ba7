/*
 * Home screen that loads one index payload for the category id from SPUtils.getShouye and shows it
 * as a "normal" grid, a "commend" grid and a self-advancing banner. onCreate wires both grids to
 * empty lists in initView, sends the request in ShouyeGet, then checks wifi and mobile state and
 * warns with a toast when neither is up. A SUCCESS reply appends to the shared lists, picks the
 * grid's column count, builds the banner in initAllItems and notifies both adapters. The lists are
 * shared by reference with the adapters, so they are filled in place. The banner Runnable
 * reschedules itself until onDestroy cancels it.
 */
package com.evvaza.shouye;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.model.Commend;
import com.evvaza.model.ImgPojo;
import com.evvaza.model.Normal;
import com.evvaza.model.ReturnData;
import com.evvaza.model.ShouYeModel;
import com.evvaza.model.lunbo;
import com.evvaza.utils.Base;
import com.evvaza.utils.BaseViewHolder;
import com.evvaza.utils.Config;
import com.evvaza.utils.ListGridview;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Shouye3 extends Base {

	/**
	 * Banner page views, one per ImgPojo, shared by the pager adapter, the scroll listener and the
	 * auto-advance Runnable.
	 */
	ArrayList<View> items = new ArrayList<View>();
	/**
	 * Appended to in ShouyeGet; the adapters and banner hold these same instances, so assigning a
	 * new list would leave the views on the old one.
	 */
	List<ImgPojo> imgPojo = new ArrayList<ImgPojo>();
	List<Normal> normal = new ArrayList<Normal>();
	List<Commend> commend = new ArrayList<Commend>();

	/**
	 * Banner page most recently selected by mPagerAction; returns to 0 after the last page.
	 */
	private int mCurrentItem = 0;

	private ViewPager pager;
	/**
	 * Number of banner pages, set once the items are built; 0 makes the Runnable skip paging while
	 * still reposting.
	 */
	private int mItem;
	// 轮播
	private Runnable mPagerAction;

	// 今日精品
	private ListGridview gridview;
	// 热门
	private ListGridview remengridview;
	// 轮播id
	List<lunbo> lunbo = new ArrayList<lunbo>();

	jinping_GridAdapter jpadapter;
	remen_GridAdapter reAdapter;

	private ShouYeModel shouYeModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one2);
		initView();

		ShouyeGet();
		// 网络判断
		ConnectivityManager con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Runs after the request has already been queued, so the check only warns and does not
		// stop it.
		NetworkInfo wifiInfo = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean wifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
		NetworkInfo mobile = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean internet = mobile != null && mobile.isConnectedOrConnecting();
		// Only the failing branch acts: when neither network is connected or connecting, a toast
		// is shown.
		if (wifi | internet) {
		} else {
			ToastUtils.showToast(context, "亲,你的网络断开了");
		}

	}

	/**
	 * Binds both grids to adapters over the empty lists; rows appear only after ShouyeGet fills
	 * them and notifies.
	 */
	private void initView() {
		gridview = (ListGridview) this.findViewById(R.id.jipinggridview);
		jpadapter = new jinping_GridAdapter(context, normal);
		gridview.setAdapter(jpadapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = normal.get(position).getId();
				// With an empty stored token the tap opens Login rather than the product screen,
				// and the id is not forwarded.
				if (SPUtils.gettoken(context).equals("")) {
					Intent i_login = new Intent(context, Login.class);
					startActivity(i_login);
				} else {

					Intent intent = new Intent(context, ShagPin.class);
					intent.putExtra("id", id);
					startActivity(intent);
					// Reset to "false" whenever a product screen is opened from here.
					SPUtils.setZangdanzhifu(context, "false");
				}

			}
		});
		// Same click handling as the upper grid, with ids taken from commend.
		remengridview = (ListGridview) this.findViewById(R.id.remengridview);
		reAdapter = new remen_GridAdapter(context, commend);
		remengridview.setAdapter(reAdapter);
		remengridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = commend.get(position).getId();
				if (SPUtils.gettoken(context).equals("")) {
					Intent i_login = new Intent(context, Login.class);
					startActivity(i_login);
				} else {

					Intent intent = new Intent(context, ShagPin.class);
					intent.putExtra("id", id);
					startActivity(intent);
					SPUtils.setZangdanzhifu(context, "false");
				}

			}
		});

	}

	/**
	 * 今日精品
	 */
	public class jinping_GridAdapter extends BaseAdapter {

		private final Context mContext;
		private final List<Normal> data;

		public jinping_GridAdapter(Context context, List<Normal> data) {
			this.mContext = context;
			this.data = data;
		}

		@Override
		public int getCount() {
			// Uses the outer normal field, the same object that was passed in as data.
			return normal.size();
		}

		@Override
		public Object getItem(int position) {
			// The position stands in for the item; click handlers look rows up in the lists
			// directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates only when there is no recycled view; BaseViewHolder.get finds the children
			// either way.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jinping_gridview_item, parent, false);
			}
			final TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);
			ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item);
			TextView moeny = BaseViewHolder.get(convertView, R.id.jiage);
			LinearLayout layout = BaseViewHolder.get(convertView, R.id.gridview);
			Normal model = data.get(position);
			// Image is loaded via the outer context cast to Activity, showing zhanweitu until it
			// loads.
			Glide.with((Activity) context).load(model.getCoverimg())
					.placeholder(R.drawable.zhanweitu).into(iv);
			tv.setText(model.getName());
			// Shows the price after a yuan sign, e.g. 25 becomes "￥25".
			moeny.setText("￥" + model.getPrice());
			return convertView;
		}
	}

	/**
	 * 热门
	 */
	public class remen_GridAdapter extends BaseAdapter {

		private final Context mContext;
		private final List<Commend> data;

		public remen_GridAdapter(Context context, List<Commend> data) {
			this.mContext = context;
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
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

			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.remen_gridview_item, parent, false);
			}
			final TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);
			ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item);
			TextView moeny = BaseViewHolder.get(convertView, R.id.jiage);
			Commend model = data.get(position);
			Glide.with((Activity) context).load(model.getCoverimg())
					.placeholder(R.drawable.zhanweitu).into(iv);
			tv.setText(model.getName());
			moeny.setText("￥" + model.getPrice());
			return convertView;
		}
	}

	// 首页接口执行
	private void ShouyeGet() {

		String url = "https://app.mall.example/v1/index.jhtml";
		RequestParams params = new RequestParams();
		
		// Sends the stored category id from SPUtils.getShouye as goodCategoryId.
		params.addQueryStringParameter("goodCategoryId",SPUtils.getShouye(context));
		Config.utils.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtils.showToast(context, "服务器更新中");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						Gson gson = new Gson();
						// The envelope's content is a JSON string of its own, decoded again into
						// ShouYeModel when the type is SUCCESS.
						ReturnData response = gson.fromJson(
								responseInfo.result,
								new TypeToken<ReturnData>() {
								}.getType());
						// Any other type displays content as the toast message.
						if (response.getType().equals("SUCCESS")) {
							shouYeModel = gson.fromJson(response.getContent(),
									new TypeToken<ShouYeModel>() {
									}.getType());
							// Rows are appended, so a repeated successful reply would follow the
							// rows already present.
							normal.addAll(shouYeModel.getNormal());
							commend.addAll(shouYeModel.getCommend());
							imgPojo.addAll(shouYeModel.getImgPojo());

							// 这是判断girdview显示的内容
							int rest = normal.size() % 3;
							// Column count comes from the row count modulo 3: 10 rows leave 1 for
							// one column, 11 leave 2 for two, 12 or none give three.
							switch (rest) {
							case 1:
								gridview.setNumColumns(1);
								break;
							case 2:
								gridview.setNumColumns(2);
								break;
							case 0:
								gridview.setNumColumns(3);
								break;

							}
							// initAllItems must follow the addAll calls because it reads imgPojo;
							// the notify calls then refresh both grids.
							initAllItems();
							reAdapter.notifyDataSetChanged();
							jpadapter.notifyDataSetChanged();
						} else {
							ToastUtils.showToast(context, response.getContent());
						}

					}
				});
	}

	/**
	 * 初始化每个滑动布局 依次填装图片,并存储到Items中
	 */
	private void initAllItems() {

		pager = (ViewPager) findViewById(R.id.slideshowView);

		// Builds one page per banner image in server order.
		for (int i = 0; i < imgPojo.size(); i++) {
			items.add(initPagerItem(imgPojo.get(i).getImgurl()));
		}

		mItem = items.size();

		PagerAdapter adapter = new PagerAdapter() {

			// position modulo items.size() keeps the index in range; since getCount is
			// imgPojo.size(), 5 images give positions 0 to 4 mapping to themselves.
			@Override
			public Object instantiateItem(View container, int position) {
				// 获得View
				View layout = items.get(position % items.size());
				// 将该View添加到ViewPager中，
				pager.addView(layout);
				// 同时返回该View
				return layout;
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				// 将指定的View从ViewPager中移除
				View layout = items.get(position % items.size());
				pager.removeView(layout);
			}

			// A page's object is the view itself, so reference equality identifies it.
			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				return imgPojo.size();
			}
		};
		pager.setAdapter(adapter);

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
			}

			// Each scroll callback sets the page image's click listener for that position, so a
			// later tap reads the ImgPojo at the captured position.
			@Override
			public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
				items.get(position).findViewById(R.id.tuijian_header_img)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Links without "/good/" do nothing on tap.
								if (!imgPojo.get(position).getUrl().contains("/good/")) {
									return;// 不是商品页的链接
								}
								// Takes the text after "/good/" and before ".jhtml" as the product
								// id, so ".../good/7.jhtml" gives "7".
								String ids = imgPojo.get(position).getUrl()
										.split("/good/")[1].split(".jhtml")[0];
								Intent intent = new Intent(context, ShagPin.class);
								intent.putExtra("id", ids);
								startActivity(intent);
								SPUtils.setZangdanzhifu(context, "false");
							}

						});
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});

		// Paging loop: the first run shows page 0, each later run moves one page and wraps from
		// the last back to 0, so 4 pages go 0, 1, 2, 3, 0.
		mPagerAction = new Runnable() {

			@Override
			public void run() {
				if (mItem != 0) {
					if (isFrist) {
						mCurrentItem = 0;
						isFrist = false;
					} else {
						if (mCurrentItem == items.size() - 1) {
							mCurrentItem = 0;
						} else {
							mCurrentItem++;
						}

					}
					pager.setCurrentItem(mCurrentItem);

				}
				// Reschedules every 5000 ms even when no page changed, so it keeps running until
				// onDestroy cancels it.
				pager.postDelayed(mPagerAction, 5000);
			}
		};
		// Starts the loop 100 ms after the banner is built.
		pager.postDelayed(mPagerAction, 100);
	}

	/**
	 * Stays true until the first Runnable run, which shows page 0 instead of stepping forward.
	 */
	private boolean isFrist = true;

	/**
	 * Inflates a parentless banner page and starts the image load into tuijian_header_img; the
	 * pager adapter adds the view when the page is instantiated.
	 */
	private View initPagerItem(String imag) {

		View layout1 = getLayoutInflater().inflate(R.layout.lunpoitem, null);

		ImageView imageView1 = (ImageView) layout1
				.findViewById(R.id.tuijian_header_img);

		Glide.with(this).load(imag).placeholder(R.drawable.zhanweitu)
				.into(imageView1);

		return layout1;
	}

	@Override
	protected void onStop() {
		super.onStop();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// pager is only assigned in initAllItems after a successful reply, so it may still be null
		// here.
		if (pager != null) {
			pager.removeCallbacks(mPagerAction);// 停止轮播
		}
	}

	/**
	 * Passes straight through to the superclass.
	 */
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

}
