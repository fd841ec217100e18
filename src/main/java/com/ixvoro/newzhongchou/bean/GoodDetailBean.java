/*
 * Product detail: image list, sku id, name, price, sales count and description.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodDetailBean {
    private List<String> goods_images;
    private String sku_id;
    private String name;
    /**
     * Read alone, with no first_price or type in this bean.
     */
    private String second_price;
    private String sale_amount;
    private String desc;

    public List<String> getGoods_images() {
        return goods_images;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getName() {
        return name;
    }

    public String getSecond_price() {
        return second_price;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public String getDesc() {
        return desc;
    }
}
