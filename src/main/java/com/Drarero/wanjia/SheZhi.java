package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.evvaza.utils.Base;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;

/**
 * 设置：昵称、修改密码、关于我们、用户协议、退出登录
 */
public class SheZhi extends Base implements OnClickListener {

	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi);
		View topView = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
		findViewById(R.id.fanh).setOnClickListener(this);
		findViewById(R.id.yonghuming).setOnClickListener(this);
		findViewById(R.id.xiugaimima).setOnClickListener(this);
		findViewById(R.id.guanyu).setOnClickListener(this);
		findViewById(R.id.xieyi).setOnClickListener(this);
		findViewById(R.id.tuichudl).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.yonghuming:
			openActivity(Names.class);
			break;
		case R.id.xiugaimima:
			openActivity(XiuMiMa3.class);
			break;
		case R.id.guanyu:
			openActivity(GuanYu.class);
			break;
		case R.id.xieyi:
			openActivity(XieYi.class);
			break;
		case R.id.tuichudl:
			tuichu();
			break;
		}
	}

	/** 退出登录确认框 */
	private void tuichu() {
		View view = getLayoutInflater().inflate(R.layout.tuichu_photodialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		((Button) view.findViewById(R.id.button_no)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		((Button) view.findViewById(R.id.button_yes)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				SPUtils.clear(context);
				Intent intents = new Intent(context, MainActivity.class);
				intents.putExtra("tab", "one");
				startActivity(intents);
				Intent intent = new Intent("MAIN_ACTIVITY");
				sendBroadcast(intent);
				finish();
			}
		});
	}
}
