/*
 * Home screen activity that fetches one product listing, fills two product grids and an image
 * carousel from it, and routes taps to a product detail screen or to login. onCreate checks that
 * Wi-Fi or mobile data is connected or connecting. If so, it starts the GET request and wires the
 * grids; otherwise it only shows a toast. The grid adapters hold the same lists, normal and
 * commend, that the success callback appends to before it calls notifyDataSetChanged. That
 * callback also uses gridview and both adapters, which initView assigns. After a successful
 * response, initAllItems builds one page per banner image and starts a self-reposting Runnable
 * that advances the carousel until onDestroy removes it.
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

public class Shouye extends Base{


	private ListGridview gridview; /*精品*/
	private ListGridview remengridview;/*热门*/
	/**
	 * One inflated carousel page per imgPojo entry, appended in order by initAllItems; the pager
	 * adapter and the tap handler index into it by page position.
	 */
	ArrayList<View> items = new ArrayList<View>();
	private ViewPager pager;/* 轮播图片*/
	List<ImgPojo> imgPojo = new ArrayList<ImgPojo>();
	 /**
	  * Filled only by the success callback of ShouyeGet, which appends with addAll and never
	  * clears.
	  */
	 List<Normal> normal = new ArrayList<Normal>();
	List<Commend> commend = new ArrayList<Commend>();
	
	 remen_GridAdapter reAdapter;
	 jinping_GridAdapter jpadapter;

	//精品
	public class jinping_GridAdapter extends BaseAdapter {
		private final Context mContext;
		private final List<Normal> data;

		public jinping_GridAdapter(Context context, List<Normal> data) {
			this.mContext = context;
			this.data = data;

		}

		/**
		 * Counts the activity's normal list rather than the data argument; they are the same list
		 * because initView passes normal to the constructor.
		 */
		@Override
		public int getCount() {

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

			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jinping_gridview_item, parent, false);
			}

			TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);
			ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item);
			TextView moeny = BaseViewHolder.get(convertView, R.id.jiage);
			LinearLayout layout = BaseViewHolder.get(convertView, R.id.gridview);
			// Each call rebinds image, name and price from the item at this position, so a
			// recycled convertView takes on the new item's content.
			Normal model = data.get(position);

			//动态加载网络图片
			Glide.with((Activity) context)
					.load(model.getCoverimg())
					.override(270, 270)// 设置需要被加载的大小，单位像素
					.placeholder(R.drawable.zhanweitu)
					.into(iv);
			//设置文本
			tv.setText(model.getName());
			// Price is shown after a yuan sign, e.g. a price of 59 displays as ￥59.
			moeny.setText("￥" + model.getPrice());


			return convertView;
		}
	}

	//热门
	public class remen_GridAdapter extends BaseAdapter {
		private final Context mContext;
		private final List<Commend> data;

		public remen_GridAdapter(Context context, List<Commend> data) {
			this.mContext = context;
			this.data = data;

		}

		@Override
		public int getCount() {

			// Counts its own data list, which is the commend list passed in by initView.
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
			TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);
			ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item);
			TextView moeny = BaseViewHolder.get(convertView, R.id.jiage);

			Commend model = data.get(position);
			//动态加载网络图片
			Glide.with((Activity) context)
					.load(model.getCoverimg())
					.override(270, 270)// 设置需要被加载的大小，单位像素
					.placeholder(R.drawable.zhanweitu)
					.into(iv);
			//设置文本
			tv.setText(model.getName());
			moeny.setText("￥" + model.getPrice());
			return convertView;
		}
	}

	/**
	 * 轮播图片
	 */
	private int mCurrentItem = 0;
	/**
	 * Number of carousel pages, set by initAllItems; the auto-advance Runnable moves the pager
	 * only when this is non-zero.
	 */
	private int mItem;//轮播页数
	private Runnable mPagerAction;// 定义一个Runnable对象
	/**
	 * Makes the first Runnable run show page 0 instead of advancing; cleared after that run.
	 */
	private boolean isFrist = true;
	List<lunbo> lunbo = new ArrayList<lunbo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one);
		// A type whose NetworkInfo is null counts as offline for that type.
		ConnectivityManager con=(ConnectivityManager)getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo=con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean wifi=wifiInfo != null && wifiInfo.isConnectedOrConnecting();
		NetworkInfo mobile=con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean internet=mobile != null && mobile.isConnectedOrConnecting();
		// Without a network, no grid gets an adapter and no carousel is built.
		if(wifi | internet){
			ShouyeGet();
			initView();
			}
		else{
			ToastUtils.showToast(context,"亲,你的网络断开了");
			}
	}

	private void initView() {
		// Clears Glide's in-memory image cache before the grids start loading cover images.
		Glide.get(Shouye.this).clearMemory();

		//精品
		gridview = (ListGridview) findViewById(R.id.jipinggridview);
		// The adapter holds normal itself, so later addAll calls in the success callback appear
		// after notifyDataSetChanged.
		jpadapter = new jinping_GridAdapter(context, normal);
		gridview.setAdapter(jpadapter);
		//精品详情
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				/**跳转商品*/
				final String ids = normal.get(position).getId();
				if(SPUtils.gettoken(context).equals("")){
					Intent i_login = new Intent(context, Login.class);
					startActivity(i_login);
				}else{
					Intent intent = new Intent(context, ShagPin.class);
					intent.putExtra("id", ids);
					startActivity(intent);
					SPUtils.setZangdanzhifu(context, "false");
				}


			}
		});
		//热门
		remengridview = (ListGridview) findViewById(R.id.remengridview);
		reAdapter=new remen_GridAdapter(context,commend);
		remengridview.setAdapter(reAdapter);
		//热门详情
		remengridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Same flow as the other grid, reading the id from commend.
				final String ids = commend.get(position).getId();
				if(SPUtils.gettoken(context).equals("")){
					Intent i_login = new Intent(context, Login.class);
					startActivity(i_login);
				}else{
					Intent intent = new Intent(context, ShagPin.class);
					intent.putExtra("id", ids);
					startActivity(intent);
					SPUtils.setZangdanzhifu(context, "false");
				}


			}
		});




	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pager != null) {
			// Stops the carousel Runnable, which otherwise reposts itself every 5 seconds; pager
			// is null when initAllItems never ran, e.g. offline or after a failed request.
			pager.removeCallbacks(mPagerAction);// 停止轮播
		}
	}
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {

		return super.onCreateView(name, context, attrs);

	}
	ShouYeModel shouYeModel;
	/*查询商品的信息*/
	private void ShouyeGet() {
		String url = "https://app.mall.example/v1/index.jhtml";
		RequestParams params = new RequestParams();
		// The stored SPUtils.getShouye value is sent as the goodCategoryId query parameter.
		params.addQueryStringParameter("goodCategoryId", SPUtils.getShouye(context));

		Config.utils.send(HttpRequest.HttpMethod.GET, url, params,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String s) {
				// On a transport failure only a toast appears; the lists stay empty and the
				// carousel is never built.
				ToastUtils.showToast(Shouye.this.context,"服务器更新中");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				Gson gson = new Gson();
				// The body is a ReturnData envelope whose content is itself JSON; only a type of
				// "SUCCESS" leads to parsing that content as ShouYeModel.
				ReturnData response = gson.fromJson(responseInfo.result,
						new TypeToken<ReturnData>() {
						}.getType());
				if (response.getType().equals("SUCCESS")) {
					shouYeModel = gson.fromJson(response.getContent(),
							new TypeToken<ShouYeModel>() {
							}.getType());
					normal.addAll(shouYeModel.getNormal());
					commend.addAll(shouYeModel.getCommend());
					imgPojo.addAll(shouYeModel.getImgPojo());
					// Column count follows the item count modulo three: 7 items give 1 column, 8
					// give 2, and 9 or an empty list give 3.
					int i=normal.size()%3;
					if(i==1){
						gridview.setNumColumns(1);
					}else if(i == 2){
						gridview.setNumColumns(2);
					}else if(i == 0){
						gridview.setNumColumns(3);
					}

					// Both grids refresh from the lists just appended; this needs initView to have
					// assigned both adapters and gridview first.
					reAdapter.notifyDataSetChanged();
					jpadapter.notifyDataSetChanged();


					// The carousel is built only after imgPojo has been filled here.
					initAllItems();
				} else {
					// On a non-success type, the content string is shown as the toast message.
					ToastUtils.showToast(Shouye.this.context, response.getContent());
				}
			}
		});
	}




	private void initAllItems() {
		pager = (ViewPager) findViewById(R.id.slideshowView);
		//循环界面
		for (int i = 0; i < imgPojo.size(); i++) {
			items.add(initPagerItem(imgPojo.get(i).getImgurl()));
		}
		mItem = items.size();
		pager.setAdapter(new PagerAdapter() {


			@Override
			public Object instantiateItem(View container, final int position) {
				// The modulo maps a position onto items; since there is one item per banner and
				// getCount is imgPojo.size(), positions already fall inside the list.
				View layout = items.get(position % items.size());
				pager.addView(layout);

				return layout;
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				View layout = items.get(position % items.size());
				pager.removeView(layout);
			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {

				return arg0 == arg1;
			}

			@Override
			public int getCount() {

				return imgPojo.size();
			}
		});

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(final int position, float positionOffset,
									   int positionOffsetPixels) {
				// Each scroll callback re-attaches a click listener to the image of the page at
				// this position, capturing that position for the banner lookup.
				View view = items.get(position);

				view.findViewById(R.id.tuijian_header_img).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Banners whose link has no "/good/" segment ignore taps.
						if (!imgPojo.get(position).getUrl().contains("/good/")) {
							return;// 不是商品页的链接
						}
						// The product id is the text between "/good/" and ".jhtml", e.g. a link
						// ending in /good/123.jhtml yields 123.
						final String ids = imgPojo.get(position).getUrl().split("/good/")[1].split(".jhtml")[0];
						if(SPUtils.gettoken(context).equals("")){
							Intent i_login = new Intent(Shouye.this.context, Login.class);
							startActivity(i_login);
						}else{
					Intent intent = new Intent(Shouye.this.context, ShagPin.class);
					intent.putExtra("id", ids);
					startActivity(intent);
					SPUtils.setZangdanzhifu(context, "false");
						}
					}
				});
				
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		mPagerAction = new Runnable() {
			public void run() {
				if (mItem != 0) {
					if (isFrist) {
						mCurrentItem = 0;
						isFrist = false;
					} else {
						// Wraps to the first page after the last: with 3 pages the runs show 0, 1,
						// 2, 0, 1, and so on.
						if (mCurrentItem == items.size() - 1) {
							mCurrentItem = 0;
						} else {
							mCurrentItem = mCurrentItem + 1;
						}
					}
					pager.setCurrentItem(mCurrentItem);
				}
				// Reposts every 5000 ms even when there are no pages, so the loop keeps running
				// until onDestroy removes it.
				pager.postDelayed(mPagerAction, 5000);
			}

		};
		// The first run comes after 100 ms and shows page 0 because isFrist is still true.
		pager.postDelayed(mPagerAction, 100);
	}

	/**
	 * Builds one carousel page whose image Glide loads from the given URL at 270 by 270 pixels,
	 * with a placeholder shown until it arrives.
	 */
	private View initPagerItem(String imag) {

		// Inflated without a parent, because the pager adapter adds and removes these views
		// itself.
		View layout1  = getLayoutInflater().inflate(R.layout.lunpoitem, null);
		ImageView imageView1 = (ImageView) layout1.findViewById(R.id.tuijian_header_img);
		//使用Glide纯图片加载
		Glide.with(Shouye.this)
				.load(imag)
				.override(270, 270)// 设置需要被加载的大小，单位像素
				.placeholder(R.drawable.zhanweitu)
				.into(imageView1);
		return layout1;

	}

}
