/*
 * Profile screen: each clickable row opens another activity by its view id, and the kefu row shows
 * a bottom dialog that hands the service number to the dialer. onResume reloads name, phone and
 * amount from SPUtils. The amount read there and the stored isQuoat flag together pick the screen
 * the renyihua row opens, so that choice uses values from the last resume.
 */
package com.evvaza.TabActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Drarero.wanjia.DingDan;
import com.Drarero.wanjia.MyEdu2;
import com.Drarero.wanjia.R;
import com.Drarero.wanjia.RenYiHua;
import com.Drarero.wanjia.SheZhi;
import com.Drarero.wanjia.ShoppGuang;
import com.Drarero.wanjia.ShouHuoTiZi;
import com.evvaza.utils.Base;
import com.evvaza.utils.CircularImage;
import com.evvaza.utils.SPUtils;

public class ThereActivity extends Base implements OnClickListener {
	private LinearLayout dindan, shezhi, shouhuo, mydingdan, renyihua, kefu;
	private TextView name, phone;
	private Dialog dialog;
	private CircularImage touxiang;
	/**
	 * Integer form of the stored amount, reread on every onResume.
	 */
	private int amount;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.there);
		initView();
	}

	private void initView() {
		touxiang = (CircularImage) findViewById(R.id.touxiang);
		touxiang.setOnClickListener(this);
		kefu = (LinearLayout) findViewById(R.id.kefu);
		shezhi = (LinearLayout) findViewById(R.id.shezhi);
		shouhuo = (LinearLayout) findViewById(R.id.shouhuo);
		mydingdan = (LinearLayout) findViewById(R.id.mydingdan);
		renyihua = (LinearLayout) findViewById(R.id.renyihua);
		name = (TextView) findViewById(R.id.name);
		phone = (TextView) findViewById(R.id.dianhua);
		dindan = (LinearLayout) findViewById(R.id.dindan);
		shezhi.setOnClickListener(this);
		shouhuo.setOnClickListener(this);
		dindan.setOnClickListener(this);
		mydingdan.setOnClickListener(this);
		kefu.setOnClickListener(this);
		renyihua.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// mydingdan and dindan lead to the same DingDan screen.
		case R.id.mydingdan:
			openActivity(DingDan.class);
			break;
		case R.id.dindan:
			openActivity(DingDan.class);
			break;
		case R.id.renyihua:
			// Three cases open a screen: "false" with amount 0 opens ShoppGuang, "true" with
			// amount above 0 opens MyEdu2, "false" with amount above 0 opens RenYiHua. Any other
			// pair, e.g. "true" with 0 or a negative amount, opens nothing.
			if (SPUtils.getisQuoat(context).equals("false") && amount==0) {
				openActivity(ShoppGuang.class);
			} else if (SPUtils.getisQuoat(context).equals("true") && amount>0)
				openActivity(MyEdu2.class);
			else if (SPUtils.getisQuoat(context).equals("false") && amount>0)
				openActivity(RenYiHua.class);
			
			break;
		case R.id.shouhuo:
			openActivity(ShouHuoTiZi.class);
			break;
		case R.id.kefu:
			daolg();
			break;
		case R.id.shezhi:
			openActivity(SheZhi.class);
			break;
		}
	}

	/**
	 * Builds a fresh dialog on every call and keeps it in dialog, which the No button dismisses.
	 */
	private void daolg() {
		View view = getLayoutInflater()
				.inflate(R.layout.my_fuwudialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		// 获得dialog的window窗口
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// lp is changed and passed to onWindowAttributesChanged before show(), so the dialog spans
		// the screen width at content height with no x offset.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// 取消
		Button buttonNo = (Button) view
				.findViewById(R.id.button_no);
		buttonNo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// 确定
		Button buttonYes = (Button) view
				.findViewById(R.id.button_yes);
		buttonYes.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// 跳转到拨号界面，同时传递电话号码
				Intent dialIntent = new Intent();
				// ACTION_DIAL only opens the dialer with the tel: number filled in; the user still
				// places the call, and the dialog stays open behind it.
				Uri data = Uri.parse("tel:" + getString(R.string.service_phone));
				dialIntent.setAction(Intent.ACTION_DIAL);
				dialIntent.setData(data);
				context.startActivity(dialIntent);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Name is overwritten only when the stored username is non-empty, otherwise the layout's
		// text stays; the phone text is always replaced.
		if (!"".equals(SPUtils.getusername(context)))
			name.setText(SPUtils.getusername(context));
		phone.setText(SPUtils.getphone(context));
		// Parsed as a decimal int; stored text that is not an integer throws NumberFormatException
		// here.
		amount = Integer.valueOf(SPUtils.getamount(context));
		
	}

}
