/*
 * Holds a list of shipping addresses, each one Serializable so it can travel as an intent extra.
 */
package com.ixvoro.newzhongchou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressBean {
    private List<InfosBean> infos;

    public List<InfosBean> getInfos() {
        return infos;
    }

    /**
     * Fields have only getters here, so instances are read-only to the app.
     */
    public static class InfosBean implements Serializable {
        /**
         * AddressAdapter compares this id with its chosen id to mark the selected row.
         */
        private String id;
        private String consignee;
        private String mobile;
        private String province;
        private String city;
        private String area;
        /**
         * The three _info strings are what AddressAdapter joins, with address, into the shown
         * text; province, city and area sit alongside them.
         */
        private String province_info;
        private String city_info;
        private String area_info;
        private String address;
        /**
         * AddressAdapter shows the default tag for every value but "0", null included.
         */
        private String is_default;

        public String getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getProvince_info() {
            return province_info;
        }

        public String getCity_info() {
            return city_info;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
