package com.evvaza.model;

/**
 * 我的订单列表中的一条（与订单详情同样的字段）
 */
public class MyDingdanModel extends DingDanxqModel {
}
