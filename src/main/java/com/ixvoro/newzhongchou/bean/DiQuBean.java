/*
 * Holds a list of regions, each an id and name pair, Serializable so it can be passed whole.
 */
package com.ixvoro.newzhongchou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区
 */
public class DiQuBean {
    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public static class ProvinceBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
