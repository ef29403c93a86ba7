/*
 * Shows one product page in a WebView and turns the page's choice into either an add-to-cart
 * request or a jump to ShouHuoDiZi_shouye. The product id comes from the intent and is put into
 * the page URL. The page reports a choice by calling alert(), and the WebChromeClient catches that
 * call instead of showing a dialog. A parsed choice stores its id and number in postid and
 * postnumber, which post() then sends. The back key walks back through the WebView's history
 * before it closes the activity.
 */
package com.Drarero.wanjia;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.model.JiaRuGouWu;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

public class ShagPin extends Base implements OnClickListener {
	private WebView myWebView;
	private RadioButton fanh;
	private String id;
	/**
	 * Created on the first post() and reused after that. It is dismissed on every path the request
	 * callback takes.
	 */
	private Dialog processDialog;
	/**
	 * postid and postnumber are written by the alert handler just before post() or the intent
	 * reads them, so they always hold the most recent choice.
	 */
	private String postid;
	private String postnumber;

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shangpin2);
		// The id must be read before initView(), because initView() builds the page URL from it.
		id = getIntent().getStringExtra("id");
		initView();
		View v = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, v);

	}

	private void initView() {
		fanh = (RadioButton) findViewById(R.id.fanh);
		fanh.setOnClickListener(this);
		myWebView = (WebView) findViewById(R.id.webView);
		myWebView.getSettings().setJavaScriptEnabled(true);
		// Page scripts reach JsInteration under the name control. Its methods are called off the
		// UI thread.
		myWebView.addJavascriptInterface(new JsInteration(), "control");
		// The page reports its add-to-cart / buy-now selection through alert()
		myWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				// The fixed prompt string means no spec was picked. Any other message is parsed as
				// JiaRuGouWu JSON.
				if (message.equals("请选择商品规格")) {
					ToastUtils.showToast(context, "请选择商品规格");
				} else {
					Gson gson = new Gson();
					JiaRuGouWu choice = gson.fromJson(message,
							new TypeToken<JiaRuGouWu>() {
							}.getType());
					postid = choice.getId();
					postnumber = choice.getNumber();
					// The cart flag is compared as the text "true". That value goes to post(), and
					// any other value opens ShouHuoDiZi_shouye with the same id and number.
					if (choice.getCart().equals("true")) {
						post();
					} else {
						Intent intent = new Intent(context,
								ShouHuoDiZi_shouye.class);
						intent.putExtra("id", postid);
						intent.putExtra("number", postnumber);
						startActivity(intent);
					}
				}
				// Cancelling the JsResult and returning true stop the default alert dialog and let
				// the page's alert() call return.
				result.cancel();
				return true;
			}
		});
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
		// The URL ends in the product id plus .jhtml, so for example id 42 ends the path in
		// good/42.jhtml.
		myWebView.loadUrl("https://app.mall-service.example/v1/good/" + id + ".jhtml");
	}

	/**
	 * Posts the stored id and number as form fields, with the saved token sent as a header.
	 */
	private void post() {
		if (processDialog == null) {
			processDialog = ToastUtils.createLoadingDialog(context, "正在加载...");
		}
		processDialog.show();
		String url = "https://app.mall-service.example/v1/m/cart/add.jhtml";
		RequestParams params = new RequestParams();
		params.addHeader("token", SPUtils.gettoken(context));
		params.addBodyParameter("id", postid);
		params.addBodyParameter("number", postnumber);
		Config.utils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException exception, String msg) {
						ToastUtils.showToast(context, "服务器更新中");
						processDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Gson gson = new Gson();
						ReturnData response = gson.fromJson(
								responseInfo.result,
								new TypeToken<ReturnData>() {
								}.getType());
						// A content of 700 means the account is signed in on another device. The
						// code then broadcasts MAIN_ACTIVITY, opens Login, clears the stored
						// preferences and closes this screen.
						if (response.getContent().equals("700")) {
							ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
							Intent intent = new Intent("MAIN_ACTIVITY");
							sendBroadcast(intent);
							openActivity(Login.class);
							SPUtils.clear(context);
							processDialog.dismiss();
							finish();
						} else {
							// Only type SUCCESS gives the added-to-cart toast. Any other type gets
							// the same message as a network failure.
							if (response.getType().equals("SUCCESS")) {
								ToastUtils.showToast(context, "加入购物车成功");
								processDialog.dismiss();
							} else {
								ToastUtils.showToast(context, "服务器更新中");
								processDialog.dismiss();
							}
						}
					}
				});
	}

	/**
	 * Holds the methods that page JavaScript can call through the control object.
	 */
	public class JsInteration {

		@JavascriptInterface
		public void toastMessage(String message) {
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
					.show();
		}

		@JavascriptInterface
		public void onSumResult(int result) {
			ToastUtils.showToast(context, "onSumResult result=" + result);
			// evaluateJavascript has to run on the main thread, so the call is posted through
			// mHandler.
			mHandler.post(new Runnable() { // WebView 只能在主线程调用
				public void run() {
					testEvaluateJavascript(myWebView);
				}
			});
		}
	}

	/**
	 * Runs the page function getGreetings() and shows the value the WebView hands back, which
	 * arrives as a JSON-encoded string.
	 */
	private void testEvaluateJavascript(WebView webView) {
		webView.evaluateJavascript("getGreetings()", new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String value) {
				ToastUtils.showToast(context, "onReceiveValue value=" + value);
			}
		});
	}

	/**
	 * This Handler is created while the activity object is being built on the main thread, so
	 * anything posted to it runs on that thread.
	 */
	Handler mHandler = new Handler();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page while the WebView has history. Only from the first page
		// does it fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (myWebView.canGoBack()) {
				myWebView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
