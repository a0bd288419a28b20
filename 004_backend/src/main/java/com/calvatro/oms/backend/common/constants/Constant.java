/*
 * Shared constants for the order module: 0/1 status flags, separators and file extensions, Chinese
 * display labels, page and batch sizes, validation regexes, cache key prefixes and message node
 * names. A few static helpers convert flags to the Chinese yes/no or frozen/normal labels and
 * back, and isDevMode checks the runtime environment. getWhetherStr reads YES_NO_MAP, a static
 * field declared after it. That works because static fields initialise in textual order when the
 * class loads, and the map is only read when the method is called, by which time initialisation
 * has finished.
 */
package com.calvatro.oms.backend.common.constants;

import com.google.common.collect.ImmutableMap;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class Constant {
    public final static int PRODUCT_DATA_TYPE_OPERATION = 1;
    public final static int PRODUCT_DATA_TYPE_MERCHANT = 2;
    public final static int PRODUCT_DATA_TYPE_STORE = 3;
    /**
     * isDevMode compares this against both the configuration loader's environment and the EnvMode
     * system property.
     */
    public final static String DEV_MODE = "dev";
    public final static String SOA_OK = "0";
    public final static String OMS_POOL_NAME = "oms-web";
    public final static String OMS_POOL = "OMS";
    public static final String CACHE_MEMORY = "ODY_MEMORY_CACHE";
    public static final String CACHE_EXTERNAL = "ODY_EXTERNAL_CACHE";
    public final static String OMS_MQ_PREFIX = "OMS_MQ_";
    // OMS模块 短信缓存前缀
    public final static String OMS_SMS_PREFIX = "OMS_SMS_";
    // OMS模块 邮箱缓存前缀
    public final static String OMS_LOCALEMAL_PREFIX = "OMS_EMAIL_";
    // OMS 模块微信消息等待命令
    public final static String OMS_WEIXIN_PREFIX = "OMS_WEIXIN_";

    public final static String PUSH_SOURCE_DDJK = "DDJK";
    public static final int ORDER_TYPE_DDJK_WENZHEN = 902;// 问诊开方订单
    /**
     * The message type codes are the strings "1" to "5", not ints, so they must be compared with
     * String equality.
     */
    public static final String TX_MSG_TYPE_1 = "1";
    public static final String TX_MSG_TYPE_2 = "2";
    public static final String TX_MSG_TYPE_3 = "3";
    public static final String TX_MSG_TYPE_4 = "4";
    public static final String TX_MSG_TYPE_5 = "5";

    /**
     * 7200 seconds = 2 hours.
     */
    public static final int CACHE_SECONDS = 7200;

    /**
     * The deletion, disable and status flags all use 0 for no and 1 for yes, the same values as NO
     * and YES below.
     */
    public static final int DELETE_NO = 0;
    public static final int DELETE_YES = 1;

    public static final int DISABLE_NO = 0;
    public static final int DISABLE_YES = 1;

    public static final int STATUS_NO = 0;
    public static final int STATUS_YES = 1;

    public static final int WAITING_FOR_AUDITING = 0; // 待审核
    public static final int AUDITING_PASS = 1; // 审核通过
    public static final int AUDITING_NOT_PASS = 2; // 审核未通过

    public static final int USER_TYPE_BACKEND = 1; // 客户类型：后台用户
    public static final int USER_TYPE_FRONT = 2; // 客户类型：前台用户

    public static final String UNDER_LINE = "_";
    public static final String POINT = ".";
    public static final String VIRGULE = "/";
    public static final String MIDDLE_LINE = "-";
    public static final String COMMA = ",";
    /**
     * The extensions include their leading dot, so "report" + XLSX gives "report.xlsx".
     */
    public static final String ZIP = ".zip";
    public static final String XLS = ".xls";
    public static final String XLSX = ".xlsx";

    public static final int YES = 1;
    public static final int NO = 0;
    /**
     * These two labels are the keys of YES_NO_MAP, which lets getWhetherStr turn them back into 1
     * and 0.
     */
    public static final String YES_CHAR = "是";
    public static final String NO_CHAR = "否";

    public static final String ORDINARY_INVOICE = "普通发票";
    public static final String APPRECIATION_INVOICE = "增值税发票";
    public static final String ElECTRONIC_INVOICE = "电子发票";
    public static final String PAPER_INVOICE = "纸质发票";

    public static final String SINGlLE = "个人";
    public static final String COMPANY = "公司";

    public static final String FEVER = "发热";
    public static final String COUGH = "咳嗽";
    public static final String CHEST = "胸闷";
    public static final String WITHOUT = "无";
    public static final String MAN = "男";
    public static final String WOMAN = "女";
    public static final String OTHER = "其他";

    public static final String YES_DISABLE = "冻结";
    public static final String NO_DISABLE = "正常";


    public static final int MAX_INTERFACE_INVOKE = 3;
    public static final String HTTP_STR = "http://";

    public static final String COMPANY_ID = "companyId";

    public static final String IS_DELETED = "isDeleted";

    public static final String IS_DISABLE = "isDisable";

    public static final long DEFAULT_COMPANY_ID = 2915L;

    public static final String SIZE = "size";
    public static final int SIZE_10 = 10;
    public static final int SIZE_20 = 20;
    public static final int SIZE_100 = 100;
    public static final int SIZE_500 = 500;
    public static final int SIZE_2000 = 2000;
    public static final int SIZE_1000 = 1000;
    public static final int SIZE_5000 = 5000;
    public static final int SIZE_8000 = 8000;

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private Constant() {
    }

    /**
     * True if either source reports "dev". Calling equals on the constant means a null environment
     * or a missing property gives false instead of throwing.
     */
    public static final boolean isDevMode() {
        return DEV_MODE.equals(OccPropertiesLoaderUtils.getEnv())
                || DEV_MODE.equals(System.getProperty("EnvMode"));
    }

    public static final Double DOUBLE_1000 = 1000.0D;
    public static final Long LONG_1000 = 1000L;
    /**
     * 24 × 60 = 1440, the minutes in one day.
     */
    public static final int MIN_1440 = 1440;
    public static final int DISTRICT_LEVEL = 3;
    public static final int NUM_3 = 3;
    public static final int NUM_30 = 30;
    public static final int NUM_180 = 180;
    public static final int NUM_3000 = 3000;
    public static final int NUM_5000 = 5000;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds. It is computed in int arithmetic before
     * widening to long, and fits because it is below 2,147,483,647.
     */
    public static final long ONE_DAY= 24*60*60*1000;
    public static final int HOUR_OF_ONE_DAY = 24;//一天24小时
    public static final int TRANSTYPE = 5;

    public static final int PLAT_FORM_ID_4 = 4;
    public static final String SUCCESS_FLAG = "200";

    /**
     * Any run of one or more digits and hyphens, with no length limit.
     */
    public static final String PATTERN_TELEPHONE = "[0-9\\-]+";
    /**
     * The literal 1, then one character from the bracket class, then nine digits, 11 characters in
     * all; e.g. 13812345678 fits.
     */
    public static final String PATTERN_MOBILE = "1[2|3|4|5|6|7|8]\\d{9}";
    /**
     * Six digits not followed by another digit; e.g. 100000 matches.
     */
    public static final String PATTERN_ZIPCODE = "[0-9]\\d{5}(?!\\d)";
    public static final String PATTERN_EMAIL ="\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

    // 账务流水类型
    public static final int ACCOUNT_FLOW_ACTION_TYPE_REJECT_GOOD = 99;	// 退货（已经到库）

    /**
     * 订单列表--查询仓库类型 1 为日用品 中心仓库 2为医药终端 前置仓
     */
    public static final String LIST_CENTER_WAREHOUSE_OPERATION = "1";
    public static final String LIST_STORE_WAREHOUSE_OPERATION = "2";
    /**
     * 是 gives 1 and 否 gives 0. Blank input or any other text gives 0, so an unrecognised value
     * reads as no.
     */
    public static final Integer getWhetherStr(String str) {
        if (StringUtils.isBlank(str) || null == YES_NO_MAP.get(str))
            return 0;
        return YES_NO_MAP.get(str);
    }

    /**
     * Only the value 1 yields YES_CHAR. Objects.equals compares the boxed YES with flag, so null,
     * 0 or 2 all yield NO_CHAR.
     */
    public static final String convertIntFlag(Integer flag) {
        if (flag != null && Objects.equals(Constant.YES, flag)) {
            return YES_CHAR;
        } else {
            return NO_CHAR;
        }
    }

    /**
     * Boolean.TRUE.equals treats null as not true, so null yields NO_CHAR.
     */
    public static final String convertBooleanFlag(Boolean flag) {
        if (Boolean.TRUE.equals(flag)) {
            return YES_CHAR;
        } else {
            return NO_CHAR;
        }
    }

    /**
     * Only DISABLE_YES (1) yields YES_DISABLE; null and every other value yield NO_DISABLE.
     */
    public static final String convertDisableFlag(Integer disable) {
        if (disable != null && Objects.equals(Constant.DISABLE_YES, disable)) {
            return YES_DISABLE;
        } else {
            return NO_DISABLE;
        }
    }

    /**
     * Guava's ImmutableMap.of rejects null or duplicate keys when built; the two labels here are
     * distinct and non-null.
     */
    private static final Map<String, Integer> YES_NO_MAP = ImmutableMap.of(YES_CHAR, 1, NO_CHAR, 0);

    // 默认地区 中国
    public static final String DEFAULT_AREA_CODE = "100000";

    // 运费模板
    public static final String FREIGHT_TEMPLATE_CACHE_KEY = "freight_template_";

    /**
     * Both freight template keys end in an underscore, marking them as prefixes for a further
     * value.
     */
    public static final String FREIGHT_TEMPLATE_ITEM_CACHE_KEY = "freight_template_item_";

    // 运送方式
    public static final String FREIGHT_DISTRIBUTION_MODE_ITEM_CACHE_KEY = "freight_distribution_mode_item";

    // 拆单规则
    public static final String SO_SPLIT_RULE_CACHE_KEY = "so_split_rule_all";

    // 配置
    public static final String THIRD_CONFIG = "THIRD_CONFIG";

    public static final String NOSHOW_BUT_STOREID = "NOSHOW_BUT_STOREID";

    //添加订单消息类型
    // 就诊人休息时间提醒
    public static final String DDZX_REST_TIME_REMINDER_NODE = "ddzx_rest_time_reminder";
    // 就诊人上班时间提醒
    public static final String DDZX_WORK_TIME_REMINDER_NODE = "ddzx_work_time_reminder";
    // b2c 非合包商品 mq key  发货通知
    public static final String DDZX_B2C_NON_UNPACKING_PACKAGE="ddzx_b2c_non_unpacking_package";
    // b2c 合包包含 非药品 mq key 药品已发货，其他商品将和药品一块发货
    public static final String DDZX_B2C_PACKAGE="ddzx_b2c_package";
    // O2O（包含自提，派送） 订单商家开始配送通知
    public static final String DDZX_O2O_ORDER_START_SHIPPING = "ddzx_o2o_order_start_shipping";
    // 订单商家拒绝退款
    public static final String DDZX_MERCHANTS_REFUSE_REFUND = "ddzx_merchants_refuse_refund";
    // 快递柜提货码发送模板
    public static final String  EVENT_MSG_DDZX_MEDICINE_CABINET_PICKING_CODE = "ddzx_medicine_cabinet_picking_code";
    // 快递柜提货码新模板
    public static final String  EVENT_MSG_DDZX_MEDICINE_CABINET_NEW_PICKING_CODE = "ddzx_medicine_cabinet_new_picking_code";
    // 处方审核未通过,本月是诊后补单
    public static final String EVENT_MSG_DDZX_PRESCRIPTION_AUDIT_REJECT = "ddzx_prescription_audit_reject";
    // 医生坐诊时间
    public static final String CATEGORY_DOCTOR_SERVICE_TIME = "doctor_service_time";
    /**
     * Paired with CATEGORY_DOCTOR_SERVICE_TIME as a category and code string.
     */
    public static final String CATEGORY_CODE_SERVICE_TIME = "service_time";
    // 成功
    public static final String RETURN_SUCCESS = "0";
    // 失败
    public static final String RETURN_ERROR = "-1";
    // 冗余字段
    public static final String INTERFACE_SYNC = "接口同步";
    /**
     * These source labels are plain display text, like INTERFACE_SYNC above.
     */
    public static final String FTP_SHARE_DISK_ANALYSIS = "共享盘解析";
    public static final String MANUAL_UPLOAD = "人工上传";
    public static final String E_OWN_PRESCRIPTION = "自带处方";
    public static final String E_ERP_BACKUP = "好药师erp后补";
    public static final String E_YCYL_BACKUP = "远程医疗后补";
    //商家配送方式任务运行
    public static final String FLOW_CACHE_KEY = "flow_";
    /**
     * A category and code pair, kept in the same shape as the service-time pair above.
     */
    public static final String CATEGORY_JOB_PAGE_SIZE = "job_page_size";
    public static final String CATEGORY_CODE_JOB_PAGE_SIZE = "page_size";

    // 配置项缓存
    // 获取最大的配置项
    public static final String DICT_BU_CONFIG_ITEM_MAX_ITEM_CODE_CACHE_KEY = "dict_bu_config_item_max_item_code";

}
