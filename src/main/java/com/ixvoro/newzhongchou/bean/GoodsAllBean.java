package com.ixvoro.newzhongchou.bean;

/**
 * 商品列表(分类/搜索), same shape as the home list
 */
public class GoodsAllBean extends GoodsBean {
}
