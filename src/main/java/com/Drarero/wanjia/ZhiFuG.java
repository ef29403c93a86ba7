/*
 * Lets the user pay one order either through the jintiao option, which asks for a password and
 * draws on the stored edu value, or through WeChat Pay. onCreate reads the "sn", "orderId" and
 * "price" extras, and initView shows them along with edu. Tapping jintiao or wxzhifu swaps the two
 * indicator images and sets payByWeixin. next_button then either opens passwordDialog, whose
 * confirm button calls post(), or calls Weixin(). post() pays and, on success, lowers edu by price
 * and opens ZhiFuChenGong; Weixin() gets signed parameters from the server and hands them to the
 * WeChat SDK. Both replies share the ReturnData envelope and the "700" logout handling.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.evvaza.Login.Login;
import com.evvaza.model.ReturnData;
import com.evvaza.model.WeiXinModel;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

public class ZhiFuG extends Base implements View.OnClickListener {
	private RadioButton fanh;
	private RelativeLayout jintiao, weixin;
	private ImageView jtimage;
	private ImageView wximage;
	private String sn;
	private TextView dingdanh;
	private TextView jine;
	private Button next_button;
	private String price;
	private TextView kyjine;
	private Dialog dialog;
	private EditText mima;
	private String enpassword;
	private Dialog processDialog;
	private String orderId;
	/**
	 * Starts false, so the jintiao path is taken until wxzhifu is tapped.
	 */
	private boolean payByWeixin;
	//微信支付
	final IWXAPI msgApi = WXAPIFactory.createWXAPI(this,null);
	PayReq req = new PayReq();
	private Dialog weixindlog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zhifug);
		sn =getIntent().getStringExtra("sn");
		orderId=getIntent().getStringExtra("orderId");
		price=getIntent().getStringExtra("price");
		initView();
		// 获取我的界面title的view
					View topView = findViewById(R.id.id_title);
					// 在 setContentView 之后调用的方法
					ImmersedStatusbarUtils.initAfterSetContentView(this, topView);

	}

	private void initView() {
		jintiao=(RelativeLayout) findViewById(R.id.jintiao);
		weixin=(RelativeLayout) findViewById(R.id.wxzhifu);
		jtimage=(ImageView) findViewById(R.id.jintiaoimage);
		wximage=(ImageView) findViewById(R.id.wximage);
		fanh=(RadioButton) findViewById(R.id.fanh);
		kyjine=(TextView) findViewById(R.id.kyjine);
		next_button=(Button) findViewById(R.id.next_button);
		
		
		fanh.setOnClickListener(this);
		jintiao.setOnClickListener(this);
		weixin.setOnClickListener(this);
		next_button.setOnClickListener(this);
		dingdanh=(TextView) findViewById(R.id.dingdanh);
		jine=(TextView) findViewById(R.id.jine);
		dingdanh.setText(sn);
		jine.setText("￥"+price);
		// The comparison is an exact string match, so only the text "0" counts as no edu; "0.0"
		// would be shown as an amount.
		if (SPUtils.getEdu(context).equals("0")) {
			kyjine.setText("暂未开通额度");
		}else {
		kyjine.setText("可用额度：￥"+SPUtils.getEdu(context));
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.next_button:
			// On the jintiao path an edu of "0" only shows a toast, and the break leaves the
			// switch without opening the dialog.
			if (!payByWeixin) {
                if (SPUtils.getEdu(context).equals("0")) {
                	ToastUtils.showToast(context, "暂未开通额度");
                	break;
				}
				passwordDialog();
			}else {
				Weixin();
			}
			
			
			break;
		case R.id.jintiao:
			jtimage.setBackgroundResource(R.drawable.gg2x);
			wximage.setBackgroundResource(R.drawable.gg22x);
			payByWeixin=false;
			break;
		case R.id.wxzhifu:
			wximage.setBackgroundResource(R.drawable.gg2x);
			jtimage.setBackgroundResource(R.drawable.gg22x);
			payByWeixin=true;
			break;
		default:
			break;
		}
		
	}
	private void Weixin() {
		// The orderId is stored in SPUtils before the request is sent, so it is saved even if the
		// request fails.
		SPUtils.setorderId(context, orderId);
		if (weixindlog == null) {
			weixindlog = ToastUtils.createLoadingDialog(context,
					"正在提交");
		}
		weixindlog.show();
		Config.utils.configCurrentHttpCacheExpiry(100);
		// 创建请求对象
		String url ="https://api.mall.example/v1/m/appPay/code.jhtml";
		RequestParams params2 = new RequestParams();
		params2.addHeader("token", SPUtils.gettoken(context));
		params2.addBodyParameter("sn", sn);
		params2.addBodyParameter("billboo", "false");
		params2.addBodyParameter("orderId", orderId);
		Config.utils.send(HttpRequest.HttpMethod.POST, url, params2,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtils.showToast(context, "服务器更新中");
						weixindlog.dismiss();
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Gson gson = new Gson();
						ReturnData response = gson.fromJson(arg0.result,
								new TypeToken<ReturnData>() {
								}.getType());
						if (response.getContent().equals("700")) {
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							
							Intent intent = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent);
							openActivity(Login.class);
							SPUtils.clear(context);
							weixindlog.dismiss();
							finish();
						} else if (response.getType().equals("SUCCESS")) {
							WeiXinModel weiXinModel=gson.fromJson(response.getContent(),
									new TypeToken<WeiXinModel>() {
									}.getType());
							// Copies the server-signed fields into a fresh PayReq; packageValue is
							// the fixed "Sign=WXPay" that WeChat app payments use.
							PayReq request = new PayReq();
							  request.appId = weiXinModel.getAppid();
							  request.partnerId = weiXinModel.getPartnerid();
							  request.prepayId= weiXinModel.getPrepayid();
							  request.packageValue = "Sign=WXPay";
							  request.nonceStr= weiXinModel.getNoncestr();
							  request.timeStamp= weiXinModel.getTimestamp();
							  request.sign= weiXinModel.getSign();
							  // sendReq hands the request to the WeChat app, and this screen
							  // finishes right away, so the payment result is not handled in this
							  // class.
							  msgApi.sendReq(request);
							  weixindlog.dismiss();
							  finish();

						} else {
							ToastUtils.showToast(context, response.getContent());
							weixindlog.dismiss();
							
						}
					}
				});
		
	}
	/**
	 * Each call builds a new full-width, content-height Dialog and replaces the dialog field;
	 * touching outside cancels it.
	 */
	private void passwordDialog() {
		
		LayoutInflater inflater1 = getLayoutInflater();
		View view2 = inflater1.inflate(R.layout.zhifug_dolig, null);
		dialog = new Dialog(this,
				R.style.transparentFrameWindowStyle);
		dialog.setContentView(view2, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置显示位置
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Button buttonNo = (Button) view2
				.findViewById(R.id.button_no);
		buttonNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button buttonYes = (Button) view2
				.findViewById(R.id.button_yes);
		mima = (EditText) view2
				.findViewById(R.id.mima);
		buttonYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An empty password shows a toast and refocuses the field; otherwise post() sends
				// it.
				enpassword = mima.getText().toString();
				if (TextUtils.isEmpty(enpassword)) {
					ToastUtils.showToast(context, "密码不能为空");
					mima.requestFocus();
				} else {
					post();
				}
			}
		});
		
	}
	/**
	 * Sends the jintiao payment and reuses the lazily created loading dialog.
	 */
	private void post() {
		if (processDialog == null) {
			processDialog = ToastUtils.createLoadingDialog(context,
					"正在提交");
		}
		processDialog.show();
		Config.utils.configCurrentHttpCacheExpiry(100);
		// 创建请求对象
		String url ="https://api.mall.example/v1/m/pay.jhtml";

		RequestParams params2 = new RequestParams();
		params2.addHeader("token", SPUtils.gettoken(context));
		// The password goes in the body as typed, alongside the fixed state "quoat", sn and
		// orderId.
		params2.addBodyParameter("enpassword", enpassword);
		params2.addBodyParameter("state", "quoat");
		params2.addBodyParameter("sn", sn);
		params2.addBodyParameter("orderId", orderId);
		
		Config.utils.send(HttpRequest.HttpMethod.POST, url, params2,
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
						if (response.getContent().equals("700")) {
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							
							Intent intent = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent);
							openActivity(Login.class);
							SPUtils.clear(context);
							processDialog.dismiss();
							// dialog is set here because post() is reached only from that dialog's
							// confirm button.
							dialog.dismiss();
							finish();
						} else if (response.getType().equals("SUCCESS")) {
							// Double.valueOf throws NumberFormatException if price or the stored
							// edu is null or not numeric.
							Double prices=Double.valueOf(price);
							Double nums=Double.valueOf(SPUtils.getEdu(context));
							Double num=nums-prices;
							// Whole results are stored without a fraction: with edu "500" and
							// price "120", num is 380.0 and "380" is saved; with price "0.5" it
							// saves "499.5"; with edu "100" and price "100" it saves "0", which
							// initView and onClick then treat as no edu.
							SPUtils.setEdu(context, num % 1 == 0 ? String.valueOf(num.longValue()) : String.valueOf(num));
							Intent intent=new Intent(context,ZhiFuChenGong.class);
							// The content string of a successful reply is passed as the id that
							// ZhiFuChenGong forwards to the detail screen.
							intent.putExtra("id", response.getContent());
							startActivity(intent);
							processDialog.dismiss();
			    			dialog.dismiss();
			    			finish();
						} else {
							// On other reply types both dialogs close but the screen stays open,
							// so the user can try again.
							ToastUtils.showToast(context, response.getContent());
							processDialog.dismiss();
			    			dialog.dismiss();
						}
					}
				});
		
	}

}
