/*
 * An Android form that collects a name, phone number and detail text, validates them, and posts
 * them to the server with the stored token. check() reads the three inputs into fields, validates
 * them in order, and calls save() only when all of them pass. save() shows a loading dialog, sends
 * the POST with isDefault set to "false", and handles three outcomes: forced logout on "700",
 * success, or a server message. On success it starts ShouHuoTiZi with CLEAR_TOP and SINGLE_TOP.
 * When ShouHuoTiZi is in the back stack, that instance is brought to the front, this screen is
 * removed above it, and ShouHuoTiZi's onResume reloads its list.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TianJiaDiZhi extends Base implements View.OnClickListener {
    /**
     * Loading dialog created on the first save and reused on later submits.
     */
    private Dialog processDialog;

    private RadioButton fanh;
    private TextView baocun;
    private EditText name;
    private EditText phone;
    private EditText dizi;
    /**
     * Filled by check() and read by save(), which carries the validated input between the two.
     */
    private String recevier;
    private String receviePhone;
    private String detailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tianjiadizhi);
        initView();
        View topView = findViewById(R.id.id_title);
        ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
    }

    private void initView() {
        fanh = (RadioButton) findViewById(R.id.fanh);
        fanh.setOnClickListener(this);
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        dizi = (EditText) findViewById(R.id.dizhi);
        baocun = (TextView) findViewById(R.id.baocun);
        baocun.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanh:
                finish();
                break;
            case R.id.baocun:
                check();

                break;

            default:
                break;
        }
    }

    /**
     * Validates in a fixed order: name empty, phone empty, phone pattern, then detail empty. The
     * first failure shows a toast and focuses that field; only input that passes all four checks
     * reaches save().
     */
    private void check() {
        recevier = name.getText().toString();
        receviePhone = phone.getText().toString();
        detailed = dizi.getText().toString();
        if (TextUtils.isEmpty(recevier)) {
            ToastUtils.showToast(context, "请输入姓名");
            name.requestFocus();
        } else {
            // The phone pattern comes from the phone_expression string resource. matches()
            // requires the whole input to match, not just a part of it.
            Pattern pattern = Pattern.compile(getString(
                    R.string.phone_expression));
            Matcher matcher = pattern.matcher(receviePhone);

            // The matcher is built before this check, but an empty phone is reported here before
            // the pattern test runs.
            if (TextUtils.isEmpty(receviePhone)) {
                ToastUtils.showToast(context, "请输入联系电话");
                phone.requestFocus();
            } else if (!matcher.matches()) {
                ToastUtils.showToast(context, "电话输入不正确");
                phone.requestFocus();
            } else if (TextUtils.isEmpty(detailed)) {
                ToastUtils.showToast(context, "请输入家庭住址");
                dizi.requestFocus();
            } else {
                save();
            }
        }
    }

    private void save() {
        // Created lazily so repeated taps reuse one dialog instead of stacking new ones.
        if (processDialog == null) {
            processDialog = ToastUtils.createLoadingDialog(context, "正在提交");
        }
        processDialog.show();
        // A 100 ms cache expiry keeps the shared helper from answering this POST from a cached
        // response.
        Config.utils.configCurrentHttpCacheExpiry(100L);
        String url = "https://app.shop.example/v1/m/address/save.jhtml";
        RequestParams params = new RequestParams();

        params.addHeader("token", SPUtils.gettoken(context));
        params.addBodyParameter("recevier", recevier);
        params.addBodyParameter("receviePhone", receviePhone);
        params.addBodyParameter("detailed", detailed);
        // New entries are always sent with isDefault "false".
        params.addBodyParameter("isDefault","false");

        Config.utils.send(HttpRequest.HttpMethod.POST, url,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtils.showToast(context, "服务器更新中");
                        processDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Gson gson = new Gson();

                        ReturnData response = gson.fromJson(responseInfo.result,
                                new TypeToken<ReturnData>() {
                                }.getType());
                        // "700" forces a logout: broadcast MAIN_ACTIVITY, open Login, clear saved
                        // preferences, close the dialog and finish.
                        if (response.getContent().equals("700")) {
                            ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
                            Intent intent = new Intent("MAIN_ACTIVITY");
                            sendBroadcast(intent);
                            openActivity(Login.class);
                            SPUtils.clear(context);
                            processDialog.dismiss();
                            finish();
                        } else if (response.getType().equals("SUCCESS")) {
                            // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing
                            // ShouHuoTiZi and finishes the activities above it, including this
                            // one, instead of creating a second list screen.
                            Intent intent = new Intent(context, ShouHuoTiZi.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            ToastUtils.showToast(context, "保存成功");
                            processDialog.dismiss();

                        } else {
                            // Other response types show the server's content as the message and
                            // leave the form open for correction.
                            ToastUtils.showToast(context, response.getContent());
                            processDialog.dismiss();
                        }

                    }

                });
    }
}
