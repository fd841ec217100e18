/*
 * Describes transfer settings: the selectable target accounts, the balance, whether a second
 * password is required, and which verification check applies. A nested TransfersBean adds limits,
 * a fee and two conversion factors. Every value is a string, so limits and rates must be parsed
 * before any comparison or arithmetic.
 */
package com.ixvoro.newzhongchou.bean;

public class ZhuanZhangBean {

    private String sheet;/*预选用户帐变配置, 可选转账目标账号*/
    private String money;/*预选用户帐变配置, 余额*/
    private String cashPass2;/*预选用户帐变配置, 是否启用 使用二级密码提现*/
    /**
     * Holds one of the mode strings listed in its note as raw text, and nothing here rejects any
     * other value.
     */
    private String cashcheckmess;/*预选用户帐变配置, 手机短信短信: phonecode邮箱验证码: mailcode默认没有: none */
    private TransfersBean transfers;

    public String getSheet() {
        return sheet;
    }

    public void setSheet(String sheet) {
        this.sheet = sheet;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCashPass2() {
        return cashPass2;
    }

    public void setCashPass2(String cashPass2) {
        this.cashPass2 = cashPass2;
    }

    public String getCashcheckmess() {
        return cashcheckmess;
    }

    public void setCashcheckmess(String cashcheckmess) {
        this.cashcheckmess = cashcheckmess;
    }

    public TransfersBean getTransfers() {
        return transfers;
    }

    public void setTransfers(TransfersBean transfers) {
        this.transfers = transfers;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its ZhuanZhangBean.
     * Outside this file, one is created with outer.new TransfersBean().
     */
    public class TransfersBean {

        private String isme;
        private String obj;
        private String title;
        private String giveTo;/*转账用户最小查询字数*/
        /**
         * minmoney and maxmoney must be parsed before a range check. Compared as text, "60" ranks
         * above "500" because '6' sorts after '5', although 60 is below 500 as a number.
         */
        private String minmoney;/*转账预设的限额金额, 最小金额*/
        private String maxmoney;/*转账预设的限额金额, 最大金额*/
        private String servicecharge;/*转账服务费*/
        /**
         * Amount times rate once both are parsed: 100 transferred at 0.91 gives 91.
         */
        private String exchange_rate;/*积分兑换比例(给别人的、转给别人一块钱,可以兑换0.91的会员卡积分*/
        /**
         * Applied as a multiplier per its note, so 50 at a multiple of 2 gives 100.
         */
        private String multiple;/*给自已的会员卡积分 可以 转为  积分的倍数(也就是说乘以这个系数*/

        public String getIsme() {
            return isme;
        }

        public void setIsme(String isme) {
            this.isme = isme;
        }

        public String getObj() {
            return obj;
        }

        public void setObj(String obj) {
            this.obj = obj;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGiveTo() {
            return giveTo;
        }

        public void setGiveTo(String giveTo) {
            this.giveTo = giveTo;
        }

        public String getMinmoney() {
            return minmoney;
        }

        public void setMinmoney(String minmoney) {
            this.minmoney = minmoney;
        }

        public String getMaxmoney() {
            return maxmoney;
        }

        public void setMaxmoney(String maxmoney) {
            this.maxmoney = maxmoney;
        }

        public String getServicecharge() {
            return servicecharge;
        }

        public void setServicecharge(String servicecharge) {
            this.servicecharge = servicecharge;
        }

        public String getExchange_rate() {
            return exchange_rate;
        }

        public void setExchange_rate(String exchange_rate) {
            this.exchange_rate = exchange_rate;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }
    }
}
