/*
 * Wraps a single AddressBean.InfosBean, read through getInfo and written through setInfos.
 */
package com.ixvoro.newzhongchou.bean;

//收货地址信息
public class AddressInfoBean {
    private AddressBean.InfosBean info;

    public AddressBean.InfosBean getInfo() {
        return info;
    }

    public void setInfos(AddressBean.InfosBean info) {
        this.info = info;
    }
}
