/*
 * Loads and shows the details of one order. onCreate reads the "id" extra, and initView binds the
 * views, hides jia1, jia2, jia3 and next_button, and attaches MyAdapterLiset to the shared
 * goodsModels list. get() then fetches the order with a GET request that carries the stored token.
 * The reply is parsed into a ReturnData envelope whose content is itself JSON for DingDanxqModel;
 * its goods are appended to goodsModels and the header text views are filled. A content of "700"
 * instead clears stored data, broadcasts "MAIN_ACTIVITY", opens Login and closes this screen.
 */
package com.Drarero.wanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.model.DingDanxqModel;
import com.evvaza.model.GoodsModel;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.LvHeightUtil;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhiFuDingdanXq extends Base implements View.OnClickListener {
	private RadioButton fanh;
	private RelativeLayout next_button;
	private TextView statu;
	private String id;
	private TextView name;
	private TextView phone;
	private TextView dizi;
	private TextView bianhao;
	private TextView time;
	private TextView jia1;
	private TextView jia2;
	private TextView heji;
	private TextView jia3;
	private LvHeightUtil listView;
	private Dialog processDialog;
	/**
	 * The adapter holds this same list object, so the reply handler only appends to it and calls
	 * notifyDataSetChanged rather than building a new adapter.
	 */
	List<GoodsModel> goodsModels=new ArrayList<GoodsModel>();
	private MyAdapterLiset adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dingdanxq);
		
		id=getIntent().getStringExtra("id");
		// initView must run before get(), because the reply handler writes into the views and the
		// adapter that initView sets up.
		initView();
		get();
		// 获取我的界面title的view
					View topView = findViewById(R.id.id_title);
					// 在 setContentView 之后调用的方法
					ImmersedStatusbarUtils.initAfterSetContentView(this, topView);

	}

	private void initView() {
		fanh=(RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
		next_button=(RelativeLayout) findViewById(R.id.next_button);
		statu=(TextView) findViewById(R.id.statu);
		name=(TextView) findViewById(R.id.name);
		phone=(TextView) findViewById(R.id.phone);
		dizi=(TextView) findViewById(R.id.dizi);
		bianhao=(TextView) findViewById(R.id.bianhao);
		time=(TextView) findViewById(R.id.time);
		jia1=(TextView) findViewById(R.id.jia1);
		jia2=(TextView) findViewById(R.id.jia2);
		heji=(TextView) findViewById(R.id.heji);
		jia3=(TextView) findViewById(R.id.jia3);
		listView=(LvHeightUtil) findViewById(R.id.list);
		adapter = new MyAdapterLiset(context, goodsModels);
		listView.setAdapter(adapter);
		 // This class never makes these views visible again, so they stay hidden for the life of
		 // the screen.
		 jia1.setVisibility(View.GONE);
		 jia2.setVisibility(View.GONE);		 
		 jia3.setVisibility(View.GONE);
		 next_button.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;

		default:
			break;
		}
		
	}
	private void get() {
		// The loading dialog is created on first use and reused by later calls.
		if (processDialog == null) {
			processDialog = ToastUtils.createLoadingDialog(context,
					"正在提交");
		}
		processDialog.show();
		Config.utils.configCurrentHttpCacheExpiry(100);
		// 创建请求对象
		String url ="https://api.mall.example/v1/m/order/"+id+".jhtml";

		RequestParams params2 = new RequestParams();
		// The token stored by SPUtils is sent as a header, not as a query or body parameter.
		params2.addHeader("token", SPUtils.gettoken(context));
	
		Config.utils.send(HttpRequest.HttpMethod.GET, url, params2,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtils.showToast(context, "服务器更新中");
						processDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Gson gson = new Gson();
						ReturnData response = gson.fromJson(arg0.result,
								new TypeToken<ReturnData>() {
								}.getType());
						// Content is checked for "700" before type is looked at, so a reply whose
						// content is exactly "700" takes the logout branch whatever its type.
						if (response.getContent().equals("700")) {
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							
							Intent intent = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent);
							openActivity(Login.class);
							SPUtils.clear(context);
							// The dialog is dismissed before finish so it does not outlive the
							// activity window.
							processDialog.dismiss();
							finish();
						} else if (response.getType().equals("SUCCESS")) {
							// Content is a JSON string, so it is parsed a second time into the
							// order model.
							DingDanxqModel danXq = gson.fromJson(response.getContent(),
									new TypeToken<DingDanxqModel>() {
									}.getType());
							// addAll appends to the list; get() is called only from onCreate, so
							// the list is empty beforehand and holds exactly this order's goods.
							goodsModels.addAll(danXq.getOrderGoods());
							
							// A statu value other than these five leaves statu showing whatever
							// text the layout gave it.
							if (danXq.getStatu().equals("none")) {
								statu.setText("商品状态：未付款");
							}else if (danXq.getStatu().equals("already")) {
								statu.setText("商品状态：已付款");
							}else if (danXq.getStatu().equals("control")) {
								statu.setText("商品状态：风险控制");
							}else if (danXq.getStatu().equals("receipt")) {
								statu.setText("商品状态：已发货");
							}else if (danXq.getStatu().equals("completed")) {
								statu.setText("商品状态：已完成");
							}
							name.setText("收货人："+danXq.getRecevier());
							phone.setText(danXq.getReceviePhone());
							dizi.setText("收货地址："+danXq.getAddress());
							bianhao.setText("订单编号："+danXq.getSn());
							time.setText("创建时间："+danXq.getCreateDate());
							heji.setText("合计:￥"+danXq.getTotalPrice());
							// Must follow addAll so the list redraws with the new rows.
							adapter.notifyDataSetChanged();
							processDialog.dismiss();
						} else {
							// For any other type, the content string is shown to the user as the
							// message.
							ToastUtils.showToast(context, response.getContent());
							processDialog.dismiss();
							
						}
					}
				});
				
	}
	/**
	 * Adapts the shared goodsModels list to rows of dingdan_item2, reusing recycled row views
	 * through a ViewHolder2 kept in each row's tag.
	 */
	public class MyAdapterLiset extends BaseAdapter {
		private final LayoutInflater mInflater;
		private final List<GoodsModel> data;

		public MyAdapterLiset(Context context, List<GoodsModel> data) {
			this.mInflater = LayoutInflater.from(context);

			this.data = data;

		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position boxed as an Integer, not the GoodsModel; code that needs the
			// model reads it from data.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder2 holder;
			// Child views are looked up only when a row is first inflated; recycled rows get their
			// holder back from the tag.
			if (convertView == null) {
				holder = new ViewHolder2();
				convertView = mInflater.inflate(R.layout.dingdan_item2, null);

				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				holder.suliang = (TextView) convertView
						.findViewById(R.id.suliang);
				holder.textView1 = (TextView) convertView
						.findViewById(R.id.textView1);

				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder2) convertView.getTag();
			}
			GoodsModel model = data.get(position);
			holder.name.setText(model.getGoodname());
			// The price is wrapped as "￥" + value + ".0", so a getGoodprice of 25 shows "￥25.0".
			holder.time.setText("￥" + model.getGoodprice() + ".0");
			holder.textView1.setText(model.getAttributeList());
			holder.suliang.setText("x "+model.getGoodnumber());
			// Here context is the enclosing activity's field, not the constructor argument, and it
			// is cast to Activity so Glide ties the load to that activity's lifecycle; zhanweitu
			// shows until the cover image arrives.
			Glide.with(((Activity) context)).load(model.getCoverimg())
			.placeholder(R.drawable.zhanweitu)
			.into(holder.imageView);
			return convertView;
		}

	}

	/**
	 * Holds one row's child views so getView finds them once per inflated row.
	 */
	public final class ViewHolder2 {
		public TextView name;
		public TextView time;
		public TextView suliang;
		public TextView textView1;
		private ImageView imageView;

	}
}
