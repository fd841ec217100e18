package com.ixvoro.newzhongchou.bean;

/**
 * 新增记录(地址/银行卡/体验馆申请)
 */
public class AddAddressBean {
}
