/*
 * Holds one order's details as nineteen string fields, each with a getter and setter. They cover
 * the product id, image and name; the order id and number; a status code and a status text; two
 * amounts; the recipient's name, phone and address; three timestamps; the spec name and quantity;
 * and the courier number and company. Nothing is parsed or checked, so money, quantities and times
 * remain text, and any field may be null until set.
 */
package com.ixvoro.newzhongchou.bean;

public class OrderOrderBean {

    private String good_id;/*view订单详情, 商品id*/
    private String good_img;/*view订单详情, 商品图片*/
    private String id;/*view订单详情, 订单id*/
    private String order_no;/*view订单详情, 订单编号*/
    /**
     * Stored as text, so a status check must compare strings such as "-1" or "3" rather than ints.
     */
    private String state;/*view订单详情, 订单状态值 -1-待付款 0-申请退款 1-待发货 2-已发货未收货 3-已完成*/
    /**
     * goods_money and actual_total_money are separate values. The class keeps both and never
     * derives one from the other, so any difference comes from whoever sets them.
     */
    private String goods_money;/*view订单详情, 商品总金额*/
    private String actual_total_money;/*view订单详情, 支付实付金额*/
    private String receipt_username;/*view订单详情, 收货人姓名*/
    private String receipt_mobile;/*view订单详情, 收货人电话*/
    /**
     * The three time fields are raw strings with no format enforced here, so formatting them is up
     * to the caller.
     */
    private String created_time;/*view订单详情, 创建时间*/
    private String delivery_time;/*view订单详情, 发货时间*/
    private String pay_time;/*view订单详情, 付款时间*/
    private String receipt_address;/*view订单详情, 精确地址*/
    private String format_name;/*view订单详情, 规格名称*/
    /**
     * The quantity is text too, so a value like "2" must be parsed before any total is computed
     * from it.
     */
    private String good_amount;/*view订单详情, 规格购买数量*/
    private String good_name;/*view订单详情, 商品名称*/
    private String express_no;/*view订单详情, 快递单号*/
    private String express_name;/*view订单详情, 快递公司*/
    /**
     * Independent of state; setting one never updates the other, so a writer must set both to keep
     * them in step.
     */
    private String state_str;/*view订单详情, 订单状态字符串 -1-待付款 0-申请退款 1-待发货 2-已发货未收货 3-已完成*/

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGood_img() {
        return good_img;
    }

    public void setGood_img(String good_img) {
        this.good_img = good_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getActual_total_money() {
        return actual_total_money;
    }

    public void setActual_total_money(String actual_total_money) {
        this.actual_total_money = actual_total_money;
    }

    public String getReceipt_username() {
        return receipt_username;
    }

    public void setReceipt_username(String receipt_username) {
        this.receipt_username = receipt_username;
    }

    public String getReceipt_mobile() {
        return receipt_mobile;
    }

    public void setReceipt_mobile(String receipt_mobile) {
        this.receipt_mobile = receipt_mobile;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getReceipt_address() {
        return receipt_address;
    }

    public void setReceipt_address(String receipt_address) {
        this.receipt_address = receipt_address;
    }

    public String getFormat_name() {
        return format_name;
    }

    public void setFormat_name(String format_name) {
        this.format_name = format_name;
    }

    public String getGood_amount() {
        return good_amount;
    }

    public void setGood_amount(String good_amount) {
        this.good_amount = good_amount;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getState_str() {
        return state_str;
    }

    public void setState_str(String state_str) {
        this.state_str = state_str;
    }
}
