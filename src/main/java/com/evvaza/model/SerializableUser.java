package com.evvaza.model;

import java.io.Serializable;

/**
 * 收货地址（可在页面间传递）
 */
public class SerializableUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String recevier;
	private String receviePhone;
	private String detailed;

	public SerializableUser(String id, String recevier, String receviePhone, String detailed) {
		this.id = id;
		this.recevier = recevier;
		this.receviePhone = receviePhone;
		this.detailed = detailed;
	}

	public String getId() {
		return id;
	}

	public String getRecevier() {
		return recevier;
	}

	public String getReceviePhone() {
		return receviePhone;
	}

	public String getDetailed() {
		return detailed;
	}
}
