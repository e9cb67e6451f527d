package com.valvatro.wowcolourshelf.base;

public class CustomConfig {

    public static final String APK_NAME="MINISOEA";

    public static final int PAGE_SIZE = 15;//分页加载，每页大小;

    public static final String KEY_BUGLY = "YOUR_BUGLY_APP_ID";//腾讯bugly key;

    /**
     * Every file path below is built on this root. For example, FILE_PATH is
     * "/Miniso/com.valvatro.wowcolourshelf".
     */
    private static final String BASE_FILE_PATH = "/Miniso";
    public static final String FILE_PATH = BASE_FILE_PATH+"/com.valvatro.wowcolourshelf";

    /**
     * This is not final and starts empty, so it names no server until it is set at runtime.
     */
    public static String BASE_URL = ""; //服务器地址
    public static final String DOMAIN_REL = "https://shelf.shop.example";//正式服地址
    public static final String DOMAIN_DEV_1 = "http://172.16.0.19:8300";//测试服地址1
    public static final String DOMAIN_DEV_2 = "http://203.0.113.10:8300";//测试服地址2
    public static final String DOMAIN_DEV_3 = "http://192.168.161.60:8080";//测试服地址3
    public static final String MOCK_BASE_URL = "http://rest.apizza.net/mock/YOUR_MOCK_PROJECT_ID/";//测试服地址

    public static final String SP_FILE_NAME = "SP_MINISO";
    public static final String KEY_LOGIN_STATUS = "KEY_LOGIN_STATUS";//登录状态
    public static final String KEY_USER_INFO = "KEY_USER_INFO";//用户信息
    public static final String KEY_NETWORK_ENV = "KEY_NETWORK_ENV";//网络环境
    public static final String KEY_SEARCH_APPROVAL_HISTORY = "KEY_SEARCH_APPROVAL_HISTORY";//审批查询数据
    public static final String KEY_SEARCH_SUBCLASS_HISTORY = "KEY_SEARCH_SUBCLASS_HISTORY";//分类查询数据
    public static final String KEY_MSG_SETTING = "KEY_MSG_SETTING";//消息推送设置
    public static final String KEY_QR_STORE_SELECT = "KEY_QR_STORE_SELECT";//扫描二维码店铺选择







    /**
     * These three paths end with "/", so a file name can be appended directly. For example,
     * CACHE_FILE_SHELF_INFO + "a.xls" gives
     * "/Miniso/com.valvatro.wowcolourshelf/shelfInfo/cache/a.xls".
     */
    public static final String CACHE_FILE_SHELF_INFO = BASE_FILE_PATH+"/com.valvatro.wowcolourshelf/shelfInfo/cache/";
    public static final String EXCEL_FILE_SHELF_INFO = BASE_FILE_PATH+"/com.valvatro.wowcolourshelf/shelfInfo/excel/";

    public static final String PIC_FILE_SHELF_INFO = BASE_FILE_PATH+"/com.valvatro.wowcolourshelf/shelfInfo/pic/";
}
