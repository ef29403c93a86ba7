package com.evvaza.utils;

import com.lidroid.xutils.HttpUtils;

/**
 * 网络请求配置
 */
public class Config {

	public static HttpUtils utils = new HttpUtils();
}
