package com.evvaza.model;

/**
 * 轮播
 */
public class lunbo {
}
