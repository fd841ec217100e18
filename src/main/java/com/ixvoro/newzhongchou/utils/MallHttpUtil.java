/*
 * Holds the app's server API paths as string constants, grouped by area: goods, login and member,
 * addresses, regions, orders, finance, crowd, notices and bank accounts. Each is a relative path
 * starting with /api and carrying no host. Callers such as ProfessionPop pass a constant to the
 * HTTP client. Several actions share a name under different controllers, so pick a constant by its
 * full path, not its last segment.
 */
package com.ixvoro.newzhongchou.utils;

public class MallHttpUtil {


    /**
     * Goods catalogue paths. CROWLIST below also lives under /api/goods, not /api/crowd.
     */
    public static  final String INDEXGOODSLIST="/api/goods/indexGoodsList";
    public static  final String GOODSLIST="/api/goods/goodsList";
    public static  final String GOODSINFO="/api/goods/goodsInfo";
    public static  final String GETINDEXCATE="/api/goods/getIndexCate";
    /**
     *注销
     */
    public static  final String USERCANCEL="/api/member/userCancel";
    /**
     *快捷方式
     */
    public static  final String GETCARDTEXT="/api/index/getCardText";
    public static  final String USERINFO="/api/index/userInfo";
    /**
     * SETMOBILEVERIFY and MOBILEVERIFY share the action mobileVerify but sit under member and
     * login respectively.
     */
    public static  final String SETMOBILEVERIFY="/api/member/mobileVerify";
    public static  final String MOBILEVERIFY="/api/login/mobileVerify";
    public static  final String FORGETPASSBYMOBILE="/api/login/forgetPassByMobile";
    public static  final String GETVERIFYCODE="/api/login/getVerifyCode";
    /**
     * SAVEPASSWORD2 differs from SAVEPASSWORD only by the trailing 2, and the two are separate
     * endpoints.
     */
    public static  final String SAVEPASSWORD="/api/member/savepassword";
    public static  final String SAVEPASSWORD2="/api/member/savepassword2";
    public static  final String SAVEMOBILE="/api/member/savemobile";
    public static  final String SAVEPROFILE="/api/member/saveprofile";
    public static  final String GETPROFESSION="/api/index/getProfession";
    /**
     *收货地址
     */
    public static  final String ADDRESSLIST="/api/order/addressList";
    public static  final String ADDRESSINFO="/api/order/addressInfo";
    public static  final String ADDADDRESS="/api/order/addAddress";
    public static  final String EDITADDRESS="/api/order/editAddress";
    public static  final String DELADDRESS="/api/order/delAddress";
    /**
     *省市区域
     */
    public static  final String GETPROVINCE="/api/Webmember/getProvince";
    /**
     * GETPROVINCE and GETAREA use the segment Webmember with a capital W, unlike the lowercase
     * webmember used elsewhere. The strings are not normalised here.
     */
    public static  final String GETAREA="/api/Webmember/getArea";
    /**
     *我的订单
     */
    public static  final String ORDERPAYSUBMIT="/api/order/orderPaySubmit";
    /**
     * Order lifecycle paths, all under /api/order alongside the address paths above.
     */
    public static  final String ORDERPAYINFO="/api/order/orderPayInfo";
    public static  final String ORDERRECEIVE="/api/order/orderReceive";
    public static  final String ORDERCONFIRM="/api/order/orderConfirm";
    public static  final String ORDERCANCEL="/api/order/orderCancel";
    public static  final String ORDERDETAIL="/api/order/orderDetail";
    public static  final String ORDERLIST="/api/order/orderList";
    /**
     *交易
     */
    public static  final String ORDERSUBMIT="/api/order/orderSubmit";
    /**
     *商品分类
     */
    public static  final String CATELIST="/api/goods/cateList";
    /**
     *登录
     */
    public static  final String LOGIN="/api/login/login";
    public static  final String LOGOUT="/api/login/logout";
    public static  final String GETVERSION="/api/login/getversion";
    /**
     *注册
     */
    public static  final String GETAD="/api/webmember/getad";
    public static  final String REGISTERSAV="/api/webmember/registersave";
    /**
     *身份认证
     */
    public static  final String REALNAMESAVE="/api/member/realnameSave";
    /**
     *公告 /api/notice/notice
     */
    public static  final String NOTICE="/api/notice/notice";
    public static  final String FUNOPEN="/api/webmember/funOpen";
    /**
     *关于我们 /api/webmember/getArticleInfo
     */
    public static  final String GETARTICLEINFO="/api/webmember/getArticleInfo";
    /**
     *管理员信息 /api/member/customerPage
     */
    public static  final String CUSTOMERPAGE="/api/member/customerPage";
    /**
     *支付接口
     */
    public static final String  EXCHANGEPAGE="/api/finance/exchangePage";//充值页面

    //    充值接口
    public static final String  EXCHANGESAVE="/api/finance/exchangeSave";
    /**
     * CancelMsg keeps a capital C in its segment.
     */
    public static final String  CANCELMSG="/api/index/CancelMsg";
    /**
     * NOTICEINFO (/api/index/noticeInfo) and NOTICEINFODETAIL (/api/notice/noticeInfo) end the
     * same way but target different controllers.
     */
    public static final String  NOTICEINFO="/api/index/noticeInfo";
    public static final String CROWDLOGLIST="/api/crowd/crowdLogList";   //悬赏信息
    public static final String CROWDLOGINFO="/api/crowd/crowdLogInfo";   //悬赏详情
    public static final String LUCKRED = "/api/crowd/luckRed";   // 抽红包
    public static final String CUSTOMER="/api/webmember/customer";   // 我的团队

    public static final String CROWLIST="/api/goods/crowdList";
    public static final String NOTICEINFODETAIL="/api/notice/noticeInfo";
    /**
     * ORDERPAYPAGE and ORDERPAYSAVE are under /api/crowd, separate from ORDERPAYINFO and
     * ORDERPAYSUBMIT under /api/order.
     */
    public static final String ORDERPAYPAGE="/api/crowd/orderPayPage";
    public static final String ORDERPAYSAVE="/api/crowd/orderPaySave";
    /**
     * TRANSFER and TRANSFERS differ only by the final s.
     */
    public static final String TRANSFER = "/api/finance/transfer";   //转帐

    public static final String GETCATEGORY="/api/goods/getCategory";
    public static final String SUBCROWDVERIFY="/api/crowd/subCrowdVerify";
    public static final String SUBCROWDPAYINFO="/api/crowd/subCrowdPayInfo";
    public static final String SUBORDER="/api/crowd/subOrder";
    public static final String TRANSFERS = "/api/finance/transfers";   //转分享帐
    /**
     * Finance actions mostly come as page and save pairs: WITHDRAW with WITHDRAWSAVE, the
     * underRecharge and onlineRecharge pairs, and onlineOrderPage with onlineOrderPay.
     */
    public static final String WITHDRAW = "/api/finance/withdraw";   //提现
    public static final String WITHDRAWSAVE = "/api/finance/withdrawsave";
    public static final String UNDERRECHARGEPAGE="/api/finance/underRechargePage";
    public static final String UNDERRECHARGESAVE="/api/finance/underRechargeSave";
    public static final String ONLINERECHARGEPAGE="/api/finance/onlineRechargePage";
    public static final String  ONLINERECHARGESAVE="/api/finance/onlineRechargeSave";
    public static final String ONLINEORDERPAGE="/api/finance/onlineOrderPage";
    public static final String ONLINEORDERPAY="/api/finance/onlineOrderPay";
    public static final String FINANCEINFO="/api/finance/info";

    /**
     * Member customer paths. CUSTOMER above is /api/webmember/customer, a different controller
     * from customerInfo and customerLog here.
     */
    public static final String CUSTOMERINFO="/api/member/customerInfo";
    public static final String CUSTOMERLOG="/api/member/customerLog";
    public static final String QRCODE = "/api/member/qrCode";   //二维码
    /**
     * The ttfReal pair reads and saves under /api/index, while TTFMSGSUB sits under /api/order.
     */
    public static final String TTFREALINFO = "/api/index/ttfRealInfo";   //实名信息查看
    public static final String TTFREALSAVE = "/api/index/ttfRealSave";   //实名认证
    public static final String TTFMSGSUB = "/api/order/ttfMsgSub";   //留言
    /**
     * YAOLIST is under webmember, while the other yao paths are under member.
     */
    public static final String YAOLIST = "/api/webmember/yaoList";   //邀月发现模块
    public static final String YAOINVESTMENT = "/api/member/yaoInvestment";   //邀月分佣
    public static final String YAOAPPLY = "/api/member/yaoApply";   //邀月申请
    public static final String YAOAPPLYLIST = "/api/member/yaoApplyList";   //合伙人申请记录列表
    /**
     * Bank account list and detail, plus a single bankAddEdit path for both adding and editing,
     * all under /api/member.
     */
    public static final String BANKLIST = "/api/member/bankList";   //收款账户列表
    public static final String BANKINFO = "/api/member/bankInfo";   //收款账户详情
    public static final String BANKADDEDIT = "/api/member/bankAddEdit";   //账户编辑和添加
}
