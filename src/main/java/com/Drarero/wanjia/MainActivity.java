/*
 * Hosts four tab screens in a TabHost driven by a radio group, and closes itself when another
 * screen broadcasts the MAIN_ACTIVITY action. onCreate registers the receiver, then initView adds
 * the tabs, selects the one named by the "tab" extra and attaches the radio listener; onDestroy
 * unregisters the receiver. The search and category tabs need a stored token and otherwise send
 * the user to Login.
 */
package com.Drarero.wanjia;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.evvaza.Login.Login;
import com.evvaza.TabActivity.FaXian;
import com.evvaza.TabActivity.OneActivity;
import com.evvaza.TabActivity.ThereActivity;
import com.evvaza.TabActivity.TwoActivity;
import com.evvaza.utils.SPUtils;

public class MainActivity extends TabActivity {

	private RadioGroup mTabButtonGroup;
	public static final String TAB_MAIN = "MAIN_ACTIVITY";
	public static final String TAB_SEARCH= "SEARCH_ACTIVITY";
	public static final String TAB_FAXIAN= "FA_XIAN";
	public static final String TAB_CATEGORY= "CATEGORY_ACTIVITY";
	public static final String TAG = MainActivity.class.getSimpleName();
	private TabHost mTabHost;
	public Intent i_cart;
	private String tab;
	private TestRevice revice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tab = getIntent().getStringExtra("tab");

		// CART_ACTIVITY, TAB_SEARCH and TAB_FAXIAN are registered too, but TestRevice acts only on
		// MAIN_ACTIVITY.
		IntentFilter filter = new IntentFilter();
		filter.addAction(TAB_MAIN);
		filter.addAction(TAB_SEARCH);
		filter.addAction(TAB_FAXIAN);
		filter.addAction("CART_ACTIVITY");
		revice = new TestRevice();
		registerReceiver(revice, filter);

		findViewById();
		initView();
	}

	private void findViewById() {
		mTabButtonGroup = (RadioGroup) findViewById(R.id.home_radio_button_group);
	}

	private void initView() {
		mTabHost = getTabHost();


		Intent i_main = new Intent(this, OneActivity.class);
		Intent i_search = new Intent(this, TwoActivity.class);
		Intent i_faxian = new Intent(this, FaXian.class);
		Intent i_category = new Intent(this, ThereActivity.class);


		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_MAIN)
				.setIndicator(TAB_MAIN)
				.setContent(i_main));
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_SEARCH)
				.setIndicator(TAB_SEARCH)
				.setContent(i_search));
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_FAXIAN)
				.setIndicator(TAB_FAXIAN)
				.setContent(i_faxian));
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_CATEGORY)
				.setIndicator(TAB_CATEGORY)
				.setContent(i_category));

		// The extra "one", "two" or "four" checks the matching radio button and switches tab; a
		// missing extra selects the main tab, and any other value sets neither. The buttons are
		// checked before the listener below is attached, so the tab must be switched explicitly
		// here.
		if (tab != null && tab != "") {
			if (tab.equals("one")) {
				one();
				mTabHost.setCurrentTabByTag(TAB_MAIN);
			}else if(tab.equals("four")){
				four();
				mTabHost.setCurrentTabByTag(TAB_CATEGORY);
			}else if (tab.equals("two")){
				two();
				mTabHost.setCurrentTabByTag(TAB_SEARCH);
			}
		}else {
			one();
			mTabHost.setCurrentTabByTag(TAB_MAIN);
		}
		mTabButtonGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group,
												 int checkedId) {
						switch (checkedId) {
							case R.id.home_tab_main:
								mTabHost.setCurrentTabByTag(TAB_MAIN);
								break;
							case R.id.home_tab_search:
								// With no token, Login is started and one() re-checks the home
								// button; since the listener is attached by then, that check
								// switches the host back to TAB_MAIN, so the search tab is not
								// shown.
								if (SPUtils.gettoken(MainActivity.this).equals("")){
									Intent i_login = new Intent(MainActivity.this,Login.class);
									startActivity(i_login);
									one();
								}else {
									mTabHost.setCurrentTabByTag(TAB_SEARCH);
								}
								break;
							case R.id.home_tab_faxian:
								mTabHost.setCurrentTabByTag(TAB_FAXIAN);
								break;
							case R.id.home_tab_category:
								if (SPUtils.gettoken(MainActivity.this).equals("")) {
									one();
									Intent i_login = new Intent(MainActivity.this,Login.class);
									startActivity(i_login);
								}else {
									mTabHost.setCurrentTabByTag(TAB_CATEGORY);
								}
								break;
							default:
								break;
						}
					}
				});


	}
	private void one() {
		RadioButton home=(RadioButton) findViewById(R.id.home_tab_main);
		home.setChecked(true);
	}
	private void two() {
		RadioButton zhuanti=(RadioButton) findViewById(R.id.home_tab_search);
		zhuanti.setChecked(true);
	}
	private void four() {
		RadioButton leibie=(RadioButton) findViewById(R.id.home_tab_category);
		leibie.setChecked(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(revice);
	}






	class TestRevice extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Case-insensitive match on the action; JieKuan and MyEdu2 send it when the server
			// reports the account signed in elsewhere.
			if (intent.getAction().equalsIgnoreCase("MAIN_ACTIVITY"))
			{
				MainActivity.this.finish();
			}
		}

	}

}
