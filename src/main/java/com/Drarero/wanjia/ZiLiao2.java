/*
 * First step of a profile form: six text fields plus a relation picked from a wheel in a bottom
 * dialog are checked in order, packed into a GeRenModel and passed to ZiLiao under the
 * "serializableUser" extra, after which this screen finishes. Tapping guanxilayout opens the
 * picker, whose select button is the only place that sets parentsShip and this button's label. The
 * radio button finishes without saving anything.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ransheng.widget.adapters.ArrayWheelAdapter;
import com.ransheng.widget.adapters.OnWheelChangedListener;
import com.ransheng.widget.adapters.WheelViewtools;
import com.evvaza.model.GeRenModel;
import com.evvaza.utils.Base;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZiLiao2 extends Base implements OnClickListener, OnWheelChangedListener {
	private Button button;
	private EditText name1, name2, name3, name4, name5, name6;
	private RadioButton fanh;
	/**
	 * Shows the chosen relation; its text is written only by the picker's select button.
	 */
	private Button parentsShiptext;

	private RelativeLayout guanxilayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.ziliao2);
		initView();
		View Titlelayout = findViewById(R.id.id_title);
		ImmersedStatusbarUtils.initAfterSetContentView(this, Titlelayout);
	}

	private void initView() {
		button = (Button) findViewById(R.id.next_button);
		fanh = (RadioButton) findViewById(R.id.fanh);
		parentsShiptext = (Button) findViewById(R.id.parentsShiptext);
		guanxilayout = (RelativeLayout) findViewById(R.id.guanxilayout);
		name1 = (EditText) findViewById(R.id.name1);
		name2 = (EditText) findViewById(R.id.name2);
		name3 = (EditText) findViewById(R.id.name3);
		name4 = (EditText) findViewById(R.id.name4);
		name5 = (EditText) findViewById(R.id.name5);
		name6 = (EditText) findViewById(R.id.name6);
		fanh.setOnClickListener(this);
		button.setOnClickListener(this);
		guanxilayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanh:
			finish();
			break;
		case R.id.next_button:
			zuzhuang();
			break;
		case R.id.guanxilayout:
			WheelviewDialog();
			break;

		}

	}

	private Dialog dialog;
	/**
	 * Stays null until a relation is selected, which is what the TextUtils.isEmpty check in
	 * zuzhuang catches.
	 */
	private String parentsShip;

	private void zuzhuang() {
		Pattern p = Pattern.compile(getString(R.string.phone_expression));
		Matcher m = p.matcher(name6.getText().toString());
		// The first failing check wins: each empty field shows its toast and takes focus, the
		// relation check only toasts because it has no field to focus, and the phone pattern is
		// tested last, on name6.
		if (TextUtils.isEmpty(name1.getText().toString())) {
			ToastUtils.showToast(this, "请输入单位名称");
			name1.requestFocus();
		} else if (TextUtils.isEmpty(name2.getText().toString())) {
			ToastUtils.showToast(this, "请输入单位地址");
			name2.requestFocus();
		} else if (TextUtils.isEmpty(name3.getText().toString())) {
			ToastUtils.showToast(this, "请输入单位电话");
			name3.requestFocus();
		} else if (TextUtils.isEmpty(name4.getText().toString())) {
			ToastUtils.showToast(this, "请输入常住地址");
			name4.requestFocus();
		} else if (TextUtils.isEmpty(name5.getText().toString())) {
			ToastUtils.showToast(this, "请输入姓名");
			name5.requestFocus();
		} else if (TextUtils.isEmpty(parentsShip)) {
			ToastUtils.showToast(this, "请选择与您的关系");
		} else if (TextUtils.isEmpty(name6.getText().toString())) {
			ToastUtils.showToast(context, "请输入亲属手机号");
			name6.requestFocus();
		} else if (!m.matches()) {
			ToastUtils.showToast(context, "亲属号码输入不正确");
			name6.requestFocus();
		} else {
			// Values go to the constructor as unit name, unit address, unit phone, home address,
			// relative name, relation, relative phone, the same order as the checks above.
			GeRenModel profile = new GeRenModel(name1.getText().toString(), name2.getText().toString(),
					name3.getText().toString(), name4.getText().toString(), name5.getText().toString(), parentsShip,
					name6.getText().toString());
			Intent intent = new Intent(context, ZiLiao.class);

			Bundle bundle = new Bundle();
			bundle.putSerializable("serializableUser", profile);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * The wheel position is used directly as an index into this array, so selecting position 2
	 * stores and shows 朋友.
	 */
	private final String mRelations[] = { "父母", "夫妻", "朋友", "兄弟姐妹", "亲戚" };
	private WheelViewtools mRelationWheel;

	/**
	 * Builds a new Dialog on every tap, replacing the dialog field, so close and select always
	 * dismiss the one currently shown.
	 */
	private void WheelviewDialog() {
		View dialogContent = getLayoutInflater().inflate(R.layout.wanshanziliao_wheelviewdialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(dialogContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the full display height places the window against the bottom of the screen,
		// with MATCH_PARENT width.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		mRelationWheel = (WheelViewtools) dialogContent.findViewById(R.id.sWheelView);
		TextView close = (TextView) dialogContent.findViewById(R.id.text_close);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView select = (TextView) dialogContent.findViewById(R.id.text_select);
		select.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Dismisses first, then copies the current wheel item into both parentsShip and
				// the label.
				parentsShip = mRelations[mRelationWheel.getCurrentItem()];
				parentsShiptext.setText(mRelations[mRelationWheel.getCurrentItem()]);
			}
		});
		mRelationWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, mRelations));
		mRelationWheel.addChangingListener(this);
		// Five visible items equals the length of mRelations, so every relation fits in view at
		// once.
		mRelationWheel.setVisibleItems(5);
	}

	/**
	 * Registered as the wheel's changing listener but left empty, so scrolling alone changes no
	 * state; only select does.
	 */
	@Override
	public void onChanged(WheelViewtools wheel, int oldValue, int newValue) {

	}
}
