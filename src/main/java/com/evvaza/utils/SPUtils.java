package com.evvaza.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息保存
 */
public class SPUtils {

	private static final String FILE_NAME = "wanjia_user";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	private static String get(Context context, String key) {
		return sp(context).getString(key, "");
	}

	private static void set(Context context, String key, String value) {
		sp(context).edit().putString(key, value).commit();
	}

	public static void clear(Context context) {
		sp(context).edit().clear().commit();
	}

	public static String gettoken(Context context) {
		return get(context, "token");
	}

	public static void settoken(Context context, String token) {
		set(context, "token", token);
	}

	public static String getphone(Context context) {
		return get(context, "phone");
	}

	public static void setphone(Context context, String phone) {
		set(context, "phone", phone);
	}

	public static String getusername(Context context) {
		return get(context, "username");
	}

	public static void setusername(Context context, String username) {
		set(context, "username", username);
	}

	public static String getamount(Context context) {
		return get(context, "amount");
	}

	public static void setamount(Context context, String amount) {
		set(context, "amount", amount);
	}

	public static String getisQuoat(Context context) {
		return get(context, "isQuoat");
	}

	public static void setisQuoat(Context context, String isQuoat) {
		set(context, "isQuoat", isQuoat);
	}

	public static String getEdu(Context context) {
		return get(context, "edu");
	}

	public static void setEdu(Context context, String edu) {
		set(context, "edu", edu);
	}

	public static String getorderId(Context context) {
		return get(context, "orderId");
	}

	public static void setorderId(Context context, String orderId) {
		set(context, "orderId", orderId);
	}

	public static String getShouye(Context context) {
		return get(context, "shouye");
	}

	public static void setShouye(Context context, String shouye) {
		set(context, "shouye", shouye);
	}

	public static void setZangdanzhifu(Context context, String zangdanzhifu) {
		set(context, "zangdanzhifu", zangdanzhifu);
	}
}
