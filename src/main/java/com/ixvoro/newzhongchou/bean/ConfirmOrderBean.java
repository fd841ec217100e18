/*
 * Data for the order confirmation page: the goods being bought plus the user's default shipping
 * address.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 确认订单
 */
public class ConfirmOrderBean {
    private InfosBean infos;
    /**
     * Reuses the address list's row type, so the same fields and is_default rules apply.
     */
    private AddressBean.InfosBean default_address;

    public InfosBean getInfos() {
        return infos;
    }

    public AddressBean.InfosBean getDefault_address() {
        return default_address;
    }

    /**
     * The chosen goods with amount, format name and stock.
     */
    public static class InfosBean {
        private String id;
        private String img;
        private String name;
        private String good_money;
        private String amount;
        private String format_name;
        private String total_stock;
        /**
         * The same type codes as HomeAdapter.getPrice: "1" money, "2" points, "3" money plus
         * points.
         */
        private String type;
        /**
         * Under those codes second_price is money (or points for type "2") and first_price is
         * points.
         */
        private String second_price;
        private String first_price;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getGood_money() {
            return good_money;
        }

        public String getAmount() {
            return amount;
        }

        public String getFormat_name() {
            return format_name;
        }

        public String getTotal_stock() {
            return total_stock;
        }

        public String getType() {
            return type;
        }

        public String getSecond_price() {
            return second_price;
        }

        public String getFirst_price() {
            return first_price;
        }
    }
}
