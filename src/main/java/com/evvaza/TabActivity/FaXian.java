/*
 * Shows a remote page in a WebView with JavaScript enabled and makes the back key step back
 * through the page history before it leaves the screen. After each page load the client passes the
 * view to testMethod. JsInteration groups methods marked for page scripts: onSumResult toasts the
 * number it gets, then runs passCart() in the page and toasts the string that comes back.
 */
package com.evvaza.TabActivity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.Drarero.wanjia.R;
import com.evvaza.utils.Base;
import com.evvaza.utils.ToastUtils;

/**
 * TargetApi(19) covers the evaluateJavascript call, which exists only from API 19.
 */
@TargetApi(19)
public class FaXian extends Base {
	private WebView myWebView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faxian);
		initView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		myWebView = (WebView) this.findViewById(R.id.webView);

		WebSettings settings = myWebView.getSettings();
		settings.setJavaScriptEnabled(true);

		myWebView.setWebChromeClient(new WebChromeClient());
		// onPageFinished runs for every load in this view, not just the first URL.
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				testMethod(myWebView);
			}
		});
		myWebView.loadUrl("https://app.shop-mall.example/v1/findAd.jhtml");
	}

	public class JsInteration {
		@JavascriptInterface
		public void toastMessage(String message) {
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
					.show();
		}

		@JavascriptInterface
		public void onSumResult(int result) {
			ToastUtils.showToast(context, "onSumResult result=" + result);
			testEvaluateJavascript(myWebView);
		}
	}

	private void testMethod(WebView view) {
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void testEvaluateJavascript(WebView view) {
		// The callback receives the expression's result JSON-encoded, so a string comes back
		// quoted and a missing return value comes back as the text null.
		view.evaluateJavascript("passCart()", new ValueCallback<String>() {

			@Override
			public void onReceiveValue(String value) {
				ToastUtils.showToast(context, "onReceiveValue value=" + value);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// With history, back is consumed (true) and only the page changes; without history, and
		// for any other key, the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (myWebView.canGoBack()) {
				myWebView.goBack();
				flag = true;
			} else {
				flag = super.onKeyDown(keyCode, event);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

}
