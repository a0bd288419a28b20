/*
 * Holds the order backend's shared codes as static fields: numeric status, type and
 * payment-gateway codes, display labels, configuration switch keys, and the request paths for
 * third-party platforms and an ERP. Nothing here runs logic. The meaning of each value lies in how
 * other code stores and compares it. One meaning often appears as an Integer, an int and a String
 * in different groups, and some numbers repeat across unrelated groups. Three Guava ImmutableMap
 * fields turn codes into labels or other codes, and two arrays gather related codes.
 */
package com.calvatro.oms.backend.order.constants;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * The only constructor is private and never called here, so the class is a holder for static
 * members and is never instantiated.
 */
public class SoConstant {

	/**
	 * Declared as a long literal, so arithmetic with it is done in long without int overflow.
	 */
	public static final long RULE_CACHE_EXPIRES = 30000L;

	/**
	 * Blocks instantiation both from outside and by subclassing, because a subclass constructor
	 * could not call this one.
	 */
	private SoConstant() {
	}

	public static final String EMPTY = "";
	public static final String CODE = "";
	/**
	 * Boxed Integer, like many fields below. Above 127 (for example 1002 or 10001), == between two
	 * separately boxed Integers compares references and can be false for equal numbers. Compare
	 * with equals or after unboxing.
	 */
	public static final Integer ENABLED_1 = 1;

	/**
	 * 系统取消
	 */
	public static final Integer ORDER_SYSTEM_CANCEL = 0;
	/**
	 * 超时系统取消
	 */
	public static final Integer ORDER_RECEIVING_TIMEOUT_CANCEL = 1;
	/**
	 * 用户申请退货取消
	 */
	public static final Integer ORDER_RETURN_CANCEL = 5;
	/** 支付宝小程序 */
	public static final Integer JKAPPID_ZFBXCX = 107;
	/**
	 * 订单系统取消原因
	 */
	public static final String ORDER_TIMEOUT_REASON = "超时未支付";
	/**
	 * These reason texts match some labels in ORDER_CANCEL_OPERATOR_MAP (for example "超时未支付" under
	 * key 1 and "超时未接单系统取消" under key 3). Keep them in step if one side changes.
	 */
	public static final String ORDER_RETURN_AUTO_REASON = "退款未发货系统取消";
	public static final String ORDER_RECEIVING_TIMEOUT_REASON = "超时未接单系统取消";
	public static final String DEFAULT_ORDER_TIMEOUT_REASON = "用户主动取消";

	/**
	 * so_payflow type
	 */
	public static final Integer SO_PAYFLLOW_TYPE_1 = 1;
	/**
	 * The field name is spelled SO_PAYFLLOW as it stands; rename only together with every
	 * reference.
	 */
	public static final Integer SO_PAYFLLOW_TYPE_2 = 2;


	/**
	 * 用于判断主订单的常量,一般父订单code为0
	 */
	public static final String PARENT_ORDERCODE = "0";

	/**
	 * iom_mapping中 数据标识 用于 订单取消原因
	 */
	public static final Integer ORDER_CANCEL_TYPE_USR = 0;
	/**
	 * Usage 0, system 1 and customer service 2 form the cancel types. The value 21 below is listed
	 * under the same heading.
	 */
	public static final Integer ORDER_CANCEL_TYPE_SYS = 1;
	/** 以21打头的是异常订单。 */
	public static final Integer ORDER_CANCEL_TYPE_CODE_21 = 21;
	/**
	 * Declared after the value 21, so numeric order here differs from declaration order.
	 */
	public static final Integer ORDER_CANCEL_TYPE_CS = 2;

	/**
	 * Same meaning as CREATE_SOURCE_FRONT and CREATE_SOURCE_BACK further down, but those are
	 * Strings "0" and "1". Convert before comparing across the two groups.
	 */
	public static final Integer ORDER_CANCEL_SOURCE_FRONT = 0;
	public static final Integer ORDER_CANCEL_SOURCE_BACK = 1;

	/**
	 * Guava's ImmutableMap.of keeps insertion order and refuses null keys, null values and
	 * duplicate keys. get on an unlisted key, such as 4, returns null. Unboxed Integer keys 0 to 3
	 * are used here.
	 */
	public static final Map<Integer,String> ORDER_CANCEL_OPERATOR_MAP = ImmutableMap.of(
			0,"用户手动取消",
			1,"超时未支付",
			2,"客服审核驳回取消",
			3,"超时未接单系统取消"
	);

	/**
	 * Keys are the same numbers as PAY_TYPE_1000, PAY_TYPE_1002, PAY_TYPE_1004 and
	 * PAY_TYPE_NEGATIVE_99, and as the ORDER_PAYMENT_GATEWAY_DSC_ACCOUNT, DSC_POINT and GIFT_CARD
	 * gateways. get(2000) (ORDER_PAYMENT_GATEWAY_DSC) returns null because 2000 is not a key.
	 */
	public static final Map<Integer,String> SECOND_PAY_TYPE_MAP = ImmutableMap.of(
			1000,"佣金",
			1002,"积分",
			1004,"礼品卡",
			-99,"银行转账"
	);
	/**
	 * Only keys 0 and 1 exist. Any other Integer yields null from get, and a null label must be
	 * handled by the caller.
	 */
	public static final Map<Integer,String> ORDER_CANCEL_EPIDEMIC_CHECK_MAP = ImmutableMap.of(
			0,"超时未填写防疫信息",
			1,"防疫信息审核未通过"
	);



	/**
	 * 是否货到付款
	 */
	public static final Integer PAY_METHOD_BY_RECEIVER = 0;


	/**
	 * 在线支付
	 */
	public static final Integer PAY_METHOD_ONLINE = 1;

	/**
	 * 银行转账
	 */
	public static final Integer PAY_METHOD_BANK_TX = 2;

	/**
	 * 商城正常订单
	 */
	public static final Integer ORDER_SOURCE_NORMAL = 0;

	/**
	 * 积分订单
	 */
	public static final Integer ORDER_SOURCE_POINT = 6;

	/**
	 * 体验订单
	 */
	public static final Integer ORDER_SOURCE_EXPERIENCE = 5;

	/**
	 * 扫码购订单
	 */
	public static final Integer ORDER_SOURCE_SCAN_BAR = 7;

	/**
	 * 拼团订单
	 */
	public static final Integer ORDER_SOURCE_GROUPON = 1;

	/**
	 * 预售订单
	 */
	public static final Integer ORDER_SOURCE_PRESELL = 9;

	/**
	 * 砍价订单
	 */
	public static final Integer ORDER_SOURCE_CUT_DOWN = 11;

	/**
	 * 饭店订单
	 */
	public static final Integer ORDER_SOURCE_RESTAURANT = 13;

	/**
	 * 天天免费抽门店砍价免费定单
	 */
	public static final Integer ORDER_SOURCE_DRAW_GROUPON = 12;
	/**
	 * 采购订单
	 */
	public static final Integer ORDER_SOURCE_PURCHASE = 14;

	/**
	 * 售后补发订单
	 */
	public static final Integer ORDER_SOURCE_RETURN_EXCHANGE = 16;

	/**
	 * 积分状态，已配置
	 */
	public static final Integer ORDER_PROMOTION_STATUS_SUCCESS = 1002;

	/**
	 * The value is a configuration-style name rather than an environment label like
	 * ENVIRONMENT_PROD's "prod". Compare each constant with equals against whatever string the
	 * caller reads.
	 */
	public static final String ENVIRONMENT_GRAY = "environmentGray";

	/**
	 * 正式
	 */
	public static final String ENVIRONMENT_PROD = "prod";

	/**
	 * 第一次推送oms订单开关
	 */
	public static final String FIRST_PUSH_ORDER_FLAGE_KEY = "FIRST_PUSH_ORDER_FLAGE";

	/**
	 * 支付状态:未支付
	 */
	public static final Integer PAYMENT_STATUS_PREPAY = 0;
	/**
	 * 支付状态:部分支付
	 */
	public static final Integer PAYMENT_STATUS_PARTPAY = 2;
	/**
	 * 支付状态:已支付
	 */
	public static final Integer PAYMENT_STATUS_PAYED = 3;

	/** 评论状态，0未评论   1 已评论 */
	public static final Integer COMMENT_STATUS_0 = 0;
	/**
	 * COMMENT_STATUS and FRONT_QUERY_COMMENT_STATUS both run 0 to 2 with identical numbers.
	 * Whether a value belongs to stored comment state or to a front-end query filter depends only
	 * on which group the caller uses.
	 */
	public static final Integer COMMENT_STATUS_1 = 1;
	public static final Integer COMMENT_STATUS_2 = 2;

	/** 前台查询评论状态 */
	public static final Integer FRONT_QUERY_COMMENT_STATUS_0 = 0;
	public static final Integer FRONT_QUERY_COMMENT_STATUS_1 = 1;
	public static final Integer FRONT_QUERY_COMMENT_STATUS_2 = 2;


	/** 订单审核状态，待审核 */
	public static final int SO_AUDIT_ORDER_AUDIT_STATUS_WAITING = 1;
	/** 订单审核状态，通过 */
	public static final int SO_AUDIT_ORDER_AUDIT_STATUS_PASS = 2;
	/** 订单审核状态，驳回 */
	public static final int SO_AUDIT_ORDER_AUDIT_STATUS_UNPASS = 3;

	/** 拣货状态 */
	public static final Integer PICKING_STATUS_WAITING = 0;
	public static final Integer PICKING_STATUS_COMPLETED = 1;

	/**
	 * rpc_task任务状态
	 */
	public static final Integer TASK_STATUS_NEW = 1;
	/**
	 * Task states are 1 to 4, then 6, with no 5 declared here. A new state should avoid 1, 2, 3, 4
	 * and 6.
	 */
	public static final Integer TASK_STATUS_RUNNING = 2;
	public static final Integer TASK_STATUS_FAILURE = 3;
	public static final Integer TASK_STATUS_FINISH = 4;
	public static final Integer TASK_STATUS_PART =6;
	/**
	 * rpc_task类型
	 */
	public static final Integer TASK_TYPE_SO = 1;
	/**
	 * Task types are 1, 4, 7, 8 and 9. The numbers are not contiguous, so do not iterate a range
	 * to cover them.
	 */
	public static final Integer TASK_TYPE_RETURN_ORDER = 4;
	public static final Integer TASK_TYPE_DO = 7;
	public static final Integer TASK_TYPE_DO_IMPORT = 8;
	public static final Integer TASK_TYPE_SO_PACKAGE = 9;
	/**
	 * 任务执行类型
	 */
	public static final Integer TASK_ACTION_TYPE_IMPORT = 1;
	/**
	 * Direction of a task: import 1, export 2. TASK_TYPE_DO_IMPORT (8) is a separate type value,
	 * not an action type.
	 */
	public static final Integer TASK_ACTION_TYPE_EXPORT = 2;

	/**
	 * Unlike the Integer fields, these int fields with literal values are compile-time constants.
	 * javac copies them into classes that use them, so changing one takes effect elsewhere only
	 * after those classes are recompiled.
	 */
	public static final int DO_STATUS_ACCEPTED = 2000;
	public static final int DO_STATUS_TO_PICK = 2010;
	public static final int DO_STATUS_PICKED = 2020;
	public static final int DO_STATUS_SENT = 2030;
	public static final int DO_STATUS_SIGNED = 2040;
	/**
	 * Delivery-order states step by 10 from 2000 to 2040 in declaration order. Closed jumps to
	 * 9000.
	 */
	public static final int DO_STATUS_CLOSED = 9000;

	/**
	 * Package states use the 3000 range. PACKAGE_STATUS_CLOSED below is 9000, the same number as
	 * DO_STATUS_CLOSED, so a bare 9000 does not say whether it came from a delivery order or a
	 * package.
	 */
	public static final int PACKAGE_STATUS_TO_SCHEDULE = 3000;
	public static final int PACKAGE_STATUS_ACCEPTED = 3010;
	public static final int PACKAGE_STATUS_DELIVERED = 3040;
	public static final int PACKAGE_STATUS_CLOSED = 9000;

	/*退货退款申请类型*/
	public final static Integer RETURN_TYPE_ONLY_PAYMENT = 1;//只退款
	/**
	 * Return types are 1 and 3. No 2 is declared here.
	 */
	public final static Integer RETURN_TYPE_SEND_BACK = 3;//退货退款



	/**
	 * 自动仓库渠道
	 */
	public static final String WAREHOUSE_CHANNELS = "AUTO_WAREHOUSE_CHANNELS";

	/* 图片类型 */
	public static final int RETURN_PIC_TYPE_RETURN = 1;// 申请退货上传凭证
	/**
	 * Picture types tell apart vouchers uploaded when a return is requested (1) from vouchers
	 * uploaded when the returned goods are received (2).
	 */
	public static final int RETURN_PIC_TYPE_RECIVE = 2;// 逆向物流收货上传凭证


	/**
	 * Single uppercase letter. String.equals is case-sensitive, so "y" does not match.
	 */
	public static final String Y = "Y";//YES

	//可退货状态
	public static final int SO_PICK_STATUS_WAIT_ACCEPT = 5000;
	/**
	 * Same codes as PICK_STATUS_WAIT_RECEIVE and DELIVER_STATUS_WAIT_SEND below, which are
	 * Strings. For example, String.valueOf(SO_PICK_STATUS_WAIT_ACCEPT) gives "5000", which equals
	 * PICK_STATUS_WAIT_RECEIVE.
	 */
	public static final int SO_PICK_STATUS_DELIVER_WAIT = 5020;

	public static final int SO_ERROR_STATUS_UNDO = 0;
	public static final int SO_ERROR_STATUS_DO = 1;
	/**
	 * Its value 1 equals SO_ERROR_STATUS_DO, but it is a separate field. Change neither on the
	 * strength of the other.
	 */
	public static final int SO_ERROR_TYPE = 1;


	/**
	 * 售后类型
	 */
	public static final String RETURN_COMPLETE = "return_complete";
	/**
	 * Lowercase snake-case Strings, in contrast to the numeric return and order-source codes.
	 */
	public static final String RETURN_EXCHANGE_CREATE_ORDER = "return_exchange_create_order";

	//运费模板基础类型
	public final static Integer BASIC_TYPE  = 0;

	// 运费模板o2o类型
	public final static Integer O2O_TYPE  = 1;

	//运费模板默认
	public final static Integer IS_DEF  = 1;
	/**
	 * IS_DEF and NOT_DEF mark whether a freight template is the default: 1 yes, 0 no.
	 */
	public final static Integer NOT_DEF  = 0;

	//计费方式
	public final static  Integer BASIC=1;                  //指定配送方式
	/**
	 * Billing method of a template: 1 for a specified delivery method, 2 for free shipping.
	 */
	public final static  Integer FREE_SHIPPING=2;        //免运费

	/**
	 * 11 is also MERCHANT_THEMETYPE and COUPON_THEME_TYPE_MERCHANT, and PLATFORM_THEMETYPE 0
	 * matches COUPON_THEME_TYPE_PLATFORM. Merchant versus platform uses the same pair of numbers
	 * in freight and coupon code.
	 */
	public final static Integer FREIGHT_TYPE_MERCHANT = 11;
	//基础模板类型
	public final static Integer MERCHANT_THEMETYPE=11;      //商户
	public final static Integer PLATFORM_THEMETYPE=0;      //平台
	//计件方式

	public static final int CHARGE_WAYS_BASIC_NUM           =  10;//按件计算
	/**
	 * Charge ways are grouped by range: base ways 10 to 13, surcharge ways 20 to 22, and
	 * distance-based O2O ways 200 and 201. The group of a value can be read from its range.
	 */
	public static final int CHARGE_WAYS_BASIC_WEIGHT        =  11;//按重
	public static final int CHARGE_WAYS_BASIC_VOLUME        =  12;//按体积
	public static final int CHARGE_WAYS_BASIC_PRICE         =  13;//按订单

	public static final int CHARGE_WAYS_BASIC_WEIGHT_PRICE  =  20;//重量加价
	public static final int CHARGE_WAYS_BASIC_SUM_PRICE       = 21;//整单加阶
	public static final int CHARGE_WAYS_BASIC_VOLUME_PRICE  = 22;//按体积加价
	//o2o 按距离
	public static final int CHARGE_WAYS_O2O_FIX       =  200;//固定
	public static final int CHARGE_WAYS_O2O_LADDER   =  201;//阶梯

	/**
	 * String forms of the 50xx pick and deliver states. The int fields SO_PICK_STATUS_WAIT_ACCEPT
	 * and SO_PICK_STATUS_DELIVER_WAIT carry 5000 and 5020 as numbers.
	 */
	public static final String PICK_STATUS_WAIT_RECEIVE = "5000";
	public static final String PICK_STATUS_WAIT_PICK = "5010";
	public static final String DELIVER_STATUS_WAIT_SEND = "5020";
	public static final String DELIVER_STATUS_SENDED = "5030";


	/**
	 * A record status, not a payment gateway. Its 2 coincides with ORDER_PAYMENT_TYPE_UNDER but
	 * has no link to it.
	 */
	public static final int PROMOTION_PAYMENT_RECORD_STATUS_PAY_TIMEOUT = 2;
	public static final Integer ORDER_PAYMENT_TYPE_ONLINE = 1;
	public static final Integer ORDER_PAYMENT_TYPE_UNDER = 2;
	/**
	 * Gateway codes from 1000 upward are also the keys of SECOND_PAY_TYPE_MAP, except 2000, which
	 * has no label there.
	 */
	public static final Integer ORDER_PAYMENT_GATEWAY_DSC = 2000;
	public static final Integer ORDER_PAYMENT_GATEWAY_DSC_POINT = 1002;
	public static final Integer ORDER_PAYMENT_GATEWAY_DSC_ACCOUNT = 1000;
	public static final Integer ORDER_PAYMENT_GATEWAY_GIFT_CARD = 1004;

	/**
	 * Gateways 8, 9, 11, 21, 22 and 34 are all inside the Integer cache range -128..127, so ==
	 * happens to work for them. Codes of 1000 and above need equals.
	 */
	public static final Integer ORDER_PAYMENT_GATEWAY_ZFB = 11;
	public static final Integer ORDER_PAYMENT_GATEWAY_WXAPP = 8;
	public static final Integer ORDER_PAYMENT_GATEWAY_WXWYGZH = 9;
	public static final Integer ORDER_PAYMENT_GATEWAY_WXXCX = 21;
	public static final Integer ORDER_PAYMENT_GATEWAY_WXDMFTXM = 22;
	public static final Integer ORDER_PAYMENT_GATEWAY_BALANCE = 34;
	/**
	 * The five extension gateways 10001 to 10005 have the same numbers as PAY_TYPE_10001 to
	 * PAY_TYPE_10005.
	 */
	public static final Integer ORDER_PAYMENT_GATEWAY_EXT_1 = 10001;
	public static final Integer ORDER_PAYMENT_GATEWAY_EXT_2 = 10002;
	public static final Integer ORDER_PAYMENT_GATEWAY_EXT_3 = 10003;
	public static final Integer ORDER_PAYMENT_GATEWAY_EXT_4 = 10004;
	public static final Integer ORDER_PAYMENT_GATEWAY_EXT_5 = 10005;

	/**
	 * Holds the five extension gateways in ascending order. A new extension code must be added
	 * both as a field and to this array to be counted.
	 */
	public static final Integer ORDER_PAYMENT_GATEWAY_EXT_ALL[] = {ORDER_PAYMENT_GATEWAY_EXT_1,ORDER_PAYMENT_GATEWAY_EXT_2,
			ORDER_PAYMENT_GATEWAY_EXT_3,ORDER_PAYMENT_GATEWAY_EXT_4, ORDER_PAYMENT_GATEWAY_EXT_5};

	/** 退款流水类型*/
	public static final Integer REFUNDMENT_STATUS_1 = 1;
	/**
	 * REFUNDMENT_STATUS and REFUND_STATUS below both use 1 and 2 but are separate fields. Pick the
	 * one matching the record being read.
	 */
	public static final Integer REFUNDMENT_STATUS_2 = 2;

	public static final Integer REFUND_STATUS_1 = 1;
	public static final Integer REFUND_STATUS_2 = 2;

	//积分赠送类型
	public static final String GIVE_TYPE_POINT = "point";
	/**
	 * String "42", not a number. Compare with equals, or parse first.
	 */
	public static final String MDT_DEFAULT_SOURCE="42";

	/**
	 * 取消原因
	 */
	public static final Integer ORDER_CANCEL_REASON_NEW_3 = 3;
	/**
	 * New cancel reasons 3 and 4. They share numbers with other groups in this class (for example
	 * ORDER_CANCEL_TYPE values) without any link.
	 */
	public static final Integer ORDER_CANCEL_REASON_NEW_4 = 4;

	/*积分状态*/
	public static final int ORDER_PROMOTION_STATUS_3001 = 3001;//待配置
	/**
	 * Points states run 3001 to 3007 consecutively. ORDER_PROMOTION_STATUS_SUCCESS (1002) is a
	 * separate value outside this range.
	 */
	public static final int ORDER_PROMOTION_STATUS_3002 = 3002;//配置失败
	public static final int ORDER_PROMOTION_STATUS_3003 = 3003;//待冻结
	public static final int ORDER_PROMOTION_STATUS_3004 = 3004;//已冻结
	public static final int ORDER_PROMOTION_STATUS_3005 = 3005;//待撤销
	public static final int ORDER_PROMOTION_STATUS_3006 = 3006;//已撤销
	public static final int ORDER_PROMOTION_STATUS_3007 = 3007;//已退款并冻结

	/*积分类型*/
	public static final int POINT_TYPE_1 = 1;//下单积分
	/**
	 * Points types: 1 earned on ordering, 2 deducted on return, 3 added for a review.
	 */
	public static final int POINT_TYPE_2 = 2;//退货扣积分
	public static final int POINT_TYPE_3 = 3;//评论增加积分

	/*积分状态*/
	public static final int POINT_STATUS_1001 = 1001;//已使用
	/**
	 * Point record states use 1001 and 2002. 1001 is not an ORDER_PAYMENT_GATEWAY code.
	 */
	public static final int POINT_STATUS_2002 = 2002;//已退款

	/*充值/预定状态*/
	public static final int PRESELL_WEB_STATUS_10 = 10;
	/**
	 * Steps of 10 from 10 to 70, plus 25 between 20 and 30. A state added between existing ones
	 * can use the unused numbers in a gap, as 25 does.
	 */
	public static final int PRESELL_WEB_STATUS_20 = 20;
	public static final int PRESELL_WEB_STATUS_25 = 25;
	public static final int PRESELL_WEB_STATUS_30 = 30;
	public static final int PRESELL_WEB_STATUS_40 = 40;
	public static final int PRESELL_WEB_STATUS_50 = 50;
	public static final int PRESELL_WEB_STATUS_60 = 60;
	public static final int PRESELL_WEB_STATUS_70 = 70;

	/*订单积分计算类型*/
	public static final Integer SO_COUNT_ORDER_SIMPLE = 0;//实付金额计算积分
	/**
	 * Values 0 to 3 choose how order points are calculated. 3 combines the two factors that 1 and
	 * 2 each apply alone.
	 */
	public static final Integer SO_COUNT_ORDER_BY_USER = 1;//订单折扣后金额*用户等级系数
	public static final Integer SO_COUNT_ORDER_BY_MP = 2;//订单折扣后金额*门店类型系数
	public static final Integer SO_COUNT_ORDER_SUM_MP = 3;//订单折扣后金额*用户等级系数*门店类型系数

	/**支付拓展编码*/
	public static final int PAY_TYPE_NEGATIVE_99 = -99;//银行转账
	/**
	 * PAY_TYPE names spell their value. 1000, 1002, 1004 and -99 are the keys of
	 * SECOND_PAY_TYPE_MAP, and 10001 to 10005 equal the ORDER_PAYMENT_GATEWAY_EXT codes.
	 */
	public static final int PAY_TYPE_1000 = 1000;	//佣金
	public static final int PAY_TYPE_1002 = 1002;	//	积分消费
	public static final int PAY_TYPE_1004 = 1004;	// 礼品卡消费
	public static final int PAY_TYPE_10001 = 10001;	// 平台
	public static final int PAY_TYPE_10002 = 10002;	
	public static final int PAY_TYPE_10003 = 10003;	
	public static final int PAY_TYPE_10004 = 10004;	
	public static final int PAY_TYPE_10005 = 10005;
	/**
	 * 100, 1200, 1202 and 1203 carry no label in this class.
	 */
	public static final int PAY_TYPE_100 = 100;
	public static final int PAY_TYPE_1200 = 1200;
	public static final int PAY_TYPE_1202 = 1202;
	public static final int PAY_TYPE_1203 = 1203;

	/*支付渠道*/
	/**支付宝APP支付*/
	public static final String CHANNEL_CODE_120001 ="120001";
	/**微信公众号支付*/
	public static final String CHANNEL_CODE_110101 ="110101";
	/**外送账期*/
	public static final String CHANNEL_CODE_210002 ="";
	/**外部支付*/
	public static final String CHANNEL_CODE_210006 ="";
	/**账期支付*/
	public static final String CHANNEL_CODE_210007 ="210007";
	/**拓展支付*/
	public static final String CHANNEL_CODE_210009 ="";
	/**价格权益*/
	public static final String CHANNEL_CODE_210208 ="210208";
	/**召回订单*/
	public static final String CHANNEL_CODE_210814 ="210814";

	/**小程序下单*/
	public static final String CHANNEL_CODE_110002 ="";
	/**app下单*/
	public static final String CHANNEL_CODE_110004 ="";

	/**小程序对接*/
	public static final String CHANNEL_MODE_110001 ="B2C";
	/*应用小程序 自有服务号 */
	public static final String CHANNEL_MODE_110003 ="O2O";

	/**便民下单*/
	public static final Integer FACE_TO_FACE_ORDER = 900;

	/**
	 * 订单发货同步标识
	 */
	public static final int SO_DELIVERY_SYNC_FLAG_DONE = 1;
	/**
	 * Sync flag values are 1 for done and 4 for error. No other flag value is declared here.
	 */
	public static final int SO_DELIVERY_SYNC_FLAG_ERROR = 4;

	/**仓库类型*/
	public static final Integer WAREHOUSE_TYPE_HAS_REAL = 0;
	/**
	 * 0 means the warehouse has real stock and 1 means it has none.
	 */
	public static final Integer WAREHOUSE_TYPE_NO_REAL = 1;

	/**是否非标品，1是标品，2非标品*/
	public static final Integer SO_IS_LEAF_1 = 1;
	/**
	 * Per the comment above, 1 is standard and 2 non-standard, although the field name says leaf.
	 */
	public static final Integer SO_IS_LEAF_2 = 2;

	/**交付方式 1-快递 2-虚拟**/
	public static final Integer DELIVERY_MODE_1 = 1;
	/**
	 * DELIVERY_MODE and DELIVERY_TYPE both use 1 for physical goods. Only delivery mode defines 2
	 * here.
	 */
	public static final Integer DELIVERY_MODE_2 = 2;

	/**配送方式 1-实物 2-虚拟**/
	public static final Integer DELIVERY_TYPE_1 = 1;

	/**返利类型*/
	public static final Integer REBATE_TYPE_1 = 1;
	/**
	 * REBATE_TYPE has 1 and 2, and REBATE_USER_TYPE has only 1.
	 */
	public static final Integer REBATE_TYPE_2 = 2;
	public static final Integer REBATE_USER_TYPE_1 = 1;

	/**超时预警类型*/
	public static final Integer TIMEOUT_ALERT_TYPE_SO = 1;
	/**
	 * Alert targets: 1 order, 2 return, 3 error.
	 */
	public static final Integer TIMEOUT_ALERT_TYPE_RETURN = 2;
	public static final Integer TIMEOUT_ALERT_TYPE_ERROR = 3;
	/**
	 * A node code (104), not an alert type. It lives in a separate number space.
	 */
	public static final Integer TIMEOUT_ALERT_NODE_NOT_INVOICE = 104;
	/**
	 * Run states 0 (ready) and 2 (alerted). No 1 is declared here.
	 */
	public static final Integer TIMEOUT_ALERT_RUN_READY = 0;
	public static final Integer TIMEOUT_ALERT_RUN_ALERTED = 2;

	/**创建来源 0-前台 1-后台*/
	public static final String CREATE_SOURCE_FRONT = "0";
	/**
	 * Strings "0" and "1". The Integer fields ORDER_CANCEL_SOURCE_FRONT and
	 * ORDER_CANCEL_SOURCE_BACK hold the same front and back meaning as numbers.
	 */
	public static final String CREATE_SOURCE_BACK = "1";

	/**配送编码*/
	public static final Integer DEFAULT_DISTRIBUTION_CODE = 10;
	/**
	 * Unlike DEFAULT_DISTRIBUTION_CODE (Integer 10), this code is a String. Comparing the two
	 * needs a conversion.
	 */
	public static final String DISTRIBUTION_CODE_NOW = "20";

	/**
	 * Ingredient types 1 and 2 have no labels in this class.
	 */
	public static final Integer SO_ITEM_INGREDIENT_TYPE_1 = 1;
	public static final Integer SO_ITEM_INGREDIENT_TYPE_2 = 2;

	/**订单创建标识*/
	public static final Integer SO_CREATE_FLAG_INIT = 0;
	/**
	 * Creation flag steps are 0 init, 1 reading and 2 read, in that order.
	 */
	public static final Integer SO_CREATE_FLAG_READING = 1;
	public static final Integer SO_CREATE_FLAG_READ = 2;

	/**就餐类型 1-堂食 2-外带*/
	public static final Integer MEAL_TYPE_TC = 1;
	/**
	 * The numeric meal types pair with the string codes below by name only: 1 with "TS" (dine-in)
	 * and 2 with "WD" (take-away).
	 */
	public static final Integer MEAL_TYPE_WD = 2;
	/**
	 * The dine-in field is named TC, but its string value is "TS".
	 */
	public static final String MEAL_TYPE_TC_STR = "TS";
	public static final String MEAL_TYPE_WD_STR = "WD";

	/**发票相关*/
	public static final Integer IS_INVOICE_YES = 1;
	/**
	 * Yes/no flags use 1 and 0, and invoice states run 0 to 6.
	 */
	public static final Integer IS_INVOICE_NO = 0;
	public static final Integer INVOICE_STATUS_ING = 0;
	public static final Integer INVOICE_STATUS_SUCCESS = 1;
	public static final Integer INVOICE_STATUS_RETURN = 2;
	public static final Integer INVOICE_STATUS_FLUSH = 3;
	public static final Integer INVOICE_STATUS_FAILED = 4;
	public static final Integer INVOICE_STATUS_WAITING = 5;
	public static final Integer INVOICE_STATUS_FLUSH_SUCCESS = 6;
	/**
	 * Invoice type, buyer type and invoice mode each have only 1 and 2 defined.
	 */
	public static final Integer INVOICE_TYPE_1 = 1;
	public static final Integer INVOICE_TYPE_2 = 2;
	public static final Integer BUYER_TYPE_1 = 1;
	public static final Integer BUYER_TYPE_2 = 2;
	public static final Integer INVOICE_MODE_1 = 1;
	public static final Integer INVOICE_MODE_2 = 2;
	public static final Integer SUPPORT_INVOICE_YES = 1;
	/**
	 * Support flags use the same 1 and 0 as IS_INVOICE_YES and IS_INVOICE_NO.
	 */
	public static final Integer SUPPORT_INVOICE_NO = 0;

	/**
	 * Key name under which item attributes are stored. It is a plain String, so spelling must
	 * match exactly.
	 */
	public static final String KEY_SO_ITEM_ATTRIBUTE = "attributeList";

	/**商品类型 0-普通 4-组合*/
	public static final Integer PRODUCT_STYLE_TYPE_NORMAL = 0;
	/**
	 * 0 is normal and 4 is combined. No 1 to 3 is declared in this group.
	 */
	public static final Integer PRODUCT_STYLE_TYPE_COMBINE = 4;

	/**返回码*/
	public static final String SUCCESS_CODE = "0";
	/**
	 * Result codes are Strings, so "0" is success and the number 0 would not match with equals.
	 */
	public static final String FAIL_CODE = "1";
	public static final String ERROR_CODE = "-1";

	/**
	 * Config points 0 to 3: cancel, sign, complete, after-sale.
	 */
	public static final int CONFIG_CANCEL = 0;
	public static final int CONFIG_SIGN = 1;
	public static final int CONFIG_COMPLETE = 2;
	public static final int CONFIG_AFTER_SALE = 3;

	/**
	 * 4 marks a gift sale type. RETURN_REASON_LENGTH (5) is a length, not a code.
	 */
	public static final int PRODUCT_SALE_TYPE_GIVE = 4;
	public static final int RETURN_REASON_LENGTH = 5;
	/**
	 * The field name is spelled MOEL as it stands.
	 */
	public static final Integer DELIVERYMODE_MOEL_SELF = 5;

	/**三方平台接口命令*/
	public static final String POP_CMD_ORDER_CONFIRM = "orders/confirm";
	/**
	 * Platform commands are relative paths with no leading slash. The ERP paths below start with
	 * "/" and a version segment, so joining each to a base address needs different handling.
	 */
	public static final String POP_CMD_PRESCRIPTION_CHECK = "orders/cfy-audit";
	public static final String POP_CMD_ORDER_STATUS_CHANGE = "orders/status-change";
	public static final String POP_CMD_ORDER_REFUND_AGREE = "orders/refund-agree";
	public static final String POP_CMD_ORDER_REFUND_REJECT = "orders/refund-reject";
	public static final String POP_CMD_ORDER_INVOICE = "orders/e-invoice";
	public static final String POP_CMD_ORDER_CHECKOUT = "orders/order-checkout";
	public static final String POP_CMD_ORDER_MODIFY_SELLER_DELIVERY = "orders/modify-seller-delivery";
	public static final String POP_CMD_LOGISTICS_ORDER_LOGISTICS_CREATE = "logistics/order-logistics-create";
	/**
	 * The logistics commands start with "logistics/", while the other commands start with
	 * "orders/".
	 */
	public static final String POP_CMD_LOGISTICS_B2C_LOGISTICS_CREATE = "logistics/b2c-logistics-create";
	public static final String POP_CMD_LOGISTICS_ORDER_LOGISTICS_CANCEL = "logistics/order-logistics-cancel";
	/**
	 * This command has three path segments, unlike the two-segment commands around it.
	 */
	public static final String POP_CMD_ORDER_ZA_B2C_DELIVER = "orders/logistics/sync";
	public static final String POP_CMD_ORDERS_NOTIFY_PICKUP = "orders/notify-pickup";
	public static final String POP_CMD_ORDERS_QUERY_ORDER = "orders/query-order-detail";
	public static final String POP_CMD_ORDERS_QUERY_LOGISTICS_INFO = "orders/query-logistics-info";

	/**ERP接口路径*/
	public static final String ERP_MODIFY_ORDER_ADDRESS = "/erp/v1/order/update-order-address";
	/**
	 * ERP paths include "/v1", so a version change means editing each of these four Strings.
	 */
	public static final String ERP_ORDER_SIGN = "/erp/v1/order/sign";
	public static final String ERP_PUSH_DELIVER_ORDER = "/erp/v1/delivery/batchCreate";
	public static final String ERP_PUSH_CANCEL_DELIVERY = "/erp/v1/delivery/cancel";

	/**三方平台操作类型*/
	public static final Integer POP_ACTION_TYPE_RECEIVE = 1;
	/**
	 * Values 1 to 9 pair each action with its failure or result variant: receive 1/2, prescription
	 * 3/4, refund 5/6, then status change 7/8 and invoice 9.
	 */
	public static final Integer POP_ACTION_TYPE_RECEIVE_FAILED = 2;
	public static final Integer POP_ACTION_TYPE_PRESCRIPTION = 3;
	public static final Integer POP_ACTION_TYPE_PRESCRIPTION_FAILED = 4;
	public static final Integer POP_ACTION_TYPE_REFUND_SUCCESS = 5;
	public static final Integer POP_ACTION_TYPE_REFUND_FAILED = 6;
	public static final Integer POP_ACTION_TYPE_ORDER_STATUS_DELIVER = 7;
	public static final Integer POP_ACTION_TYPE_ORDER_STATUS_OVER = 8;
	public static final Integer POP_ACTION_TYPE_INVOICE = 9;
	/**
	 * 13 is also POP_ACTION_TYPE_ZA_B2C_DELIVER, and 14 also POP_ACTION_TYPE_ZA_B2C_OVER. A stored
	 * 13 or 14 cannot by itself tell which name was used.
	 */
	public static final Integer POP_ACTION_TYPE_ORDER_DELIVER = 13;
	public static final Integer POP_ACTION_TYPE_CANCEL_ORDER = 14;
	public static final Integer POP_ACTION_TYPE_ZA_B2C_DELIVER = 13;
	public static final Integer POP_ACTION_TYPE_ZA_B2C_OVER = 14;
	/**
	 * 15 is also POP_ACTION_TYPE_PDD_WAYBILL_GET, so a stored 15 cannot by itself tell the two
	 * apart.
	 */
	public static final Integer POP_ACTION_TYPE_MY_B2C_DELIVERY_NOT_SIGN = 15;
	/**
	 * These two are order-status numbers, not action types, even though they sit in this group.
	 */
	public static final Integer ORDER_STATUS_DELIVERY_NOT_SIGN = 50;
	public static final Integer ORDER_STATUS_SIGN = 5;
	/**
	 * The PDD actions take 10, 11, 12, 15 and 16, interleaved with other actions' numbers.
	 */
	public static final Integer POP_ACTION_TYPE_PDD_ADDR_LIST_GET = 10;
	public static final Integer POP_ACTION_TYPE_PDD_ADDR_UPD = 11;
	public static final Integer POP_ACTION_TYPE_PDD_WAYBILL_SEARCH = 12;
	public static final Integer POP_ACTION_TYPE_PDD_WAYBILL_GET = 15;
	public static final Integer POP_ACTION_TYPE_PDD_INVOICE = 16;
	public static final Integer POP_ACTION_TYPE_BENSI_INVOICE = 19;

	/**下单渠道*/
	public static final String ORDER_CHANNEL_PC = "pc";
	/**
	 * The lowercase channel strings pair with ORDER_CHANNEL_TYPE values by name: "pc" 1, "android"
	 * 2, "微信" 3, "IOS" 4, "h5" 5.
	 */
	public static final String ORDER_CHANNEL_ANDROID = "android";
	public static final String ORDER_CHANNEL_WEIXIN = "微信";
	/**
	 * Uppercase, unlike the other channel strings. String.equals is case-sensitive, so "ios" does
	 * not match.
	 */
	public static final String ORDER_CHANNEL_IOS = "IOS";
	public static final String ORDER_CHANNEL_H5 = "h5";

	/**处方进度编码*/
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_0 = 0;
	/**
	 * Progress codes run 0 to 10 without gaps.
	 */
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_1 = 1;
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_2 = 2;
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_3 = 3;
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_4 = 4;
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_5 = 5;
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_6 = 6;
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_7 = 7;
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_8 = 8;
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_9 = 9;
	public static final int SO_PRESCRIPTION_PROGRESS_CODE_10 = 10;

	/**推送处方订单返回码*/
	public static final int PUSH_SO_ORDER_RX_CODE_0 = 0;
	/**
	 * Return codes 0, 10 and 201 to 203 from pushing a prescription order. Their meanings are not
	 * stated in this class.
	 */
	public static final int PUSH_SO_ORDER_RX_CODE_10 = 10;
	public static final int PUSH_SO_ORDER_RX_CODE_201 = 201;
	public static final int PUSH_SO_ORDER_RX_CODE_202 = 202;
	public static final int PUSH_SO_ORDER_RX_CODE_203 = 203;

	/**JWT渠道*/
	public static final String KS = "KS";
	public static final String TX = "TXHLWYY";
	/**
	 * Holds the same literals as KS and TX rather than references to them, so editing KS or TX
	 * does not change this array.
	 */
	public static final String[] JWT_CHANNEL = {"KS", "TXHLWYY"};

	/**
	 * Boxed Boolean. Unboxing it in an if statement works because it is never null here.
	 */
	public static final Boolean SECKILL_SHOW_MERGE = true;

	/**超时未填写防疫信息开关key*/
	public static final String EPIDEMIC_INFO_TIMEOUT_UN_SUBMIT ="epidemicinfo_timeout_un_submit";
	/**防疫信息已提交，审核未通过开关key*/
	public static final String EPIDEMIC_INFO_CHECK_UN_PASS ="epidemicinfo_check_un_pass";

	/**处方单是否审核未通过自动取消*/
	public static final String PRESCRIPTION_CHECK_UN_PASS="prescription_check_un_pass";


	/**处方接口服务类型*/
	public static final Map<String, Integer> DDJK_SERVICE_TYPE= ImmutableMap.of(
			"0", 1, //初诊
			"1", 2, //续方
			"3", 4//在线义诊
	);
	

	/****
	 * 优惠券相关
	 */

	/**支持科室审核队列中，“赠送”类型的订单的状态*/
	public static final int PRESENTED = 2;
	/**卡信息卡号最小长度*/
	public static final int CARD_NO_MIN_LEN = 15;

	/*优惠券原始型 分摊比例*/
	public static final int COUPON_THEME_SHARE_TYPE_RATIO = 0;
	/*优惠券原始型 分摊金额*/
	public static final int COUPON_THEME_SHARE_TYPE_AMOUNT = 1;

	/*优惠券类型*/
	public static final int COUPON_THEME_TYPE_PLATFORM = 0;	// 平台
	/**
	 * Coupon types use 0 for platform and 11 for merchant.
	 */
	public static final int COUPON_THEME_TYPE_MERCHANT = 11;// 商家

	/****
	 * 处方单相关
	 */

	/**客服审核结果：未审核*/
	public static final int CUSTOMER_SERVICE_CHECK_WAIT = 1;
	/**客服审核结果：通过*/
	public static final int CUSTOMER_SERVICE_CHECK_PASS = 2;
	/**客服审核结果：未通过*/
	public static final int CUSTOMER_SERVICE_CHECK_NOPASS = 3;

	/**处方单审核进度：处方-待审核*/
	public static final int PHARMACIST_CHECK_WAIT = 1;
	/**处方单审核进度：处方-通过*/
	public static final int PHARMACIST_CHECK_PASS = 2;
	/**处方单审核进度：处方-未通过*/
	public static final int PHARMACIST_CHECK_NOPASS = 3;

	/**基础服务配置中开关参数*/
	public static final String SWITCH_YES = "1";

	/**
	 * Service numbers 1 to 3 have no labels in this class.
	 */
	public static final int E_PRESCRIPTION_SERVICE_1 = 1;
	public static final int E_PRESCRIPTION_SERVICE_2 = 2;
	public static final int E_PRESCRIPTION_SERVICE_3 = 3;

	//访问渠道 1-pc 2-Andorid 3-微信 4-ios 5-h5 6-美团 7-饿了么 8-POS 9-手工下单 10-其他
	public static final int ORDER_CHANNEL_TYPE_PC = 1;
	/**
	 * Codes 6 and 7 appear in the comment above but have no fields here. Values jump from 5 to 8.
	 */
	public static final int ORDER_CHANNEL_TYPE_ANDROID = 2;
	public static final int ORDER_CHANNEL_TYPE_WEIXIN = 3;
	public static final int ORDER_CHANNEL_TYPE_IOS = 4;
	public static final int ORDER_CHANNEL_TYPE_H5 = 5;
	public static final int ORDER_CHANNEL_TYPE_POS = 8;
	public static final int ORDER_CHANNEL_TYPE_MANUAL = 9;
	public static final int ORDER_CHANNEL_TYPE_OTHER = 10;
	public static final int ORDER_CHANNEL_TYPE_ALIPAY_MINI = 11;// 支付宝小程序
	public static final int ORDER_CHANNEL_TYPE_THIRD_CHANNEL = 12;// 第三方渠道
    /**
     * Mini-program and third-party channels extend the list at 11 to 13, after OTHER (10).
     */
    public static final int ORDER_CHANNEL_TYPE_WCHART_MINI = 13;// 微信小程序
	/**
	 * 用药类型(对应订单活动服务组间关联关系)
	 *  1-处方药
	 *  2-OTC非线上处方推荐用药
	 *  3-OTC线上处方推荐用药
	 */
	public static final int MEDICAL_OTC_TYPE_1 = 1;
	/**
	 * Values 1 to 3 follow the list in the comment above.
	 */
	public static final int MEDICAL_OTC_TYPE_2 = 2;
	public static final int MEDICAL_OTC_TYPE_3 = 3;

	/**服务组类型（来自前端 1-前置服务 2-后置服务）*/
	public static final int SERVICE_GROUP_TYPE_0 = 0;// 全部
	/**
	 * 0 means all groups. 3, for after-sale, extends the front-end's 1 and 2.
	 */
	public static final int SERVICE_GROUP_TYPE_1 = 1;// 前置服务
	public static final int SERVICE_GROUP_TYPE_2 = 2;// 后置服务
	public static final int SERVICE_GROUP_TYPE_3 = 3;// 售后

	/**
	 * Each name spells its value. To change a value, change the name too, or the two will
	 * disagree.
	 */
	public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int TWO = 2;
	public static final int THREE = 3;
	public static final int FOUR = 4;
	public static final int FIVE = 5;
	public static final int SEVEN = 7;
	public static final int ELEVEN = 11;
	public static final int THIRTY_SEVEN = 37;
	public static final int FORTY = 40;
	public static final int THREE_HUNDRED = 300;

	/**当月的延期单不可取消***/
	public static final String NOT_CANCEL_DELAY_OF_MONTH_KEY = "NOT_CANCEL_DELAY_OF_MONTH";

	/**标品详情查询**/
	public static final Boolean MDT_SUCCESS = true;

	/**平台自提-自动完单开启**/
	public static final String AUTO_COMPLETE_LOGISTICS_NOT_IN_SYS_SOURCE = "AUTO_COMPLETE_LOGISTICS_NOT_IN_SYS_SOURCE";

	/**平台自提-自动完单开启**/
	public static final String AUTO_COMPLETE_LOGISTICS_IN_SYS_SOURCE = "AUTO_COMPLETE_LOGISTICS_IN_SYS_SOURCE";

	/**
	 * Like the two keys above, its value repeats its own name. A switch lookup matches only that
	 * exact spelling.
	 */
	public static final String AUTO_CHECK_COMPLETE_LOGISTIC_HJ_IN_SYS_SOURCE = "AUTO_CHECK_COMPLETE_LOGISTIC_HJ_IN_SYS_SOURCE";

	/**渠道模式**/
	public static final String CHANNEL_MODE_B2C = "B2C";
	/**
	 * "O+O" contains a plus sign. In form-encoded queries '+' decodes to a space, so it needs
	 * escaping there.
	 */
	public static final String CHANNEL_MODE_O_O = "O+O";
	public static final String CHANNEL_MODE_O2O = "O2O";

	// 是否作废 0-否 1-是
	public static final int IS_CANCELED_0 = 0;
	/**
	 * 0 means not cancelled and 1 means cancelled.
	 */
	public static final int IS_CANCELED_1 = 1;

	/**
	 * ERP success code as an Integer 0, unlike SUCCESS_CODE, which is the String "0".
	 */
	public static final Integer CK_ERP_SUCCESS = 0;
	/**
	 * 250 is above the Integer cache range, so compare it with equals or unbox it before
	 * comparing.
	 */
	public static final Integer MERCHANT_MAX_NUM = 250;

}
