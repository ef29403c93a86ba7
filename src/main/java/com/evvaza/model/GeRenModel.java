package com.evvaza.model;

import java.io.Serializable;

/**
 * 完善资料第一步填写的内容
 */
public class GeRenModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String companyName;
	private String companyAddress;
	private String companyPhone;
	private String commonAddress;
	private String parentsName;
	private String parentsShip;
	private String parentsPhone;

	public GeRenModel(String companyName, String companyAddress, String companyPhone, String commonAddress,
			String parentsName, String parentsShip, String parentsPhone) {
		this.companyName = companyName;
		this.companyAddress = companyAddress;
		this.companyPhone = companyPhone;
		this.commonAddress = commonAddress;
		this.parentsName = parentsName;
		this.parentsShip = parentsShip;
		this.parentsPhone = parentsPhone;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public String getCompanyPhone() {
		return companyPhone;
	}

	public String getCommonAddress() {
		return commonAddress;
	}

	public String getParentsName() {
		return parentsName;
	}

	public String getParentsShip() {
		return parentsShip;
	}

	public String getParentsPhone() {
		return parentsPhone;
	}
}
