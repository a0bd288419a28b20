/*
 * Process-wide registry of channel settings held in public static fields. A startup runner
 * overwrites them from a dictionary and a scheduled job refreshes them. Readers use them either
 * directly or by field name through reflection, so every reader sees the most recently assigned
 * value. Because both loaders and the decoupling lookup bind by field name, renaming or removing a
 * field breaks its binding, and a new field needs a matching dictionary code. The constructor is
 * private and nothing creates an instance, so only the static fields are used.
 */
package com.calvatro.oms.backend.order.constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动时初始化的订单常量（渠道配置）。
 * <p>
 * 字段名即字典 channel_code_bussiness 的 code：MyCommandLineRunner 启动时按字段名把字典值写入
 * （List 字段取逗号分隔的值，String 字段取整串；没有字典行的字段置为空列表或空串），
 * ChannelQueryChannelConfigJob 按同样方式刷新。所以这些字段是可改写的 static，不是 final。
 * OmsDecouplingServiceImpl 按 topic + "_" + scene + 后缀（_FLAG、_MQ_FLAG、_ISNOTSEND_FLAG）
 * 用 getField 读取解耦开关，因此字段都是 public。
 */
public class InitializedSoConstant {

    /** 字典是否已加载完成，加载前 MQ 消费方不处理消息 */
    public static volatile boolean INITIALIZED_LOAD = false;

    /** 原因明细字典：itemCode -> itemDesc，启动时由 dict_bu_config_item 填充 */
    public static Map<String, String> REASON_DETAIL_MAP = new HashMap<>();

    /** 数据同步 sql：code -> sql，启动时由字典 OMS_SYNC 填充 */
    public static Map<String, String> OMS_SYNC_MAP = new HashMap<>();

    /** 渠道来源：appCode -> appName，启动时由渠道应用接口填充 */
    public static Map<String, String> ORDER_CHANNEL_MAP = new HashMap<>();

    // ---------------- 渠道编码（String，取字典值） ----------------
    public static String CHANNEL_CODE_0000110001 = "0000110001";
    /**
     * Each default equals the code in the field's name, for example CHANNEL_CODE_110001 =
     * "110001". After loading, the field holds the dictionary value, which need not match the
     * name.
     */
    public static String CHANNEL_CODE_0000240003 = "0000240003";
    public static String CHANNEL_CODE_0000990001 = "0000990001";
    public static String CHANNEL_CODE_1002470003 = "1002470003";
    public static String CHANNEL_CODE_110001 = "110001";
    public static String CHANNEL_CODE_110003 = "110003";
    public static String CHANNEL_CODE_210001 = "210001";
    public static String CHANNEL_CODE_210003 = "210003";
    public static String CHANNEL_CODE_210005 = "210005";
    public static String CHANNEL_CODE_210008 = "210008";
    public static String CHANNEL_CODE_210010 = "210010";
    public static String CHANNEL_CODE_210011 = "210011";
    public static String CHANNEL_CODE_210012 = "210012";
    public static String CHANNEL_CODE_210018 = "210018";
    public static String CHANNEL_CODE_PDD_DF = "";

    // ---------------- 渠道列表（List，取字典中逗号分隔的值） ----------------
    public static List<String> ALL_O2O_CHANNELS = new ArrayList<>();
    /**
     * Every list starts empty, so before loading a contains check on any of them returns false.
     */
    public static List<String> ALL_REASON_CHANNELS = new ArrayList<>();
    public static List<String> ANTS_CHANNELS = new ArrayList<>();
    public static List<String> ANTS_CHANNELS_O2O = new ArrayList<>();
    public static List<String> AUTOOVERJOB_CHANNELS = new ArrayList<>();
    public static List<String> AUTOOVERJOB_CHANNELS_B2C = new ArrayList<>();
    public static List<String> B2C_ORDER_QUERY = new ArrayList<>();
    public static List<String> B2C_ORDER_QUERY_TYPE = new ArrayList<>();
    public static List<String> DDJK_WENZHEN_ORDER_CHANNEL = new ArrayList<>();
    public static List<String> EXCEPTION_PACKAGE_TO_KF_CREATE_BILL_CHANNELS = new ArrayList<>();
    /**
     * The field name is used exactly as spelled, and the dictionary code must use the same
     * spelling for the loader to fill it.
     */
    public static List<String> IS_COMPENSTAE_TRANSFER_ORDER_CHANNEL = new ArrayList<>();
    public static List<String> JDDJ_O2O_CHANNELS = new ArrayList<>();
    public static List<String> JZT_THIRD_CHANNELS = new ArrayList<>();
    public static List<String> MAYI_CHANNELS = new ArrayList<>();
    public static List<String> O2O_ORDER_QUERY = new ArrayList<>();
    public static List<String> ORDER_BY_ODTS_O2O_CHANNELS = new ArrayList<>();
    /**
     * Statuses are stored as strings because values come from splitting comma-separated text.
     * Compare with String.valueOf(status), so 1010 becomes "1010".
     */
    public static List<String> RETURN_PASS_SO_ORDER_STATUS = new ArrayList<>();
    public static List<String> SELF_PICKER_ORDER_CHANNEL = new ArrayList<>();
    /**
     * As with the other fields, the dictionary code must match this spelling exactly.
     */
    public static List<String> SERIVCE_ORDER_CHANNEL = new ArrayList<>();
    public static List<String> SPECIAL_WENZHEN_CHANNEL = new ArrayList<>();
    public static List<String> TO_CONFIRM_CHANNELS = new ArrayList<>();
    public static List<String> UNPAID_ORDERS_CHANGE_ADDRESS_CHANNELS = new ArrayList<>();
    public static List<String> ZHONGAN_CHANNELS = new ArrayList<>();

    // ---------------- OMQ 解耦开关：topic_scene + _FLAG / _MQ_FLAG / _ISNOTSEND_FLAG ----------------
    public static List<String> OMQ_OMS_ORDER_SYNC_FLAG = new ArrayList<>();
    /**
     * The prefix OMQ_OMS_ORDER_SYNC plus the suffix _MQ_FLAG forms this name. A lookup key built
     * from topic, scene and suffix must match it character for character.
     */
    public static List<String> OMQ_OMS_ORDER_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_PAYSTATUS_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_PAYSTATUS_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_PAYSTATUS_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    /**
     * The scene is spelled SYN in all three of these names, so a lookup key must use SYN, not
     * SYNC.
     */
    public static List<String> OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_CONFIRM_ORDER_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_CONFIRM_ORDER_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_CONFIRM_ORDER_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_PICKINGSTATUS_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_PICKINGSTATUS_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_PICKINGSTATUS_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_DELIVERY_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_DELIVERY_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_DELIVERY_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_LOGISTICSTATUS_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_LOGISTICSTATUS_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_LOGISTICSTATUS_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_COMPLETESTATUS_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_COMPLETESTATUS_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_COMPLETESTATUS_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_CANCEL_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_CANCEL_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_CANCEL_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_INVOICE_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_INVOICE_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_INVOICE_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_AFTERSALEORDER_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_AFTERSALEORDER_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_AFTERSALEORDER_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_REFUND_COMPLETESTATUS_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_REFUND_COMPLETESTATUS_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_REFUND_COMPLETESTATUS_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_CANCEL_DELIVERYORDER_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_CANCEL_DELIVERYORDER_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_CANCEL_DELIVERYORDER_SYNC_ISNOTSEND_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_STATUS_SYNC_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_STATUS_SYNC_MQ_FLAG = new ArrayList<>();
    public static List<String> OMQ_OMS_ORDER_STATUS_SYNC_ISNOTSEND_FLAG = new ArrayList<>();

    /**
     * Private constructor; all members are static.
     */
    private InitializedSoConstant() {
    }
}
