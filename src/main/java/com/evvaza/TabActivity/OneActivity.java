/*
 * Hosts five tabs in a TabHost and switches between them from a radio group. Before each switch it
 * stores the chosen position, "1" to "5", through SPUtils.setShouye. Every tab gets the same
 * Shouye intent, so the tabs differ only by tag and by that stored value. A receiver registered in
 * onCreate and removed in onDestroy finishes this host when a MAIN_ACTIVITY broadcast arrives,
 * which TwoActivity sends when the server reports the account signed in elsewhere.
 */
package com.evvaza.TabActivity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.Drarero.wanjia.R;
import com.evvaza.shouye.Shouye;
import com.evvaza.utils.SPUtils;

public class OneActivity extends TabActivity {
	public static final String TAG = OneActivity.class.getSimpleName();
	/**
	 * Each tag is both the tab's key and its indicator label; setCurrentTabByTag only finds a tab
	 * whose constant matches the one given to newTabSpec.
	 */
	public static final String TAB_1 = "MAIN_ACTIVITY";
	public static final String TAB_2 = "SEARCH_ACTIVITY";
	public static final String TAB_3 = "FA_XIAN";
	public static final String TAB_4 = "CATEGORY_ACTIVITY";
	public static final String TAB_5 = "WU";
	private RadioGroup mTabButtonGroup;
	private TabHost mTabHost;
	public Intent i_cart;
	private TestRevice revice;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneactivity_main);
		IntentFilter filter = new IntentFilter();
		filter.addAction("MAIN_ACTIVITY");
		filter.addAction("SEARCH_ACTIVITY");
		filter.addAction("FA_XIAN");
		filter.addAction("CART_ACTIVITY");
		filter.addAction("WU");
		revice = new TestRevice();
		registerReceiver(revice, filter);
		// Must run before initView, which attaches the listener to mTabButtonGroup and would
		// otherwise hit a null field.
		findViewById();
		initView();
	}

	private void findViewById() {
		mTabButtonGroup = (RadioGroup) findViewById(R.id.home_radio_button_group);
	}

	private void initView() {
		mTabHost = getTabHost();
		// Stores "1" up front because the first tab added is the one shown initially.
		SPUtils.setShouye(this, "1");
		Intent i_main = new Intent(this, Shouye.class);
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_1)
				.setIndicator(TAB_1)
				.setContent(i_main));
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_2)
				.setIndicator(TAB_2)
				.setContent(i_main));
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_3)
				.setIndicator(TAB_3)
				.setContent(i_main));
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_4)
				.setIndicator(TAB_4)
				.setContent(i_main));
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_5)
				.setIndicator(TAB_5)
				.setContent(i_main));
				
		
		mTabButtonGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Radio ids map in order to stored values and tab tags, e.g.
						// home_tab_faxian gives "3" and FA_XIAN; an unknown id changes nothing.
						switch (checkedId) {
						case R.id.home_tab_main:
							SPUtils.setShouye(OneActivity.this, "1");
							mTabHost.setCurrentTabByTag(TAB_1);
							
							break;
						case R.id.home_tab_search:
							SPUtils.setShouye(OneActivity.this, "2");
							mTabHost.setCurrentTabByTag(TAB_2);
							break;
						case R.id.home_tab_faxian:
							SPUtils.setShouye(OneActivity.this, "3");
							mTabHost.setCurrentTabByTag(TAB_3);
							break;
						case R.id.home_tab_category:
							SPUtils.setShouye(OneActivity.this, "4");
							mTabHost.setCurrentTabByTag(TAB_4);
							break;
						case R.id.home_tab_sh:
							SPUtils.setShouye(OneActivity.this, "5");
							mTabHost.setCurrentTabByTag(TAB_5);
							break;
						default:
							break;
						}
					}
				});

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
		// Balances registerReceiver in onCreate; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		unregisterReceiver(revice);
	}

	class TestRevice extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Compared case-insensitively; the other four registered actions reach here and are
			// ignored.
			if (intent.getAction().equalsIgnoreCase("MAIN_ACTIVITY")) {
				finish();
			}
		}
	}
}
