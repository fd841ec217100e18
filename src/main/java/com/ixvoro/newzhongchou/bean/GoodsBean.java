/*
 * Holds a list of product rows, each with an id, name, image, type and two prices, all kept as
 * strings and read through getters only. GoodsAllBean takes this same shape by extending it.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 首页商品列表
 */
public class GoodsBean {
    private List<InfosBean> infos;

    public List<InfosBean> getInfos() {
        return infos;
    }

    /**
     * One product row; it has no setters, so callers can only read it.
     */
    public static class InfosBean {
        private String id;
        private String name;
        private String img;
        private String type;
        /**
         * Both prices are strings, so any arithmetic on them needs parsing first.
         */
        private String first_price;
        private String second_price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getFirst_price() {
            return first_price;
        }

        public String getSecond_price() {
            return second_price;
        }
    }
}
