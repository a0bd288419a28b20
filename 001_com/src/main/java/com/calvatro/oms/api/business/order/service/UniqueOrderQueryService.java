package com.calvatro.oms.api.business.order.service;

import com.google.common.collect.ImmutableMap;
import com.calvatro.cache.BaseProxy;
import com.calvatro.oms.api.business.config.PropertyConfig;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailCountDownDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailOperationDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPresellDTO;
import com.calvatro.oms.api.business.order.service.impl.FrontOrderOperationService;
import com.calvatro.oms.backend.order.constants.AutoConfigType;
import com.calvatro.oms.backend.order.constants.FrontOrderOperation;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoAutoConfigMapper;
import com.calvatro.oms.backend.order.mapper.SoCouponMapper;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoExtendMapper;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoItemRelationMapper;
import com.calvatro.oms.backend.order.mapper.SoItemServiceMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageItemMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.mapper.SoPrescriptionProgressMapper;
import com.calvatro.oms.backend.order.mapper.SoPromotionDetailMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;
import com.calvatro.oms.backend.order.service.MessageCenterManageService;
import com.calvatro.oms.backend.order.service.SoAutoConfigService;
import com.calvatro.oms.backend.order.service.SoCreateParamService;
import com.calvatro.oms.backend.order.service.SoInvoiceService;
import com.calvatro.oms.backend.order.service.SoItemIngredientService;
import com.calvatro.oms.backend.order.service.SoItemRelationService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoPackageItemService;
import com.calvatro.oms.backend.order.service.SoPresellService;
import com.calvatro.oms.backend.order.service.SoPromotionItemService;
import com.calvatro.oms.backend.order.service.SoRebateService;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.oms.backend.order.soa.ddjk.DdjkAuthService;
import com.calvatro.oms.backend.order.soa.ddjk.DdjkHealthService;
import com.calvatro.oms.backend.util.Validator;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.config.page.PageInfoManager;

import golog.util.DateIsString;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import ody.soa.merchant.MerchantService;
import ody.soa.promotion.PatchGrouponRead;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {

    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    /**
     * 获取全部自动任务配置
     */
    private static final String ALL_SO_AUTO_CONFIG_KEY = "ALL_SO_AUTO_CONFIG";

    private static final Pattern VALID_CODE = Pattern.compile(".+?\\d{3,}");

    private static final String SYS_CODE = "SYS_CODE";

    private static final String KS = "KS";

    /**
     * For a single-order query, orderCode is required. flag may be absent, but if present it must
     * be non-blank and consist only of the listed letters.
     */
    private static final Validator GSO_VALIDATOR = Validator.byAnd(
                    Validator.stringNotBlank("orderCode"),
                    Validator.byOr(
                            Validator.fieldNull("flag"),
                            Validator.byAnd(
                                    Validator.stringNotBlank("flag"),
                                    Validator.fieldMatchPattern("[fahdpimkcsrtogl]+", "flag")
                            )
                    )
            );

    /**
     * For a list query, at least one scope is required: non-blank orderCodes, userId, merchantId
     * or storeId. Paging is all-or-nothing, with the page at least 1 and the page size between 1
     * and 200. flag may contain at most one digit from 1 to 4 among the letters.
     */
    private static final Validator LSO_VALIDATOR = Validator.byAnd(
                    Validator.byOr(
                            Validator.listElementNotBlank("orderCodes"),
                            Validator.fieldNotNull("userId"),
                            Validator.fieldNotNull("merchantId"),
                            Validator.fieldNotNull("storeId")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("currentPage", "itemsPerPage"),
                            Validator.byAnd(
                                    Validator.numberMinValue(1, "currentPage"),
                                    Validator.numberValueBetween(1, 200, "itemsPerPage")
                            )
                    ),
                    Validator.byOr(
                            Validator.fieldNull("createTimeFrom"),
                            Validator.stringDateFormat("yyyy-MM-dd HH:mm:ss", "createTimeFrom")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("createTimeTo"),
                            Validator.stringDateFormat("yyyy-MM-dd HH:mm:ss", "createTimeTo")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("flag"),
                            Validator.byAnd(
                                    Validator.stringNotBlank("flag"),
                                    Validator.fieldMatchPattern("[fahdpimkcsrtogl]{0,}[1234]?[fahdpimkcsrtogl]{0,}", "flag")
                            )
                    ),
                    Validator.byOr(
                            Validator.fieldNull("leaf"),
                            Validator.numberValueBetween(1, 4, "leaf")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("channelCodes"),
                            Validator.listElementNotBlank("channelCodes")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("orderStatus"),
                            Validator.fieldMatchPattern("(0|9000|1\\d{3})", "orderStatus")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("orderSource"),
                            Validator.numberValueBetween(0, 1_000_000, "orderSource")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("commentStatus"),
                            Validator.numberValueBetween(0, 1, "commentStatus")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("deleteStatus"),
                            Validator.numberValueBetween(0, 2, "deleteStatus")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("invoicePresent"),
                            Validator.byAnd(
                                    Validator.fieldNotNull("userId"),
                                    Validator.numberValueBetween(1, 1, "invoicePresent")
                            )
                    ),
                    Validator.byOr(
                            Validator.fieldNull("frontKeyword"),
                            Validator.byAnd(
                                    Validator.fieldNotNull("userId"),
                                    Validator.stringNotBlank("frontKeyword")
                            )
                    )
            );

    /**
     * For a count query, each time bound may be given either as a Date or as a formatted string,
     * never both. orderStatus and excludeOrderStatus are mutually exclusive.
     */
    private static final Validator CSO_VALIDATOR = Validator.byAnd(
                    Validator.byOr(
                            Validator.fieldNull("userIds"),
                            Validator.listElementNotNull("userIds")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("sysSource"),
                            Validator.stringNotBlank("sysSource")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("orderSource"),
                            Validator.stringNotBlank("orderSource")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("sourceCode"),
                            Validator.stringNotBlank("sourceCode")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("createTimeFrom", "createTimeFromStr"),
                            Validator.byAnd(
                                    Validator.fieldNotNull("createTimeFrom"),
                                    Validator.fieldNull("createTimeFromStr")
                            ),
                            Validator.byAnd(
                                    Validator.fieldNull("createTimeFrom"),
                                    Validator.stringDateFormat("yyyy-MM-dd HH:mm:ss", "createTimeFromStr")
                            )
                    ),
                    Validator.byOr(
                            Validator.fieldNull("createTimeTo", "createTimeToStr"),
                            Validator.byAnd(
                                    Validator.fieldNotNull("createTimeTo"),
                                    Validator.fieldNull("createTimeToStr")
                            ),
                            Validator.byAnd(
                                    Validator.fieldNull("createTimeTo"),
                                    Validator.stringDateFormat("yyyy-MM-dd HH:mm:ss", "createTimeToStr")
                            )
                    ),
                    Validator.byOr(
                            Validator.fieldNull("orderStatus", "excludeOrderStatus"),
                            Validator.byAnd(
                                    Validator.listElementNotNull("orderStatus"),
                                    Validator.fieldNull("excludeOrderStatus")
                            ),
                            Validator.byAnd(
                                    Validator.fieldNull("orderStatus"),
                                    Validator.listElementNotNull("excludeOrderStatus")
                            )
                    ),
                    Validator.byOr(
                            Validator.fieldNull("orderPaymentStatus"),
                            Validator.listElementNotNull("orderPaymentStatus")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("storeMpIds"),
                            Validator.listElementNotNull("storeMpIds")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("aggregation"),
                            Validator.numberValueBetween(0, 3, "aggregation")
                    )
            );

    /**
     * For a listing of order items, userId is mandatory. Paging follows the same all-or-nothing
     * rule, with pages of 1 to 200 items.
     */
    private static final Validator LSI_VALIDATOR = Validator.byAnd(
                    Validator.fieldNotNull("userId"),
                    Validator.byOr(
                            Validator.fieldNull("sysSource"),
                            Validator.stringNotBlank("sysSource")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("commentPresent"),
                            Validator.numberValueBetween(0, 2, "commentPresent")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("soItemIds"),
                            Validator.listElementNotNull("soItemIds")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("itemStatus"),
                            Validator.listElementNotNull("itemStatus")
                    ),
                    Validator.byOr(
                            Validator.fieldNull("currentPage", "itemsPerPage"),
                            Validator.byAnd(
                                    Validator.numberMinValue(1, "currentPage"),
                                    Validator.numberValueBetween(1, 200, "itemsPerPage")

                            )
                    )
            );

    /**
     * Maps each front-end operation to the DTO setter that receives its Boolean result. An
     * operation missing from this map has no setter to write to, and ImmutableMap rejects
     * duplicate keys when the class loads.
     */
    private static final Map<FrontOrderOperation, BiConsumer<OrderDetailOperationDTO, Boolean>> OPERATION_MAP =
            ImmutableMap.<FrontOrderOperation, BiConsumer<OrderDetailOperationDTO, Boolean>>builder()
                    .put(FrontOrderOperation.CAN_PAY, OrderDetailOperationDTO::setCanPay)
                    .put(FrontOrderOperation.CAN_PAY_BOOKING, OrderDetailOperationDTO::setCanPayBooking)
                    .put(FrontOrderOperation.CAN_AFTER_SALE, OrderDetailOperationDTO::setCanAfterSale)
                    .put(FrontOrderOperation.CAN_CONFIRM_RECEIVE, OrderDetailOperationDTO::setCanConfirmReceive)
                    .put(FrontOrderOperation.CAN_REVIEW, OrderDetailOperationDTO::setCanReview)
                    .put(FrontOrderOperation.CAN_QUERY_SHIPPING, OrderDetailOperationDTO::setCanQueryShipping)
                    .put(FrontOrderOperation.CAN_DELETE, OrderDetailOperationDTO::setCanDelete)
                    .put(FrontOrderOperation.CAN_PAY_REMAINING, OrderDetailOperationDTO::setCanPayRemaining)
                    .put(FrontOrderOperation.CAN_CANCEL, OrderDetailOperationDTO::setCanCancel)
                    .put(FrontOrderOperation.CAN_BATCH_AFTER_SALE, OrderDetailOperationDTO::setCanBatchAfterSafe)
                    .put(FrontOrderOperation.CAN_RECART, OrderDetailOperationDTO::setCanRecart)
                    .build();

    @Resource
    protected FrontOrderService frontOrderService;


    /**
     * @param mss 秒
     */
    public static String formatDateTime(long mss) {
        StringBuilder builder = new StringBuilder();
        // Splits a count of seconds into days, hours, minutes and seconds. For example, 90061
        // gives 1 day, 1 hour, 1 minute and 1 second.
        long days = mss / (60 * 60 * 24L);
        long hours = mss % (60 * 60 * 24L) / (60 * 60L);
        long minutes = mss % (60 * 60L) / 60;
        long seconds = mss % 60L;
        // Leading zero units are dropped, but once a larger unit is shown, every smaller unit is
        // printed even when it is zero. For example, 3600 gives 1小时0分钟0秒, and 0 gives 0秒. A
        // negative input yields negative parts and ends in the seconds branch.
        if (days > 0) {
            builder.append(days);
            builder.append("天");
            builder.append(hours);
            builder.append("小时");
            builder.append(minutes);
            builder.append("分钟");
            builder.append(seconds);
            builder.append("秒");
        } else if (hours > 0) {
            builder.append(hours);
            builder.append("小时");
            builder.append(minutes);
            builder.append("分钟");
            builder.append(seconds);
            builder.append("秒");
        } else if (minutes > 0) {
            builder.append(minutes);
            builder.append("分钟");
            builder.append(seconds);
            builder.append("秒");
        } else {
            builder.append(seconds);
            builder.append("秒");
        }
        return builder.toString();
    }

    @Autowired
    PropertyConfig propertyConfig;

    /**
     * Defaults to 1 when the property is not set.
     */
    @Value("${order.invoice.reopenNum.limit:1}")
    private Integer invoiceReopenNumLimit;
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoItemMapper soItemMapper;
    @Resource
    private SoItemRelationMapper soItemRelationMapper;
    @Resource
    private SoAutoConfigMapper soAutoConfigMapper;
    @Resource
    private SoInvoiceMapper soInvoiceMapper;
    @Resource
    private SoService soService;
    @Resource
    private SoItemService soItemService;
    @Resource
    private SoInvoiceService soInvoiceService;

    @Resource
    private SoPresellService soPresellService;
    @Resource
    private SoPackageItemService soPackageItemService;
    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;
    @Resource
    private SoReturnService soReturnService;
    @Resource
    private SoReturnItemService soReturnItemService;
    @Resource
    private SoShareAmountService soShareAmountService;
    @Resource
    private SoPromotionDetailMapper soPromotionDetailMapper;
    @Resource
    private SoRebateService soRebateService;
    @Resource
    private SoPromotionItemService soPromotionItemService;
    @Resource
    private SoCreateParamService soCreateParamService;
    @Resource
    private SoItemIngredientService soItemIngredientService;
    @Resource
    private BaseProxy cacheProxy;
    @Resource
    private ConfigManager configManager;
    @Resource
    private PageInfoManager pageInfoManager;

    @Resource
    private FrontOrderOperationService frontOrderOperationService;
    @Resource
    private ProjectCacheManager projectCacheManager;
    @Resource
    private SoReturnMapper returnMapper;
    @Resource
    private SoReturnItemMapper returnItemMapper;
    @Resource
    private SoPackageMapper packageMapper;
    @Resource
    private SoPackageItemMapper packageItemMapper;
    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private SoItemServiceMapper soItemServiceMapper;
    @Resource
    private SoOrderRxMapper orderRxMapper;
    @Resource
    private SoExtendMapper soExtendMapper;
    @Resource
    private SoAutoConfigService soAutoConfigService;

    @Resource
    private MerchantService merchantService;

    @Resource
    private SoCouponMapper soCouponMapper;

    @Resource
    private PatchGrouponRead patchGrouponRead;

    @Resource
    private SoPrescriptionProgressMapper soPrescriptionProgressMapper;

    @Resource
    private DdjkHealthService ddjkHealthService;

    @Resource
    private SoOrderRxService soOrderRxService;


    @Resource
    private MessageCenterManageService messageCenterManageService;

    @Resource
    private DdjkAuthService ddjkAuthService;

    @Resource
    protected SoItemRelationService itemRelationService;


    static OrderDetailCountDownDTO calcCountDown(SoPO so, List<SoAutoConfigPO> autoConfigs, OrderDetailPresellDTO presellDto) {
        OrderDetailCountDownDTO presellCD = null;
        //若预售订单处理部分支付下，使用预售尾款支付截止时间倒计时
        if (null != presellDto && SoConstant.PAYMENT_STATUS_PARTPAY.equals(so.getOrderPaymentStatus())) {
            Date endTime = presellDto.getPresellEndTime();
            presellCD = new OrderDetailCountDownDTO();
            presellCD.setCountDownType(AutoConfigType.AUTO_CANCEL.type);
            presellCD.setCountDownTypeStr(AutoConfigType.AUTO_CANCEL.name);
            presellCD.setCountDownEndTimeStr(DateIsString.of(endTime));
            // The remaining time is clamped at zero before it is converted from milliseconds to
            // whole seconds, so an expired deadline shows 0, never a negative number. For example,
            // 90,500 ms left gives 90 seconds. getPresellEndTime must be non-null on this path.
            presellCD.setCountDownSeconds(Math.max(0L, endTime.getTime() - System.currentTimeMillis()) / 1000L);
            return presellCD;
        }

        //使用自动任务配置计算倒计时
        Pair<AutoConfigType, Date> data = AutoConfigType.calcCountDown(so, autoConfigs, true);
        if (data == null) {
            return null;
        }
        AutoConfigType type = data.getLeft();
        // now is not read. The remaining time is taken from the clock at line 447 instead.
        Date now = new Date();
        Date endTime = data.getRight();
        OrderDetailCountDownDTO normalCD = new OrderDetailCountDownDTO();
        normalCD.setCountDownType(type.type);
        normalCD.setCountDownTypeStr(type.name);
        normalCD.setCountDownEndTimeStr(DateIsString.of(endTime));
        normalCD.setCountDownSeconds(Math.max(0L, endTime.getTime() - System.currentTimeMillis()) / 1000L);
        return normalCD;

    }

    /**
     * 获取预售的web数据记录状态
     */
    private static Integer getPresellWebStatus(SoPO so, SoPresellPO soPresellPO) {
        // A missing promotion status is treated as 3001, so an order without one gets web status
        // 10. Any code outside 3001 to 3007 also falls through to 10.
        Integer orderPromotionStatus = (so.getOrderPromotionStatus() == null ? 3001 : so.getOrderPromotionStatus().intValue());
        Integer webPresellStatus = 10;
        if (orderPromotionStatus.intValue() == 3001) {
            webPresellStatus = 10;
        } else if (orderPromotionStatus.intValue() == 3002) {
            webPresellStatus = 20;
            Date startTime = soPresellPO.getPresellStartTime();
            Date endTime = soPresellPO.getPresellEndTime();
            Date nowTime = new Date();
            // Inside status 3002, the status becomes 25 only while now is strictly between the
            // presell start and end times. At either boundary it stays 20. soPresellPO and both of
            // its times must be non-null whenever the status is 3002, or this throws.
            if (nowTime.compareTo(startTime) > 0 && nowTime.compareTo(endTime) < 0) {
                webPresellStatus = 25;
            }
        } else if (orderPromotionStatus.intValue() == 3003) {
            webPresellStatus = 30;
        } else if (orderPromotionStatus.intValue() == 3004) {
            webPresellStatus = 40;
        } else if (orderPromotionStatus.intValue() == 3005) {
            webPresellStatus = 50;
        } else if (orderPromotionStatus.intValue() == 3006) {
            webPresellStatus = 60;
        } else if (orderPromotionStatus.intValue() == 3007) {
            webPresellStatus = 70;
        }
        return webPresellStatus;
    }


    static boolean csvLineContains(String line, String value) {
        // Matches value as one whole field of a comma-separated line, never as a substring of a
        // field. With value "12", "12", "3,12", "12,5" and "3,12,5" match, but "123" and "3,112"
        // do not. Returns false when either argument is null or value is longer than line. An
        // empty value matches only a line that is empty, starts or ends with a comma, or holds
        // ",,".
        return (line != null) && (value != null) && line.length() >= value.length() &&
                (line.equals(value) || line.contains("," + value + ",")
                        || line.startsWith(value + ",") || line.endsWith("," + value));
    }

}
