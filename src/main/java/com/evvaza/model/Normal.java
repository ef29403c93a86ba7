package com.evvaza.model;

/**
 * 首页精品商品
 */
public class Normal {

	private String id;
	private String name;
	private String price;
	private String coverimg;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getCoverimg() {
		return coverimg;
	}
}
