/*
 * Shared constants: String keys for passing values between pages and caches, integer request
 * codes, and a few numeric limits. Every member is public static final, so the class holds no
 * state.
 */
package g.app.ct;

public class C {

    /**
     * Generic key for passing an identifier between pages.
     */
    public static final String ID = "ID";

    // Fragment/Activity传递参数
    public static final String IS_FIRST_USE = "IS_FIRST_USE";// 是否第一次使用
    public static final String EVENT = "EVENT";
    public static final String TYPE = "TYPE";
    public static final String TITLE = "TITLE";
    public static final String DATA = "DATA";
    public static final String NUMBER = "NUMBER";

    public static final String CODE = "CODE";// 验证码

    /**
     * Request codes in the 1000 range cover page and order flows; the 1100 range below covers the
     * order-placing selections.
     */
    public static final int REQ_CODE_NEW_PAGE = 1000; // 这里只是打开一个新的Activity
    public static final int REQ_CODE_REGISTER = 1001; // 注册
    public static final int REQ_CODE_LOGOUT = 1002; // 退出登录
    public static final int REQ_CODE_ORDER_LIST = 1003; // 订单列表
    public static final int REQ_CODE_ORDER_DETAIL = 1004; // 订单详情
    public static final int REQ_CODE_ORDER_OPERATE = 1005; // 订单操作（取消、删除）
    public static final int REQ_CODE_ORDER_PAY_PWD = 1006; // 订单支付密码

    /**
     * Number of items per page, shared so paged requests use one size.
     */
    public static final int PAGE_SIZE = 20;

    // APP更新相关
    public static final String APP_UPDATE_DATA = "APP_UPDATE_DATA";

    // 登陆账户Id
    public static final String LOGIN_WORKER_ID = "LOGIN_WORKER_ID";

    // 是否定位
    public static final String IS_LOC = "IS_LOC";

    // 下单相关
    public static final int REQ_CODE_SELECT_DATA = 1100; // 选择数据
    /**
     * Key under which a selection result collection is passed back.
     */
    public static final String DATA_SELECT_RESULT_DATA = "DATA_SELECT_RESULT_DATA"; // 选择的数据集合
    public static final int REQ_CODE_SELECT_AD = 1101; // 选择广告
    public static final int REQ_CODE_SELECT_R = 1102; // 选择范围
    public static final int REQ_CODE_SELECT_COMMODITY = 1103; // 选择商品
    public static final int REQ_CODE_SELECT_COMMODITY_EDIT = 1104; // 商品编辑
    public static final int REQ_CODE_PUBLISH_ORDER = 1006; // 发布订单
    /**
     * The count itself is allowed, so at most nine cities can be added.
     */
    public static final int CITYS_MAX_ADD_NUM = 9; // 最大添加城市个数
}
