/*
 * Resets a forgotten password in two steps against one endpoint. The code button runs
 * refreshGetCode, which validates the phone and calls getmobile to request a code by GET. On
 * SUCCESS, captchatiem counts the button down for about a minute. The next button runs
 * yanzhengYzm, which checks the password length and the code, then POSTs the phone, code and new
 * password. On SUCCESS it returns to Login. The phone that is posted is the one stored by the last
 * refreshGetCode call, so the code step is expected to run first.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XiuMiMa extends Base implements View.OnClickListener {
    private EditText mima,phone,yzm;
    private Button button;
    private String mi;
    private String vaild;
	/**
	 * Set only in refreshGetCode and later reused by the reset POST.
	 */
	private String phoneNumber;
	private Button yanzhen;
	private RadioButton fanh;
	/**
	 * Shared by the code request and the reset request, and created on first use.
	 */
	private Dialog processDialog; 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xiumima);
        initView();
        //取出透明状态栏
        View topView = findViewById(R.id.id_title);
        ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
    }
    private void initView() {
        mima = (EditText) findViewById(R.id.mima);
        phone = (EditText) findViewById(R.id.phone);
        yzm=(EditText)findViewById(R.id.yzm);
        button = (Button) findViewById(R.id.next_button);
        yanzhen=(Button)findViewById(R.id.yanzhengma);
        fanh = (RadioButton) findViewById(R.id.fanh);
        fanh.setOnClickListener(this);
        button.setOnClickListener(this);
        yanzhen.setOnClickListener(this);
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
        case R.id.next_button:
        	yanzhengYzm();
        	break;
		case R.id.yanzhengma:
			refreshGetCode();
			break;
		default:
			break;
		}
	} 
	/**
	 * Checks run in order and the first failure stops the flow: empty password, then length
	 * outside 6 to 20 characters (5 or 21 fail, 6 and 20 pass), then empty code.
	 */
	private void yanzhengYzm() {
		 mi = mima.getText().toString();
        if(mi==null||"".equals(mi)){
        	ToastUtils.showToast(this, "密码不能为空");
    		mima.requestFocus();
        }else if(mi.length()<6||mi.length()>20){
        	ToastUtils.showToast(this, "密码为6-20位字符");
    		mima.requestFocus();
        }else{
        	vaild = yzm.getText().toString();
    		if(TextUtils.isEmpty(vaild)){
    			ToastUtils.showToast(context, "请输入验证码");
    			yzm.requestFocus();
    		}else{
    			if(processDialog==null){
	    			processDialog = ToastUtils.createLoadingDialog(context, "正在提交");
    			}
    			processDialog.show();
	        	String url="https://app.example/v1/psw/forget.jhtml";
				RequestParams params = new RequestParams();
				// Sends the phoneNumber captured by refreshGetCode instead of rereading the field,
				// so editing the phone after requesting a code does not change what is sent.
				params.addBodyParameter("phone",phoneNumber);
				params.addBodyParameter("vaile",vaild);
	    		params.addBodyParameter("enpassword",mi);
				Config.utils.send(HttpRequest.HttpMethod.POST,url, params, new RequestCallBack<String>() {
					@Override
							public void onFailure(HttpException arg0, String arg1) {
								ToastUtils.showToast(context,"服务器更新中");
			    				processDialog.dismiss();
							}
							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								Gson gson = new Gson();
	   							 ReturnData response =gson.fromJson(arg0.result, new TypeToken<ReturnData>(){}.getType());
	   							 // No token header is sent here. SUCCESS clears back to an
	   							 // existing Login instance, and any other type shows the server's
	   							 // content.
	   							 if(response.getType().equals("SUCCESS")){
									Intent intent = new Intent(context, Login.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
									intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);  
									startActivity(intent); 
									processDialog.dismiss();
	   							 }else{
	   								ToastUtils.showToast(context, response.getContent());
	   			    				processDialog.dismiss();
	   							 }
                                 
							}
						
		        });
    		}
        }
	}
	/**
	 * Reads and stores the phone, then validates it: empty input and a pattern mismatch each show
	 * a message and focus the field, and only a full match proceeds to getmobile.
	 */
	private void refreshGetCode() {  
		phoneNumber = phone.getText().toString();
		Pattern p = Pattern .compile(getString(R.string.phone_expression));
		Matcher m = p.matcher(phoneNumber);
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtils.showToast(context, "手机号不能为空");
			phone.requestFocus();
		} else {
			if (!m.matches()) {
				ToastUtils.showToast(context, "手机号输入不正确");
				phone.requestFocus();
			} else {
				getmobile();
			}
		}
	}
	private void getmobile() {
		if(processDialog==null){
			processDialog = ToastUtils.createLoadingDialog(context, "正在提交");
		}
		processDialog.show();
		String url="https://app.example/v1/psw/forget.jhtml";
		RequestParams params = new RequestParams();
		// This GET sends only the phone as a query parameter, while the same URL with POST
		// performs the reset.
		params.addQueryStringParameter("phone",phoneNumber);
		Config.utils.send(HttpRequest.HttpMethod.GET,url, params, new RequestCallBack<String>() {
		@Override
			public void onFailure(HttpException arg0, String arg1) {
				ToastUtils.showToast(context,"服务器更新中");
				processDialog.dismiss();
			}
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Gson gson = new Gson();
				 ReturnData response =gson.fromJson(arg0.result, new TypeToken<ReturnData>(){}.getType());
				 // The countdown starts only after the server accepts the request, so a rejected
				 // number leaves the button enabled.
				 if(response.getType().equals("SUCCESS")){
					 captchatiem();
					 processDialog.dismiss();
				 }else{
					ToastUtils.showToast(context, response.getContent());
					processDialog.dismiss();
				 }
			}
		});
	}
	private void captchatiem() {
		    // doInBackground publishes 61 values, 60 down to 0, sleeping one second after each, so
		    // the countdown lasts about 61 seconds. onProgressUpdate runs on the UI thread to show
		    // the seconds and keep the button disabled, and onPostExecute re-enables it with
		    // resend text.
		    AsyncTask<Object,Integer,Object> task = new AsyncTask<Object,Integer,Object>() {
		        @Override
		        protected void onProgressUpdate(Integer... values) {
		            yanzhen.setText("已发送： "+values[0]+"秒");
		            yanzhen.setEnabled(false);
		        }

		        @Override
		        protected void onPostExecute(Object result) {
		            yanzhen.setEnabled(true);
		            yanzhen.setText("重新发送");
		        }

		        @Override
		        protected Object doInBackground(Object... params) {

		            for (int i = 60; i >= 0; i--) {
		                try {
		                    publishProgress(i);
		                    Thread.sleep(1000);
		                } catch (Throwable e) {
		                    e.printStackTrace();
		                    break;
		                }
		            }
		            return null;
		        }
		    };
		    task.execute();
		}
}
