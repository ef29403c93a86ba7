package com.evvaza.model;

import java.util.List;

/**
 * 首页数据
 */
public class ShouYeModel {

	private List<Normal> normal;
	private List<Commend> commend;
	private List<ImgPojo> imgPojo;

	public List<Normal> getNormal() {
		return normal;
	}

	public List<Commend> getCommend() {
		return commend;
	}

	public List<ImgPojo> getImgPojo() {
		return imgPojo;
	}
}
