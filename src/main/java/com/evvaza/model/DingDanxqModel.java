package com.evvaza.model;

import java.util.List;

/**
 * 订单详情
 */
public class DingDanxqModel {

	private String id;
	private String sn;
	private String statu;
	private String recevier;
	private String receviePhone;
	private String address;
	private String createDate;
	private String totalPrice;
	private String mark;
	private String courierNumber;
	private String courierName;
	private List<GoodsModel> orderGoods;

	public String getId() {
		return id;
	}

	public String getSn() {
		return sn;
	}

	public String getStatu() {
		return statu;
	}

	public String getRecevier() {
		return recevier;
	}

	public String getReceviePhone() {
		return receviePhone;
	}

	public String getAddress() {
		return address;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getMark() {
		return mark;
	}

	public String getCourierNumber() {
		return courierNumber;
	}

	public String getCourierName() {
		return courierName;
	}

	public List<GoodsModel> getOrderGoods() {
		return orderGoods;
	}
}
