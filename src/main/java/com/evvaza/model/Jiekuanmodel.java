package com.evvaza.model;

/**
 * 可借金额选项
 */
public class Jiekuanmodel {

	private String price;
	private String attrId;
	private String mark;

	public String getPrice() {
		return price;
	}

	public String getAttrId() {
		return attrId;
	}

	public String getMark() {
		return mark;
	}
}
