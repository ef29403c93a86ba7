/*
 * Lets the user pick a loan amount from options fetched from the server, then passes the pick to
 * the QueRenJieKuan screen. onCreate binds the views and calls lun, whose reply fills
 * jiekuanmodels; the wheel dialog opened from lunhua1 shows that list and writes the selection
 * into choose_name, choose_vaule and make. xiayibu starts the next screen only once choose_name is
 * set, so an amount must be chosen in the dialog first.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.ransheng.widget.adapters.SexWheelView;
import com.evvaza.Login.Login;
import com.evvaza.model.Jiekuanmodel;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class JieKuan extends Base implements View.OnClickListener{
	private RadioButton fanh;
	private Button button;
	private RelativeLayout lunhua1;
	private TextView money;
	private SexWheelView mAmountWheel;
	private Dialog processDialog;
	/**
	 * Filled only by lun's success callback; opening the dialog before that reply arrives shows an
	 * empty wheel, and confirming then leaves the choice unchanged.
	 */
	List<Jiekuanmodel> jiekuanmodels=new ArrayList<Jiekuanmodel>();
	private String choose_name;
	private String choose_vaule;
	private final String show_price = null;
	private Dialog dialog;
	/**
	 * Holds "1" only between a wheel scroll and the next tap on either dialog button, telling the
	 * confirm button whether the user scrolled.
	 */
	private String huadong;
	private String attr0;
	private String make;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jiekuans);

		initView();

		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);

		lun();
	}

	/**
	 * Shows a reused loading dialog, sends a GET with the stored token as a header, and dismisses
	 * the dialog in each branch of both callbacks.
	 */
	private void lun() {
		if (processDialog == null) {
			processDialog = ToastUtils.createLoadingDialog(context, "正在加载...");
		}
		processDialog.show();
		String url = "https://app.lender.example/v1/m/loan.jhtml";

		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		Config.utils.send(HttpRequest.HttpMethod.GET, url,
				params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtils.showToast(context, "服务器更新中");
						processDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						Gson gson = new Gson();
						ReturnData response = gson.fromJson(arg0.result,new TypeToken<ReturnData>() {}.getType());
						// Content "700" is checked before the type: the toast says the account is
						// signed in on another device, the TAB_MAIN broadcast makes MainActivity's
						// receiver finish it, Login is opened and stored preferences are cleared
						// before this screen closes.
						if (response.getContent().equals("700")){
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							Intent intent = new Intent(MainActivity.TAB_MAIN);
							sendBroadcast(intent);
							openActivity(Login.class);
							SPUtils.clear(context);
							processDialog.dismiss();
							finish();
						}else if (response.getType().equals("SUCCESS")) {
							List<Jiekuanmodel> model= gson.fromJson(response.getContent(), new TypeToken<List<Jiekuanmodel>>() {}.getType());
							// Appends; lun runs only from onCreate, so the list holds one reply
							// per screen instance.
							jiekuanmodels.addAll(model);
							processDialog.dismiss();
						}else {
							ToastUtils.showToast(context,response.getContent());
							processDialog.dismiss();
						}
					}
				});

	}

	private void initView() {
		fanh= (RadioButton) findViewById(R.id.fanh);
		button= (Button) findViewById(R.id.next_button);
		lunhua1= (RelativeLayout) findViewById(R.id.lunhua1);
		money= (TextView) findViewById(R.id.money);

		fanh.setOnClickListener(this);
		button.setOnClickListener(this);
		lunhua1.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.next_button:
			xiayibu();
			break;
		case R.id.lunhua1:


			WheelviewDialog(show_price);

			break;
		default:
			break;
		}

	}

	private void xiayibu(){
		if (TextUtils.isEmpty(choose_name)) {
			ToastUtils.showToast(context, "请选择你的借款金额");

		}else {
			Intent intent=new Intent(context,QueRenJieKuan.class);
			intent.putExtra("pice",choose_name);
			intent.putExtra("id",choose_vaule);
			intent.putExtra("make",make);
			startActivity(intent);
		}
	}

	private void WheelviewDialog(String show_price) {

		Display display = ((WindowManager) context.getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); // 获取屏幕分辨率宽度
		final Dialog mDialog = new Dialog(context,R.style.dialog_theme);
		View outerView = LayoutInflater.from(context).inflate(R.layout.jiekuan_hualun, null);

		// 设置Dialog最小宽度,Dialog默认是自适应内容的
		outerView.setMinimumWidth(display.getWidth());
		// 滚轮View
		mAmountWheel = (SexWheelView) outerView.findViewById(R.id.wheel_view_wv);
		mAmountWheel.setItems(jiekuanmodels); // 设置数据
		// Snapshot of the selection as it was when the dialog opened; the wheel listener
		// overwrites the fields on every scroll, so the close button needs this copy to undo them.
		final String[] shown = {choose_name, choose_vaule, make}; // 关闭时恢复打开前的选择

		// Sets the initial wheel position to the entry whose price equals the given value; with
		// several matches the last one wins because the loop does not stop.
		for(int i=0;i<jiekuanmodels.size();i++){
			if(jiekuanmodels.get(i).getPrice().equals(show_price)){
				mAmountWheel.setSeletion(i);  //初始化时显示的数据
			}
		}
		mAmountWheel.setOnWheelViewListener(new SexWheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, Jiekuanmodel item) {
				choose_name = item.getPrice();
				choose_vaule = item.getAttrId();
				make = item.getMark();
				huadong="1";
			}
		});
		TextView tv_ok = (TextView) outerView.findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: the user opens the dialog and taps confirm without scrolling, so
				// huadong is not "1" and the first entry's price, id and mark become the choice;
				// after a scroll the listener has already stored the choice, so only the label is
				// updated and the marker reset.
				if (huadong != "1" && !jiekuanmodels.isEmpty()) {
					//未滑动滚轮时默认取第一项
					choose_name = jiekuanmodels.get(0).getPrice();
					choose_vaule = jiekuanmodels.get(0).getAttrId();
					make = jiekuanmodels.get(0).getMark();
					money.setText("￥"+choose_name);
				}else if (huadong == "1") {
					money.setText("￥"+choose_name);
					huadong = "";
				}
				mDialog.dismiss();
			}
		});

		TextView close = (TextView) outerView.findViewById(R.id.text_close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				choose_name = shown[0];
				choose_vaule = shown[1];
				make = shown[2];
				huadong = "";
				mDialog.dismiss();
			}
		});
		mDialog.setContentView(outerView);
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		dialogWindow.setAttributes(lp);
		mDialog.show();
	}
}
