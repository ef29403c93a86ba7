package com.evvaza.model;

/**
 * 收货地址列表中的一条
 */
public class DiZiModel extends SerializableUser {

	private static final long serialVersionUID = 1L;

	public DiZiModel() {
		super(null, null, null, null);
	}
}
