/*
 * Builds and sends the app's HTTP requests to its backend through one lazily created shared
 * instance. Each endpoint method gets a fresh params object from getBaseParams, which replaces any
 * headers with a single Authorization header. It then fills a form body or a Gson-serialized JSON
 * body, prefixes the relative path with AppConfig.getHOST() through getRequestData, may set a
 * method code, and hands the request and the caller's GsonCallBack to send, or to sendFile for
 * uploads. Results come back only through the callback, so none of these methods returns response
 * data. The update check and the fixed document addresses skip the host prefix.
 */
package g.app.dr;

import android.content.Context;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import g.api.app.AbsBaseApplication;
import g.api.tools.T;
import g.api.tools.ghttp.GRequestCallBack;
import g.api.tools.ghttp.GRequestData;
import g.api.tools.ghttp.GRequestParams;
import g.app.App;
import g.app.AppConfig;
import g.app.ct.L;
import g.app.dr.bean.OrderUploadBean;
import g.app.ui._order._OPackage;
import g.app.ui._order_operate._OOPackage;
import g.app.util.GsonCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UP {

	/**
	 * volatile is what makes the double-checked locking in getInstance work: without it another
	 * thread could see a non-null reference to an instance whose construction it cannot yet
	 * observe.
	 */
	private static volatile UP instance;

	/**
	 * The private constructor leaves getInstance as the only way to obtain an instance.
	 */
	private UP() {
	}

	/** 单例对象 */
	public static UP getInstance() {
		// The first check skips locking once the instance exists; the second check, inside the
		// lock, stops two threads that both saw null from each creating an instance.
		if (instance == null)
			synchronized (UP.class) {
				if (instance == null)
					instance = new UP();
			}
		return instance;
	}

	/**
	 * The host is read on every request rather than cached, so each call uses whatever
	 * AppConfig.getHOST() returns at that moment.
	 */
	private String getNowUserHttpUrl() {
		return AppConfig.getHOST();
	}

	/**
	 * Static so that code building its own params can reuse it. A null body is replaced with a new
	 * params object. Clearing existing headers first means a reused params object never carries an
	 * old or duplicate Authorization value, and Authorization ends up as the only header set here.
	 */
	public static final GRequestParams setParamsHeader(Context context, GRequestParams body) {
		if (body == null) {
			body = new GRequestParams();
		}
		// The null check lets a params object with no header collection through without failing
		// before the header is added.
		if (body.getHeaders() != null) {
			body.getHeaders().clear();
		}
		body.addHeader("Authorization", L.getAuthorization(context));
		return body;
	}

	/**
	 * The path is appended with no separator inserted, and no path here starts with a slash, so
	 * the joined address is well formed only when the host value ends in one, e.g. host ending in
	 * "/" plus "api/v2/common/categories".
	 */
	private GRequestData getRequestData(String url, GRequestParams params) {
		url = getNowUserHttpUrl() + url;
		return new GRequestData(url, params);
	}

	/**
	 * The two senders reach the HTTP utility through different application instances; sendFile
	 * also passes a fixed false as the third argument.
	 */
	public static final void send(GRequestData requestData, GRequestCallBack gRequestCallBack) {
		App.instance.getHttpUtils().send(requestData, gRequestCallBack);
	}

	public static final void sendFile(GRequestData requestData, GRequestCallBack gRequestCallBack) {
		AbsBaseApplication.instance.getHttpUtils().sendFile(requestData, gRequestCallBack, false);
	}

	/**
	 * These document addresses are absolute and not built from the host, so they do not follow any
	 * host change.
	 */
	public String getUrl_ABOUT() {
		return "https://docs.app.example/terms/about.html";
	}

	public String getUrl_YHXY() {
		return "https://docs.app.example/terms/yhxy.html";
	}

	public String getUrl_YSZC() {
		return "https://docs.app.example/terms/yszc.html";
	}

	/**
	 * Absolute address used only by app_update, which bypasses getRequestData.
	 */
	public String getUrl_APP_UPDATE() {
		return "https://update.app.example/admin/get_swipers";
	}

	// ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ 接口开始地方 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
	public final GRequestParams getBaseParams(Context context) {
		// Every endpoint starts here, so each request gets its own params object and requests
		// never share body or header state.
		return setParamsHeader(context, null);
	}

	/**
	 * 字典
	 */
	public void dictionary(GsonCallBack gsonCallBack) {
		// The callback must carry a context, because the Authorization header is looked up from it
		// before the request is built.
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/v2/common/fields/dictionary", params);
		// Method code 0 is set explicitly here; endpoints that never call setMethod keep whatever
		// GRequestData uses by default.
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 分类接口
	 */
	public void categories(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/v2/common/categories", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 快递接口
	 */
	public void express(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/order/categories/getExpress", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 物流查询接口
	 */
	public void logistics(String number, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// The tracking number is concatenated into the query string exactly as given.
		GRequestData requestData = getRequestData("api/v2/common/logistics/query?number=" + number, params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 注销登录接口
	 */
	public void logout(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/v2/user/auth/logout", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 密码登录接口
	 */
	public void login_by_pwd(String mobile, String password, GsonCallBack gsonCallBack) {
		// Password login and code login post to the same path and differ only in the type field
		// and in sending password or code; keepStatus is sent as the string "true".
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("password", password);
		params.addBodyParameter("type", "password");
		params.addBodyParameter("keepStatus", "true");
		GRequestData requestData = getRequestData("api/v2/user/auth/login", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 验证码登录接口
	 */
	public void login_by_vcode(String mobile, String code, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("code", code);
		params.addBodyParameter("type", "message");
		params.addBodyParameter("keepStatus", "true");
		GRequestData requestData = getRequestData("api/v2/user/auth/login", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 登录前获取验证码接口
	 */
	public void login_vcode(String mobile, GsonCallBack gsonCallBack) {
		// This sends mobile and scene as a JSON body, while register_vcode and reset_pwd_vcode
		// send the same two fields as form parameters to the same path; the scene value selects
		// the purpose of the code.
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, Object> json = new HashMap<String, Object>();
		json.put("mobile", mobile);
		json.put("scene", "login");
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/common/sms/get_code", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 用户注册接口
	 */
	public void register(String mobile, String code, String password, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("code", code);
		params.addBodyParameter("password", password);
		// The scene value matches the one register_vcode sends when requesting the code.
		params.addBodyParameter("scene", "register");
		GRequestData requestData = getRequestData("api/v2/user/auth/register", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 注册前获取验证码接口
	 */
	public void register_vcode(String mobile, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("scene", "register");
		GRequestData requestData = getRequestData("api/v2/common/sms/get_code", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 重置密码接口
	 */
	public void reset_pwd(String mobile, String code, String password, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("code", code);
		params.addBodyParameter("password", password);
		GRequestData requestData = getRequestData("api/v2/user/auth/reset", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 修改密码时获取验证码接口
	 */
	public void reset_pwd_vcode(String mobile, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		params.addBodyParameter("mobile", mobile);
		// Same code endpoint as login and registration, told apart only by the "edit-pass" scene.
		params.addBodyParameter("scene", "edit-pass");
		GRequestData requestData = getRequestData("api/v2/common/sms/get_code", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 获取用户信息接口
	 */
	public void user_profile(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/v2/user/auth/profile", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 钱包余额接口
	 */
	public void wallet_balance(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/v2/user/wallet/balance", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 优惠券类型接口
	 */
	public void coupon_types(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/v2/user/coupon/types", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 优惠券接口
	 */
	public void coupon(int coupon_type_id, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, Object> json = new HashMap<String, Object>();
		// The coupon type id is serialized as a JSON number under the key "type".
		json.put("type", coupon_type_id);
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/user/coupon", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 用户优惠券列表接口
	 */
	public void coupons(int type, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData;
		// Only 0 and 1 map to a use_status filter; any other value, e.g. 2 or -1, falls through to
		// the expired filter.
		if (type == 0) {
			requestData = getRequestData("api/v2/user/coupons?use_status=0", params);
		} else if (type == 1) {
			requestData = getRequestData("api/v2/user/coupons?use_status=1", params);
		} else {
			requestData = getRequestData("api/v2/user/coupons?expired_status=1", params);
		}
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 用户订单列表接口
	 */
	public void orders(int page, String state, _OPackage.OrderRequestData orderRequestData, GsonCallBack gsonCallBack) {
		// The state is added as a path segment only when T.isEmpty(state) is false, and the page
		// only when above zero. For example, page 2 with state "paid" gives
		// "api/v2/user/orders/paid?page=2", while page 0 with an empty state gives the bare path.
		String url = "api/v2/user/orders";
		if (!T.isEmpty(state)) {
			url += "/" + state;
		}
		if (page > 0) {
			url += "?page=" + page;
		}
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// The filter object travels as a JSON body while paging and state stay in the URL.
		params.setJsonBody(new Gson().toJson(orderRequestData));
		GRequestData requestData = getRequestData(url, params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 查询订单接口
	 */
	public void order(int orderId, String url_append, GsonCallBack gsonCallBack) {
		String url = "api/v2/user/order";
		// url_append is used only when orderId is positive. For example, (15, "quotes") gives
		// "api/v2/user/order/15/quotes", while (0, "quotes") gives the bare "api/v2/user/order".
		if (orderId > 0) {
			url += "/" + orderId;

			if (!T.isEmpty(url_append)) {
				url += "/" + url_append;
			}
		}
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData(url, params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 创建订单接口
	 */
	public void order(OrderUploadBean.Order order, GsonCallBack gsonCallBack) {
		// This overload uses the same path as the lookup above but sends the order as JSON and
		// leaves the method at its default instead of code 0.
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		params.setJsonBody(new Gson().toJson(order));
		GRequestData requestData = getRequestData("api/v2/user/order", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 取消订单接口
	 */
	public void order_cancel(int order_id, String cancel_reason, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// The order id goes in the path and only the reason goes in the body, sent with method
		// code 2.
		Map<String, String> json = new HashMap<String, String>();
		json.put("cancel_reason", cancel_reason);
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/user/order/" + order_id + "/cancel", params);
		requestData.setMethod(2);
		send(requestData, gsonCallBack);
	}

	/**
	 * 删除订单接口
	 */
	public void order_delete(final int order_id, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());

		// No body is added; the order is identified only by its id in the path, sent with method
		// code 3.
		GRequestData requestData = getRequestData("api/v2/user/order/" + order_id, params);
		requestData.setMethod(3);
		send(requestData, gsonCallBack);
	}

	/**
	 * 确定完成订单接口
	 */
	public void order_finish(int order_id, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// No body; the "accepting" path segment and method code 2 are the whole request.
		GRequestData requestData = getRequestData("api/v2/user/order/" + order_id + "/accepting", params);
		requestData.setMethod(2);
		send(requestData, gsonCallBack);
	}

	/**
	 * 退款接口
	 */
	public void order_refund(int order_id, _OOPackage.RefundUploadBean refundUploadBean, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// The refund bean is serialized as-is and sent with method code 1 to a path keyed by the
		// order id.
		params.setJsonBody(new Gson().toJson(refundUploadBean));
		GRequestData requestData = getRequestData("api/v2/user/order/" + order_id + "/refund", params);
		requestData.setMethod(1);
		send(requestData, gsonCallBack);
	}

	/**
	 * 指定报价订单接口
	 */
	public void order_appoint(int order_id, int quote_id, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// Unlike the other order actions, both ids travel in the JSON body and the path stays
		// fixed.
		Map<String, Integer> json = new HashMap<String, Integer>();
		json.put("order_id", order_id);
		json.put("quote_id", quote_id);
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/user/order/appoint", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 支付订单
	 */
	public void pay_order(int id, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		String url = "api/v2/user/pay/order";
		// A non-positive id leaves the bare path, e.g. 0 gives "api/v2/user/pay/order" and 8 gives
		// "api/v2/user/pay/order/8".
		if (id > 0) {
			url += "/" + id;
		}
		GRequestData requestData = getRequestData(url, params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 创建交易
	 */
	public void transaction(int order_id, Integer coupon_id, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, Object> json = new HashMap<String, Object>();
		// coupon_id is a boxed Integer and may be null; the default Gson instance drops null map
		// values, so the key is then absent from the body rather than sent as null.
		json.put("coupon_id", coupon_id);
		json.put("order_id", order_id);
		json.put("is_platform", "android");
		json.put("type", "main");
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/user/pay/transaction", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 创建子交易
	 */
	public void transaction_sub(int sub_order_id, Integer coupon_id, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, Object> json = new HashMap<String, Object>();
		// Mirrors transaction but keys the request by sub_order_id, sets type to "sub" and posts
		// to the sub-transaction path.
		json.put("coupon_id", coupon_id);
		json.put("sub_order_id", sub_order_id);
		json.put("is_platform", "android");
		json.put("type", "sub");
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/user/pay/sub/transaction", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 查询交易
	 */
	public void transaction(String orderNo, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// This overload is chosen by its String argument and puts the trade number directly into
		// the path.
		GRequestData requestData = getRequestData("api/v2/user/pay/transaction/" + orderNo, params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 判断支付密码是否设置过
	 */
	public void secret_password_check(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// The following secret-password helpers send no parameters beyond the Authorization header
		// and use method code 0.
		GRequestData requestData = getRequestData("api/v2/user/auth/secret_password/check", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 获取手机验证码密保
	 */
	public void secret_mobile(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/v2/user/auth/secret/mobile", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 获取支付密码验证码
	 */
	public void secret_password_vcode(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/v2/user/auth/secret_password/get_code", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 设置修改支付密码接口
	 */
	public void secret_password(String code, String secret_password, String secret_password_confirmation, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, String> json = new HashMap<String, String>();
		json.put("code", code);
		// Both password fields are forwarded exactly as given; this method does not compare them.
		json.put("secret_password", secret_password);
		json.put("secret_password_confirmation", secret_password_confirmation);
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/user/auth/secret_password", params);
		requestData.setMethod(2);
		send(requestData, gsonCallBack);
	}

	/**
	 * 支付开始前的获取支付方式接口
	 */
	public void pay_choose_way(String out_trade_no, int pay_channel, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, Object> json = new HashMap<String, Object>();
		json.put("out_trade_no", out_trade_no);
		json.put("pay_channel", pay_channel);
		// This endpoint builds a JSON body and also sets method code 0, so the body travels with
		// that method code.
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/user/pay/choose/way", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 钱包支付接口
	 */
	public void pay_by_wallet(String transaction_no, String secret_password, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, String> json = new HashMap<String, String>();
		json.put("secret_password", secret_password);
		params.setJsonBody(new Gson().toJson(json));
		// The transaction number is part of the path, while the payment password goes only in the
		// JSON body.
		GRequestData requestData = getRequestData("api/v2/user/pay/by_wallet/" + transaction_no, params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 添加子订单接口
	 */
	public void sub_order(int order_id, String amount_total, String reason, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, Object> json = new HashMap<String, Object>();
		json.put("order_id", order_id);
		// amount_total is sent as a JSON string, not a number, because the parameter is a String.
		json.put("amount_total", amount_total);
		json.put("reason", reason);
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/user/pay/sub/order", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 子订单查询接口
	 */
	public void pay_sub_order(int id, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		String url = "api/v2/user/pay/sub/order";
		// Same rule as pay_order: the id is appended only when it is positive.
		if (id > 0) {
			url += "/" + id;
		}

		GRequestData requestData = getRequestData(url, params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 解析接口
	 */
	public void address_parse(String text, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, String> json = new HashMap<String, String>();
		json.put("text", text);
		params.setJsonBody(new Gson().toJson(json));
		// This path uses the "api/common" prefix without "v2", like the upload endpoint.
		GRequestData requestData = getRequestData("api/common/addressParse", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 获取商品根据父分类
	 */
	public void commodity(int id, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// The id is appended without a range check, so 0 or a negative value still forms a path
		// segment.
		GRequestData requestData = getRequestData("api/v2/user/commoditys/category/" + id, params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 根据商品ID获取商品
	 */
	public void commoditys(int[] commoditys, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		Map<String, int[]> json = new HashMap<String, int[]>();
		// The int array is serialized as a JSON array, e.g. {3, 7} gives {"commoditys":[3,7]}.
		json.put("commoditys", commoditys);
		params.setJsonBody(new Gson().toJson(json));
		GRequestData requestData = getRequestData("api/v2/user/get/commoditys", params);
		send(requestData, gsonCallBack);
	}

	/**
	 * 上传资源
	 */
	public void common_upload_resource(int type, ArrayList<LocalMedia> files, GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// The type is sent as its decimal string.
		params.addBodyParameter("type", type + "");
		// Each file is added under the key "file#files[i]", with i counting 0 up to n-1 in list
		// order, and its real path as the value; an empty list sends only the type.
		for (int i = 0; i < files.size(); i++) {
			LocalMedia file = files.get(i);
			params.addBodyParameter("file#files[" + i + "]", file.getRealPath());
		}
		GRequestData requestData = getRequestData("api/common/uploadResource", params);
		// Uploads go through sendFile rather than send.
		sendFile(requestData, gsonCallBack);
	}

	/**
	 * 联系人列表接口
	 */
	public void persons(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		GRequestData requestData = getRequestData("api/v2/user/contact/persons", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 工人声明接口
	 */
	public void worker_promise(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// The trailing 3 is a fixed path segment, not a caller argument.
		GRequestData requestData = getRequestData("api/v2/front/worker/profile/base/3", params);
		requestData.setMethod(0);
		send(requestData, gsonCallBack);
	}

	/**
	 * 版本更新接口
	 */
	public void app_update(GsonCallBack gsonCallBack) {
		GRequestParams params = getBaseParams(gsonCallBack.getContext());
		// The version code and name come from T with 1 and "1.0" passed as second arguments, and
		// the empty-string concatenation turns both into strings.
		params.addBodyParameter("version_code", T.getVersionCode(gsonCallBack.getContext(), 1) + "");
		params.addBodyParameter("version_name", T.getVersionName(gsonCallBack.getContext(), "1.0") + "");
		// The three-argument constructor takes method code 0 and the absolute update address,
		// skipping getRequestData so no host prefix is added, though the request still carries the
		// Authorization header from getBaseParams.
		GRequestData requestData = new GRequestData(0, getUrl_APP_UPDATE(), params);
		// 外部地址独立
		send(requestData, gsonCallBack);
	}
	// ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑ 接口开始地方 ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑
}
