/*
 * Defines integer codes for payment gateways and channels, and a static initializer fills two
 * lookup maps from code to Chinese display label. PAY_METHOD_MAP has a label for every code
 * declared here, plus codes 20 and 61, which have no named constant. NON_THIRD_PARTY_PAYMENT holds
 * only the commission-account (1000) and points (1002) codes. Both maps are filled during class
 * initialization, so they are complete before any caller can read them. As with any HashMap,
 * looking up an unlisted code returns null.
 */
package com.calvatro.oms.api.business.soa.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付方式
 */
public class PaymentGatewayDict {

    /**
     * 支付宝 网页支付
     */
    public static final int ALI_PAY = 1;

    /**
     * 易极付支付
     */
    public static final int EASY_PAY = 3;

    /**
     * 钱海支付
     */
    public static final int OCEAN_PAY = 4;

    /**
     * 中国银联支付
     */
    public static final int CHINA_PAY = 5;

    /**
     * 银联支付
     */
    public static final int EASYPC_PAY = 6;

    /**
     * 易极付跨境支付
     */
    public static final int EASYCBORDER_PAY = 7;

    /**
     * 微信支付 APP 财付通
     */
    public static final int WX_PAY = 8;

    /**
     * 微信网页公众号支付
     */
    public static final int WX_PAY_NET = 9;

    /**
     * 微信扫码支付
     */
    public static final int WX_PAY_SCAN = 10;

    /**
     * 支付宝钱包支付
     */
    public static final int ALI_PAY_APP = 11;

    /**
     * 支付宝跨境支付
     */
    public static final int ALI_PAY_INT = 12;

    /**
     * 手机微信 直连微信扫码
     */
    public static final int WX_PAY_APP_SCAN = 13;

    /**
     * 翼支付
     */
    public static final int BEST_PAY = 14;

    /**
     * 百付宝
     */
    public static final int BAIFUBAO = 15;


    /**
     * Apple Pay
     */
    public static final int APPLE_PAY = 17;

    /**
     * 支付宝
     */
    public static final int ALI_PAY_18 = 18;

    /**
     * 微信网页支付
     */
    public static final int WX_WEB_PAY_19 = 19;

    /**
     * 微信小程序支付
     */
    public static final int WXPAY_NIMI_PROGRAM = 21;

    /**
     * 钱海 微信支付
     */
    public static final int OCEAN_PAY_WX = 41;

    /**
     * 钱海 非微信支付
     */
    public static final int OCEAN_PAY_THR = 42;

    /**
     * 银行直连支付
     */
    public static final int BANK_PAY_ICBC = 51;
    /**
     * BANK_PAY_BCM through BANK_PAY_CMB continue the bank-direct series from 51 to 60, and each
     * code has its own label in PAY_METHOD_MAP. For example, 58 maps to 建行支付.
     */
    public static final int BANK_PAY_BCM = 52;
    public static final int BANK_PAY_CMB_APP = 53;
    public static final int BANK_PAY_CEB = 54;
    public static final int BANK_PAY_ICBCE = 55;
    public static final int BANK_PAY_CHINA_APP = 56;
    /**
     * Code 57 has the same label, 银联支付, as code 6. A reverse lookup from label to code therefore
     * cannot tell them apart.
     */
    public static final int BANK_PAY_CHINA_NET = 57;
    public static final int BANK_PAY_CCB = 58;
    public static final int BANK_PAY_ABC = 59;
    public static final int BANK_PAY_CMB = 60;

    /**
     * 佣金账户
     */
    public static final int ACCOUNT = 1000;
    /**
     * 积分
     */
    public static final int USER_POINT = 1002;

    /**
     * 伊豆支付
     */
    public static final int USER_YIDOU = 1003;


    /**
     * 银行转账
     */
    public static final int BANK_TRANFER = -99;

    /**
     * 悠点卡
     */
    public static final int U_CARD = 1100;

    /**
     * 线下支付
     */
    public static final int OFFLINE = 100;

    /**
     * pos
     */
    public static final int POS = 1201;

    /**
     * 微信
     */
    public static final int WECHAT = 1202;

    /**
     * 支付宝
     */
    public static final int ALIPAY = 1203;

    /**
     * 小程序支付宝收款码
     */
    public static final int ALIPAY_NIMI_PROGRAM = 1204;

    /**
     * 全额优惠券
     */
    public static final int VOUCHER = 1300;

    /**
     * Keys are the int codes boxed to Integer. For example, get(58) yields 建行支付, while get(2)
     * yields null because 2 is never put.
     */
    public static final Map<Integer, String> PAY_METHOD_MAP = new HashMap<Integer, String>();

    /**
     * 非第三方支付方式
     */
    public static final Map<Integer, String> NON_THIRD_PARTY_PAYMENT = new HashMap<Integer, String>();

    static {
        // Keys here are written as literals rather than the constants above. If a constant's value
        // changes, its entry must be changed here as well, or lookups by that constant find
        // nothing.
        PAY_METHOD_MAP.put(1, "支付宝网页支付");
        PAY_METHOD_MAP.put(3, "易极付");
        PAY_METHOD_MAP.put(4, "钱海支付，支付宝");
        PAY_METHOD_MAP.put(5, "银联支付 B2B");
        PAY_METHOD_MAP.put(6, "银联支付");
        PAY_METHOD_MAP.put(7, "易极付跨境支付");
        PAY_METHOD_MAP.put(8, "微信支付APP 财付通");
        PAY_METHOD_MAP.put(9, "微信网页 公众号支付");
        PAY_METHOD_MAP.put(10, "微信扫码支付");
        PAY_METHOD_MAP.put(11, "支付宝钱包支付");
        PAY_METHOD_MAP.put(12, "支付宝跨境支付");
        PAY_METHOD_MAP.put(13, "手机微信扫码支付");
        PAY_METHOD_MAP.put(14, "翼支付");
        PAY_METHOD_MAP.put(15, "百付宝");
        PAY_METHOD_MAP.put(17, "APPLE PAY");
        PAY_METHOD_MAP.put(18, "支付宝");
        PAY_METHOD_MAP.put(19, "微信网页");

        // Code 20 is labelled here without a matching constant, so the map covers more codes than
        // the class declares.
        PAY_METHOD_MAP.put(20, "威富通");
        PAY_METHOD_MAP.put(41, "钱海支付，微信");
        PAY_METHOD_MAP.put(42, "钱海返回结果，但支付由第三处理");
        PAY_METHOD_MAP.put(51, "工行支付");
        PAY_METHOD_MAP.put(52, "交行支付");
        PAY_METHOD_MAP.put(53, "招行手机支付");
        PAY_METHOD_MAP.put(54, "光大银行支付");
        PAY_METHOD_MAP.put(55, "工行E购");
        PAY_METHOD_MAP.put(56, "银联APP支付");
        PAY_METHOD_MAP.put(57, "银联支付");
        PAY_METHOD_MAP.put(58, "建行支付");
        PAY_METHOD_MAP.put(59, "农行支付");
        PAY_METHOD_MAP.put(60, "招行支付");
        // Code 61 is another code that is labelled only here; its label differs from that of 60,
        // 招行支付.
        PAY_METHOD_MAP.put(61, "招商银行");
        PAY_METHOD_MAP.put(1000, "佣金");
        PAY_METHOD_MAP.put(1002, "积分");
        PAY_METHOD_MAP.put(-99, "银行转账");
        PAY_METHOD_MAP.put(1100, "悠点卡");
        PAY_METHOD_MAP.put(1003, "伊豆支付");

        // This set is a subset of PAY_METHOD_MAP with the same labels. A membership test such as
        // containsKey(1003) or containsKey(1100) is false, because only 1000 and 1002 are added.
        NON_THIRD_PARTY_PAYMENT.put(1000, "佣金");
        NON_THIRD_PARTY_PAYMENT.put(1002, "积分");

        // These entries cover the in-person codes: 100 for cash, the 1201–1204 series and 1300.
        PAY_METHOD_MAP.put(100, "现金");
        PAY_METHOD_MAP.put(1201, "pos");
        PAY_METHOD_MAP.put(1202, "微信");
        PAY_METHOD_MAP.put(1203, "支付宝");
        // Codes 18, 1203 and 1204 all map to the same label, 支付宝, so the label alone does not
        // identify the channel.
        PAY_METHOD_MAP.put(1204, "支付宝");
        PAY_METHOD_MAP.put(1300, "全额支付");
        // Putting code 21 last has no effect on lookups, since HashMap ignores insertion order.
        // Its label, 微信, is shared with 1202.
        PAY_METHOD_MAP.put(21, "微信");
    }
}
