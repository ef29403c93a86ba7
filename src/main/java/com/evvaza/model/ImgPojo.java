package com.evvaza.model;

/**
 * 首页轮播图：图片地址与商品页地址
 */
public class ImgPojo {

	private String imgurl;
	private String url;

	public String getImgurl() {
		return imgurl;
	}

	public String getUrl() {
		return url;
	}
}
