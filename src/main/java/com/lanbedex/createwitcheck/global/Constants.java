/*
 * Holds the app's fixed request settings and every server endpoint URL, each built as the base URL
 * plus a relative path. The base is chosen once, when the class is first initialized: the
 * createwitcheck.baseUrl system property if it is set, otherwise the test or production host
 * depending on GloHelper.isDebug(). Device id and model are also read once at that point, through
 * MyApplication.getInstances(). The one non-final field, RESULT_BEAN, is mutable state shared by
 * any code that touches the class.
 */
package com.lanbedex.createwitcheck.global;

import com.lanbedex.createwitcheck.application.MyApplication;
import com.lanbedex.createwitcheck.entity.ContentTagBean;
import com.lanbedex.createwitcheck.utils.GloHelper;

public class Constants {


    public static final String APP_ID = "device_android";//请求参数 APP_ID
    public static final String REQUEST_PRIVATE_KEY = "YOUR_REQUEST_PRIVATE_KEY";//请求参数 PRIVATE_KEY
    private static final String MODE_TEST_ORDER = "test.service.example/";//测试 MODE_ORDER
    private static final String MODE_NORMAL_ORDER = "api.service.example/";//正式 MODE_ORDER
    /**
     * Evaluated once during static initialization, so toggling the debug flag later does not move
     * the app to the other host.
     */
    private static final String MODE_ORDER = GloHelper.isDebug() ? MODE_TEST_ORDER : MODE_NORMAL_ORDER;//调试模式参数，远程部署的URL//request地址
    private static final String HTTP = "https://";//协议 HTTP
    /**
     * Every endpoint below is this base plus a path; the host values end in "/", so paths must not
     * start with one. The JVM system property createwitcheck.baseUrl (ending in "/") points it at
     * another server, such as the stand-in in stubs/server.
     */
    public static final String ORDER_BASE_URL = System.getProperty("createwitcheck.baseUrl", HTTP + MODE_ORDER);//请求的公共域名 ORDER_BASE_URL
    /**
     * Read once when the class initializes, so whatever GloHelper.MySystemParam reports at that
     * moment is what every later request sees.
     */
    public static final String DEVICE_ID = GloHelper.MySystemParam.getInstance(MyApplication.getInstances()).deviceid;//设备id号
    public static final String DEVICE_MODEL = GloHelper.MySystemParam.getInstance(MyApplication.getInstances()).devicemodel;//设备型号

    /*登陆接口*/
    public static final String ORDER_LOGIN_URL = ORDER_BASE_URL + "api/virtual/LoginWithPassword";

    /*扫码登录--扫一扫--登录*/
    public static final String ORDER_LOGIN_SCAN_URL = ORDER_BASE_URL + "api/virtual/NewLoginScan";//请求二维码参数

    /*扫码登录--扫一扫--查看登录结果*/
    public static final String LOGIN_SCAN_RESULT_URL = ORDER_BASE_URL + "api/virtual/CheckLoginScan";//查看扫一扫结果

    /*检查是否登陆*/
    public static final String CHECK_LOGIN_URL = ORDER_BASE_URL + "api/virtual/CheckLogin";

    /*绑定微信*/
    public static final String WX_CODE_URL = ORDER_BASE_URL + "api/virtual/NewBindWeixinScan";//绑定微信二维码
    /**
     * Polled after WX_CODE_URL, per the two comments above; UN_BIND_WX_CODE_URL below is the
     * reverse action.
     */
    public static final String CHECK_WX_CODE_URL = ORDER_BASE_URL + "api/virtual/CheckBindWeixinScan";//查看绑定结果
    public static final String UN_BIND_WX_CODE_URL = ORDER_BASE_URL + "api/virtual/UnbindWeixin";//解绑

    /*微信扫一扫*/
    public static final String ADD_CUSTOMER_CODE_URL = ORDER_BASE_URL + "api/virtual/NewCustomerAddScan";//新建客户二维码
    public static final String CHECK_ADD_CUSTOMER_CODE_URL = ORDER_BASE_URL + "api/virtual/CheckCustomerAddScan";//新建客户结果

    public static final String LOGIN_OUT_URL = ORDER_BASE_URL + "api/virtual/Logout";//退出

    public static final String BANNER_LIST_URL = ORDER_BASE_URL + "api/virtual/GetBannerList";//banner列表
    public static final String CUSTOMER_LIST_URL = ORDER_BASE_URL + "api/virtual/SearchCustomerList";//获取客户列表
    public static final String CUSTOMER_BG_URL = ORDER_BASE_URL + "api/virtual/GetCustomerBgImage";//获取客户背景
    public static final String CONTENT_TAG_URL = ORDER_BASE_URL + "api/virtual/GetContentTags";//获取内容标签列表

    public static final String TEACHER_LIST_URL = ORDER_BASE_URL + "api/virtual/GetYuangongList";//获取服务老师列表

    public static final String ADD_CUSTOMER_URL = ORDER_BASE_URL + "api/virtual/AddCustomer";//添加客户
    public static final String EDIT_CUSTOMER_URL = ORDER_BASE_URL + "api/virtual/EditCustomer";//编辑客户
    public static final String DELETE_CUSTOMER_URL = ORDER_BASE_URL + "api/virtual/DeleteCustomer";//根据Id删除客户

    public static final String NOTICE_LIST_URL = ORDER_BASE_URL + "api/virtual/SearchNoticeList";//获取通知列表

    public static final String ADD_TREAT_RECORD_URL = ORDER_BASE_URL + "api/virtual/AddLiaochengRecord";//新建护理记录
    public static final String TREAT_RECORD_LIST_URL = ORDER_BASE_URL + "api/virtual/GetCustomerLiaochengRecord";//护理记录列表
    public static final String CUSTOMER_TREAT_LIST_URL = ORDER_BASE_URL + "api/virtual/GetCustomerLiaocheng";//护理疗程
    public static final String CUSTOMER_NON_TREAT_LIST_URL = ORDER_BASE_URL + "api/virtual/GetCustomerNonCompleteLiaocheng";//未完成的护理疗程

    public static final String CUSTOMER_PRODUCT_LIST_URL = ORDER_BASE_URL + "api/virtual/GetCustomerProduct";//客户的产品列表

    public static final String HAIR_TREAT_LIST_URL = ORDER_BASE_URL + "api/virtual/SearchLiaocheng";//护发列表
    public static final String HAIR_GOODS_LIST_URL = ORDER_BASE_URL + "api/virtual/SearchProduct";//护发商品列表
    public static final String HAIR_SHOPPING_TREAT_URL = ORDER_BASE_URL + "api/virtual/BuyLiaocheng";//护理疗程-购买
    public static final String HAIR_SHOPPING_PRODUCT_URL = ORDER_BASE_URL + "api/virtual/BuyProduct";//护发商品-购买


    public static final String SCALP_INFO_URL = ORDER_BASE_URL + "api/virtual/SearchNews";//头皮资讯


    public static final String HANDLE_INFO_URL = ORDER_BASE_URL + "api/virtual/CustomerEnter";//进店详情

    public static final String NOTICE_INFO_URL = ORDER_BASE_URL + "api/virtual/GetNewNoticeCount";//最新通知


    public static final String CHECK_UPDATE_URL = ORDER_BASE_URL + "api/virtual/CheckDeviceVersion";//检测升级

    public static final String CHECK_COMMIT_URL = ORDER_BASE_URL + "api/virtual/NewJc";//提交检测记录
    public static final String CHECK_HANDLE_COMMIT_URL = ORDER_BASE_URL + "api/virtual/NewJcHandV2";//新建手持记录


    public static final String CHECK_DETAIL_URL = ORDER_BASE_URL + "api/virtual/GetJcDetail";//检测详情


    public static final String HISTORY_COMPARE_URL = ORDER_BASE_URL + "api/virtual/GetHistoryDemoImageList";//历史对比--多选
    public static final String SINGLE_COMPARE_URL = ORDER_BASE_URL + "api/virtual/GetSingleCompareProjectList";//历史对比--单项


    public static final String CHECK_RECORD_LIST_URL = ORDER_BASE_URL + "api/virtual/SearchJcList";//检测记录(检测报告)
    /**
     * These two delete endpoints drop the _URL suffix, but they are full URLs built the same way
     * as the rest.
     */
    public static final String DELETE_JC_INFO = ORDER_BASE_URL + "api/virtual/DeleteJcInfo";//删除检测报告
    public static final String DELETE_JC_HAND = ORDER_BASE_URL + "api/virtual/DeleteJcHand";//删除手持报告
    public static final String HANDLE_CHECK_RECORD_LIST_URL = ORDER_BASE_URL + "api/virtual/SearchJcHandListV2";//手持检测列表


    public static final String CUSTOMER_DETAIL_SHOW_URL = ORDER_BASE_URL + "api/virtual/GetCustomerHome";//客户详情


    public static final String BATCH_BUY_URL = ORDER_BASE_URL + "api/virtual/BatchBuy";//批量购买


    /**
     * Not final and not set here, so it stays null until other code assigns it; every reader
     * shares that single instance.
     */
    public static ContentTagBean.ResultBean RESULT_BEAN;


}
