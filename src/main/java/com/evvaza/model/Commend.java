package com.evvaza.model;

/**
 * 首页热门商品（与精品同样的字段）
 */
public class Commend extends Normal {
}
