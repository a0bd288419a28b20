package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.cache.BaseProxy;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.config.PropertyConfig;
import com.calvatro.oms.api.business.kd.model.dto.OrderChannelStatusEnum;
import com.calvatro.oms.api.business.order.model.dto.CouponCombinationOrderDto;
import com.calvatro.oms.api.business.order.model.dto.CouponThemeOutDTO;
import com.calvatro.oms.api.business.order.model.dto.IHaveOrderStatus;
import com.calvatro.oms.api.business.order.model.dto.IOrderQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.MySummarySoDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCountDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCountQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCountResponseDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCreateParamQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailCountDownDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailOperationDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPackageDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPayFlowDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPresellDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailProductAttrDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailProductDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailPromotionDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailRebateDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemRelationDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSwitchDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderItemOperationDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderItemQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderListQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderTradeQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderTradeResponseDTO;
import com.calvatro.oms.api.business.order.model.dto.ReceiverDTO;
import com.calvatro.oms.api.business.order.model.dto.ReturnInfoDTO;
import com.calvatro.oms.api.business.order.model.dto.SelfPickInfoDTO;
import com.calvatro.oms.api.business.order.model.dto.ServiceShopInfoDTO;
import com.calvatro.oms.api.business.order.model.dto.SpellOrderDTO;
import com.calvatro.oms.api.business.order.model.dto.StoreInfoDTO;
import com.calvatro.oms.api.business.order.model.enums.FrontReturnSOStatusEnum;
import com.calvatro.oms.api.business.order.model.enums.FrontReturnStatusEnum;
import com.calvatro.oms.api.business.order.model.vo.MySummarySoVO;
import com.calvatro.oms.api.business.order.model.vo.SoLogisticsInfoVO;
import com.calvatro.oms.api.business.order.service.impl.FrontOrderOperationService;
import com.calvatro.oms.api.business.soa.util.PaymentGatewayDict;
import com.calvatro.oms.api.utils.OdyThreadPoolExecutor;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.order.constants.AutoConfigType;
import com.calvatro.oms.backend.order.constants.FrontOrderOperation;
import com.calvatro.oms.backend.order.constants.GiftCardConstant;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.constants.SoOrderTypeEnum;
import com.calvatro.oms.backend.order.constants.SoPrescriptionProgressType;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.enums.SoTypeEnum;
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
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.dto.SoItemCountResultDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoShareAmountDTO;
import com.calvatro.oms.backend.order.model.po.ServiceCodeDTO;
import com.calvatro.oms.backend.order.model.po.ServiceCodeListDTO;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoCouponPO;
import com.calvatro.oms.backend.order.model.po.SoCreateParamPO;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoExtendPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoItemServicePO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoPrescriptionProgressPO;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;
import com.calvatro.oms.backend.order.model.po.SoPromotionDetailPO;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.oms.backend.order.model.po.SoRebatePO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.IfInvoiceVO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoAutoConfigVO;
import com.calvatro.oms.backend.order.model.vo.SoItemIngredientVO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnItemVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.omsenum.OmsEnums;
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
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.oms.backend.util.ListCache;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.oms.backend.util.StreamUtils;
import com.calvatro.oms.backend.util.Validator;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.message.Messages;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.project.support.cache.OdyCache;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.generalcache.loadingcache.LoadingUserCache;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.MemberContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.BeanUtils;
import com.calvatro.util.date.DateUtils;
import com.calvatro.util.value.ValueUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import golog.util.DateIsString;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;
import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.SoaSdkRequest;
import ody.soa.merchant.MerchantService;
import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.oms.request.EpidemicDrugUseInfoRequest;
import ody.soa.oms.request.OrderQueryListProductBoughtRequest;
import ody.soa.oms.response.CouponCombinationOrderResponse;
import ody.soa.ouser.request.ShippingAddressGetAddressByUserIdAreaIdBatchRequest;
import ody.soa.ouser.response.ShippingAddressGetAddressByUserIdAreaIdBatchResponse;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.request.MerchantProductListStoreMerchantProductWithCacheRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;
import ody.soa.promotion.PatchGrouponRead;
import ody.soa.promotion.request.AlipayCouponAmountRequest;
import ody.soa.promotion.request.CouponOrderMpInfoRequest;
import ody.soa.promotion.request.QueryPatchGrouponCodeListRequest;
import ody.soa.promotion.response.QueryPatchGrouponCodeListResponse;
import ody.soa.util.CommonConstant;
import ody.soa.util.PageResponse;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.assertj.core.util.Sets;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;

/**
 * <p>唯一订单查询</p>
 */
@Service
public class UniqueOrderQueryService {

    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    /**
     * 获取全部自动任务配置
     */
    private static final String ALL_SO_AUTO_CONFIG_KEY = "ALL_SO_AUTO_CONFIG";

    /**
     * Used with matches(), so the whole keyword must be at least one character followed by three
     * or more trailing digits: "SO12345" and "12345" pass, while "123" and "abc" do not.
     * buildQueryParam uses a match to widen the keyword search from product names to order, parent
     * order and item codes.
     */
    private static final Pattern VALID_CODE = Pattern.compile(".+?\\d{3,}");

    private static final String SYS_CODE = "SYS_CODE";

    private static final String KS = "KS";

    /**
     * Guards getOrder: orderCode must be non-blank, and a flag, when present, must be non-blank
     * and made only of the fifteen InfoFlag letters. No digit is allowed, so a single-order flag
     * can never select a StructLeaf, and parseFlag never meets an unknown character on this path.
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
     * Guards buildQueryParam. The first group demands a scope: non-blank orderCodes, a userId, a
     * merchantId or a storeId. Paging needs currentPage of at least 1 and itemsPerPage between 1
     * and 200 unless the paging fields pass fieldNull; dates must be yyyy-MM-dd HH:mm:ss; the flag
     * may hold at most one digit from 1 to 4 among InfoFlag letters; orderStatus must be 0, 9000
     * or four digits starting with 1, so 1010 passes and 2010 fails. invoicePresent may only be 1,
     * and it and frontKeyword both require a userId because their sub-queries filter by user.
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
     * Guards countOrder. Each creation bound may arrive as a Date or as a yyyy-MM-dd HH:mm:ss
     * string but not both, because countOrder parses the string into the Date field; orderStatus
     * and excludeOrderStatus are likewise exclusive, and countOrder adds its default exclusion
     * only when both are absent. aggregation must lie between 0 and 3.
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
     * Guards listItem. userId is mandatory because the item query always filters by it;
     * commentPresent is limited to 0 through 2, and listItem turns the two
     * FRONT_QUERY_COMMENT_STATUS values into comment-status filters; paging has the same 1 and
     * 1–200 limits as the order list.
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
     * Binds each front-end operation to the setter that records it on OrderDetailOperationDTO, so
     * code holding an operation and a Boolean can set the matching field with
     * OPERATION_MAP.get(op).accept(dto, flag) instead of a switch. The map is immutable and an
     * operation without an entry yields null from get; CAN_BATCH_AFTER_SALE writes through
     * setCanBatchAfterSafe.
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

    /**
     * Supplies mySummaryOrderCount to getOrderTotal, which turns its per-status counts into the
     * list total when no keyword search is active.
     */
    @Resource
    protected FrontOrderService frontOrderService;

    /**
     * @param mss 秒
     */
    public static String formatDateTime(long mss) {
        StringBuilder builder = new StringBuilder();
        // mss is a count of seconds: days come from whole 86400-second blocks and hours and
        // minutes from the remainders, so 90061 gives 1 day, 1 hour, 1 minute and 1 second.
        long days = mss / (60 * 60 * 24L);
        long hours = mss % (60 * 60 * 24L) / (60 * 60L);
        long minutes = mss % (60 * 60L) / 60;
        long seconds = mss % 60L;
        // Leading zero units are dropped but inner zeros stay: 90061 renders as 1天1小时1分钟1秒 and
        // 3605 as 1小时0分钟5秒, while 0 falls to the last branch and renders only 0秒.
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
     * Number of times an invoice may be reopened, default 1. mountSubOrders treats a null limit, a
     * missing invoice, or reopenNum at or above the limit as over the limit, which blocks
     * canReorderInvoice; with the default, an invoice reopened once cannot be reopened again.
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

    /**
     * Handed to the ListCache instances in compose and composeJzt, which take this proxy together
     * with a loader that queries share amounts, presell rows or promotion items by order code.
     */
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

    /**
     * Picks one countdown for an order. A presell order in part-paid state counts down to the
     * presell end time and is always typed AUTO_CANCEL; otherwise AutoConfigType.calcCountDown
     * chooses a matching auto-task and its end time, and null from it means no countdown. Seconds
     * are the clamped difference to now divided by 1000, so an end 90.5 seconds ahead yields 90
     * and a past end yields 0. setCountDown and mountSubOrders call it only when some config
     * matched or a presell DTO exists.
     */
    static OrderDetailCountDownDTO calcCountDown(SoPO so, List<SoAutoConfigPO> autoConfigs, OrderDetailPresellDTO presellDto) {
        OrderDetailCountDownDTO presellCD = null;
        //若预售订单处理部分支付下，使用预售尾款支付截止时间倒计时
        if (null != presellDto && SoConstant.PAYMENT_STATUS_PARTPAY.equals(so.getOrderPaymentStatus())) {
            Date endTime = presellDto.getPresellEndTime();
            presellCD = new OrderDetailCountDownDTO();
            presellCD.setCountDownType(AutoConfigType.AUTO_CANCEL.type);
            presellCD.setCountDownTypeStr(AutoConfigType.AUTO_CANCEL.name);
            presellCD.setCountDownEndTimeStr(DateIsString.of(endTime));
            presellCD.setCountDownSeconds(Math.max(0L, endTime.getTime() - System.currentTimeMillis()) / 1000L);
            return presellCD;
        }

        //使用自动任务配置计算倒计时
        Pair<AutoConfigType, Date> data = AutoConfigType.calcCountDown(so, autoConfigs, true);
        if (data == null) {
            return null;
        }
        AutoConfigType type = data.getLeft();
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
        // A null promotion status is read as 3001, so such orders map to 10. Each known status
        // maps to a fixed web status (3001 to 10, 3003 to 30 and so on up to 3007 to 70); 3002
        // maps to 20, or to 25 while the current time lies between presell start and end. Any
        // other value keeps the default 10. calcOrderDetail relies on 10 and 25 to decide between
        // paying the deposit and paying the remainder.
        Integer orderPromotionStatus = (so.getOrderPromotionStatus() == null ? 3001 : so.getOrderPromotionStatus().intValue());
        Integer webPresellStatus = 10;
        if (orderPromotionStatus.intValue() == 3001) {
            webPresellStatus = 10;
        } else if (orderPromotionStatus.intValue() == 3002) {
            webPresellStatus = 20;
            Date startTime = soPresellPO.getPresellStartTime();
            Date endTime = soPresellPO.getPresellEndTime();
            Date nowTime = new Date();
            // Both bounds are exclusive, and the presell row must carry both times whenever the
            // status is 3002.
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

    /**
     * True when value is one whole entry of a comma-separated list: "aa,bb" contains "bb" through
     * the endsWith test but not "b", and "aa, bb" does not contain "bb" because the space stays
     * part of the entry. Null on either side gives false, and the length test rejects a value
     * longer than the whole list before any search.
     */
    static boolean csvLineContains(String line, String value) {
        return (line != null) && (value != null) && line.length() >= value.length() &&
                (line.equals(value) || line.contains("," + value + ",")
                        || line.startsWith(value + ",") || line.endsWith("," + value));
    }

    /** 返回结构中的信息位 */
    enum InfoFlag {
        /* POS专属信息 */
        POS('h'),
        /* 前台专属信息 */
        FRONTEND('f'),
        /* 订单下详细信息 */
        DETAIL('d'),
        /* 订单下商品明细 */
        PRODUCT('p'),
        /* 订单和商品明细的关联关系 */
        ITEM_RELNTION('l'),
        /* 订单下发票明细 */
        INVOICE('i'),
        /* 付款流水信息 */
        PAY_FLOW('m'),
        /* 包裹信息 */
        PACKAGE('k'),
        /* 倒计时信息(展示给前台) */
        COUNT_DOWN('c'),
        /* 预售时间信息 */
        PRESELL('s'),
        /** 售后信息 */
        AFTERSELL('r'),
        /* 返利信息 */
        REBATE('t'),
        /* 促销信息 */
        PROMOTION('o'),
        /* 配料信息 */
        INGREDIENT('g'),
        /**可拼团信息**/
        CAN_SHARE('a');

        /**
         * The lowercase character that selects this flag inside a flag string; it must stay unique
         * because match returns the first constant carrying it.
         */
        public final char letter;

        InfoFlag(char letter) {
            this.letter = letter;
        }

        /**
         * Linear scan over the constants; a letter with no constant, such as 'x', raises business
         * exception 080008 with that letter.
         */
        public static InfoFlag match(char letter) {
            for (InfoFlag info : InfoFlag.values()) {
                if (info.letter == letter) {
                    return info;
                }
            }
            throw OdyExceptionFactory.businessException("080008", letter);
        }
    }

    /**
     * Reads a flag string left to right, adding each lowercase letter's InfoFlag to the caller's
     * infos set and turning at most one digit into a StructLeaf by subtracting 48, the code of
     * '0', so "pd3" adds PRODUCT and DETAIL and returns LEAF_NO. A blank flag returns null and
     * leaves infos untouched. A second digit raises 080005 with the first leaf's number and the
     * second character's code ("p12" reports 1 and 50); any other character, uppercase letters
     * included, raises 080006, and a digit outside 1–4 fails in StructLeaf.match with 080007.
     */
    private static StructLeaf parseFlag(String flag, Set<InfoFlag> infos) {
        StructLeaf leaf = null;

        if (StringUtils.isNotBlank(flag)) {
            for (char c : flag.toCharArray()) {
                if (c >= 'a' && c <= 'z') {
                    infos.add(InfoFlag.match(c));
                } else if (c >= '0' && c <= '9') {
                    if (leaf != null) {
                        throw OdyExceptionFactory.businessException("080005", leaf.v, (int) c);
                    }
                    leaf = StructLeaf.match(c - 48); //数字位转为返回结构
                } else {
                    throw OdyExceptionFactory.businessException("080006", c);
                }
            }
        }

        return leaf;
    }

    /**
     * Sums the arguments while skipping nulls, starting from BigDecimal.ZERO: (10.00, null, 0.50)
     * gives 10.50, and all-null or no arguments give 0. The result's scale is the largest scale
     * among the added values, as BigDecimal.add produces.
     */
    final static BigDecimal safeAdd(BigDecimal... values) {
        return Stream.of(values).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * These protected getters are how setOrderDetail, compose and the other readers reach most
     * mappers and services, so a subclass can swap a collaborator by overriding one; methods that
     * use a field directly, such as countOrder with soItemMapper, are not affected by such an
     * override.
     */
    protected SoItemMapper getSoItemMapper() {
        return soItemMapper;
    }

    protected SoInvoiceMapper getSoInvoiceMapper() {
        return soInvoiceMapper;
    }

    protected SoMapper getSoMapper() {
        return soMapper;
    }

    protected SoShareAmountService getSoShareAmountService() {
        return soShareAmountService;
    }

    protected SoReturnMapper getReturnMapper() {
        return returnMapper;
    }

    protected SoPackageMapper getPackageMapper() {
        return packageMapper;
    }

    protected SoReturnItemService getSoReturnItemService() {
        return soReturnItemService;
    }

    protected SoOrderRxMapper getOrderRxMapper() {
        return orderRxMapper;
    }

    protected SoPrescriptionProgressMapper getSoPrescriptionProgressMapper() {
        return soPrescriptionProgressMapper;
    }

    protected SoOrderpayFllowService getSoOrderpayFllowService() {
        return soOrderpayFllowService;
    }

    protected SoReturnItemMapper getReturnItemMapper() {
        return returnItemMapper;
    }

    protected SoReturnService getSoReturnService() {
        return soReturnService;
    }

    protected SoItemService getSoItemService() {
        return soItemService;
    }

    protected SoInvoiceService getSoInvoiceService() {
        return soInvoiceService;
    }

    protected SoPackageItemService getSoPackageItemService() {
        return soPackageItemService;
    }

    /**
     * Loads one order for the detail page through the setOrderDetail path. The owner comes from
     * the third-party user id on the JWT channel, otherwise from the session, then UserContainer,
     * and only then from the query's userId, and the order is read by orderCode plus that owner. A
     * missing order raises 080002; a found one is assembled with isDetail true, and a cancelled
     * order's status text is replaced by its own cancel reason.
     */
    public OrderDetailDTO getOrder_(OrderQueryDTO query) {
        //添加thirdUserId
        String thirdUserId = MemberContainer.getThirdUserId();
        String sysCode = DomainContainer.getSysCode();
        // equalsAny with one candidate is a plain equality test against SoConstant.JWT_CHANNEL;
        // the same test is repeated below so the WHERE clause uses the same owner field chosen
        // here.
        if (StringUtils.equalsAny(sysCode, SoConstant.JWT_CHANNEL) && thirdUserId != null){
            query.setThirdUserId(thirdUserId);
            logger.info("thirdUserId:{}",thirdUserId);
        }else{
            // 获取当前需查询的用户信息
            Long userId = SessionHelper.getUserId();
            if (userId == null) {
                UserInfo userInfo = UserContainer.getUserInfo();
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                }
            }
            // The caller-supplied userId is consulted only when neither the session nor
            // UserContainer knows a user, and the value chosen, null included, overwrites
            // query.userId.
            if (userId == null && query.getUserId() != null) {
                userId = query.getUserId();
            }
            logger.info("userId:{}",userId);
            query.setUserId(userId);
        }

        // 查询订单
        QueryParam q = new Q().eq("orderCode", query.getOrderCode());
        // Mirrors the identity branch above: a JWT-channel request with a third-party user filters
        // by thirdUserId, every other request by userId.
        if (StringUtils.equalsAny(sysCode, SoConstant.JWT_CHANNEL) && thirdUserId != null){
            q.eq("thirdUserId", query.getThirdUserId());
        }else{
            q.eq("userId", query.getUserId());
        }
        q.excludeClassFieldsWithExcept(BasePO.class, new String[]{"id", "createTime", "createUsername", "isDeleted", "companyId", "updateTime"});
        SoPO so = getSoMapper().get(q.selectAll());
        //事务提交后异步取消超时未支付的订单
        AfterTxExecutor.run(() -> {
            logger.info("get异步取消订单:{}",this.getClass().getName());
            paymentOverTimeCancel(Collections.singletonList(so));
        });

        // Raised as business exception 080002 with the requested order code, so the caller sees
        // which code was not found for this owner.
        if (so == null) {
            throw OdyExceptionFactory.businessException("080002", query.getOrderCode());
        }

        // The raw status is captured before setOrderDetail because getItemOperations inside it
        // replaces orderStatus with a coarser display code, for example 1040 becoming 1060;
        // originalOrderStatus then carries the stored value for callers.
        Integer orderStatus=so.getOrderStatus();
        // setOrderDetail returns one DTO per non-null input order, so the single found order is
        // exactly the first element.
        OrderDetailDTO dto = setOrderDetail(Arrays.asList(so), true, query).get(0);

        if (dto!=null){
            dto.setOriginalOrderStatus(orderStatus);
        }

        logger.info(" statusDescribe:{}",dto.getStatusDescribe());
        String defineCancelReason = null;
        if (Objects.equals(so.getIsCancelled(), 1)) {
            //已取消订单以自定义取消原因("("之前的部分)作为状态描述
            defineCancelReason = so.getDefineCancelReason();
            // Only the part before the first "(" is shown, so a reason "A(B)" becomes "A"; a
            // reason without "(" is shown whole, and a null reason clears statusDescribe.
            if (defineCancelReason != null && defineCancelReason.contains("(")){
                String[] split = defineCancelReason.split("\\(");
                defineCancelReason =split[0];
            }
        // Runs only for cancelled orders; other orders keep the statusDescribe produced by the B2C
        // or O2O operation setters.
        dto.setStatusDescribe(defineCancelReason);
        }

        logger.info("Now statusDescribe:{},defineCancelReason:{},实际前端显示：{}",dto.getStatusDescribe(),so.getDefineCancelReason(),defineCancelReason);
        return dto;
    }

    /**
     * Builds list and detail DTOs for a batch of orders in three stages: one bulk query per
     * related table keyed by all order codes, grouping of those rows into maps by order code or
     * item id, then one pass per order that copies the SoPO and fills receiver, items, combined
     * items, logistics, countdown, amounts, return status, payment channel and operation flags.
     * isDetail switches wording and amount rules between the detail page and the list. Null
     * entries in sos are skipped, output follows input order, and an empty input returns an empty
     * list without querying.
     */
    private List<OrderDetailDTO> setOrderDetail(List<SoPO> sos, boolean isDetail, OrderQueryDTO query) {

        List<OrderDetailDTO> orderDetails = new ArrayList<>();
        if (CollectionUtils.isEmpty(sos)) {
            return orderDetails;
        }
        List<String> orderCodes = sos.stream().map(SoPO::getOrderCode).collect(Collectors.toList());
        List<SoShareAmountPO> soShareAmountPOList = getSoShareAmountService().listPO(new Q().in("orderCode", orderCodes));
        Map<String, SoShareAmountPO> shareAmountMap = new HashMap<>();
        Map<Long, SoShareAmountPO> shareProductAmountMap = new HashMap<>();
        // Share-amount rows without soItemId are order-level and rows with one are item-level;
        // when two rows share a key the later one wins through the (a, b) -> b merge.
        if (CollectionUtils.isNotEmpty(soShareAmountPOList)) {
            // 分摊金额按订单、商品分别处理
            shareAmountMap = soShareAmountPOList.stream().filter(s -> StringUtils.isNotBlank(s.getOrderCode()) && null == s.getSoItemId()).collect(Collectors.toMap(SoShareAmountPO::getOrderCode, Function.identity(), (a, b) -> b));
            shareProductAmountMap = soShareAmountPOList.stream().filter(s -> null != s.getSoItemId()).collect(Collectors.toMap(SoShareAmountPO::getSoItemId, Function.identity(), (a, b) -> b));
        }

        // 促销金额查询
        List<Integer> promotionTypes = new ArrayList<>();
        promotionTypes.addAll(OrderDict.SINGLE);
        promotionTypes.addAll(OrderDict.FULL);
        promotionTypes.addAll(OrderDict.GIFT);
        promotionTypes.addAll(OrderDict.PURCHASE);
        // Only the five columns used later are selected, for the promotion types in OrderDict's
        // SINGLE, FULL, GIFT and PURCHASE groups. Single and gift costs are later subtracted from
        // the order amount, and full-reduction costs become discountAmount.
        List<SoPromotionDetailPO> promotionDetail = soPromotionDetailMapper.list(new QueryParam().select("id").select("orderCode").select("soItemId").select("promotionType").select("mktCost").in("orderCode", orderCodes).in("promotionType", promotionTypes).eq("isDeleted", 0));

        // 发票查询
        List<SoInvoicePO> invoicesPos = getSoInvoiceMapper().list(new QueryParam().select("id").select("orderCode").select("isInvoice").select("invoiceStatus").in("orderCode", orderCodes).eq("isDeleted", 0));

        // 退货单查询
        List<SoReturnPO> returnPos = getReturnMapper().list(new QueryParam().select("id").select("orderCode").select("returnStatus").select("refundStatus").select("type").select("sysSource")
                .select("actualReturnAmount").select("applyReturnAmount").in("orderCode", orderCodes).eq("isDeleted", 0).desc("createTime"));

        // 包裹查询
        List<SoPackagePO> packagePos = getPackageMapper().list(new QueryParam().in("orderCode", orderCodes).eq("isDeleted", 0));

        // 发货单查询
        List<SoDeliveryPO> deliveryPos = soDeliveryMapper.list(new QueryParam().select("id").select("orderCode").select("packageCode").select("remark").in("orderCode", orderCodes).eq("isDeleted", 0).desc("createTime"));

        // so子单
        List<String> sonOrderCodes = orderCodes;
        // codeMap groups child orders under their parent code so getItems and getItemRelations can
        // merge a parent's children into it; it stays empty when no order in the batch has
        // children.
        Map<String, List<SoPO>> codeMap = new HashMap<>();
        List<SoPO> sonSos = getSoMapper().list(new QueryParam().select("id").select("orderCode").select("parentOrderCode").in("parentOrderCode", orderCodes));
        if (CollectionUtils.isNotEmpty(sonSos)) {
            codeMap = sonSos.stream().collect(Collectors.groupingBy(SoPO::getParentOrderCode));
            sonOrderCodes.addAll(sonSos.stream().map(SoPO::getOrderCode).collect(Collectors.toList()));
        }

        //订单项查询
        List<SoItemPO> itemPos = getSoItemMapper().list(new QueryParam().in("orderCode", sonOrderCodes).eq("isDeleted", 0));

        //订单商品组合查询
        List<SoItemRelationPO> itemRelationPos = soItemRelationMapper.list(new QueryParam("id", "userId", "mpId", "merchantId", "code",
                "productItemNum", "orderCode", "productCname", "productPicPath", "productItemAmount",
                "actualProductItemAmount"
        ).eq("isDeleted", 0).in("orderCode", sonOrderCodes).groupBy("orderCode", "mpId"));

        //订单支持组合退查询
        List<ReturnInfoVO> returnInfos = getSoReturnItemService().calcSupportedReturns(sos, itemPos, false, null);

        // 处方单
        List<SoOrderRxPO> orderRxPos = getOrderRxMapper().list(new QueryParam().select("id").select("orderCode").select("prescriptionId").select("interviewUrl").in("orderCode", orderCodes).eq("isDeleted", 0));

        // 处方单进度
        List<SoPrescriptionProgressPO> prescriptionProgresss = getSoPrescriptionProgressMapper().list(new QueryParam().select("id").select("orderCode").
                select("prescriptionProgressCode").select("prescriptionProgressDesc").
                select("rejectReason").select("prescriptionUrl").
                select("prescriptionProgressTime").in("orderCode", orderCodes).
                eq("isDeleted", 0).desc("prescriptionProgressTime"));

        //支付信息
        Map<String, List<SoOrderpayFllowPO>> payflowMap = getSoOrderpayFllowService().listPO(new Q().in("orderCode", orderCodes).selectAll()).stream().collect(Collectors.groupingBy(SoOrderpayFllowPO::getOrderCode));

        List<SoItemServicePO> itemServicePos = null;
        Map<String, Boolean> serviceOrderCode_isCanReturn = new HashMap<>();
        // 订单商品退货信息
        List<SoReturnItemDTO> returnItemDtos = null;
        // Service codes and return items are loaded only when the batch has items and are keyed
        // later by item id; otherwise both stay null and the maps built from them stay empty.
        if (CollectionUtils.isNotEmpty(itemPos)) {
            List<Long> itemIds = itemPos.stream().map(BaseEntity::getId).collect(Collectors.toList());
            // Service codes arrive newest first, so the per-item lists in itemServiceMap keep that
            // order.
            itemServicePos = soItemServiceMapper.list(new QueryParam().select("soItemId").select("serviceCode")
                    .select("serviceStatus").select("serviceBeginDateTime").select("serviceEndDateTime").in("soItemId", itemIds).eq("isDeleted", 0).desc("createTime"));
            returnItemDtos = getReturnItemMapper().selectSoReturnItem(itemIds);
            // 服务结束时间已过的订单标记为可退
            if (Objects.isNull(itemServicePos)) {
                List<String> serviceOrderCode = itemServicePos.stream().map(SoItemServicePO::getOrderCode).collect(Collectors.toList());
                Map<String, Integer> ALLserviceOrderCode_isCanReturn = itemPos.stream().collect(Collectors.toMap(SoItemPO::getOrderCode, SoItemPO::getOverIsCanReturn));
                for (int i = 0; i < serviceOrderCode.size(); i++) {
                    String OrderCode = serviceOrderCode.get(i);
                    if (ALLserviceOrderCode_isCanReturn.containsKey(OrderCode)
                            && ALLserviceOrderCode_isCanReturn.get(OrderCode) != 1) {
                        List<Date> isCanReturnDate = itemServicePos.stream().filter(SoItemServicePO1 -> OrderCode.equals(SoItemServicePO1.getOrderCode())).map(SoItemServicePO::getServiceEndDateTime).collect(Collectors.toList());
                        if (isCanReturnDate != null && isCanReturnDate.size() > 0 && isCanReturnDate.get(0) != null && isCanReturnDate.get(0).before(new Date(System.currentTimeMillis()))) {
                            serviceOrderCode_isCanReturn.put(OrderCode, true);
                        }

                    }
                }
            }
        }

        //判断订单是否为拼团订单,若为拼团订单则提供拼团相关查询功能
        List<SoPO> soPOList = sos.stream().filter(soPO -> Objects.equals(OrderSourceEnum.GROUP_PURCHASE.getCode(), soPO.getOrderSource())).collect(Collectors.toList());
        List<SpellOrderDTO> spellOrderDTOs = new ArrayList<>();
        // sourceCode of a group-purchase order must be numeric because it is parsed as the group
        // instance id; a non-numeric value throws NumberFormatException and aborts the whole
        // batch.
        List<Long> grouponCodes = soPOList.stream().map(vo -> Long.valueOf(vo.getSourceCode())).collect(Collectors.toList());
        List<QueryPatchGrouponCodeListResponse.PatchGrouponInstDetailVO> patchGrouponInstDetailVOList = null;
        if (CollectionUtils.isNotEmpty(grouponCodes)) {
            QueryPatchGrouponCodeListRequest queryPatchGrouponCodeListRequest = new QueryPatchGrouponCodeListRequest();
            queryPatchGrouponCodeListRequest.setGrouponCodes(grouponCodes);
            // One remote call fetches every group instance for the batch; a null response leaves
            // spellOrderDTOs empty, so no order gets a SpellOrderDTO.
            QueryPatchGrouponCodeListResponse queryPatchGrouponCodeListResponse = SoaSdk.invoke(new QueryPatchGrouponCodeListRequest().copyFrom(queryPatchGrouponCodeListRequest));
            if (queryPatchGrouponCodeListResponse != null) {
                patchGrouponInstDetailVOList = queryPatchGrouponCodeListResponse.getInstanceList();
                spellOrderDTOs = BeanUtils.copyList(patchGrouponInstDetailVOList, SpellOrderDTO.class);
            }
        }
        Map<String, SpellOrderDTO> spellOrderMap = new HashMap<>();
        //以团id为键,订单号为值
        Map<Long, String> instanceIdMap = soPOList.stream().collect(Collectors.toMap(soPO -> Long.valueOf(soPO.getSourceCode()), soPO -> soPO.getOrderCode()));
        // instanceIdMap is built without a merge function, so two group-purchase orders with the
        // same sourceCode make Collectors.toMap throw IllegalStateException. Each returned
        // instance is then re-keyed by its order code into spellOrderMap.
        if (CollectionUtils.isNotEmpty(spellOrderDTOs)) {
            for (SpellOrderDTO dto : spellOrderDTOs) {
                boolean flag = instanceIdMap.containsKey(dto.getInstanceId());
                if (flag) {
                    spellOrderMap.put(instanceIdMap.get(dto.getInstanceId()), dto);
                }
            }
        }

        // Store id to contact information from a remote store lookup, or null when no stores come
        // back; the per-order loop tolerates the null.
        Map<Long, String> contactInformations = getStoreInfo(sos);


        Map<String, List<SoInvoicePO>> invoiceMap = new HashMap<>();
        Map<String, List<SoReturnPO>> returnMap = new HashMap<>();
        Map<String, List<SoPackagePO>> packageMap = new HashMap<>();
        Map<String, List<SoDeliveryPO>> deliveryMap = new HashMap<>();
        Map<String, List<SoItemPO>> itemMap = new HashMap<>();
        Map<String, List<SoItemRelationPO>> itemRelationMap = new HashMap<>();
        Map<String, Integer> itemRelationStatusMap = new HashMap<>();
        Map<Long, List<ReturnInfoVO>> returnInfoMap = new HashMap<>();
        // setItemRelations reads this map with the relation's orderCode concatenated with its
        // code, so both sides must build keys the same way.
        Map<String, ReturnInfoVO> combineReturnInfoMap = soReturnItemService.calcCombineSupportedReturns(returnInfos, itemRelationPos);
        Map<String, List<SoOrderRxPO>> orderRxMap = new HashMap<>();
        Map<String, List<SoPrescriptionProgressPO>> prescriptionProgressMap = new HashMap<>();
        Map<Long, List<SoItemServicePO>> itemServiceMap = new HashMap<>();
        Map<Long, List<SoReturnItemDTO>> returnItemMap = new HashMap<>();

        Map<String, List<SoPromotionDetailPO>> promotionDetailMap = new HashMap<>();

        if (CollectionUtils.isNotEmpty(invoicesPos)) {
            invoiceMap = invoicesPos.stream().collect(Collectors.groupingBy(SoInvoicePO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(returnPos)) {
            returnMap = returnPos.stream().collect(Collectors.groupingBy(SoReturnPO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(packagePos)) {
            packageMap = packagePos.stream().collect(Collectors.groupingBy(SoPackagePO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(deliveryPos)) {
            deliveryMap = deliveryPos.stream().collect(Collectors.groupingBy(SoDeliveryPO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(orderRxPos)) {
            orderRxMap = orderRxPos.stream().collect(Collectors.groupingBy(SoOrderRxPO::getOrderCode));
        }
        if (CollectionUtils.isNotEmpty(itemPos)) {
            itemMap = itemPos.stream().collect(Collectors.groupingBy(SoItemPO::getOrderCode));
            for (SoItemPO i : itemPos) {
                // itemRelationStatusMap keeps, per setmeal code, the highest item status among its
                // rows: statuses 1040 then 1060 store 1060, and 1060 then 1040 keep 1060. Rows
                // with a null status are ignored, and rows without a setmeal code share the null
                // key. setItemRelations reads it as the status of each combined row.
                if (i.getItemStatus() != null && !(itemRelationStatusMap.containsKey(i.getSetmealCode()) && i.getItemStatus() <= itemRelationStatusMap.get(i.getSetmealCode()))) {
                    itemRelationStatusMap.put(i.getSetmealCode(), i.getItemStatus());
                }
            }
        }
        if (CollectionUtils.isNotEmpty(itemRelationPos)) {
            itemRelationMap = itemRelationPos.stream().collect(Collectors.groupingBy(SoItemRelationPO::getOrderCode));
        }

        if (CollectionUtils.isNotEmpty(returnInfos)) {
            // Only return options with a type are kept, grouped by id; setItems looks them up by
            // item id, so the id carried here is the item's.
            returnInfoMap = returnInfos.stream().filter(r -> r.getType() != null).collect(Collectors.groupingBy(ReturnInfoVO::getId));
        }

        if (CollectionUtils.isNotEmpty((itemServicePos))) {
            itemServiceMap = itemServicePos.stream().collect(Collectors.groupingBy(SoItemServicePO::getSoItemId));
        }
        if (CollectionUtils.isNotEmpty((returnItemDtos))) {
            returnItemMap = returnItemDtos.stream().collect(Collectors.groupingBy(SoReturnItemDTO::getSoItemId));
        }
        if (CollectionUtils.isNotEmpty(prescriptionProgresss)) {
            prescriptionProgressMap = prescriptionProgresss.stream().collect(Collectors.groupingBy(SoPrescriptionProgressPO::getOrderCode));
        }
        //促销金额分组查询
        if (null != promotionDetail) {
            promotionDetailMap = promotionDetail.stream().filter(Objects::nonNull).collect(Collectors.groupingBy(SoPromotionDetailPO::getOrderCode));
        }
        OrderDetailDTO orderDetail = null;
        String orderCode = null;
        List<SoInvoicePO> invoices = null;
        List<SoReturnPO> returns = null;
        List<SoPackagePO> packages = null;
        List<SoDeliveryPO> deliverys = null;
        List<SoItemPO> items = null;
        List<SoItemRelationPO> itemRelations = null;
        List<SoOrderRxPO> soOrderRxPOS = null;
        List<SoPrescriptionProgressPO> soPrescriptionProgressPOs = null;
        List<SoPromotionDetailPO> promotionDetails = null;

        for (SoPO so : sos) {
            if (null == so) {
                continue;
            }

            orderDetail = new OrderDetailDTO();
            BeanUtils.copyProperties(so, orderDetail);
            orderCode = orderDetail.getOrderCode();
            invoices = invoiceMap.get(orderCode);
            returns = returnMap.get(orderCode);
            packages = packageMap.get(orderCode);
            deliverys = deliveryMap.get(orderCode);
            promotionDetails = promotionDetailMap.get(orderCode);
            // Parents (isLeaf 2) receive their children's item rows appended; leaf orders get only
            // their own rows, or null when they have none.
            items = getItems(so, codeMap, itemMap);
            itemRelations = getItemRelations(so, codeMap, itemRelationMap);
            soPrescriptionProgressPOs = prescriptionProgressMap.get(orderCode);
            if (CollectionUtils.isNotEmpty(soPrescriptionProgressPOs)) {
                Map<Integer, SoPrescriptionProgressPO> pressMap = new HashMap<>();
                for (SoPrescriptionProgressPO soPrescriptionProgress : soPrescriptionProgressPOs) {
                    // Rows are indexed by the sort position of their progress type; the list
                    // arrives newest first, so when two rows share a position the older one, put
                    // last, is kept.
                    Integer sort = SoPrescriptionProgressType.getByCode(soPrescriptionProgress.getPrescriptionProgressCode()).getSort();
                    pressMap.put(sort, soPrescriptionProgress);
                }
                Map<Integer, SoPrescriptionProgressPO> valueResult = new LinkedHashMap<>();
                pressMap.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEachOrdered(b -> {
                    SoPrescriptionProgressPO po = valueResult.put(b.getKey(), b.getValue());
                });
                SoPrescriptionProgressPO soPrescriptionProgressPO = null;
                int perSize = valueResult.size();
                int perFlag = 1;
                // Walks the ascending map to its last entry, the progress row with the highest
                // sort position; with positions 1, 3 and 2 present, the row at 3 is chosen.
                for (Map.Entry<Integer, SoPrescriptionProgressPO> entry : valueResult.entrySet()) {
                    if (perFlag == perSize) {
                        soPrescriptionProgressPO = entry.getValue();
                    }
                    perFlag++;
                }

                if (null != soPrescriptionProgressPO) {
                    // The stored description is replaced by the message of the progress type
                    // before the row is attached to the order.
                    soPrescriptionProgressPO.setPrescriptionProgressDesc(SoPrescriptionProgressType.getByCode(soPrescriptionProgressPO.getPrescriptionProgressCode()).getMessage());
                    orderDetail.setSoPrescriptionProgressPO(soPrescriptionProgressPO);
                }
            }

            // Only orders with a sourceCode look up a group record; a non-group order with a
            // sourceCode finds nothing and gets null.
            if (StringUtils.isNotEmpty(so.getSourceCode())) {
                orderDetail.setSpellOrderDTO(spellOrderMap.get(orderCode));
            }

            // setReceiver must run before setLogisticsInfo and the operation setters, because it
            // fills isToStore and the self-pick data they read.
            setReceiver(orderDetail);

            SoExtendPO soExtendPO = soExtendMapper.getAddressStatus(orderDetail.getOrderCode());
            //指定渠道的未付款订单展示地址修改状态，否则默认为1（未修改地址）
            if ((InitializedSoConstant.UNPAID_ORDERS_CHANGE_ADDRESS_CHANNELS.contains(orderDetail.getSysSource()) && orderDetail.getOrderStatus().equals(1010)) && (soExtendPO != null)) {
                orderDetail.setAddressStatus(soExtendPO.getAddressStatus());
            } else {
                orderDetail.setAddressStatus(1);
            }
            // Items are set before relations because setItemRelations appends its combined rows to
            // the same items list; getProductAmount below then sees both kinds of row.
            setItems(orderDetail, items, itemServiceMap, returnItemMap, returnInfoMap, shareProductAmountMap, promotionDetails);
            setItemRelations(orderDetail, items, itemRelations, itemServiceMap, returnItemMap,
                    combineReturnInfoMap, itemRelationStatusMap);
            // Runs on the raw sysSource code, since the B2C/O2O renaming happens later in this
            // loop; setLogisticsInfo therefore recognises O2O through CHANNEL_CODE_110003 here.
            setLogisticsInfo(orderDetail, packages, deliverys, isDetail);

            // 设置倒计时
            setCountDown(so, orderDetail);

            //实付金额
            BigDecimal orderAmount = orderDetail.getOrderAmount();
            BigDecimal orderDeliveryFee = orderDetail.getOrderDeliveryFee();
            orderAmount = null == orderAmount ? new BigDecimal(0) : orderAmount;
            orderDeliveryFee = null == orderDeliveryFee ? new BigDecimal(0) : orderDeliveryFee;
            // Payable amount is order amount plus delivery fee with nulls read as zero, e.g. 98.00
            // + 6.00 = 104.00; it is stored as both actualOrderAmount and paymentAmount, and the
            // Alipay branch below may reduce only paymentAmount.
            BigDecimal paymentAmount = orderAmount.add(orderDeliveryFee);
            orderDetail.setActualOrderAmount(paymentAmount);
            orderDetail.setPaymentAmount(paymentAmount);

            // 商品金额
            BigDecimal productAmount = getProductAmount(orderDetail);

            //判断是否为组合促销
            BigDecimal productAmountNew = BigDecimal.ZERO;
            // Only orders carrying promotion details can have their product amount recomputed;
            // checkPromotion returns "2" when any detail has promotion type 10, and only then is
            // the recomputed sum used.
            if (CollectionUtils.isNotEmpty(promotionDetails)) {
                productAmountNew = getProductAmountTwo(items, promotionDetails);
                //判断本次促销是否为组合多品购买 2是
                String pro = checkPromotion(promotionDetails);
                //组合多品购买时取组合计算的商品金额
                if ("2".equals(pro)) {
                    productAmount = productAmountNew;
                }
            }

            // The detail page shows the product amount alone, while the list adds the delivery
            // fee: 90.00 of products and a 6.00 fee give 90.00 on the detail page and 96.00 in the
            // list.
            if (isDetail) {
                // handleAlipayAmount runs right after and reads actualOrderAmount, not the
                // orderAmount just set.
                orderDetail.setOrderAmount(productAmount);
                //处理支付宝小程序消费券金额
                handleAlipayAmount(orderDetail, items, query, so);
                if (CollectionUtils.isNotEmpty(promotionDetails)) {
                    orderDetail.setPromotions(BeanUtils.copyList(promotionDetails, OrderDetailPromotionDTO.class));
                }
            } else {
                //订单金额为：商品金额 + 运费
                orderDetail.setOrderAmount(productAmount.add(orderDeliveryFee));
            }

            // 订单金额减去单品及赠品促销金额
            List<Integer> promotionTypes_ = new ArrayList<>();
            promotionTypes_.addAll(OrderDict.SINGLE);
            promotionTypes_.addAll(OrderDict.GIFT);
            // Single-item and gift promotion costs are subtracted from whichever orderAmount was
            // set above, e.g. 96.00 minus 5.00 of such costs gives 91.00; without promotion
            // details nothing is subtracted.
            orderDetail.setOrderAmount(orderDetail.getOrderAmount().subtract(getPromotionDetailAmount(promotionDetails, promotionTypes_)));
            // 满减促销抵扣金额
            orderDetail.setDiscountAmount(getPromotionDetailAmount(promotionDetails, OrderDict.FULL));

            // 订单级分摊金额
            SoShareAmountPO soShareAmount = shareAmountMap.get(so.getOrderCode());
            // An empty placeholder lets every share-amount getter below return null, which
            // getAmount turns into zero.
            if (null == soShareAmount) {
                soShareAmount = new SoShareAmountPO();
            }

            //第三方运费减免金额
            BigDecimal thirdFreightReducedAmount = getAmount(soShareAmount.getThirdFreightReducedAmount());
            orderDetail.setThirdFreightReducedAmount(thirdFreightReducedAmount);

            //平台商品减免金额
            BigDecimal platformGoodsReducedAmount = getAmount(soShareAmount.getPlatformGoodsReducedAmount());
            orderDetail.setPlatformGoodsReducedAmount(platformGoodsReducedAmount);

            //保险理赔描述
            String insuranceReimbursementDesc = Objects.isNull(soExtendPO) ? null : soExtendPO.getInsuranceReimbursementDesc();
            orderDetail.setInsuranceReimbursementDesc(insuranceReimbursementDesc);

            //平台商品减免描述
            String platformGoodsReducedDesc = Objects.isNull(soExtendPO) ? null : soExtendPO.getPlatformGoodsReducedDesc();
            orderDetail.setPlatformGoodsReducedDesc(platformGoodsReducedDesc);


            //商家承担的优惠券
            BigDecimal sellerAmountShareCoupon = getAmount(soShareAmount.getSellerAmountShareCoupon());
            //支付宝小程序的待支付订单
            if (Objects.equals(query.getJkAppId(), SoConstant.JKAPPID_ZFBXCX) && Objects.equals(OrderStatus.TO_PAY.code, so.getOrderStatus())) {
                //消费券折扣
                orderDetail.setAlipayCouponDiscountAmount(soShareAmount.getAlipayCouponDiscountAmount());
                // Only for the Alipay mini-program app id and an order still awaiting payment: a
                // known coupon discount is subtracted from paymentAmount while
                // originalPaymentAmount keeps the prior value, e.g. 104.00 minus 10.00 shows 94.00
                // with original 104.00.
                if (Objects.nonNull(soShareAmount.getAlipayCouponDiscountAmount())) {
                    //原始实付金额
                    orderDetail.setOriginalPaymentAmount(orderDetail.getPaymentAmount());
                    //实付金额减去消费券金额
                    orderDetail.setPaymentAmount(orderDetail.getPaymentAmount().subtract(soShareAmount.getAlipayCouponDiscountAmount()));
                } else {
                    //原始实付金额
                    orderDetail.setOriginalPaymentAmount(orderDetail.getPaymentAmount());
                }
            }

            orderDetail.setSellerAmountShareCoupon(sellerAmountShareCoupon);
            //平台承担的优惠券
            BigDecimal platformAmountShareCoupon = getAmount(soShareAmount.getPlatformAmountShareCoupon());
            orderDetail.setPlatformAmountShareCoupon(platformAmountShareCoupon);
            //订单金额分摊优惠券
            BigDecimal safeAdd = safeAdd(sellerAmountShareCoupon, platformAmountShareCoupon, orderDetail.getDiscountAmount());
            // Total coupon share is seller share plus platform share plus the full-reduction
            // discount, nulls skipped: 3.00 + 2.00 + 5.00 = 10.00.
            orderDetail.setAmountShareCoupon(safeAdd);

            // 是否有在线发票
            orderDetail.setIsInvoice(CollectionUtils.isNotEmpty(invoices) && invoices.size() > 0 ? 1 : 0);

            // 退货单时设置
            AtomicReference<Long> returnId = new AtomicReference<>(0L);
            // Defaults of 0 stand for no return; AtomicReference is used because the lambda below
            // cannot assign local variables. returnPO is ordered newest first, so its first
            // element drives returnId, status and type.
            AtomicReference<Integer> returnStatus = new AtomicReference<>(0);
            AtomicReference<Integer> type = new AtomicReference<>(0);
            List<SoReturnPO> returnPO = returnMap.get(orderCode);
            if (CollectionUtils.isNotEmpty(returnPO)) {
                Optional.ofNullable(returnPO.get(0)).ifPresent(
                        v -> {
                            returnId.set(v.getId());
                            returnStatus.set(v.getReturnStatus());
                            type.set(v.getType());
                        }
                );
                orderDetail.setIsSplitReturnOrder(returnItemMap.size() > 1 ? "1" : "0");
            }
            orderDetail.setReturnId(returnId.get());

            if (CollectionUtils.isNotEmpty(returnPO)) {

                // returnAmount sums applyReturnAmount over returns in status 4099, e.g. two such
                // returns of 20.00 and 15.00 give 35.00; returns in other statuses contribute
                // nothing.
                BigDecimal returnamount = new BigDecimal(0);
                for (SoReturnPO item : returnPO) {
                    if (item.getReturnStatus() == 4099) {
                        returnamount = returnamount.add(item.getApplyReturnAmount());
                    }
                }
                orderDetail.setReturnAmount(returnamount);
                // 指定渠道：任一售后单退款成功则展示退款成功，否则任一失败则展示退款失败，其余为退款中
                if (InitializedSoConstant.CHANNEL_CODE_210018.equals(returnPO.get(0).getSysSource())) {
                    // For this channel, chosen by the newest return's sysSource, any return in
                    // 4099 wins; otherwise any return in 4020, 4041 or 9000 gives flag 2;
                    // otherwise flag 0. The three flags are shown as statuses 4000, 4099 and 9000
                    // with fixed texts.
                    int flag = 0;
                    for (SoReturnPO item : returnPO) {
                        if (item.getReturnStatus() == 4099) {
                            flag = 1;
                            break;
                        }
                    }
                    if (flag != 1) {
                        for (SoReturnPO item : returnPO) {
                            if (item.getReturnStatus() == 4020 || item.getReturnStatus() == 4041 || item.getReturnStatus() == 9000) {
                                flag = 2;
                                break;
                            }
                        }
                    }

                    switch (flag) {
                        case 0:
                            orderDetail.setReturnStatus(4000);
                            orderDetail.setReturnStatusStr("退款中");
                            break;
                        case 1:
                            orderDetail.setReturnStatus(4099);
                            orderDetail.setReturnStatusStr("退款成功");
                            break;
                        case 2:
                            orderDetail.setReturnStatus(9000);
                            orderDetail.setReturnStatusStr("退款失败");
                            break;
                        default:
                            break;
                    }
                } else {
                    // 详情与列表分别转换前台售后状态
                    if (isDetail) {
                        // A newest return in status 4010 whose type is not 3 is presented as 4040,
                        // and every other status passes through; the detail page takes its text
                        // from FrontReturnStatusEnum and the list from FrontReturnSOStatusEnum.
                        if (returnStatus.get() == 4010 && type.get() != 3) {
                            orderDetail.setReturnStatus(4040);
                            orderDetail.setReturnStatusStr(FrontReturnStatusEnum.getStatusStr(4040).getFrontStatusStr());
                        } else {
                            orderDetail.setReturnStatus(returnStatus.get());
                            orderDetail.setReturnStatusStr(FrontReturnStatusEnum.getStatusStr(returnStatus.get()).getFrontStatusStr());
                        }
                    } else {
                        if (returnStatus.get() == 4010 && type.get() != 3) {
                            orderDetail.setReturnStatus(4040);
                            orderDetail.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(4040).getFrontStatusStr());
                        } else {
                            orderDetail.setReturnStatus(returnStatus.get());
                            orderDetail.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(returnStatus.get()).getFrontStatusStr());
                        }
                    }
                    //退款被商家拒绝
                    if (null != orderDetail.getReturnStatus() && orderDetail.getReturnStatus() == 4041)
                        orderDetail.setReturnStatusStr("拒绝退款");
                }
            }

            if (CollectionUtils.isNotEmpty(payflowMap.get(orderCode))) {
                List<SoOrderpayFllowPO> soOrderpayFllowPOS = payflowMap.get(orderCode);
                // Only the first pay flow's channel decides the payment channel and method text.
                Integer orderPaymentType = soOrderpayFllowPOS.get(0).getPaymentChannel();
                //走dictionary取数据
                String payChannelStr = DictUtils.getName("ORDER_PAYMENT_CHANNEL", "ORDER_PAYMENT_CHANNEL");
                // The ORDER_PAYMENT_CHANNEL dictionary entry is a JSON object whose values list
                // channel codes; a key is chosen when its value text contains the code, which is a
                // substring test, so code 1 also matches a value such as "10,11". Later matching
                // keys overwrite earlier ones, and "alipay" stays when nothing matches or the
                // entry is empty.
                String orderPaymentChannel = "alipay";
                if (StringUtils.isNotEmpty(payChannelStr) && orderPaymentType != null) {
                    JSONObject jsonObject = JSONObject.parseObject(payChannelStr);
                    Iterator sIterator = jsonObject.keySet().iterator();
                    while (sIterator.hasNext()) {
                        // 获得key
                        String key = (String) sIterator.next();
                        String value = jsonObject.getString(key);
                        if (value.contains(orderPaymentType.toString())) {
                            orderPaymentChannel = key;
                        }
                    }
                }
                orderDetail.setOrderPaymentChannel(orderPaymentChannel);

                // The payment-method text is left unset for orders in status 1010, so unpaid
                // orders show no method.
                if (1010 != orderDetail.getOrderStatus()) {
                    String orderPaymentTypeStr = PaymentGatewayDict.PAY_METHOD_MAP.get(orderPaymentType);
                    orderDetail.setOrderPaymentTypeStr(orderPaymentTypeStr);
                }
            }

            // 订单类型
            String sysSource = so.getSysSource();
            Integer orderType = orderDetail.getOrderType();

            // sysSource is collapsed to "B2C" or "O2O" only after receiver, items, logistics and
            // countdown used the raw code; getItemOperations below accepts both forms.
            if (InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource)) {
                orderDetail.setSysSource("B2C");
            } else if (InitializedSoConstant.O2O_ORDER_QUERY.contains(sysSource)) {
                orderDetail.setSysSource("O2O");
            }

            orderDetail.setIsServiceStore(0);
            //如果订单是服务门店的，说明订单类型 = 105
            if (Objects.equals(105, orderType)) {
                orderDetail.setIsServiceStore(1);
            }

            // isRx becomes 1 only when the first prescription row has a prescriptionId; the
            // prescription id and interview URL are copied from that row either way.
            Integer isRx = 0;
            soOrderRxPOS = orderRxMap.get(orderCode);
            if (CollectionUtils.isNotEmpty(soOrderRxPOS)) {
                SoOrderRxPO rxPO = soOrderRxPOS.get(0);
                if (null != rxPO) {
                    if (rxPO.getPrescriptionId() != null) {
                        isRx = 1;
                    }
                    orderDetail.setPrescriptionId(rxPO.getPrescriptionId());
                    orderDetail.setInterviewUrl(rxPO.getInterviewUrl());
                }
            }
            orderDetail.setIsRx(isRx);
            // For group orders with a cancel date, the earlier of the order's cancel date and the
            // group's expire time is shown: cancel 12:00 and expire 11:30 shows 11:30, and equal
            // times show the expire time.
            if (spellOrderMap.containsKey(so.getOrderCode()) && so.getOrderCancelDate() != null) {
                SpellOrderDTO spellOrderDTO = spellOrderMap.get(so.getOrderCode());
                if (spellOrderDTO != null && spellOrderDTO.getExpireTime() != null) {
                    orderDetail.setOrderCancelDateStr(spellOrderDTO.getExpireTime().after(so.getOrderCancelDate()) ? DateIsString.of(so.getOrderCancelDate()) : DateIsString.of(spellOrderDTO.getExpireTime()));
                }

            }

            // Set before getItemOperations, which overwrites orderStatus with the display code
            // from getOrderStatusStr.
            orderDetail.setOriginalOrderStatus(so.getOrderStatus());
            //设置so item actions
            getItemOperations(orderDetail, isDetail, invoices, returns, packages, deliverys, items, itemServicePos, serviceOrderCode_isCanReturn);

            //设置商家信息如联系方式
            if (null != contactInformations) {
                // The outer null check skips the contact when the store lookup returned null;
                // setStoreInfo still runs and then carries a null mobile.
                String contactInfomation = contactInformations.get(so.getStoreId());
                orderDetail.setContactInformation(contactInfomation);
            }
            // Must follow setContactInformation, since setStoreInfo copies that value into
            // StoreInfoDTO.storeMobile.
            setStoreInfo(so, orderDetail);
            orderDetails.add(orderDetail);
        }

        // Second pass over the raw orders, keyed by order code with the later duplicate winning,
        // to add the payment confirmation time and the user's remark.
        Map<String, SoPO> soMap = ((List<SoPO>) Optional.ofNullable(sos).orElse(Lists.newArrayList())).stream().filter((v) -> {
            return null != v;
        }).collect(Collectors.toMap(SoPO::getOrderCode, Function.identity(), (v1, v2) -> {
            return v2;
        }));



        for (OrderDetailDTO detail : orderDetails) {
            SoPO sonSo = soMap.get(detail.getOrderCode());
            if (null != sonSo && sonSo.getOrderCode().equals(detail.getOrderCode())) {

                // A formatter is created per order; the pattern matches the other date strings in
                // this class.
                if (!ObjectUtil.isBlank(sonSo.getOrderPaymentConfirmDate())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    detail.setOrderPaymentTimeStr(format.format(sonSo.getOrderPaymentConfirmDate()));
                }
                detail.setOrderRemarkUser(sonSo.getOrderRemarkUser());
            }

        }

        orderDetail.setCouponThemes(getCouponThemes(items));
        return orderDetails;
    }

    /**
     * 有促销类型为10的促销明细时返回 "2"，否则返回 "1"
     */
    private String checkPromotion(List<SoPromotionDetailPO> promotionDetails) {
        // Returns "2" once any detail has promotion type 10 and never switches back, otherwise
        // "1".
        String checked = "1";
        for (SoPromotionDetailPO soPromotionDetailPO : promotionDetails) {
            if (10 == soPromotionDetailPO.getPromotionType()) {
                checked = "2";
            }
        }
        return checked;
    }

    /**
     * 返回 商品行金额
     */
    private BigDecimal getProductAmountTwo(List<SoItemPO> orderDetail, List<SoPromotionDetailPO> promotionDetails) {
        BigDecimal productAmount = BigDecimal.ZERO;
        for (SoItemPO soItemPO : orderDetail) {
            //非套餐， 有促销类型为10的单品促销 ，且单品促销价不大于商品原价时取促销价
            if (soItemPO.getSetmealCode() != null) {
                // Setmeal rows contribute their stored productItemAmount unchanged.
                productAmount = productAmount.add(soItemPO.getProductItemAmount());
            } else {
                String checked = "1";
                for (SoPromotionDetailPO soPromotionDetailPO : promotionDetails) {
                    if (soItemPO.getId().equals(soPromotionDetailPO.getSoItemId())) {
                        if (10 == soPromotionDetailPO.getPromotionType()) {
                            checked = "2";
                        }
                    }
                }
                // A non-setmeal row with a type-10 promotion uses promotionPrice only while it
                // does not exceed the original price: original 30.00, promotion 25.00 and quantity
                // 2 give 50.00, while a promotion of 35.00 falls back to 60.00. Each line is
                // rounded half-up to two places before being added.
                if ("2".equals(checked) && soItemPO.getPromotionPrice().compareTo(soItemPO.getProductPriceOriginal()) <= 0) {
                    productAmount = productAmount.add(soItemPO.getPromotionPrice().multiply(soItemPO.getProductItemNum()).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    productAmount = productAmount.add(soItemPO.getProductPriceOriginal().multiply(soItemPO.getProductItemNum()).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
        return productAmount;
    }

    /**
     * 按照促销类型统计总额
     */
    private BigDecimal getPromotionDetailAmount(List<SoPromotionDetailPO> promotionDetails, List<Integer> promotionTypes) {
        if (CollectionUtils.isEmpty(promotionDetails)) {
            return BigDecimal.ZERO;
        }
        // Adds mktCost of details whose type is in the given list, skipping null types and costs;
        // costs of 2.00 and 3.00 give 5.00, and no match or no details give 0.
        return promotionDetails.stream().filter(p -> null != p.getPromotionType() && promotionTypes.contains(p.getPromotionType()) && null != p.getMktCost())
                .map(SoPromotionDetailPO::getMktCost)
                .reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
    }

    private List<CouponThemeOutDTO> getCouponThemes(List<SoItemPO> items) {
        List<CouponThemeOutDTO> couponThemes = new ArrayList<>();
        if (CollectionUtils.isEmpty(items)) {
            return couponThemes;
        }
        JSONArray array = null;
        for (SoItemPO itemPO : items) {
            if (null == itemPO) {
                continue;
            }
            // Each item's giftCoupons text is parsed as a JSON array; an item whose text parses to
            // null is skipped, and every non-null element must be a JSON object because it is cast
            // to JSON and converted to CouponThemeOutDTO.
            array = JSONArray.parseArray(itemPO.getGiftCoupons());
            if (null == array) {
                continue;
            }
            for (Object arr : array) {
                if (null == arr) {
                    continue;
                }
                couponThemes.add(JSONObject.toJavaObject((JSON) arr, CouponThemeOutDTO.class));
            }
        }
        return couponThemes;
    }

    private BigDecimal getProductAmount(OrderDetailDTO orderDetail) {
        BigDecimal productAmountZero = BigDecimal.ZERO;
        // Starts from the order's productAmount, null read as zero, and returns it unchanged when
        // the order has no items.
        BigDecimal productAmount = null == orderDetail.getProductAmount() ? productAmountZero : orderDetail.getProductAmount();
        List<OrderDetailSoItemDTO> items = orderDetail.getItems();
        if (CollectionUtils.isEmpty(items)) {
            return productAmount;
        }
        // 组合商品都的商品总价
        BigDecimal productItemAmount = new BigDecimal(0);
        // 组合行的商品总金额  排除购买类型为4的行
        BigDecimal comBineProductItemAmount = items.stream()
                .filter(item -> !Objects.equals(item.getBuyType() + "", String.valueOf(4)))
                .filter(item -> null != item.getCombineFlag() && item.getCombineFlag())
                .map(item -> null == item.getProductItemAmount() ? productAmountZero : item.getProductItemAmount())
                .reduce(productAmountZero, BigDecimal::add);
        // 非组合行商品总金额
        BigDecimal signleProductItemAmount = productAmount.subtract(comBineProductItemAmount);
        // The combined-row sum excludes buyType 4 rows and counts only rows whose combineFlag is
        // true, which setItemRelations sets. With productAmount 100.00 and combined rows of 40.00,
        // the non-combined part is 60.00 and productItemAmount is 60.00 + 40.00 = 100.00.
        productItemAmount = signleProductItemAmount.add(comBineProductItemAmount);
        // 拼团订单的 商品总额
        if (Objects.equals(OrderSourceEnum.GROUP_PURCHASE.getCode(), orderDetail.getOrderSource())) {
            return productItemAmount;
        }
        //只要有一个组合就是取商品行的
        if (items.stream().filter(item -> null != item.getCombineFlag() && item.getCombineFlag()).count() > 0) {
            return productItemAmount;
        }
        return productAmount;
    }

    private Map<Long, String> getStoreInfo(List<SoPO> pos) {
        // Every order contributes its store id, nulls and repeats included, so the remote call
        // runs whenever the batch is non-empty.
        List<Long> storeIds = pos.stream().map(SoPO::getStoreId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(storeIds)) {
            return null;
        }
        StoreQueryStoreOrgPageByParamsRequest inData = new StoreQueryStoreOrgPageByParamsRequest();
        inData.setStoreIds(storeIds);
        inData.setCompanyId(CommonConstant.COMPANY_ID);
        // Store lookup through SoaSdk for the common company id; a null response or an empty list
        // returns null, which setOrderDetail handles.
        PageResponse<StoreQueryStoreOrgPageByParamsResponse> response = SoaSdk.invoke(inData);
        if (null == response) {
            return null;
        }
        List<StoreQueryStoreOrgPageByParamsResponse> stores = response.getList();
        if (CollectionUtils.isEmpty(stores)) {
            return null;
        }
        // Collectors.toMap has no merge function and rejects null values, so a repeated store id
        // in the response, or a store without contact information, makes this throw.
        return stores.stream()
                .collect(Collectors.toMap(StoreQueryStoreOrgPageByParamsResponse::getStoreId, StoreQueryStoreOrgPageByParamsResponse::getContactInformation));
    }

    /**
     * 获取父单下商品行
     */
    private List<SoItemPO> getItems(SoPO soPO, Map<String, List<SoPO>> codeMap, Map<String, List<SoItemPO>> itemMap) {
        String orderCode = soPO.getOrderCode();
        List<SoItemPO> items = itemMap.get(orderCode);
        //父单则合并商品行
        if (Objects.equals(soPO.getIsLeaf(), 2) && null != codeMap && codeMap.size() > 0 && null != itemMap && itemMap.size() > 0) {
            logger.info("父单则合并商品行");
            // For a parent order each child's item rows are appended: a parent with no rows of its
            // own and children holding 2 and 1 rows ends with a new list of 3. When the parent has
            // its own rows, the children's rows are appended to that same list held in itemMap.
            List<SoPO> codes = codeMap.get(orderCode);
            if (CollectionUtils.isNotEmpty(codes)) {
                if (null == items) {
                    items = new ArrayList<>();
                }
                List<SoItemPO> soItemPOS = null;
                for (SoPO code : codes) {
                    soItemPOS = itemMap.get(code.getOrderCode());
                    if (null != soItemPOS && soItemPOS.size() > 0) {
                        items.addAll(soItemPOS);
                    }
                }
            }
        }
        return items;
    }

    /**
     * 获取父单下商品行关系
     */
    private List<SoItemRelationPO> getItemRelations(SoPO soPO, Map<String, List<SoPO>> codeMap, Map<String, List<SoItemRelationPO>> itemRelationMap) {
        // Same merge as getItems, applied to combined-item relation rows.
        String orderCode = soPO.getOrderCode();
        List<SoItemRelationPO> itemRelations = itemRelationMap.get(orderCode);
        //父单则合并子单的商品行关系
        if (Objects.equals(soPO.getIsLeaf(), 2) && null != codeMap && codeMap.size() > 0 && null != itemRelationMap && itemRelationMap.size() > 0) {
            logger.info("父单则合并商品行");
            List<SoPO> codes = codeMap.get(orderCode);
            if (CollectionUtils.isNotEmpty(codes)) {
                if (null == itemRelations) {
                    itemRelations = new ArrayList<>();
                }
                List<SoItemRelationPO> soItemRelationPOS = null;
                for (SoPO code : codes) {
                    soItemRelationPOS = itemRelationMap.get(code.getOrderCode());
                    if (null != soItemRelationPOS && soItemRelationPOS.size() > 0) {
                        itemRelations.addAll(soItemRelationPOS);
                    }
                }
            }
        }
        return itemRelations;
    }

    /**
     * 获取拼团的到期时间
     */
    private Map<Long, Date> calcPatchGrouponInstDate(List<String> promotionCodes) {
        // Maps group instance id to expire time through patchGrouponRead; each promotion code must
        // be numeric, and an empty input returns an empty map without a call. toMap rejects
        // repeated instance ids and null expire times.
        Map<Long, Date> instanceMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(promotionCodes)) {
            InputDTO<QueryPatchGrouponCodeListRequest> inputDTO = new InputDTO<>();
            List<Long> promotionIdList = promotionCodes.stream().map(Long::valueOf).collect(Collectors.toList());
            QueryPatchGrouponCodeListRequest listRequest = new QueryPatchGrouponCodeListRequest();
            listRequest.setGrouponCodes(promotionIdList);
            inputDTO.setData(listRequest);
            OutputDTO<QueryPatchGrouponCodeListResponse> response = patchGrouponRead.queryGrouponCodeList(inputDTO);
            if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getInstanceList())) {
                List<QueryPatchGrouponCodeListResponse.PatchGrouponInstDetailVO> list = response.getData().getInstanceList();
                instanceMap.putAll(list.stream().collect(Collectors.toMap(instance -> instance.getInstanceId(), instance -> instance.getExpireTime())));
            }
        }
        return instanceMap;
    }

    private List<SpellOrderDTO> getPatchGroupCodeList(List<Long> grouponCodes) {
        // Returns the group instances for the given codes copied into SpellOrderDTO, or an empty
        // list when the response is null.
        List<SpellOrderDTO> spellOrderDTOS = new ArrayList<>();
        QueryPatchGrouponCodeListRequest queryPatchGrouponCodeListRequest = new QueryPatchGrouponCodeListRequest();
        queryPatchGrouponCodeListRequest.setGrouponCodes(grouponCodes);
        QueryPatchGrouponCodeListResponse queryPatchGrouponCodeListResponse = SoaSdk
                .invoke(new QueryPatchGrouponCodeListRequest().copyFrom(queryPatchGrouponCodeListRequest));
        if (queryPatchGrouponCodeListResponse != null) {
            List<QueryPatchGrouponCodeListResponse.PatchGrouponInstDetailVO> instanceList = queryPatchGrouponCodeListResponse.getInstanceList();
            List<SpellOrderDTO> spellOrderDTOS1 = BeanUtils.copyList(instanceList, SpellOrderDTO.class);
            spellOrderDTOS.addAll(spellOrderDTOS1);
        }
        return spellOrderDTOS;
    }

    /**
     * Builds the items list for setOrderDetail. Setmeal sub-rows are dropped because
     * setItemRelations adds their combined rows. With SECKILL_SHOW_MERGE on, two non-gift rows
     * without relationMpId that share a storeMpId are shown as one: the first row seen is kept in
     * soItemMap and a later one in soItemMergeMap, the later row is removed and the first carries
     * summed quantities and amounts. Each row gets prices, coupon share, return options, return
     * status, operations and service codes, and category data is filled asynchronously.
     */
    private void setItems(OrderDetailDTO orderDetail, List<SoItemPO> items,
                          Map<Long,List<SoItemServicePO>> itemServiceMap,Map<Long, List<SoReturnItemDTO>> returnItemMap,
                          Map<Long, List<ReturnInfoVO>> returnInfoMap, Map<Long, SoShareAmountPO> shareProductAmountMap,  List<SoPromotionDetailPO> promotionDetailPos) {
        if (null == orderDetail||CollectionUtils.isEmpty(items)){
            return;
        }
        Map<Long,List<SoItemServicePO>> finalItemServices=itemServiceMap;
        Map<Long, List<SoReturnItemDTO>> finalReturnItems=returnItemMap;
        Map<Long, List<ReturnInfoVO>> finalReturnInfoMap=returnInfoMap;
        List<Long>  mpIds = new ArrayList<>();
        Boolean gift = false;
        Map<Long, SoItemPO> soItemMap = new HashMap<Long, SoItemPO>();
        Map<Long, SoItemPO> soItemMergeMap = new HashMap<Long, SoItemPO>();
        if(SoConstant.SECKILL_SHOW_MERGE && CollectionUtils.isNotEmpty(items)){
            for (int i=0; i<items.size(); i++) {
                if((items.get(i).getBuyType() != OrderDict.ORDER_ITEM_BUY_TYPE_4 && !Objects.nonNull(items.get(i).getRelationMpId()))){
                    if(soItemMap.get(items.get(i).getStoreMpId()) == null){
                        soItemMap.put(items.get(i).getStoreMpId(),items.get(i));
                    }else {
                        // Only one partner is held per storeMpId, so a third row with the same
                        // storeMpId replaces the second as partner.
                        soItemMergeMap.put(items.get(i).getStoreMpId(),items.get(i));
                    }
                }else if(items.get(i).getBuyType() == OrderDict.ORDER_ITEM_BUY_TYPE_4){
                    // gift turns true when any row has buyType 4; only then are activity types set
                    // below.
                    gift = true;
                }
            }
        }

        // Promotion items of type 2 for this order, keyed by item id with the first row winning; a
        // row found here gets activity type 2 if it is a gift row and 1 otherwise.
        List<SoPromotionItemPO> soPromotionItemList = soPromotionItemService.listPO(new Q().eq("orderCode",orderDetail.getOrderCode()).eq("type",2));
        Map<Long,SoPromotionItemPO> soPromotionItemMap = new HashMap<>();
        if(soPromotionItemList != null && soPromotionItemList.size() >0){

             soPromotionItemMap = soPromotionItemList.stream().collect(Collectors.toMap(SoPromotionItemPO::getSoItemId, Function.identity(), (k1, k2) -> k1));
        }
        Boolean finalGift = gift;
        Map<Long,SoPromotionItemPO> finalSoPromotionItemMap = soPromotionItemMap;
        orderDetail.setItems(items.stream().filter(si->si!=null).map(si->{
            // 套餐子单跳过，稍后移除
            if(StringUtils.isNotEmpty(si.getSetmealCode())){
                // Returning null marks the row for removal by the removeAll after collection.
                return null;
            }
            Boolean productMerge = false;
            SoItemPO mergeItemPO = null;
            if(SoConstant.SECKILL_SHOW_MERGE && soItemMergeMap.size() >0 && si.getBuyType() != OrderDict.ORDER_ITEM_BUY_TYPE_4){
                mergeItemPO = soItemMergeMap.get(si.getStoreMpId());
                // The merge partner itself is dropped; its numbers are folded into the first row
                // of the pair.
                if(null != mergeItemPO && Objects.equals(si.getId().toString(),mergeItemPO.getId().toString())){
                    return null;
                }
                SoItemPO itemPO = soItemMap.get(si.getStoreMpId());
                // productMerge is true only for the first row of a pair, identified by id, when a
                // partner with the same storeMpId exists.
                if(null != itemPO &&  null != mergeItemPO && Objects.equals(si.getId().toString(),itemPO.getId().toString()) && Objects.equals(itemPO.getStoreMpId().toString(),mergeItemPO.getStoreMpId().toString())){
                    productMerge = true;
                }
            }
            OrderDetailSoItemDTO siDTO = OrderDetailSoItemDTO.of(si);

            if(finalGift && finalSoPromotionItemMap.get(si.getId()) != null){
                  if(si.getBuyType() == OrderDict.ORDER_ITEM_BUY_TYPE_4){
                      //赠品
                      siDTO.setActivitType(2);
                  }else {
                      siDTO.setActivitType(1);
                  }

            }
            Long itemId = siDTO.getSoItemId();
            //处方 1：处方药 0：非处方药
            if (si.getMedicineType() != null) {
                siDTO.setPrescriptionType(Objects.equals(si.getMedicineType(), 1) ? 1 : 0);
            }
            siDTO.setMedicineType(si.getMedicineType());
            // 分摊使用优惠券
            SoShareAmountPO soShareAmountPO = shareProductAmountMap.get(si.getId());
            if(productMerge && null != mergeItemPO){
                // Merged row: quantities and stored amounts are summed and coupon shares added.
                // The unit price shown is the lower of the two getOriginal prices and the line
                // amount is price1 × qty1 + price2 × qty2 without rounding; a 30.00 row of 1 with
                // a 20.00 row of 2 shows price 20.00 and amount 70.00, and with 5.00 of coupon
                // share the paid price is 65.00.
                siDTO.setProductItemNum(getAmount(si.getProductItemNum()).add(getAmount(mergeItemPO.getProductItemNum())));
                BigDecimal productReturnAmount = getAmount(si.getProductItemAmount()).add(getAmount(mergeItemPO.getProductItemAmount()));
                siDTO.setProductReturnAmount(productReturnAmount);
                BigDecimal shareCoupon1 = getShareCoupon(soShareAmountPO);
                BigDecimal shareCoupon2 = getShareCoupon(shareProductAmountMap.get(mergeItemPO.getId()));
                siDTO.setProductDiscountPrice(shareCoupon1.add(shareCoupon2));
                BigDecimal original1 = getOriginal(si);
                BigDecimal original2 = getOriginal(mergeItemPO);
                siDTO.setProductPriceOriginal((original1.compareTo(original2) <= 0 ?original1 : original2).setScale(2, BigDecimal.ROUND_HALF_UP));
                BigDecimal productItemAmount = original1.multiply(si.getProductItemNum()).add(original2.multiply(mergeItemPO.getProductItemNum()));
                siDTO.setProductItemAmount(productItemAmount);
                BigDecimal productPaidInPrice = productItemAmount;
                if (getAmount(siDTO.getProductDiscountPrice()).compareTo(BigDecimal.ZERO) > 0) {
                    productPaidInPrice = productPaidInPrice.subtract(getAmount(siDTO.getProductDiscountPrice()));
                }
                siDTO.setProductPaidInPrice(productPaidInPrice);
            }else {
                siDTO.setProductItemNum(si.getProductItemNum());
                siDTO.setProductReturnAmount(si.getProductItemAmount());
                // Single row: amount is getOriginal times quantity rounded half-up to two places,
                // e.g. 12.50 × 3 = 37.50; paid-in is that amount minus a positive coupon share,
                // 37.50 − 2.50 = 35.00. productReturnAmount keeps the stored productItemAmount.
                siDTO.setProductItemAmount(getOriginal(si).multiply(getAmount(si.getProductItemNum())).setScale(2, BigDecimal.ROUND_HALF_UP));
                siDTO.setProductPriceOriginal(getOriginal(si).setScale(2, BigDecimal.ROUND_HALF_UP));
                siDTO.setProductDiscountPrice(getShareCoupon(soShareAmountPO));
                BigDecimal productPaidInPrice = siDTO.getProductItemAmount();
                if (getAmount(siDTO.getProductDiscountPrice()).compareTo(BigDecimal.ZERO) > 0) {
                    productPaidInPrice = productPaidInPrice.subtract(getAmount(siDTO.getProductDiscountPrice()));
                }
                siDTO.setProductPaidInPrice(productPaidInPrice);
            }

            // Gift rows (buyType 4) show zero for every price and amount, whatever was computed
            // above.
            if(Objects.equals(si.getBuyType()+"",String.valueOf(4))){
                siDTO.setProductPriceSale(BigDecimal.ZERO);
                siDTO.setProductPriceOriginal(BigDecimal.ZERO);
                siDTO.setProductItemAmount(BigDecimal.ZERO);
                siDTO.setProductPaidInPrice(BigDecimal.ZERO);
                siDTO.setProductReturnAmount(BigDecimal.ZERO);
            }

            siDTO.setChineseName(si.getProductCname());
            siDTO.setSpec(si.getMedicalStandard());

            // Collects mpIds for the category lookup in setBuriedpointData.
            mpIds.add(siDTO.getMpId());

            setServiceShop(si, siDTO);

            // 获取可退类型
            List<ReturnInfoVO> supportedReturnTypes = new ArrayList<>();
            List<ReturnInfoVO> returns =  new ArrayList<>();
            // Return options come from the item id, or for a merged row from
            // supportedReturnTypesCopy, which may switch siDTO.soItemId to the partner row.
            if(!isEmpty(finalReturnInfoMap)) {
                if(productMerge){
                    returns = supportedReturnTypesCopy(finalReturnInfoMap, si, soItemMergeMap, siDTO);
                }else {
                    returns = finalReturnInfoMap.get(si.getId());
                }
            }
            siDTO.setSupportedReturnTypes(returns);

            // 获取退单信息
            ReturnInfoDTO returnInfo = new ReturnInfoDTO();
            // Defaults mean valid, no return id and status 0 until a return item is found; only
            // the first return item of the item decides id and status, and audit-pass returns of a
            // type other than RETURN_TYPE_RR are shown as 4040.
            returnInfo.setIsValidReturn(1);
            returnInfo.setReturnId(0L);
            returnInfo.setReturnStatus(0);
            List<SoReturnItemDTO> returnItems = new ArrayList();
            if(!isEmpty(finalReturnItems)) {
                returnItems = finalReturnItems.get(itemId);
                if (CollectionUtils.isNotEmpty(returnItems)) {
                    Optional.ofNullable(returnItems.get(0)).ifPresent(v-> {
                        returnInfo.setReturnId(v.getId());
                        returnInfo.setReturnInfoId(v.getReturnInfoId());
                        // 商城前端 审核通过 前端展示 处理中
                        if(null!=v.getReturnStatus() && v.getReturnStatus().equals(ReturnConstant.RETURN_STATUS_AUDIT_PASS)
                                && null!=v.getType() && v.getType().intValue()!=ReturnConstant.RETURN_TYPE_RR.intValue()) {
                            returnInfo.setReturnStatus(4040);
                            returnInfo.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(4040).getFrontStatusStr());
                        }else {
                            returnInfo.setReturnStatus(v.getReturnStatus());
                            returnInfo.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(v.getReturnStatus()).getFrontStatusStr());
                        }
                    });
                }
            }
            siDTO.setReturnInfo(returnInfo);
            // 获取所有操作项
            List<SoItemServicePO> services=null;
            if(null!=finalItemServices) {
                services=finalItemServices.get(si.getId());
            }

            OrderItemOperationDTO operations = getItemOperations(orderDetail, siDTO.getItemStatus(),
                    siDTO.getProductItemNum(), returnItems, supportedReturnTypes, services);
            siDTO.setOperations(operations);

            // Service codes are listed sorted by status; sumNum counts all codes and availableNum
            // those whose status is 0 or null, so statuses 0, 1 and null give 3 and 2. Begin and
            // end times on the summary are cleared.
            ServiceCodeDTO serviceCode = new ServiceCodeDTO();
            List<ServiceCodeListDTO> serviceCodes = new ArrayList<>();
            serviceCode.setServiceCodeList(serviceCodes);
            if (CollectionUtils.isNotEmpty(services)) {
                final String[] beginDate = new String[1];
                final String[] endDate = new String[1];

                serviceCode.setServiceCodeList(services.stream().map(s -> {
                    ServiceCodeListDTO sc = new ServiceCodeListDTO();
                    sc.setServiceCode(s.getServiceCode());
                    sc.setStatus(s.getServiceStatus());
                    Date serviceBeginDateTime = s.getServiceBeginDateTime();
                    Date serviceEndDateTime = s.getServiceEndDateTime();
                    String sbdt = DateUtils.date2Str(serviceBeginDateTime, "yyyy-MM-dd");
                    String sedt = DateUtils.date2Str(serviceEndDateTime, "yyyy-MM-dd");
                    beginDate[0] = null == sbdt ? "-" : sbdt;
                    endDate[0] = null == sedt ? "-" : sedt;
                    sc.setValidityDateStr(sbdt + " 至 " + sedt);
                    return sc;
                }).sorted(Comparator.comparing(ServiceCodeListDTO::getStatus)).collect(Collectors.toList()));
                serviceCode.setSumNum(services.size());
                long availableNum = services.stream().filter(s -> 0 == (null == s.getServiceStatus() ? 0 : s.getServiceStatus())).count();
                serviceCode.setAvailableNum((int) availableNum);
                serviceCode.setBeginDateTime(null);
                serviceCode.setEndDateTime(null);
            }
            siDTO.setServiceCode(serviceCode);
            return siDTO;
        }).collect(Collectors.toList()));
        //移除 套餐子单
        orderDetail.getItems().removeAll(Collections.singleton(null));

        // mpIdnew takes the mpId of the last source row with the same storeMpId, including setmeal
        // rows that were dropped from the list.
        for (OrderDetailSoItemDTO itemDTO : orderDetail.getItems()) {
            for (SoItemPO i : items) {
                if(itemDTO.getStoreMpId().equals(i.getStoreMpId())) {
                    itemDTO.setMpIdnew(i.getMpId());
                }
            }
        }
        // Category and brand fields are filled on a pool thread after setItems returns, so nothing
        // in this request waits for them.
        OdyThreadPoolExecutor.submit(() -> {
            logger.info("异步设置埋点数据:{}", getClass().getName());
            setBuriedpointData(orderDetail, mpIds);
        });
    }

    private BigDecimal getOriginal(SoItemPO si) {
        // Unit price used for amounts: a positive promotionPrice wins; otherwise
        // productPriceOriginal if positive, else productPriceSale, with null read as zero. No
        // promotion price, original 0 and sale 19.90 give 19.90.
        if(null == si) {
            return BigDecimal.ZERO;
        }
        BigDecimal promotionPrice = si.getPromotionPrice();
        BigDecimal priceOriginal = si.getProductPriceOriginal();
        if (null == priceOriginal || priceOriginal.compareTo(BigDecimal.ZERO) <= 0) {
            priceOriginal = si.getProductPriceSale();
        }
        if (null != promotionPrice && promotionPrice.compareTo(BigDecimal.ZERO) > 0) {
            return getAmount(promotionPrice);
        }
        return getAmount(priceOriginal);
    }

    /**
     * Null-to-zero helper used throughout the amount code.
     */
    private BigDecimal getAmount(BigDecimal amount) {
        return null == amount ? BigDecimal.ZERO : amount;
    }

    /**
     * Coupon share of one item is platform share plus seller share with nulls as zero, and zero
     * when the item has no share row: 1.50 + 2.00 = 3.50.
     */
    private BigDecimal getShareCoupon(SoShareAmountPO soShareAmountPO) {
        BigDecimal zero = BigDecimal.ZERO;
        if(null == soShareAmountPO) {
            return zero;
        }
        BigDecimal platformAmountShareCoupon = soShareAmountPO.getPlatformAmountShareCoupon();
        BigDecimal sellerAmountShareCoupon = soShareAmountPO.getSellerAmountShareCoupon();
        platformAmountShareCoupon = null == platformAmountShareCoupon ? zero : platformAmountShareCoupon;
        sellerAmountShareCoupon = null == sellerAmountShareCoupon ? zero : sellerAmountShareCoupon;
        
        return platformAmountShareCoupon.add(sellerAmountShareCoupon);
    }

    /**
     * Turns each combined-item relation into an item-shaped row appended to orderDetail.items with
     * combineFlag true. Return options come from combineReturnInfoMap by order code plus relation
     * code, return status from the first return of the first item belonging to the relation, and
     * the item status from itemRelationStatusMap by relation code. Unit prices are derived from
     * the relation totals. Nothing happens without relation rows.
     */
    private void setItemRelations(OrderDetailDTO orderDetail, List<SoItemPO> items,
            List<SoItemRelationPO> itemRelationPOS, Map<Long, List<SoItemServicePO>> itemServiceMap,
            Map<Long, List<SoReturnItemDTO>> returnItemMap, Map<String, ReturnInfoVO> returnInfoMap,
            Map<String, Integer> itemRelationStatusMap) {
        if (CollectionUtils.isEmpty(itemRelationPOS)) {
            return;
        }
        //商品关系Id=商品id映射
        Map<Long, Long> itemRelationAndItemMap = items.stream().collect(Collectors.toMap(i -> i.getSoItemRelationId(), i -> i.getId(), (i1, i2) -> i1));
        Map<Long,List<SoItemServicePO>> finalItemServices=itemServiceMap;
        Map<Long, List<SoReturnItemDTO>> finalReturnItems=returnItemMap;
        Map<String, ReturnInfoVO> finalReturnInfoMap=returnInfoMap;
        List<OrderDetailSoItemDTO> combineItems = itemRelationPOS.stream().map(ir -> {
            OrderDetailSoItemRelationDTO itemRelation = OrderDetailSoItemRelationDTO.of(ir);
            // itemRelationAndItemMap links a relation id to the first item id carrying it, since
            // the merge keeps the first on duplicates; a relation without items gets null and
            // finds no returns.
            Long subItemId = itemRelationAndItemMap.get(ir.getId());
           
            // 获取可退类型
            List<ReturnInfoVO> supportedReturnTypes = new ArrayList<>();
            if(!isEmpty(finalReturnInfoMap)) {
                ReturnInfoVO returnInfoVO = finalReturnInfoMap.get(itemRelation.getOrderCode() + itemRelation.getCode());
                if(Objects.nonNull(returnInfoVO)) {
                   supportedReturnTypes.add(returnInfoVO);
                }
            }
            itemRelation.setSupportedReturnTypes(supportedReturnTypes);
            // 获取退单信息
            ReturnInfoDTO returnInfo = new ReturnInfoDTO();
            returnInfo.setIsValidReturn(1);
            returnInfo.setReturnId(0L);
            returnInfo.setReturnStatus(0);
            List<SoReturnItemDTO> returnItems = new ArrayList();
            if(!isEmpty(finalReturnItems)) {
                if (CollectionUtils.isNotEmpty(finalReturnItems.get(subItemId))) {
                    returnItems = finalReturnItems.get(subItemId);
                    SoReturnItemDTO returnItem = finalReturnItems.get(subItemId).get(0);
                    returnInfo.setReturnId(returnItem.getId());
                    // 商城前端 审核通过 前端展示 处理中
                    if(Objects.equals(returnItem.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)
                            && !Objects.equals(returnItem.getType(), ReturnConstant.RETURN_TYPE_RR)) {
                        returnInfo.setReturnStatus(4040);
                        returnInfo.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(4040).getFrontStatusStr());
                    }else {
                        returnInfo.setReturnStatus(returnItem.getReturnStatus());
                        returnInfo.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(returnItem.getReturnStatus()).getFrontStatusStr());
                    }
                }
            }
            itemRelation.setReturnInfo(returnInfo);
            //服务码
            List<SoItemServicePO> services=null;
            if(null!=finalItemServices) {
                services = finalItemServices.get(ir.getId());
            }
            OrderItemOperationDTO operations = getItemOperations(orderDetail, itemRelationStatusMap.get(itemRelation.getCode()),
                    itemRelation.getProductItemNum(), returnItems, supportedReturnTypes, services);
            itemRelation.setOperations(operations);
            // 兼容处理--视同一个单品
            OrderDetailSoItemDTO combineItem = new OrderDetailSoItemDTO();
            BeanUtils.copyProperties(itemRelation, combineItem);
            // A missing actual amount falls back to the product amount, so paid-in and sale price
            // then equal the list values.
            if(Objects.isNull(combineItem.getActualProductItemAmount())){
                combineItem.setActualProductItemAmount(combineItem.getProductItemAmount());
            }
            // soItemId and mpId both carry the relation's mpId, so this row is addressed by
            // product id rather than by an item id.
            combineItem.setSoItemId(itemRelation.getMpId());
            combineItem.setMpId(itemRelation.getMpId());
            combineItem.setChineseName(combineItem.getProductCname());
            combineItem.setCombineFlag(Boolean.TRUE);
            combineItem.setProductPaidInPrice(combineItem.getActualProductItemAmount());
            // Unit prices divide the totals by the quantity at two places half-up: amount 99.00,
            // actual 89.00 and quantity 3 give 33.00 and 29.67. A zero quantity throws
            // ArithmeticException.
            combineItem.setProductPriceOriginal(combineItem.getProductItemAmount().divide(combineItem.getProductItemNum(), 2, BigDecimal.ROUND_HALF_UP));
            combineItem.setProductPriceSale(combineItem.getActualProductItemAmount().divide(combineItem.getProductItemNum(), 2, BigDecimal.ROUND_HALF_UP));
            return combineItem;
        }).collect(Collectors.toList());
        // Appends when setItems already built a list; otherwise the combined rows become the list.
        if(Objects.isNull(orderDetail.getItems())){
            orderDetail.setItems(combineItems);
        }else{
            orderDetail.getItems().addAll(combineItems);
        }
    }

	/**
	 * 埋点数据
	 *
	 * @param orderDto
	 * @param mpIds
	 */
	private void setBuriedpointData(OrderDetailDTO orderDto, List<Long> mpIds) {
		// Runs on OdyThreadPoolExecutor; any failure is logged through OdyExceptionFactory and
		// leaves the items as they were.
		try {
			MerchantProductListStoreMerchantProductWithCacheRequest queryDTO = new MerchantProductListStoreMerchantProductWithCacheRequest();
			queryDTO.setItemIds(mpIds);
			logger.info("埋点数据SOA调用listStoreMerchantProductWithCache：req{}", JSON.toJSONString(queryDTO));
			List<MerchantProductListStoreMerchantProductWithCacheResponse> products = SoaSdk.invoke(queryDTO);
			logger.info("埋点数据SOA调用listStoreMerchantProductWithCache：resp{}", JSON.toJSONString(products));
			if (CollectionUtils.isNotEmpty(products)) {
				//赋值给orderDto
				orderDto.getItems().stream().forEach(item -> {
					products.stream().forEach(product -> {
						// A product enriches every item whose storeMpId equals its id: front
						// categories, CFDA classes, type, module type, brand and manufacturer are
						// copied, and the product type fills both type and goodsType.
						if (item.getStoreMpId().equals(product.getId())) {
							item.setFirstFrontId(product.getFirstFrontId());
							item.setFirstFrontName(product.getFirstFrontName());
							item.setSecondFrontId(product.getSecondFrontId());
							item.setSecondFrontName(product.getSecondFrontName());
							item.setThirdFrontId(product.getThirdFrontId());
							item.setThirdFrontName(product.getThirdFrontName());
							item.setFirstCfdaId(product.getFirstCfdaId());
							item.setFirstCfdaName(product.getFirstCfdaName());
							item.setSecondCfdaId(product.getSecondCfdaId());
							item.setSecondCfdaName(product.getSecondCfdaName());
							item.setThirdCfdaId(product.getThirdCfdaId());
							item.setThirdCfdaName(product.getThirdCfdaName());
							item.setType(product.getType());
							item.setGoodsType(product.getType());
							item.setMedicalGeneralName(product.getMedicalGeneralName());
							item.setModuleType(product.getModuleType());
							item.setBrandName(product.getBrandName());
							item.setBrandId(product.getBrandId());
							item.setMedicalManufacturer(product.getMedicalManufacturer());
						}
					});
				});
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
		}
	}

	/****
	 *  设置可以进行的订单操作
	 * @param itemStatus : 订单项状态
	 * @param returnItems：所有的订单项的退货单信息
	 * @param supportedReturnTypes：某个订单项的可退货单信息
	 */
	private OrderItemOperationDTO getItemOperations(OrderDetailDTO orderDetail, Integer itemStatus, BigDecimal productItemNum, List<SoReturnItemDTO> returnItems, List<ReturnInfoVO> supportedReturnTypes, List<SoItemServicePO> services) {
		// Per-item flags that matter only for B2C orders: after-sales, voucher code and book-now,
		// all starting at 0, so non-B2C items keep all zeros. isReturn becomes true when the order
		// is not closed, the source and promotion status allow after-sales, return options exist,
		// and either no return items exist or the options still offer a positive quantity.
		OrderItemOperationDTO operation = new OrderItemOperationDTO();
		operation.setIsShowAfterSales(0);
		operation.setIsShowVoucherCode(0);
		operation.setIsShowAppointmentNow(0);
		String sysSource = orderDetail.getSysSource();
		Integer orderSource = orderDetail.getOrderSource();
		int orderSource_ = null == orderSource ? 0 : orderSource.intValue();
		Integer orderStatus = orderDetail.getOrderStatus();
		Integer orderPromotionStatus = orderDetail.getOrderPromotionStatus();
		int itemStatus_ = null == itemStatus ? 0 : itemStatus.intValue();
		Integer orderType = orderDetail.getOrderType();
		// B2C is recognised by channel list or by the literal "B2C" that setOrderDetail writes
		// into sysSource.
		boolean isB2C = InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource) || "B2C".equals(sysSource);
		boolean isServerOrder = null != orderType && 105 == orderType.intValue();
		logger.info("orderStatus:{},itemStatus:{},orderType:{},orderSource_:{},orderPromotionStatus:{}", orderStatus, itemStatus, orderType, orderSource_, orderPromotionStatus);
		//如果支持售后
		boolean isPromAfterSales = 1 != orderSource_ || 1002 == orderPromotionStatus.intValue();
		boolean isReturn = false;
		int sumAvailableItemNum = 0;
		//支持售后，状态非已关闭，有可售后的订单项数据
		if (isB2C && orderStatus.intValue() != OrderStatus.CLOSED.getCode().intValue() && isPromAfterSales && CollectionUtils.isNotEmpty(supportedReturnTypes)) {
			//不存在未完成的退货单（此处又服务商品，需要再次做判断）
			if (CollectionUtils.isEmpty(returnItems)) {
				isReturn = true;
			} else {
				// Available quantities are summed over the options, e.g. 1 and 2 give 3, so any
				// positive remainder keeps after-sales open.
				BigDecimal sumNum = supportedReturnTypes.stream().map(ReturnInfoVO::getAvailableReturnProductItemNum).reduce(BigDecimal::add).get();
				sumAvailableItemNum = null == sumNum ? 0 : sumNum.intValue();
				//整单可售后的数量》0，承载可售后
				if (sumAvailableItemNum > 0) {
					isReturn = true;
				}
			}
		}
		//如果是B2C的可根据订单状态，子单状态进行判断是否可售，销售或者扫码
		if (isB2C) {
			//服务商品额外的处理
			if (isServerOrder) {
				//服务单已经到完成了，不支持售后了
				if (orderStatus.intValue() == OrderStatus.SIGNED.getCode().intValue() || orderStatus.intValue() == OrderStatus.COMPLETED.getCode().intValue()) {
					// Service orders that reached signed or completed status cannot start
					// after-sales.
					logger.info("服务商品已经扭转到已完成了，不支持售后了");
					isReturn = false;
				}
				boolean isShowVoucherCode = false;

				// Without service codes there is neither after-sales nor a voucher code to show.
				if (CollectionUtils.isEmpty(services)) {
					logger.info("没有券码产生则不支持售后和显示电子券码");
					isReturn = false;
				} else {
					isShowVoucherCode = true;
					// A null quantity counts as 1; when redeemed codes reach the quantity, e.g. 2
					// redeemed of 2, after-sales closes.
					long productItemNum_ = productItemNum == null ? 1L : productItemNum.longValue();
					//已核销的券码数量
					long count = services.stream().filter(s -> 1 == (null == s.getServiceStatus() ? 0 : s.getServiceStatus().intValue())).count();
					if (count >= productItemNum_) {
						logger.info("已核销的数量 >= 够买了的数据");
						isReturn = false;
					}
					logger.info("productItemNum_:{},count:{}", productItemNum_, count);
					if (CollectionUtils.isNotEmpty(returnItems)) {
						// With existing returns, the returnable remainder is sumAvailableItemNum
						// minus redeemed codes: 2 available and 1 redeemed leaves 1 and keeps
						// after-sales, 1 and 1 leaves 0 and closes it.
						long tempNum_ = sumAvailableItemNum - count;
						logger.info("tempNum_:{}", tempNum_);
						if (tempNum_ <= 0) {
							logger.info("可售后的数量 - 已核销的数量 <= 0");
							isReturn = false;
						}
					}
				}
				switch (itemStatus_) {
					//订单项状态
					case 1020: //待确认
					case 1030: //待支付
					case 1031: //待再次支付
					case 1040: //待发货
					case 1050: //待履约
					case 1060: //待收货
					{
						if (isReturn) {
							operation.setIsShowAfterSales(1);
						}
						//显示立即预约
						if (orderDetail.getOrderSource() != null && OrderSourceEnum.GROUP_PURCHASE.getCode() == orderDetail.getOrderSource() && orderDetail.getOrderPromotionStatus() != null && Arrays.asList(
								1002, 1007).contains(orderDetail.getOrderPromotionStatus())) {
							// Both branches set the book-now flag, so it is 1 for every status in
							// this case group.
							operation.setIsShowAppointmentNow(1);
						} else {
							operation.setIsShowAppointmentNow(1);
						}
						if (isShowVoucherCode) {
							operation.setIsShowVoucherCode(1);
						}
					}
					break;
					case 1070: //已签收
					{
						operation.setIsShowVoucherCode(1);
					}
					break;
					case 1999:{
						//已关闭
						operation.setIsShowVoucherCode(1);
					}
					break;
					case 9000: //待营销结算
					{
						operation.setIsShowAppointmentNow(0);
					}
					break;
				}
			} else {
				// Ordinary B2C items only gate the after-sales flag.
				if (isReturn) {
					operation.setIsShowAfterSales(1);
				}

			}
		}
		return operation;
	}

	private boolean isEmpty(Map map) {
		return null == map || map.size() == 0;
	}

	/**
	 * Reads two JSON blobs from the item: extInfo supplies productAddPrice and setmealSeqNo, and
	 * shopExtInfo becomes ServiceShopInfoDTO, with provinceName, cityName, regionName and
	 * detailAddress mapped to the shop fields. Blank text skips either part; text that is not a
	 * JSON object makes fastjson throw.
	 */
	private void setServiceShop(SoItemPO si, OrderDetailSoItemDTO siDTO) {
		String extInfo = si.getExtInfo();
		if (org.springframework.util.StringUtils.hasText(extInfo)) {
			JSONObject extInfoJson = JSON.parseObject(extInfo);
			siDTO.setProductAddPrice(extInfoJson.getBigDecimal("productAddPrice"));
			siDTO.setSetmealSeqNo(extInfoJson.getInteger("setmealSeqNo"));
		}
		String shopExtInfo = si.getShopExtInfo();
		if (org.springframework.util.StringUtils.hasText(shopExtInfo)) {
			JSONObject extInfoJson = JSON.parseObject(shopExtInfo);
			ServiceShopInfoDTO serviceShopInfo = new ServiceShopInfoDTO();
			serviceShopInfo.setShopId(extInfoJson.getLong("id"));
			serviceShopInfo.setShopShortName(extInfoJson.getString("shopShortName"));
			serviceShopInfo.setShopName(extInfoJson.getString("shopName"));
			serviceShopInfo.setShopLogo(extInfoJson.getString("shopLogo"));
			serviceShopInfo.setShopProvince(extInfoJson.getString("provinceName"));
			serviceShopInfo.setProvinceCode(extInfoJson.getString("provinceCode"));
			serviceShopInfo.setShopCity(extInfoJson.getString("cityName"));
			serviceShopInfo.setCityCode(extInfoJson.getString("cityCode"));
			serviceShopInfo.setShopArea(extInfoJson.getString("regionName"));
			serviceShopInfo.setAreaCode(extInfoJson.getString("regionCode"));
			serviceShopInfo.setShopLongitude(extInfoJson.getString("longitude"));
			serviceShopInfo.setShopLatitude(extInfoJson.getString("latitude"));
			serviceShopInfo.setShopContactName(extInfoJson.getString("contactName"));
			serviceShopInfo.setShopContactMobile(extInfoJson.getString("contactMobile"));
			serviceShopInfo.setBusinessStartTime(extInfoJson.getString("businessStartTime"));
			serviceShopInfo.setBusinessEndTime(extInfoJson.getString("businessEndTime"));
			serviceShopInfo.setShopAddress(extInfoJson.getString("detailAddress"));
			serviceShopInfo.setShopId(extInfoJson.getLong("id"));
			serviceShopInfo.setShopCode(extInfoJson.getString("shopCode"));
			siDTO.setServiceShopInfo(serviceShopInfo);
		}
	}

	/**
	 * StoreInfoDTO carries only the contact number taken from orderDetail.contactInformation.
	 */
	private void setStoreInfo(SoPO so, OrderDetailDTO orderDetail) {
		StoreInfoDTO storeInfo = new StoreInfoDTO();
		storeInfo.setStoreMobile(orderDetail.getContactInformation());
		orderDetail.setStoreInfo(storeInfo);
	}

	/**
	 * 设置收货人
	 *
	 * @param orderDetail
	 */
	private void setReceiver(OrderDetailDTO orderDetail) {
		if (null == orderDetail) {
			return;
		}
		String sysSource = orderDetail.getSysSource();
		// Receiver fields are copied from the goodReceiver* columns of the order.
		ReceiverDTO receiver = new ReceiverDTO();
		receiver.setProvinceCode(orderDetail.getGoodReceiverProvinceCode());
		receiver.setProvinceName(orderDetail.getGoodReceiverProvince());
		receiver.setCityCode(orderDetail.getGoodReceiverCityCode());
		receiver.setCityName(orderDetail.getGoodReceiverCity());
		receiver.setRegionCode(orderDetail.getGoodReceiverAreaCode());
		receiver.setRegionName(orderDetail.getGoodReceiverArea());
		receiver.setStreetCode(orderDetail.getGoodReceiverStreetCode());
		receiver.setStreetName(orderDetail.getGoodReceiverStreetName());
		receiver.setExactAddress(orderDetail.getGoodReceiverExactAddress());
		// The detail address is the exact address followed by the street address when an exact
		// address exists, so "A" and "B" give "AB"; otherwise only the street address.
		if (StringUtils.isEmpty(orderDetail.getGoodReceiverExactAddress())) {
			receiver.setDetailAddress(orderDetail.getGoodReceiverAddress());
		} else {
			receiver.setDetailAddress(orderDetail.getGoodReceiverExactAddress() + orderDetail.getGoodReceiverAddress());
		}
		//下单时的查询地址id
		getReceiverId(receiver, orderDetail);
		// isDefault is always 1; receiverId was set by getReceiverId only if one of the user's
		// saved addresses matched.
		receiver.setIsDefault(1);
		receiver.setMobile(orderDetail.getGoodReceiverMobile());
		receiver.setUserName(orderDetail.getGoodReceiverName());
		receiver.setLatitude(orderDetail.getGoodReceiverLatitude());
		receiver.setLongitude(orderDetail.getGoodReceiverLongitude());
		orderDetail.setReceiverInfo(receiver);

		/**
		 * 设置订单是否到店自提及配送方式
		 */
		if (InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource) || "B2C".equals(sysSource)) {
			//普通订单-没有自提单概念
			orderDetail.setIsToStore(0);
			// B2C orders never count as self-pick and use distribution mode "10".
			orderDetail.setDistributionMode("10");
		} else {
			// Other channels are self-pick only when a picker mobile exists; otherwise isToStore
			// is 0 and distributionMode keeps the value copied from the order.
			orderDetail.setIsToStore(0);
			//自提处理
			String selfPickerMobile = orderDetail.getSelfPickerMobile();
			if (StringUtils.isNotBlank(selfPickerMobile)) {
				orderDetail.setIsToStore(1);
				orderDetail.setDistributionMode("20");
				SelfPickInfoDTO selfPickInfo = new SelfPickInfoDTO();
				selfPickInfo.setSelfPickMobile(orderDetail.getSelfPickerMobile());
				selfPickInfo.setSelfPickName(orderDetail.getSelfPickerName());
				if (StringUtils.isNotBlank(orderDetail.getPickAddress())) {
					// pickAddress must be a JSON object holding the pickStore* keys; store
					// coordinates come from the order rather than this JSON and are set again
					// after the block, so they are present even without pickAddress.
					JSONObject jsonObject = JSONObject.parseObject(orderDetail.getPickAddress());
					//自提单
					selfPickInfo.setPickStoreProvinceCode(jsonObject.getString("pickStoreProvinceCode"));
					selfPickInfo.setPickStoreProvinceName(jsonObject.getString("pickStoreProvinceName"));
					selfPickInfo.setPickStoreCityCode(jsonObject.getString("pickStoreCityCode"));
					selfPickInfo.setPickStoreCityName(jsonObject.getString("pickStoreCityName"));
					selfPickInfo.setPickStoreRegionCode(jsonObject.getString("pickStoreRegionCode"));
					selfPickInfo.setPickStoreRegionName(jsonObject.getString("pickStoreRegionName"));
					selfPickInfo.setPickStoreDetailAddress(jsonObject.getString("pickStoreDetailAddress"));
					selfPickInfo.setPickStoreLongitude(orderDetail.getStoreLongitude());
					selfPickInfo.setPickStoreLatitude(orderDetail.getStoreLatitude());
				}
				selfPickInfo.setPickStoreLongitude(orderDetail.getStoreLongitude());
				selfPickInfo.setPickStoreLatitude(orderDetail.getStoreLatitude());
				selfPickInfo.setPickStoreMobile(orderDetail.getPickMobile());
				selfPickInfo.setSelfPickCode(orderDetail.getSelfPickCode());
				orderDetail.setSelfPickInfo(selfPickInfo);
			}
		}

	}

    /**
     * Order-level flags and status text. It counts returns and refunded returns, checks invoice
     * eligibility, reads the first package for carrier and courier contact, then hands off to
     * setBBCService for B2C service orders, setBBCOrdinary for other B2C orders and setO2O for
     * everything else; finally orderStatus and orderStatusStr are replaced by the display values
     * from getOrderStatusStr.
     */
    private void getItemOperations(OrderDetailDTO orderDetailVO, boolean isDetail, List<SoInvoicePO> invoicePOs, List<SoReturnPO> soReturnPOs, List<SoPackagePO> soPackagePOs, List<SoDeliveryPO> deliveryPOS, List<SoItemPO> items, List<SoItemServicePO> soItemServicePOS, Map<String,Boolean> serviceOrderCode_isCanReturn) {
        if(null == orderDetailVO)
            return;
        Integer orderStatus = orderDetailVO.getOrderStatus();//主订状态
        Integer orderType = orderDetailVO.getOrderType();
        String sysSource = orderDetailVO.getSysSource();
        Integer orderSource = orderDetailVO.getOrderSource();
        orderDetailVO.getIsRx();
        String selfPickerMobile = orderDetailVO.getSelfPickerMobile();
        Integer syncFlag = orderDetailVO.getSyncFlag();
        Integer orderPromotionStatus = orderDetailVO.getOrderPromotionStatus();
        BigDecimal orderAmount = orderDetailVO.getOrderAmount();
        long invoiceCount = 0;
        boolean isInvoice = false;
        boolean isBuyAgain = false;
        // isReturn holds the number of returns, or -1 when after-sales is ruled out; the setters
        // read 0 as no returns, a positive count as existing returns and -1 as not allowed.
        long isReturn = 0;
        // Counts returns with refundStatus 2; any such return shows the refund detail button.
        long isRetuenPMoney = 0;
        boolean isContactDeliveryMan = false;
        int orderSource_ = null == orderSource ?0: orderSource.intValue();
        String deliveryCompanyName = null;
        if (CollectionUtils.isNotEmpty(soReturnPOs)) {
            isReturn = soReturnPOs.size();
            //判断是否退过钱
            isRetuenPMoney = soReturnPOs.stream().filter(r -> 2 == r.getRefundStatus().intValue()).count();
        }
        if (CollectionUtils.isNotEmpty(invoicePOs)) {
            invoiceCount = invoicePOs.size();
        }
        //判断是否能够开发票
        if (isReturn == 0 && CollectionUtils.isNotEmpty(items) && orderAmount.compareTo(BigDecimal.ZERO) > 0 && null != orderDetailVO.getPushSource() && orderDetailVO.getPushSource().equals(PushSourceEnum.PUSH_SOURCE_CKERP.getCode())) {
            // Invoicing needs no returns, at least one item, a positive orderAmount and pushSource
            // PUSH_SOURCE_CKERP; the buttons below also need a positive actualOrderAmount.
            isInvoice = true;
        }
        // Orders with source 1 outside promotion statuses 1002 and 1007 lose after-sales by
        // setting isReturn to -1.
        if (1 == orderSource && 1002 != orderPromotionStatus && 1007 != orderPromotionStatus) {
            isReturn = -1L;
        }
        if(CollectionUtils.isNotEmpty(soPackagePOs)){
            // Only the first package decides the carrier name and whether the courier can be
            // contacted, which needs a package status above WAIT_DELIVER.
            SoPackagePO soPackagePO = soPackagePOs.get(0);
            if(null != soPackagePO){
                deliveryCompanyName = soPackagePO.getDeliveryCompanyName();
            }
            Integer packageStatus = soPackagePO.getPackageStatus();
            logger.info("packageStatus:{}",packageStatus);
            //配送中才有联系配送员的说法
            if(null != packageStatus && packageStatus.intValue() > PackageStatusEnum.WAIT_DELIVER.getCode()){
                isContactDeliveryMan = true;
            }
        }
        // isBuyAgain is set true here for every order, so each isBuyAgain test in the setters
        // passes.
        isBuyAgain = true;
        // Every flag starts at 0 so the setters only switch on what applies.
        OrderDetailOperationDTO operations = new OrderDetailOperationDTO();
        operations.setIsShowApplyAfterSales(0);
        operations.setIsShowInvoice(0);
        operations.setIsShowIssueInvoice(0);
        operations.setIsShowBuyAgain(0);
        operations.setIsShowConfirmReceipt(0);
        operations.setIsShowQueryAftersales(0);
        operations.setIsShowConsultingService(0);
        operations.setIsShowConsultingSeller(0);
        operations.setIsShowContactDeliveryMan(0);
        operations.setIsShowViewLogistics(0);
        operations.setIsShowDeleteOrder(0);
        operations.setIsShowCancel(0);
        operations.setIsShowPay(0);
        operations.setIsShowQueryInvoice(0);
        operations.setIsShowRefundDetail(0);
        operations.setIsShowNeedingAttention(0);
        operations.setIsShowInvitation(0);
        operations.setIsShowRx(0);

        // No invoice yet shows issue invoice; an existing one shows view invoice.
        if (isInvoice && orderDetailVO.getActualOrderAmount().compareTo(BigDecimal.ZERO) > 0) {
            if (invoiceCount == 0) {
                operations.setIsShowIssueInvoice(1);
            } else {
                operations.setIsShowInvoice(1);
            }
        }
        if(OrderSourceEnum.ELEC_PRESCRIPTION.getCode() == orderSource_){
            operations.setIsShowRx(1);
        }
        if (InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource) || "B2C".equals(sysSource)) {
            // b2c订单操作
            if (SoOrderTypeEnum.SO_ORDER_TYPE_105.getStatus() == orderType.intValue()) {
                logger.info("BBC服务订单");
                // serviceGroupType classifies group service orders by promotion status: 1 for 1002
                // or 1007, 2 for 1001 or 1006, 3 for 1003, and 0 for everything else, non-group
                // orders included.
                int serviceGroupType = 0;
                if (SoConstant.ORDER_SOURCE_GROUPON == orderSource.intValue() && (1002 == orderPromotionStatus || 1007 == orderPromotionStatus)) {
                    serviceGroupType = 1;
                } else if (SoConstant.ORDER_SOURCE_GROUPON == orderSource.intValue() && (1001 == orderPromotionStatus || 1006 == orderPromotionStatus)) {
                    serviceGroupType = 2;
                } else if (SoConstant.ORDER_SOURCE_GROUPON == orderSource.intValue() && (1003 == orderPromotionStatus)) {
                    serviceGroupType = 3;
                }
                // Service orders without service codes, or marked true in
                // serviceOrderCode_isCanReturn, have after-sales ruled out.
                if(CollectionUtils.isEmpty(soItemServicePOS)){
                    isReturn = -1;
                }else if(null != serviceOrderCode_isCanReturn && serviceOrderCode_isCanReturn.size()>0 && serviceOrderCode_isCanReturn.containsKey(orderDetailVO.getOrderCode()) && serviceOrderCode_isCanReturn.get(orderDetailVO.getOrderCode())){
                    isReturn = -1;
                }
                setBBCService(orderDetailVO,operations,isDetail,orderStatus,isReturn,isBuyAgain,serviceGroupType);
            } else {
                setBBCOrdinary(orderDetailVO, operations, isDetail, orderStatus, invoiceCount, isInvoice, orderSource, isReturn, deliveryCompanyName, isBuyAgain, orderPromotionStatus);
            }
        } else {
            // O2O订单操作
            setO2O(orderDetailVO,operations,isDetail,orderStatus,isReturn,isContactDeliveryMan,isBuyAgain);
        }

        if(isRetuenPMoney > 0){
            operations.setIsShowRefundDetail(1);
        }
        
        // The display status comes last because the setters above still read the raw orderStatus.
        Map<String, Object> orderStatusStr = getOrderStatusStr(isDetail,sysSource,orderType,orderStatus,selfPickerMobile,syncFlag);
        Object orderStatus_ = orderStatusStr.get("orderStatus");
        Object orderStatusStr_ = orderStatusStr.get("orderStatusStr");
        // Group orders that map to 1060 while the group is not in promotion status 1002 or 1007
        // are shown as waiting for the group to form (待成团).
        if (OrderSourceEnum.GROUP_PURCHASE.getCode().equals(orderDetailVO.getOrderSource()) && orderStatus_ != null
                && (Integer.parseInt(orderStatus_.toString()) == 1060) && orderDetailVO.getOrderPromotionStatus() != null
                && !Arrays.asList(1002,1007).contains(orderDetailVO.getOrderPromotionStatus()) ) {
            orderStatusStr_ ="待成团";
        }
        // An empty map from getOrderStatusStr, which happens when sysSource, orderType or
        // orderStatus is missing, leaves status 0 and an empty text.
        orderDetailVO.setOrderStatus(null == orderStatus_ ? 0 : Integer.parseInt(orderStatus_.toString()));
        orderDetailVO.setOrderStatusStr(null == orderStatusStr_ ? "" : orderStatusStr_.toString());
    }

    /**
     * 根据不同的状态返回不同的状态值和状态描述
     */
    public Map<String, Object> getOrderStatusStr(boolean isDetail, String sysSource, Integer orderType, Integer orderStatus, String selfPickerMobile, Integer syncFlag) {
        logger.info("isDetail:{},sysSource:{},orderType:{},orderStatus:{},selfPickerMobile:{}", isDetail, sysSource, orderType, orderStatus, selfPickerMobile, syncFlag);
        Map<String, Object> map = new HashMap<>();
        // Returns an empty map when the channel, type or status is missing; getItemOperations then
        // shows status 0 with an empty text.
        if(StringUtils.isBlank(sysSource) || null == orderType || null == orderStatus){
            return map;
        }
        // Statuses outside the switch cases keep 0 and a null text.
        Integer orderStatus_ = 0;
        String orderStatusStr = null;
        // This test uses B2C_ORDER_QUERY_TYPE, while getItemOperations uses B2C_ORDER_QUERY, so a
        // channel present in only one list is handled as B2C in one place and as O2O in the other.
        if (InitializedSoConstant.B2C_ORDER_QUERY_TYPE.contains(sysSource) || "B2C".equals(sysSource)) {
            // b2c订单操作
            if (SoTypeEnum.SERVICE.getType() == orderType.intValue()) {
                logger.info("BBC服务订单");
                // Service orders collapse 1020–1060 into 1060 and 1070/1999 into 1999; the detail
                // page and the list use different texts, e.g. 1010 is 待支付 on the detail page and
                // 等待付款 in the list.
                switch (orderStatus) {
                    case 1010:
                        orderStatus_ = 1010;
                        if (isDetail)
                            orderStatusStr = "待支付";
                        else
                            orderStatusStr = "等待付款";
                        break;
                    case 1020:
                    case 1030:
                    case 1031:
                    case 1040:
                    case 1050:
                    case 1060:
                        orderStatus_ = 1060;
                        orderStatusStr = "等待体检";
                        if (isDetail)
                            orderStatusStr = "待消费";
                        break;
                    case 1070:
                    case 1999:
                        orderStatus_ = 1999;
                        orderStatusStr = "已完成";
                        break;
                    case 9000:
                        orderStatus_ = 9000;
                        if (isDetail)
                            orderStatusStr = "已取消";
                        else
                            orderStatusStr = "订单取消";
                        break;
                }
            } else {
                switch (orderStatus) {
                    case 1010:
                        orderStatus_ = 1010;
                        if (isDetail)
                            orderStatusStr = "待支付";
                        else
                            orderStatusStr = "等待付款";
                        break;
                    case 1020:
                    case 1030:
                    case 1031:
                    case 1040:
                    case 1050:
                    case 1060:
                        orderStatus_ = 1060;
                        // For ordinary B2C orders the list text distinguishes shipped (等待收货),
                        // synced to the warehouse (商品出库, syncFlag non-zero) and not yet synced
                        // (等待发货); the detail page says 待收货 for all of them.
                        if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                            if (isDetail)
                                orderStatusStr = "待收货";
                            else orderStatusStr = "等待收货";
                        } else {
                            if(isDetail)
                                orderStatusStr = "待收货";
                            else {
                                if (null != syncFlag && syncFlag != 0){
                                    orderStatusStr = "商品出库";
                                } else {
                                    orderStatusStr = "等待发货";
                                }

                            }
                        }
                        break;
                    case 1070:
                    case 1999:
                        orderStatus_ = 1999;
                        orderStatusStr = "已完成";
                        break;
                    case 9000:
                        orderStatus_ = 9000;
                        if (isDetail)
                            orderStatusStr = "已取消";
                        else
                            orderStatusStr = "订单取消";
                        break;
                }
            }
        } else {
            // O2O订单操作
            switch (orderStatus) {
                case 1010:
                    orderStatus_ = 1010;
                    if (isDetail)
                        orderStatusStr = "待支付";
                    else
                        orderStatusStr = "等待付款";
                    break;
                case 1020:
                case 1030:
                case 1031:
                case 1040:
                case 1050:
                case 1060:
                    orderStatus_ = 1060;
                    // O2O orders still paid or awaiting confirmation read as awaiting acceptance;
                    // later ones read as self-pick when a picker mobile exists, otherwise as in
                    // delivery.
                    if (orderStatus.intValue() != OrderStatus.PAIED.getCode().intValue() && orderStatus.intValue() != OrderStatus.TO_CONFIRM.getCode().intValue()) {
                        if (StringUtils.isNotBlank(selfPickerMobile)) {
                            if (isDetail)
                                orderStatusStr = "待自提";
                            else
                                orderStatusStr = "等待自提";
                        } else {
                            orderStatusStr = "配送中";
                        }
                    } else {
                        if (isDetail)
                            orderStatusStr = "待确认";
                        else
                            orderStatusStr = "等待接单";
                    }
                    break;
                case 1070:
                case 1999:
                    orderStatus_ = 1999;
                    orderStatusStr = "已完成";
                    break;
                case 9000:
                    orderStatus_ = 9000;
                    if (isDetail)
                        orderStatusStr = "已取消";
                    else
                        orderStatusStr = "订单取消";
                    break;
            }
        }
        map.put("orderStatus",orderStatus_);
        map.put("orderStatusStr",orderStatusStr);
        return map;
    }

    /**
     * Operation flags and status description for ordinary B2C orders, chosen by raw status and by
     * whether the detail page or the list is built. orderPromotionStatus is an int, so the caller
     * must pass a non-null value.
     */
    private void setBBCOrdinary(OrderDetailDTO orderDetailVO, OrderDetailOperationDTO operations, boolean isDetail, Integer orderStatus, long invoiceCount, boolean isInvoice, Integer orderSource, long isReturn, String deliveryCompanyName, boolean isBuyAgain, int orderPromotionStatus) {
        String statusDescribe = null;
        Integer syncFlag =  orderDetailVO.getSyncFlag();
        switch (orderStatus) {
            case 1010:
                // The returned text still holds {hour}-style placeholders; nothing in this class
                // fills them.
                statusDescribe = this.getCountDownSeconds(orderDetailVO, 1);
                if (isDetail) {
                    //订单详情才可以显示取消按钮，支付按钮列表和详情都要显示
                    operations.setIsShowPay(1);
                    operations.setIsShowCancel(1);
                } else {
                    operations.setIsShowPay(1);
                }
                break;
            case 1020:
            case 1030:
            case 1031:
            case 1040:
            case 1050:
            case 1060:
                // Shipped orders show confirm receipt on both pages; the detail page adds
                // after-sales unless isReturn is -1, and buy-again only when returns exist.
                if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                    statusDescribe = this.getCountDownSeconds(orderDetailVO, 3);
                    if (isDetail) {
                        if (isReturn != -1) {
                            operations.setIsShowApplyAfterSales(1);
                        }
                        operations.setIsShowConfirmReceipt(1);//确认收货
                        if (isReturn > 0 && isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                    } else {
                        if (isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                        operations.setIsShowConfirmReceipt(1);//确认收货
                    }
                } else {
                    // Before shipping, the detail page offers buy-again, after-sales unless ruled
                    // out, and customer service once returns exist; its description is the carrier
                    // name, if any, followed by the waiting-for-seller text.
                    if (isDetail) {
                        if (isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                        if (isReturn != -1) {
                            operations.setIsShowApplyAfterSales(1);
                        }
                        if (isReturn > 0) {
                            operations.setIsShowConsultingService(1);
                        }

                        if (deliveryCompanyName == null) {
                            statusDescribe = this.getCountDownSeconds(orderDetailVO, 4);
                        } else {
                            statusDescribe = deliveryCompanyName + this.getCountDownSeconds(orderDetailVO, 4);
                        }

                    } else {
                        if (null != syncFlag && syncFlag == 0) {
                        }
                        // The list offers contact seller when there are no returns and customer
                        // service otherwise.
                        if (isReturn < 1) {
                            operations.setIsShowConsultingSeller(1);
                        } else {
                            operations.setIsShowConsultingService(1);
                        }
                        if (isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                    }
                    Integer code = OrderSourceEnum.GROUP_PURCHASE.getCode();
                    // A group order in promotion status 1006 shows the invite button and hides
                    // invoice, consulting and buy-again buttons; cancel appears only on the detail
                    // page.
                    if ((code == orderSource || code.equals(orderSource)) && 1006 == orderPromotionStatus) {
                        operations.setIsShowInvitation(1);
                        if (isDetail) {
                            operations.setIsShowCancel(1);
                        } else {
                            operations.setIsShowCancel(0);   //列表中不显示取消按钮
                        }
                        operations.setIsShowIssueInvoice(0);
                        operations.setIsShowConsultingSeller(0);
                        operations.setIsShowInvoice(0);
                        operations.setIsShowBuyAgain(0);
                        operations.setIsShowConsultingService(0);
                    }
                }
                break;
            // Status 1070 sets detail after-sales and then runs the 1999 case as well.
            case 1070:
                if (isDetail) {
                    if (isReturn != -1) {
                        operations.setIsShowApplyAfterSales(1);
                    }
                }
                // falls through to 1999
            case 1999:
                if (isDetail) {
                    // On the detail page a toast explains the lapsed after-sales window unless
                    // after-sales is ruled out; the list offers delete, logistics and buy-again.
                    if (isReturn != -1) {
                        orderDetailVO.setToast("已过售后申请失效，如有疑问请联系客服");
                    }
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }

                } else {
                    operations.setIsShowDeleteOrder(1);
                    operations.setIsShowViewLogistics(1);
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }

                }
                break;
            case 9000:
                // Cancelled orders describe themselves with the customer-service cancel reason and
                // offer buy-again and delete on both pages.
                statusDescribe = getCancelReason(orderDetailVO);
                if (isDetail) {
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }
                    operations.setIsShowDeleteOrder(1);
                } else {
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }
                    operations.setIsShowDeleteOrder(1);
                }
                break;
        }
        orderDetailVO.setOperations(operations);
        orderDetailVO.setStatusDescribe(statusDescribe);
    }

    // BBC
    private void setBBCService(OrderDetailDTO orderDetail, OrderDetailOperationDTO operations, boolean isDetail, Integer orderStatus,
                               long isReturn, boolean isBuyAgain, int serviceGroupType) {
        // Operation flags for B2C service orders. serviceGroupType 2 shows invite (plus cancel and
        // contact seller on the detail page), 1 and 3 show delete and buy-again, and 0 follows the
        // ordinary after-sales rules; completed orders with no returns also get a completion
        // message stamped with the order's update time.
        String statusDescribe = null;
        String serviceCompleteStr = null;
        String serviceCompleteTime = null;
        // BBC 电子卡、积分
        switch (orderStatus) {
            case 1010:
                statusDescribe = getCountDownSeconds(orderDetail, 1);
                if (isDetail) {
                    operations.setIsShowCancel(1);
                    operations.setIsShowPay(1);
                } else {
                    operations.setIsShowPay(1);
                }
                break;
            case 1020:
            case 1030:
            case 1031:
            case 1040:
            case 1050:
            case 1060:
                if (isDetail) {
                    if (2 == serviceGroupType) {// 抽奖
                        operations.setIsShowInvitation(1);//邀好友
                        operations.setIsShowCancel(1);// 取消
                        operations.setIsShowConsultingSeller(1);//联系卖家
                    } else {
                        if (1 == serviceGroupType || 3 == serviceGroupType) {
                            operations.setIsShowDeleteOrder(1);//删除订单
                            operations.setIsShowBuyAgain(1);//再次购买
                        } else {
                            if (-1 != isReturn) {
                                // 申请售后
                                operations.setIsShowApplyAfterSales(1);
                            }
                            if (isBuyAgain) {
                                // 再次购买
                                operations.setIsShowBuyAgain(1);
                            }
                            operations.setIsShowNeedingAttention(1);//需要关注
                        }
                    }
                } else {
                    if (2 == serviceGroupType) {// 抽奖
                        operations.setIsShowInvitation(1);//邀好友
                    } else {
                        if (1 == serviceGroupType || 3 == serviceGroupType) {
                            operations.setIsShowDeleteOrder(1);//删除订单
                            operations.setIsShowBuyAgain(1);//再次购买
                        } else {
                            // In the list, contact seller needs a status other than DELIVERED and
                            // no returns.
                            if (OrderStatus.DELIVERED.getCode().intValue() != orderStatus && isReturn < 1) {
                                operations.setIsShowConsultingSeller(1);//联系卖家
                            }
                            operations.setIsShowNeedingAttention(1);//需要关注
                        }
                    }
                }
                break;
            case 1070:// 已完成
            case 1999:// 交易成功
                if (isDetail) {
                    // With no returns the detail page tells the user the voucher was redeemed
                    // offline and gives the pick-up mobile.
                    if (0 == isReturn) {
                        // 不存在售后信息
                        serviceCompleteStr = "您的电子券已在线下核销，如您有疑问，可以联系卖家：" + orderDetail.getPickMobile();
                        serviceCompleteTime = DateUtils.date2Str(orderDetail.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
                    }
                    if (-1 != isReturn) {
                        // 已过售后申请失效，如有疑问请联系客服
                        orderDetail.setToast("已过售后申请失效，如有疑问请联系客服");
                        operations.setIsShowApplyAfterSales(1);//申请售后
                    }
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                } else {
                    if (0 == isReturn) {
                        // 不存在售后信息
                        serviceCompleteStr = "你的体验券已完成核销";// 你的体验券已完成核销
                        serviceCompleteTime = DateUtils.date2Str(orderDetail.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
                    }
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                }
                break;
            case 9000:// 已取消
                statusDescribe = getCancelReason(orderDetail);
                if (isDetail) {
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                } else {
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                }
                break;
        }
        orderDetail.setOperations(operations);
        // 状态描述
        orderDetail.setStatusDescribe(statusDescribe);
        // 存在服务
        orderDetail.setServiceCompleteStr(serviceCompleteStr);
        // 服务时间
        orderDetail.setServiceCompleteTime(serviceCompleteTime);
    }

    // O2O
    private void setO2O(OrderDetailDTO orderDetail, OrderDetailOperationDTO operations, boolean isDetail, Integer orderStatus,
                        long isReturn, boolean isContactDeliveryMan, boolean isBuyAgain) {
        // Operation flags for O2O orders. Unpaid orders offer pay, plus cancel on the detail page;
        // orders paid or awaiting confirmation offer cancel and service on the detail page; later
        // in-progress orders split by self-pick versus delivery; completed and cancelled orders
        // offer delete and buy-again.
        String statusDescribe = null;
        switch (orderStatus) {
            case 1010:
                statusDescribe = getCountDownSeconds(orderDetail, 1);
                if (isDetail) {
                    operations.setIsShowCancel(1);
                    operations.setIsShowPay(1);
                } else {
                    operations.setIsShowPay(1);
                }
                break;
            case 1020:
            case 1030:
            case 1031:
            case 1040:
            case 1050:
            case 1060:
                if (orderStatus.intValue() != OrderStatus.PAIED.getCode().intValue() && orderStatus.intValue() != OrderStatus.TO_CONFIRM.getCode().intValue()) {
                    Integer isToStore = orderDetail.getIsToStore();
                    logger.info("isToStore:{}", isToStore);
                    // isToStore comes from setReceiver and is 1 only for self-pick orders.
                    if (1 == isToStore) {
                        if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                            statusDescribe = getCountDownSeconds(orderDetail, 2);
                        }
                        if (isDetail) {
                            // 联系客服
                            operations.setIsShowConsultingService(1);
                            if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                                operations.setIsShowConfirmReceipt(1);
                            }
                            if (0 == isReturn) {
                                operations.setIsShowApplyAfterSales(1);
                            } else if (isReturn > 0) {
                                operations.setIsShowQueryAftersales(1);
                            }
                        } else {
                            if (isBuyAgain) {
                                operations.setIsShowBuyAgain(1);
                            }
                            if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                                operations.setIsShowConfirmReceipt(1);
                            }
                        }
                    } else {
                        // Delivery orders estimate arrival as creation time plus 60 minutes,
                        // formatted HH:mm: an order created at 14:20 reads 预计15:20到达.
                        Date deliveryTime = org.apache.commons.lang3.time.DateUtils.addMinutes(orderDetail.getOrderCreateTime(), 60);
                        String deliveryTime_ = DateUtils.date2Str(deliveryTime, "HH:mm");
                        statusDescribe = "预计" + deliveryTime_ + "到达";
                        if (orderStatus.intValue() == OrderStatus.DELIVERED.getCode().intValue()) {
                            if (isDetail) {
                                if (isContactDeliveryMan) {
                                    operations.setIsShowContactDeliveryMan(1);//联系配送员
                                }
                                if (0 == isReturn) {
                                    operations.setIsShowApplyAfterSales(1);
                                    operations.setIsShowConfirmReceipt(1);
                                } else if (isReturn > 0) {
                                    operations.setIsShowQueryAftersales(1);
                                    operations.setIsShowConsultingService(1);
                                }
                            } else {
                                // The list view of a shipped delivery order always offers
                                // buy-again; confirm receipt needs no returns.
                                operations.setIsShowBuyAgain(1);//再次购买
                                if (0 == isReturn) {
                                    operations.setIsShowBuyAgain(1);
                                    operations.setIsShowConfirmReceipt(1);
                                }
                            }
                        } else {
                            if (isDetail) {
                                if (0 == isReturn) {
                                    operations.setIsShowApplyAfterSales(1);
                                } else {
                                    operations.setIsShowQueryAftersales(1);
                                }
                                operations.setIsShowConsultingService(1);//联系客服
                            } else {
                                if (isBuyAgain) {
                                    operations.setIsShowBuyAgain(1);
                                }
                                operations.setIsShowConsultingService(1);//联系客服
                            }
                        }
                    }
                } else {
                    if (isDetail) {
                        operations.setIsShowCancel(1);
                        operations.setIsShowConsultingService(1);
                    } else {
                        if (isBuyAgain) {
                            operations.setIsShowBuyAgain(1);
                        }
                    }
                }
                // 列表页：非待收货且无售后时显示"联系卖家"，不显示"联系客服"
                if (orderStatus.intValue() != OrderStatus.DELIVERED.getCode().intValue() && isReturn < 1) {
                    // In the list, any non-shipped in-progress order without returns swaps
                    // customer service for contact seller, overriding the flags set above.
                    if (!isDetail) {
                        operations.setIsShowConsultingSeller(1);//联系卖家
                        operations.setIsShowConsultingService(0);
                    }
                }
                break;
            case 1070:// 已完成
            case 1999:// 交易成功
                if (isDetail) {
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);
                    }
                    // A completed order without returns offers delete and customer service on the
                    // detail page; with returns it shows the after-sales query.
                    if (0 == isReturn) {
                        operations.setIsShowDeleteOrder(1);//删除订单
                        operations.setIsShowConsultingService(1);//联系客服
                    } else if (isReturn > 0) {
                        operations.setIsShowQueryAftersales(1);
                    }
                } else {
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                }
                break;
            case 9000:// 已取消
                statusDescribe = getCancelReason(orderDetail);
                if (isDetail) {
                    operations.setIsShowConsultingService(1);//联系客服
                    operations.setIsShowDeleteOrder(1);//删除订单
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                    if (isReturn > 0) {
                        operations.setIsShowQueryAftersales(1);
                    }
                } else {
                    if (isBuyAgain) {
                        operations.setIsShowBuyAgain(1);//再次购买
                    }
                    operations.setIsShowDeleteOrder(1);//删除订单
                }
                break;
        }
        orderDetail.setOperations(operations);
        orderDetail.setStatusDescribe(statusDescribe);
    }

    /**
     * 获取订单状态
     */
    private String getCountDownSeconds(OrderDetailDTO orderDetail, int flag) {
        // Picks a status text by flag: 1 unpaid, 2 self-pick shipped, 3 B2C shipped, 4 waiting for
        // the seller. A null or zero countdown selects the fallback text; flag 4 ignores the
        // countdown and any other flag returns null.
        Long countDownSeconds = orderDetail.getCountDownSeconds();
        boolean isDownSeconds = null != countDownSeconds && 0 != countDownSeconds;
        String statusDescribe = null;
        if (1 == flag) {
            if (isDownSeconds) {
                statusDescribe = "剩余{hour}小时{minute}分{second}秒，请尽快支付";
            } else {
                statusDescribe = "订单即将关闭";
            }
        } else if (2 == flag) {
            if (isDownSeconds) {
                statusDescribe = "预计{hour}小时{minute}分钟后自动确认收货";
            } else {
                statusDescribe = "订单即将自动确认收货";
            }
        } else if (3 == flag) {
            if (isDownSeconds) {
                statusDescribe = "配送中，预计{hour}小时{minute}分钟后自动确认收货";
            } else {
                statusDescribe = "商家配送中";
            }
        } else if (4 == flag) {
            statusDescribe = "等待卖家配送";
        }
        return statusDescribe;
    }

    /**
     * 获取订单取消原因
     */
    private String getCancelReason(OrderDetailDTO orderDetail) {
        // Prefixes the label 取消原因： to orderCsCancelReason; the B2C and O2O setters use it for
        // status 9000.
        return "取消原因：" + orderDetail.getOrderCsCancelReason();
    }

    /**
     * 物流信息
     */
    private void setLogisticsInfo(OrderDetailDTO orderDetail, List<SoPackagePO> packages, List<SoDeliveryPO> deliverys, boolean isDetail) {
        // Builds the logistics summary and the per-package list. Each package with a code becomes
        // an entry whose memo and time come from the newest remark entry of its delivery record,
        // and the summary then takes the entry with the latest time. Without packages the memo
        // comes from the order status instead, and list views of completed non-O2O orders drop it.
        if (null == orderDetail) {
            return;
        }
        String orderCode = orderDetail.getOrderCode();
        Integer orderStatus = orderDetail.getOrderStatus();
        Integer syncFlag = orderDetail.getSyncFlag();
        // syncFlag_ is 1 whenever syncFlag is non-null, zero included.
        Integer syncFlag_ = null == syncFlag ? 0 : 1;
        Date syncTime = orderDetail.getSyncTime();
        String pushSource = orderDetail.getPushSource();
        String sysSource = orderDetail.getSysSource();
        Integer orderType = orderDetail.getOrderType();
        Integer isToStore = orderDetail.getIsToStore();
        Date updateTime = orderDetail.getUpdateTime();
        SoPackagePO packagePO = new SoPackagePO();
        if (CollectionUtils.isNotEmpty(packages)) {
            packagePO = packages.get(0);
        }
        String lastTime = DateUtils.date2Str(updateTime, "yyyy-MM-dd HH:mm:ss");
        boolean isO2O = false;
        boolean isDelivery = false;
        // O2O is recognised by channel 110003 or the literal "O2O"; isDelivery then means not
        // self-pick.
        if (InitializedSoConstant.CHANNEL_CODE_110003.equals(sysSource) || "O2O".equals(sysSource)) {
            isO2O = true;
            if (0 == isToStore) {
                isDelivery = true;
            }
        }
        String memo = null;
        SoLogisticsInfoVO soLogisticsInfo = new SoLogisticsInfoVO();
        soLogisticsInfo.setIsUnpackPackage(0);
        soLogisticsInfo.setPkgCount(0);
        soLogisticsInfo.setLastUpdateDateStr(lastTime);

        List<SoLogisticsInfoVO> logisticsInfoList = null;
        orderDetail.setIsUnpackPackage(0);
        if (CollectionUtils.isNotEmpty(packages)) {
            // Summary fields come from the first package; isUnpackPackage is 1 once there are two
            // or more packages.
            int pkgLen = packages.size();
            BeanUtils.copyProperties(packagePO, soLogisticsInfo);
            soLogisticsInfo.setTrackingNumber(packagePO.getDeliveryExpressNbr());
            soLogisticsInfo.setIsUnpackPackage(pkgLen > 1 ? 1 : 0);
            orderDetail.setIsUnpackPackage(pkgLen > 1 ? 1 : 0);
            soLogisticsInfo.setPkgCount(pkgLen);

            logisticsInfoList = new ArrayList<>();
            SoLogisticsInfoVO logisticsInfo = null;
            for (SoPackagePO s : packages) {
                String packageCode = s.getPackageCode();
                if (StringUtils.isBlank(packageCode)) {
                    continue;
                }
                if (CollectionUtils.isNotEmpty(deliverys)) {
                    // deliverys is newest first, so the first delivery with the package code is
                    // the latest one.
                    SoDeliveryPO deliveryPO = deliverys.stream().filter(d -> packageCode.equals(d.getPackageCode())).findFirst().orElse(null);
                    if (null != deliveryPO) {
                        String remark = deliveryPO.getRemark();
                        if (StringUtils.isNotBlank(remark)) {
                            // remark: [{"wayBillDesc":"...","wayBillTime":"yyyy-MM-dd HH:mm:ss"}, ...]
                            JSONArray array = jsonArraySort(remark);
                            // jsonArraySort orders the remark entries newest first, so index 0
                            // holds the latest waybill description and time.
                            if (array.size() > 0) {
                                JSONObject jsonObject = array.getJSONObject(0);
                                memo = jsonObject.getString("wayBillDesc");
                                lastTime = jsonObject.getString("wayBillTime");
                            }
                        }
                    }
                }
                logisticsInfo = new SoLogisticsInfoVO();
                BeanUtils.copyProperties(s, logisticsInfo);
                logisticsInfo.setMemo(memo);
                logisticsInfo.setLastUpdateDateStr(lastTime);
                logisticsInfoList.add(logisticsInfo);
            }

            if (OrderStatus.SIGNED.getCode().intValue() == orderStatus.intValue() || OrderStatus.COMPLETED.getCode().intValue() == orderStatus.intValue()) {
                // A signed or completed self-pick O2O order whose list is still empty gets one
                // synthetic entry telling the user to contact the pharmacy at the pick-up mobile.
                if (isO2O && !isDelivery && (null == logisticsInfoList || logisticsInfoList.size() < 1)) {
                    // 您的订单已签收。如有疑问，可以联系药店，电话：*******
                    soLogisticsInfo.setMemo("您的订单已签收。如有疑问，可以联系药店，电话：" + orderDetail.getPickMobile());
                    logisticsInfoList = new ArrayList<>();
                    logisticsInfoList.add(soLogisticsInfo);
                }
            }
        }
        if (null != logisticsInfoList) {
            // Times are yyyy-MM-dd HH:mm:ss strings, so the reversed string sort puts the latest
            // first; entries without a time are ignored.
            SoLogisticsInfoVO logisticsInfoVO = logisticsInfoList.stream().filter(l -> null != l && StringUtils.isNotBlank(l.getLastUpdateDateStr()))
                    .sorted(Comparator.comparing(SoLogisticsInfoVO::getLastUpdateDateStr).reversed()).findFirst().orElse(null);
            if (null != logisticsInfoVO) {
                memo = logisticsInfoVO.getMemo();
                lastTime = logisticsInfoVO.getLastUpdateDateStr();
            }
        } else {
            // Without package rows the memo depends on the status, and statuses outside these
            // cases leave memo null.
            switch (orderStatus) {
                case 1030:// 待接单
                    memo = "您的订单等待卖家确认";
                    break;
                case 1031:// 卖家已经接单
                    memo = "您的订单卖家已确认";
                    break;
                case 1050:// 待发货（商家已接单）
                    if (isO2O) {
                        if (isDelivery) {
                            memo = "您的订单已通过审核，正在为您创建订单";
                        }
                    } else {
                        memo = "您的订单等待发货";
                        if (syncFlag_ == 1) {
                            // Synced non-O2O orders name the warehouse from pushSource and take
                            // syncTime as the entry time when known.
                            memo = "您的商品已进入" + PushSourceEnum.getByCode(pushSource).getName() + "，准备出库";
                            if (null != syncTime) {
                                lastTime = DateUtils.date2Str(syncTime, "yyyy-MM-dd HH:mm:ss");
                            }
                        }
                    }
                    break;
                case 1060:// 已发货
                    if (isO2O) {// O2O 没有物流信息
                        if (isDelivery) {// 取包裹状态对应的提示文字
                            // packagePO is the empty placeholder here, because this branch only
                            // runs when there were no packages.
                            memo = PackageStatusEnum.getByCode(packagePO.getPackageStatus()).getRemark();
                            lastTime = DateUtils.date2Str(updateTime, "yyyy-MM-dd HH:mm:ss");
                        }
                    } else {
                        memo = "您的订单已发货";
                    }
                    break;
            }
        }
        if (!isDetail) {
            if (!isO2O) {// 非O2O
                // List views of completed non-O2O orders show no memo.
                if (OrderStatus.COMPLETED.getCode().intValue() == orderStatus.intValue()) {
                    memo = null;
                }
            }
        }
        soLogisticsInfo.setMemo(memo);
        soLogisticsInfo.setLastUpdateDateStr(lastTime);
        orderDetail.setLogisticsInfo(soLogisticsInfo);
        orderDetail.setLogisticsInfoList(logisticsInfoList);
    }

    private JSONArray jsonArraySort(String remark) {
        // Parses the remark as a JSON array and returns a copy sorted by wayBillTime, newest
        // first; dashes are stripped and the rest is compared as plain text. Null or empty input
        // returns an empty array.
        JSONArray jsonArr = JSON.parseArray(remark);
        JSONArray sortedJsonArray = new JSONArray();
        List<JSONObject> jsonValues = new ArrayList<>();
        if (null != jsonArr && jsonArr.size() > 0) {
            for (int i = 0; i < jsonArr.size(); i++) {
                jsonValues.add(jsonArr.getJSONObject(i));
            }
            jsonValues.sort(new Comparator<JSONObject>() {
                private final String KEY_NAME = "wayBillTime";

                @Override
                public int compare(JSONObject a, JSONObject b) throws JSONException {
                    String valA = "";
                    String valB = "";
                    String aStr = a.getString("wayBillTime");
                    valA = aStr.replaceAll("-", "");
                    String bStr = b.getString("wayBillTime");
                    valB = bStr.replaceAll("-", "");
                    return -valA.compareTo(valB);
                }
            });
            for (int i = 0; i < jsonArr.size(); i++) {
                sortedJsonArray.add(jsonValues.get(i));
            }
        }
        return sortedJsonArray;
    }

    /**
     * Sets the countdown fields shown with the order. Auto-task configs qualify when their
     * orderSource equals the order's, their paymentType equals the order's payment type as text (a
     * null type becomes "null"), and their appChannels are blank or list the order's sysSource.
     * parentCountDown starts as null, so the result of calcCountDown is used directly, and the
     * millisecond value is seconds × 1000.
     */
    private void setCountDown(SoPO so, OrderDetailDTO orderDetail) {
        if (null == orderDetail) {
            return;
        }
        OrderDetailCountDownDTO parentCountDown = null;
        final List<SoAutoConfigPO> autoConfigs =
                listAllAutoConfig().stream()
                        .filter(
                                config -> {
                                    if (!orderDetail.getOrderSource().equals(config.getOrderSource())) {
                                        return false;
                                    }
                                    if (!String.valueOf(orderDetail.getOrderPaymentType()).equals(config.getPaymentType())) {
                                        return false;
                                    }
                                    return StringUtils.isBlank(config.getAppChannels()) || csvLineContains(config.getAppChannels(), orderDetail.getSysSource());
                                })
                        .collect(Collectors.toList());
        OrderDetailPresellDTO presell = orderDetail.getPresell();
        if (!autoConfigs.isEmpty() || presell != null) {
            OrderDetailCountDownDTO countDown = calcCountDown(so, autoConfigs, presell);
            parentCountDown =
                    (parentCountDown != null && (countDown == null || countDown.getCountDownSeconds() >= parentCountDown.getCountDownSeconds()))
                            ? parentCountDown
                            : countDown;
        }
        if (null != parentCountDown) {
            orderDetail.setCountDownType(parentCountDown.getCountDownType());
            orderDetail.setCountDownTypeStr(parentCountDown.getCountDownTypeStr());
            orderDetail.setCountDownEndTimeStr(parentCountDown.getCountDownEndTimeStr());
            Optional.ofNullable(parentCountDown.getCountDownSeconds())
                    .ifPresent(
                            seconds -> {
                                orderDetail.setCountDownSeconds(seconds);
                                orderDetail.setCountDownMillisecond(seconds * 1000);
                            });
        }
    }

    /**
     * Loads one order for the compose path. With the f flag the owner comes from the JWT
     * third-party user or the session and overwrites the query; the query is then validated and
     * its flags parsed. The order is matched by code plus user, store, delete status and
     * third-party user when given, but the POS flag h drops the user filter. A miss raises 080002;
     * needIngredient 1 adds the g flag, and compose returns the single DTO.
     */
    public OrderDetailDTO getOrder(OrderQueryDTO query) {

        if (StringUtils.isNotBlank(query.getFlag()) && query.getFlag().contains(String.valueOf(InfoFlag.FRONTEND.letter))) {
            String thirdUserId = MemberContainer.getThirdUserId();
            String sysCode = DomainContainer.getSysCode();
            if (StringUtils.equalsAny(sysCode, SoConstant.JWT_CHANNEL) && thirdUserId != null) {
                query.setThirdUserId(thirdUserId);
            } else {
                Long userId = SessionHelper.getUserId();
                if (userId == null) {
                    UserInfo userInfo = UserContainer.getUserInfo();
                    if (userInfo != null) {
                        userId = userInfo.getUserId();
                    }
                }
                query.setUserId(userId);
            }
        }
        GSO_VALIDATOR.accept(query);
        Set<InfoFlag> infos = new HashSet<>();
        parseFlag(query.getFlag(), infos);
        QueryParam q = new Q().eq("orderCode", query.getOrderCode());
        if (!infos.contains(InfoFlag.POS)) {
            if (query.getUserId() != null) {
                q.eq("userId", query.getUserId());
            }
        }
        if (query.getStoreId() != null) {
            q.eq("storeId", query.getStoreId());
        }
        if (query.getDeleteStatus() != null) {
            q.eq("orderDeleteStatus", query.getDeleteStatus());
        }
        if (query.getThirdUserId() != null) {
            q.eq("thirdUserId", query.getThirdUserId());
        }
        SoPO so = getSoMapper().get(q.selectAll());
        if (so == null) {
            throw OdyExceptionFactory.businessException("080002", query.getOrderCode());
        }
        if (Objects.equals(query.getNeedIngredient(), 1)) {
            infos.add(InfoFlag.INGREDIENT);
        }
        return compose(ImmutableList.of(so), infos, query).stream().findFirst().orElse(null);

    }

    /**
     * Sets operateStatus by checking, in order, order type 105, a delivery method other than "10",
     * the O2O channel and the B2C channels; an order matching none gets the text "false".
     */
    public void packageOrderStatus(OrderDetailDTO orderDetail) {
        String b2cChannelCode = InitializedSoConstant.CHANNEL_CODE_110001;//B2C
        String o2oChannelCode = InitializedSoConstant.CHANNEL_CODE_110003;//O2O
        int serverOrder = 105;
        String selfExtractionName = "10";
        Integer orderType = orderDetail.getOrderType();//订单类型
        String orderDeliveryMethodId = orderDetail.getOrderDeliveryMethodId();//配送方式,物流或自提，自提为10

        String sysSource = orderDetail.getSysSource();//渠道编码
        if (orderType == serverOrder) {
            //服务型商品
            orderDetail.setOperateStatus(OrderChannelStatusEnum.getServerProductToName(orderDetail.getOrderStatus()));
            return;
        }
        if (!selfExtractionName.equals(orderDeliveryMethodId)) {
            //配送商品
            orderDetail.setOperateStatus(OrderChannelStatusEnum.getSelfExtractionToName(orderDetail.getOrderStatus()));
            return;
        }
        if (o2oChannelCode.equals(sysSource)) {
            orderDetail.setOperateStatus(OrderChannelStatusEnum.getO2OToName(orderDetail.getOrderStatus()));
            return;
        }
        if (InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource)) {
            orderDetail.setOperateStatus(OrderChannelStatusEnum.getB2CToName(orderDetail.getOrderStatus()));
            return;
        }
        orderDetail.setOperateStatus("false");
    }

    public PageResult<OrderDetailDTO> listOrder(OrderListQueryDTO query) {
        return listOrder(query, null);
    }

    /**
     * Lists one page of orders for the list view. A null QueryParam from buildQueryParam means a
     * keyword or invoice pre-filter matched nothing, and an empty page with total 0 returns
     * without further queries. The query is built before startPage because buildQueryParam runs
     * its own queries, which would otherwise take the PageHelper page meant for the order list.
     */
    public PageResult<OrderDetailDTO> listOrder(OrderListQueryDTO query, QueryParam q) {
        if (q == null) {
            q = buildQueryParam(query);
        }

        if (q == null) {
            return PageResult.ok(Collections.emptyList()).withTotal(0L);
        }
        // Paging applies only when both currentPage and itemsPerPage are set; PageHelper then
        // limits the next mapper query.
        if (query.getItemsPerPage() != null && query.getCurrentPage() != null) {
            startPage(query);
        }
        List<SoPO> soList = getSoMapper().list(q.selectAllWithExcludes("updateUserid"));
        // 构建订单列表查询对象
        OrderQueryDTO orderQueryDTO = new OrderQueryDTO();
        BeanUtils.copyProperties(query, orderQueryDTO);
        // The list query is copied into an OrderQueryDTO because setOrderDetail takes the
        // single-order query type; isDetail false selects list wording and amounts.
        List<OrderDetailDTO> orderDetails = setOrderDetail(soList, false, orderQueryDTO);

        long total;
        // A keyword search counts rows matching q directly; otherwise the total comes from the
        // summary counts in getOrderTotal.
        if (query.getFrontKeyword() != null) {
            total = getSoMapper().count(q).intValue();
        } else {
            total = getOrderTotal(query);
        }

        int totalPages = 0;
        if (total > 0) {
            Integer itemsPerPage = query.getItemsPerPage();
            // Pages are the total divided by the page size, rounded up: 45 rows at 20 per page
            // give 2 plus 1 for the remainder, 3 pages.
            totalPages = (int) (total / itemsPerPage);
            if (total % itemsPerPage != 0) {
                totalPages += 1;
            }
        }
        PageResult<OrderDetailDTO> result = PageResult.ok(orderDetails).withTotal(total).withTotalPages(totalPages);
        logger.info("listOrder接口请求返回数据信息为：{}", Objects.isNull(result) ? "" : JSON.toJSONString(result));
        return result;
    }

    /**
     * Turns list filters into a QueryParam, or null when a keyword or invoice pre-filter leaves no
     * order codes. It resolves the user for front-end requests, validates, picks the StructLeaf
     * filter, adds equality filters, resolves keyword and invoice filters into order codes, adds
     * channel, status, payment, source, comment, delete, time and store filters and sorting,
     * registers the overdue-payment cancellation for every matching order, and finally excludes
     * the four DDJK order sources.
     */
    protected QueryParam buildQueryParam(OrderListQueryDTO query) {
        if (StringUtils.isNotBlank(query.getFlag())
                && query.getFlag().contains(String.valueOf(InfoFlag.FRONTEND.letter))
                && !query.getFlag().contains(String.valueOf(InfoFlag.POS.letter))) {
            // Front-end requests that are not POS use the logged-in user, overwriting any userId
            // sent by the client.
            Long userId = SessionHelper.getUserId();
            if (userId == null) {
                UserInfo userInfo = UserContainer.getUserInfo();
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                }
            }
            query.setUserId(userId);
        }
        LSO_VALIDATOR.accept(query);
        Set<InfoFlag> infos = new HashSet<>();
        StructLeaf leaf = parseFlag(query.getFlag(), infos);
        // An explicit leaf value overrides a digit in the flag; with neither, DEFAULT applies.
        if (query.getLeaf() != null) {
            leaf = StructLeaf.match(query.getLeaf());
        } else if (leaf == null) {
            leaf = StructLeaf.DEFAULT;
        }
        QueryParam q = leaf.filter.apply(new Q());

        // 查询填的初始参数
        if (query.getUserId() != null) {
            q.eq("userId", query.getUserId());
        }
        if (query.getMerchantId() != null) {
            q.eq("merchantId", query.getMerchantId());
        }
        if (query.getStoreId() != null) {
            q.eq("storeId", query.getStoreId());
        }
        if (query.getMealType() != null) {
            q.eq("mealType", query.getMealType());
        }

        // 1、处理搜索关键字
        if (StringUtils.isNoneBlank(query.getFrontKeyword())) {
            QueryParam kq = new Q("orderCode", "parentOrderCode").distinct();
            // A code-like keyword, per VALID_CODE, matches exact order, parent order or item codes
            // or a product name prefix; any other keyword matches name prefixes only. Both forms
            // are limited to the user.
            if (VALID_CODE.matcher(query.getFrontKeyword()).matches()) {
                kq =
                        kq
                                .eq("userId", query.getUserId())
                                .orBracket(
                                        Filter.eq("orderCode", query.getFrontKeyword()),
                                        Filter.eq("parentOrderCode", query.getFrontKeyword()),
                                        Filter.eq("code", query.getFrontKeyword()),
                                        Filter.likePrefix("productCname", query.getFrontKeyword()));
            } else {
                kq = kq.eq("userId", query.getUserId()).likePrefix("productCname", query.getFrontKeyword());
            }
            List<SoItemPO> items = getSoItemMapper().list(kq);
            Set<String> orderCodes = new HashSet<>();
            for (SoItemPO item : items) {
                orderCodes.add(item.getOrderCode());
                // Parent codes other than "0" are added so a match on a child order also finds its
                // parent.
                if (StringUtils.isNotBlank(item.getParentOrderCode()) && !"0".equals(item.getParentOrderCode())) {
                    orderCodes.add(item.getParentOrderCode());
                }
            }
            // Given order codes narrow the matches to their intersection; an empty result returns
            // null so the caller returns an empty page.
            if (CollectionUtils.isNotEmpty(query.getOrderCodes())) {
                orderCodes.retainAll(query.getOrderCodes());
            }
            if (orderCodes.isEmpty()) {
                return null;
            }

            query.setOrderCodes(new ArrayList<>(orderCodes));
        }

        // 2、发票是否存在查询条件
        if (query.getInvoicePresent() != null) {
            // Only orders of the user that have invoice rows remain, again intersected with any
            // codes gathered so far.
            Set<String> orderCodes =
                    new HashSet<>(getSoInvoiceMapper()
                            .listForString(new Q("orderCode").distinct().eq("userId", query.getUserId())));
            if (CollectionUtils.isNotEmpty(query.getOrderCodes())) {
                orderCodes.retainAll(query.getOrderCodes());
            }
            if (orderCodes.isEmpty()) {
                return null;
            }
            query.setOrderCodes(new ArrayList<>(orderCodes));
        }

        // 订单号查询
        if (CollectionUtils.isNotEmpty(query.getOrderCodes())) {
            q.in("orderCode", query.getOrderCodes());
        }
        // 前台不主动传以下参数，在后台进行渠道过滤剔除订单渠道
        if (CollectionUtils.isNotEmpty(query.getChannelCodes())) {
            q.in("sysSource", query.getChannelCodes());
        } else {
            // Without explicit channel codes, the comma-separated ddjkChannelCodes property
            // decides which channels are listed.
            q.in("sysSource", StringUtils.isNotBlank(propertyConfig.ddjkChannelCodes) ? Arrays.asList(propertyConfig.ddjkChannelCodes.split(",")) : null);
        }
        if (CollectionUtils.isNotEmpty(query.getStoreIds())) {
            q.in("storeId", query.getStoreIds());
        }
        if (CollectionUtils.isNotEmpty(query.getMerchantIds())) {
            q.in("merchantId", query.getMerchantIds());
        }
        // 状态
        buildStatusAndOrderTypeFilter(q, infos, query);
        if (query.getOrderPaymentStatus() != null) {
            // Payment status 1 widens to part-paid or paid; other values match exactly.
            if (query.getOrderPaymentStatus() == 1) {
                q.in("orderPaymentStatus",
                        SoConstant.PAYMENT_STATUS_PARTPAY, SoConstant.PAYMENT_STATUS_PAYED);
            } else {
                q.eq("orderPaymentStatus", query.getOrderPaymentStatus());
            }
        } else if (CollectionUtils.isNotEmpty(query.getOrderPaymentStatusList())) {
            q.in("orderPaymentStatus", query.getOrderPaymentStatusList());
        }
        if (query.getOrderSource() != null) {
            q.eq("orderSource", query.getOrderSource());
        } else if (!CollectionUtils.isEmpty(query.getOrderSourceList())) {
            q.in("orderSource", query.getOrderSourceList());
        } else {
			// Without any source filter, the four DDJK sources are excluded.
			List<Integer> list = Lists.newArrayList(
				OrderSourceEnum.DDJK_WENZHEN.getCode(), OrderSourceEnum.DDJK_CYWENZHEN.getCode(),
				OrderSourceEnum.DDJK_DIRECTIONAL_WENZHEN.getCode(), OrderSourceEnum.DDJK_DISEASE_TEAM.getCode()
			);
			q.notIn("orderSource", list);
        }
        if (query.getCommentStatus() != null) {
            // Comment status 0 and 1 match exactly; any other value selects every status except 0.
            if (SoConstant.COMMENT_STATUS_0.equals(query.getCommentStatus())) {
                //传未评价，查询0的单据
                q.eq("commentStatus",SoConstant.COMMENT_STATUS_0);
            } else if(SoConstant.COMMENT_STATUS_1.equals(query.getCommentStatus())) {
                //传已评价的，查询1的单据
                q.eq("commentStatus",SoConstant.COMMENT_STATUS_1);
            } else {
                //传已全部查询不为0的
				q.neq("commentStatus", SoConstant.COMMENT_STATUS_0);
            }
        }

        // 订单删除状态
        if (query.getDeleteStatus() != null) {
            q.eq("orderDeleteStatus", query.getDeleteStatus());
        }
        // 订单创建时间
        if (StringUtils.isNotBlank(query.getCreateTimeFrom())) {
            q.gte("orderCreateTime", DateIsString.parse(query.getCreateTimeFrom()));
        }
        if (StringUtils.isNotBlank(query.getCreateTimeTo())) {
            q.lte("orderCreateTime", DateIsString.parse(query.getCreateTimeTo()));
        }
        if (query.getOrderPaymentType() != null) {
            q.eq("orderPaymentType", query.getOrderPaymentType());
        }
        // 外接订单号
        if (StringUtils.isNotBlank(query.getOutOrderCode())) {
            q.eq("outOrderCode", query.getOutOrderCode());
        }
        // 门店id集合
        if (CollectionUtils.isNotEmpty(query.getStoreIdList())) {
            q.in("storeId", query.getStoreIdList());
        }
        if (query.getSorts() != null) {
            // Only orderStatus and orderCreateTime may be sorted on; without sorts the highest id
            // comes first.
            query.checkSortFields("orderStatus", "orderCreateTime");
            for (Sort sort : query.getSorts()) {
                q = sort.isAsc() ? q.asc(sort.getField()) : q.desc(sort.getField());
            }
        } else {
            q.desc("id");
        }

        //异步支付过期取消订单
        List<SoPO> soPOList = getSoMapper().list(q.selectAllWithExcludes("updateUserid"));
        // Lists every order matching the filters so far, unpaged, and registers
        // paymentOverTimeCancel for after the transaction, which closes the unpaid ones past their
        // timeout.
        AfterTxExecutor.run(() -> {
            logger.info("list异步取消订单>>>");
            paymentOverTimeCancel(soPOList);
        });
		List<Integer> list = Lists.newArrayList(
			OrderSourceEnum.DDJK_WENZHEN.getCode(), OrderSourceEnum.DDJK_CYWENZHEN.getCode(),
			OrderSourceEnum.DDJK_DIRECTIONAL_WENZHEN.getCode(), OrderSourceEnum.DDJK_DISEASE_TEAM.getCode()
		);

        // The four DDJK sources are excluded again after the cancellation scan, so when no source
        // filter was given the same exclusion appears twice in q, which leaves the rows unchanged.
        q.notIn("orderSource", list);

        logger.info("订单列表查询构建查询条件为：{}", JSON.toJSONString(q));

        return q;
    }

    /**
     * Protected so a subclass can change how paging starts.
     */
    protected void startPage(OrderListQueryDTO query) {
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
    }

    /**
     * Lighter assembly for list rows: loads pay flows and cached order-level share amounts, then
     * items and return options for p or r, invoices for i and packages for k, and fills one
     * OrderDetailSoDTO per order with payment sum, item status, date strings, cancel texts and
     * group cancel dates. An empty input returns an immutable empty list.
     */
    private List<OrderDetailSoDTO> composeJzt(List<SoPO> soList, Set<InfoFlag> infos, OrderListQueryDTO query) {
        List<OrderDetailSoDTO> soDTOS = new ArrayList<>();
        if (CollectionUtils.isEmpty(soList)) {
            return Collections.emptyList();
        }

        // 订单编号
        List<String> orderCodes = StreamUtils.streamMapCollect(soList, SoPO::getOrderCode);

        // 查询支付流水信息
        Map<String, List<SoOrderpayFllowPO>> payflowMap =
                soOrderpayFllowService.listPO(new Q()
                        .in("orderCode", orderCodes)
                        .selectAll()
                ).stream()
                        .collect(Collectors.groupingBy(SoOrderpayFllowPO::getOrderCode));
        ListCache<String, SoShareAmountPO> shareAmountCache = new ListCache<>(cacheProxy, SoShareAmountPO.class,
                SoShareAmountPO::getOrderCode, codes -> soShareAmountService.listPO(new Q()
                .in("orderCode", codes)
                .nvl("soItemId")
        ));
        Map<String, SoShareAmountPO> shareAmountMap = shareAmountCache.list(orderCodes).stream()
                .filter(s -> StringUtils.isNotBlank(s.getOrderCode()))
                .collect(Collectors.toMap(SoShareAmountPO::getOrderCode, Function.identity(), (a, b) -> b));

        // Built with toMap and no merge function, so two orders with the same code throw
        // IllegalStateException.
        Map<String, SoPO> soIndex = soList.stream().collect(Collectors.toMap(SoPO::getOrderCode, Function.identity()));


        if (!orderCodes.isEmpty()) {

            SubOrderContext context = new SubOrderContext();

            if (infos.contains(InfoFlag.PRODUCT) || infos.contains(InfoFlag.AFTERSELL)) { // 是否需要查询商品明细
                List<SoItemPO> itemList = soItemService.listPO(new Q()
                        .in("orderCode", orderCodes)
                        .selectAll()
                );
                context.itemsMap = itemList.stream().collect(Collectors.groupingBy(SoItemPO::getOrderCode));
                // 退货
                if (CollectionUtils.isNotEmpty(itemList) && infos.contains(InfoFlag.AFTERSELL)) {
                    context.returnInfoMap = soReturnItemService.calcSupportedReturns(soList, itemList, false, null).stream()
                            .filter(r -> r.getType() != null)
                            .collect(Collectors.groupingBy(ReturnInfoVO::getId));
                }
            }

            if (infos.contains(InfoFlag.INVOICE)) {
                context.invoiceMap = soInvoiceService.listPO(new Q()
                        .in("orderCode", orderCodes)
                        .selectAll()
                ).stream().collect(Collectors.toMap(SoInvoicePO::getOrderCode, Function.identity(), (a, b) -> b));
            }

            if (infos.contains(InfoFlag.PACKAGE)) {
                context.packageMap = soPackageItemService.listPO(new Q()
                        .in("orderCode", orderCodes)
                        .selectAll()).stream().collect(Collectors.groupingBy(SoPackageItemPO::getOrderCode));
            }
            Map<Long, Date> instanceMap = new HashMap<>();
            List<String> promotionCodes = soList.stream()
                    .filter(item -> OrderStatus.TO_PAY.getCode().equals(item.getOrderStatus()) && OrderSourceEnum.GROUP_PURCHASE.getCode().equals(item.getOrderSource()) && item.getSourceCode() != null)
                    .map(SoPO::getSourceCode)
                    .collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(promotionCodes)) {
                instanceMap.putAll(calcPatchGrouponInstDate(promotionCodes));
            }
            for (SoPO soPO : soList) {
                OrderDetailSoDTO so = new OrderDetailSoDTO();
                BeanUtils.copyProperties(soPO, so);

                BigDecimal paymentAmount = safeAdd(soPO.getOrderAmount(), soPO.getOrderDeliveryFee(), soPO.getTaxAmount());
                so.setPaymentAmount(paymentAmount);

                List<SoItemPO> items = context.itemsMap.get(so.getOrderCode());
                if (items != null) {
                    so.setItems(items.stream().map(si -> {
                        OrderDetailSoItemDTO siDTO = OrderDetailSoItemDTO.of(si);
                        // Item status is shown through its front code and name; a null or unknown
                        // status is shown as TO_DELIVERY.
                        OrderStatus status = si.getItemStatus() != null ?
                                OrderStatus.of(si.getItemStatus()) : null;

                        if (status == null) {
                            status = OrderStatus.TO_DELIVERY;
                        }
                        siDTO.setItemStatus(status.frontCode);
                        siDTO.setItemStatusStr(status.frontName);

                        siDTO.setType(si.getType());
                        siDTO.setUnit(si.getUnit());
                        siDTO.setStandard(si.getStandard());

                        if (infos.contains(InfoFlag.AFTERSELL)) {
                            List<ReturnInfoVO> returns = context.returnInfoMap.get(si.getId());
                            siDTO.setSupportedReturnTypes(returns);
                        }

                        return siDTO;
                    }).collect(Collectors.toList()));
                }

                so.setOrderPaymentTypeStr(OrderDictUtils.getCodeName("PAY_METHOD", soPO.getOrderPaymentType()));
                so.setOrderCreateTimeStr(DateIsString.of(soPO.getOrderCreateTime()));
                so.setOrderPaymentTimeStr(DateIsString.of(soPO.getOrderPaymentConfirmDate()));
                so.setShipTimeStr(DateIsString.of(soPO.getOrderLogisticsTime()));
                so.setReceiveTimeStr(DateIsString.of(soPO.getOrderReceiveDate()));
                so.setOrderCompleteDateStr(DateIsString.of(soPO.getOrderCompleteDate()));

                if (so.getOrderCanceOperateType() != null) {
                    so.setOrderCanceOperateTypeContext(SoConstant.ORDER_CANCEL_OPERATOR_MAP.get(soPO.getOrderCanceOperateType()));
                }
                if (so.getOrderCancelReasonId() != null) {
                    so.setOrderCancelReasonStr(OrderDictUtils.getCodeName("ORDER_CANCEL_REASON_NEW", soPO.getOrderCancelReasonId()));
                }
                // Order codes are parsed as Long for this lookup, so a non-numeric order code
                // throws NumberFormatException.
                if (instanceMap.containsKey(Long.valueOf(soPO.getOrderCode())) && soPO.getOrderCancelDate() != null) {
                    Date instanceDate = instanceMap.get(Long.valueOf(soPO.getOrderCode()));
                    so.setOrderCancelDateStr(instanceDate.after(soPO.getOrderCancelDate()) ? DateIsString.of(soPO.getOrderCancelDate()) : DateIsString.of(instanceDate));
                }
                // 订单来源
                so.setSysSource(soPO.getSysSource());
                soDTOS.add(so);
            }
        }

        return soDTOS;
    }

    /**
     * 前台状态转后台状态
     */
    private List<Integer> getBackStatusByFront(Integer frontStatus, Integer orderType, Map<String, List<Map<String, Object>>> config) {
        if (frontStatus == null) {
            return Collections.EMPTY_LIST;
        }
        // The config maps an order type, as text, to entries pairing a front status with its back
        // statuses; unknown types fall back to the "default" list, and a null type looks up the
        // key "null". With {"default":[{"frontStatus":1060,"orderStatus":[1040,1060]}]}, front
        // 1060 gives [1040, 1060]; a front status without an entry, or no config at all, comes
        // back as a one-element list of itself, and a null front status gives an empty list.
        if (config != null && !config.isEmpty()) {
            List<Map<String, Object>> conf = config.getOrDefault(String.valueOf(orderType), config.getOrDefault("default", Collections.EMPTY_LIST));
            for (Map<String, Object> map : conf) {
                Integer orderStatus = (Integer) map.get("frontStatus");
                if (Objects.equals(frontStatus, orderStatus)) {
                    return (List<Integer>) map.get("orderStatus");
                }
            }
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(frontStatus);
        return arrayList;
    }

    /**
     * 根据订单类型和前台状态构建查询条件
     */
    private void buildStatusAndOrderTypeFilter(QueryParam q, Set<UniqueOrderQueryService.InfoFlag> infos, OrderListQueryDTO query) {
        // 排除类型
        if (CollectionUtils.isNotEmpty(query.getExcludeOrderTypeList())) {
            q.notIn("orderType", query.getExcludeOrderTypeList());
        }
        // frontOrderStatusMap from PageInfoManager drives the front-to-back status translation.
        Map<String, List<Map<String, Object>>> config = pageInfoManager.getMapByKey("frontOrderStatusMap");
        List<Integer> types = Optional.ofNullable(query.getOrderTypeList()).orElse(Collections.EMPTY_LIST);
        // 根据前台订单状态和订单类型获取查询后台订单状态
        if (CollectionUtils.isNotEmpty(types)) {
            // With order types the filter becomes ((orderType = t1 AND orderStatus IN s1) OR
            // (orderType = t2 AND ...)); hasServiceType only marks that an OR is needed before
            // each group after the first, and a type whose status list is empty matches on type
            // alone.
            q.leftBracket();
            boolean hasServiceType = false;
            for (Integer type : types) {
                if (hasServiceType) {
                    q.or();
                }
                hasServiceType = true;

                List<Integer> status = getBackStatusByFront(query.getOrderStatus(), type, config);
                q.leftBracket();
                q.eq("orderType", type);
                if (!status.isEmpty()) {
                    q.in("orderStatus", status);
                }
                q.rightBracket();
            }
            q.rightBracket();
        } else if (query.getOrderStatus() != null || CollectionUtils.isNotEmpty(query.getOrderStatusList())) {
            // Without types, a single orderStatus takes precedence over orderStatusList; each
            // front status is translated through the default config and the results are merged.
            List<Integer> paramOrderStatusList = new ArrayList<>();
            if (null != query.getOrderStatus()) {
                paramOrderStatusList.add(query.getOrderStatus());
            } else {
                paramOrderStatusList = query.getOrderStatusList();
            }

            List<Integer> status = new ArrayList<>();
            paramOrderStatusList.stream().forEach(frontStatus -> {
                List<Integer> eachBackOrderStatusList = getBackStatusByFront(frontStatus, null, config);
                if (CollectionUtils.isNotEmpty(eachBackOrderStatusList)) {
                    status.addAll(eachBackOrderStatusList);
                }
            });
            if (!status.isEmpty()) {
                List<Integer> distinctOrderStatusList = status.stream().distinct().collect(Collectors.toList());
                List<Integer> queryOrderStatusList = new ArrayList<>(distinctOrderStatusList);
                distinctOrderStatusList.stream().forEach(frontStatus -> {
                    // After deduplication, a DELIVERED entry also adds paid, to-confirm,
                    // confirmed, to-audit and to-delivery, and a COMPLETED entry adds SIGNED, so a
                    // list holding only DELIVERED becomes six statuses.
                    if (OrderStatus.DELIVERED.getCode().intValue() == frontStatus.intValue()) {
                        queryOrderStatusList.add(OrderStatus.PAIED.getCode());
                        queryOrderStatusList.add(OrderStatus.TO_CONFIRM.getCode());
                        queryOrderStatusList.add(OrderStatus.CONFIRMED.getCode());
                        queryOrderStatusList.add(OrderStatus.TO_AUDIT.getCode());
                        queryOrderStatusList.add(OrderStatus.TO_DELIVERY.getCode());
                    } else if (OrderStatus.COMPLETED.getCode().intValue() == frontStatus.intValue()) {
                        queryOrderStatusList.add(OrderStatus.SIGNED.getCode());
                    }
                });
                q.in("orderStatus", queryOrderStatusList);
            }
        }
    }

    /**
     * Counts orders and items for statistics. After validation the aggregation defaults to
     * SO_COUNT_ORDER_SIMPLE, string times are parsed into the Date fields, and CLOSED orders are
     * excluded when no status filter was given. SIMPLE and SUM_MP read the first result row;
     * BY_USER and BY_MP return detail rows and sum their totals, and BY_MP runs the count a second
     * time in simple mode for the order totals.
     */
    public com.calvatro.oms.api.business.order.model.dto.OrderCountResponseDTO countOrder(OrderCountQueryDTO query) {
        //条件校验
        CSO_VALIDATOR.accept(query);
        if (query.getAggregation() == null) {
            query.setAggregation(SoConstant.SO_COUNT_ORDER_SIMPLE);
        }
        if (query.getCreateTimeFromStr() != null) {
            query.setCreateTimeFrom(DateIsString.parse(query.getCreateTimeFromStr()));
        }
        if (query.getCreateTimeToStr() != null) {
            query.setCreateTimeTo(DateIsString.parse(query.getCreateTimeToStr()));
        }
        //没传默认过滤已关闭订单
        if(query.getExcludeOrderStatus() == null && query.getOrderStatus() == null){
            query.setExcludeOrderStatus(ImmutableList.of(OrderStatus.CLOSED.code));
        }
        OrderCountResponseDTO resp = new OrderCountResponseDTO();
        List<SoItemCountResultDTO> list = soItemMapper.countOrderItem(query);
        if (SoConstant.SO_COUNT_ORDER_SIMPLE.equals(query.getAggregation())) {
            if (!list.isEmpty()) {
                resp.setCountNum(list.get(0).getCountNum());
                resp.setSumOrderAmount(list.get(0).getSumOrderAmount());
                resp.setSumDeliveryFee(list.get(0).getSumDeliveryFee());
            }
        } else if (SoConstant.SO_COUNT_ORDER_SUM_MP.equals(query.getAggregation())) {
            if (!list.isEmpty()) {
                resp.setSumItemNum(list.get(0).getSumItemNum());
                resp.setSumItemAmount(list.get(0).getSumItemAmount());
            }
        } else if (SoConstant.SO_COUNT_ORDER_BY_USER.equals(query.getAggregation())) {
            resp.setDetailList(list.stream().map(OrderCountDetailDTO::ofUser).collect(Collectors.toList()));
            // Totals skip null fields: rows with countNum 2 and 3 give 5.
            resp.setCountNum(list.stream().map(SoItemCountResultDTO::getCountNum)
                    .filter(Objects::nonNull).reduce(0L, Long::sum));
            resp.setSumOrderAmount(list.stream().map(SoItemCountResultDTO::getSumOrderAmount)
                    .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
            resp.setSumDeliveryFee(list.stream().map(SoItemCountResultDTO::getSumDeliveryFee)
                    .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
        } else if (SoConstant.SO_COUNT_ORDER_BY_MP.equals(query.getAggregation())) {
            resp.setDetailList(list.stream().map(OrderCountDetailDTO::ofMp).collect(Collectors.toList()));
            resp.setSumItemNum(list.stream().map(SoItemCountResultDTO::getSumItemNum)
                    .filter(Objects::nonNull).reduce(0L, Long::sum));
            resp.setSumItemAmount(list.stream().map(SoItemCountResultDTO::getSumItemAmount)
                    .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
            // Changing aggregation on the query object is what makes the second mapper call return
            // simple order totals; the caller's DTO keeps that change.
            query.setAggregation(SoConstant.SO_COUNT_ORDER_SIMPLE);
            list = soItemMapper.countOrderItem(query);
            if (!list.isEmpty()) {
                resp.setCountNum(list.get(0).getCountNum());
                resp.setSumOrderAmount(list.get(0).getSumOrderAmount());
                resp.setSumDeliveryFee(list.get(0).getSumDeliveryFee());
            }
        }
        return resp;
    }

    /**
     * Lists the user's order items, filtered by comment presence, item ids, item statuses and,
     * through a join on orderCode with the order table, by the order's sysSource.
     */
    public PageResult<OrderDetailSoItemDTO> listItem(OrderItemQueryDTO query) {
        //条件校验
        LSI_VALIDATOR.accept(query);
        EntityQueryParam q = new EQ(SoItemPO.class, "si")
                .eq("userId", query.getUserId());
        if (query.getCommentPresent() != null) {
            if (Objects.equals(SoConstant.FRONT_QUERY_COMMENT_STATUS_1, query.getCommentPresent())) {
                q.in("commentStatus", ImmutableList.of(SoConstant.COMMENT_STATUS_1, SoConstant.COMMENT_STATUS_2));
            } else if (Objects.equals(SoConstant.FRONT_QUERY_COMMENT_STATUS_2, query.getCommentPresent())) {
                q.eq("commentStatus", SoConstant.COMMENT_STATUS_0);
            }
        }
        if (CollectionUtils.isNotEmpty(query.getSoItemIds())) {
            q.in("id", query.getSoItemIds());
        }
        if (CollectionUtils.isNotEmpty(query.getItemStatus())) {
            q.in("itemStatus", query.getItemStatus());
        }
        if (StringUtils.isNotBlank(query.getSysSource())) {
            //如果需要根据来源查询SKU列表，需要先关联查询订单信息
            q.join(new EQ(SoPO.class, "s").eq("sysSource", query.getSysSource())).on("orderCode", "orderCode");
        }
        //分页
        if (query.getItemsPerPage() != null && query.getCurrentPage() != null) {
            PageHelper.startPage(query.getCurrentPage().intValue(), query.getItemsPerPage().intValue());
        }
        List<SoItemPO> itemList = soItemMapper.list(q.selectAll());
        // The total comes from PageHelper's Page, so it is 0 whenever no paging was requested,
        // even when items are returned.
        return PageResult.ok(itemList.stream().map(OrderDetailSoItemDTO::of).collect(Collectors.toList()))
                .withTotal(itemList instanceof Page ? Math.max(0, ((Page) itemList).getTotal()) : 0);
    }

    /**
     * For each user in userIds, returns an order code and the latest of the payment confirm date
     * for payment type 1 or the create time otherwise, over orders of type 1 with payment status 3
     * or of type 2. Rows are read by the columns order_code and user_id and the alias
     * orderPaymentTime; the total is the number of users returned.
     */
    public PageResult<OrderTradeResponseDTO> listOrderTrade(OrderTradeQueryDTO query) {

        PageResult<OrderTradeResponseDTO> result = new PageResult<>();

        QueryParam q = new Q().selects("orderCode","userId").select("max(if(order_payment_type=1, order_payment_confirm_date, create_time))","orderPaymentTime")
                .in("userId",query.getUserIds()).leftBracket()
                .leftBracket().eq("orderPaymentType",1).eq("orderPaymentStatus",3).rightBracket()
                .or().leftBracket().eq("orderPaymentType",2).rightBracket()
                .rightBracket();
        q.groupBy("user_id");

        List<Map<String, Object>> queryMapList = soMapper.listForMap(q);

        result.setData(Lists.newArrayListWithCapacity(queryMapList.size()));
        if(CollectionUtils.isNotEmpty(queryMapList)){
            for (Map<String, Object> queryMap: queryMapList) {
                String orderCode = ValueUtils.convert(queryMap.get("order_code"), String.class);
                Long userId = ValueUtils.convert(queryMap.get("user_id"), Long.class);
                String orderPaymentTime = ValueUtils.convert(queryMap.get("orderPaymentTime"), String.class);
                result.getData().add(new OrderTradeResponseDTO(userId, orderCode, orderPaymentTime));
            }
        }
        result.setTotal(result.getData().size());
        return result;
    }

    private List<OrderDetailDTO> compose(List<SoPO> soList, Set<InfoFlag> infos, IOrderQueryDTO query) {
        if (CollectionUtils.isEmpty(soList)) {
            return Collections.emptyList();
        }
        List<String> orderCodes = StreamUtils.streamMapCollect(soList, SoPO::getOrderCode);

        Map<String, List<SoOrderpayFllowPO>> payflowMap = getSoOrderpayFllowService().listPO(new Q().in("orderCode", orderCodes).selectAll())
                .stream().collect(Collectors.groupingBy(SoOrderpayFllowPO::getOrderCode));
        ListCache<String, SoShareAmountPO> shareAmountCache = new ListCache<>(cacheProxy, SoShareAmountPO.class, SoShareAmountPO::getOrderCode,
                codes -> getSoShareAmountService().listPO(new Q().in("orderCode", codes).nvl("soItemId")));
        Map<String, SoShareAmountPO> shareAmountMap = shareAmountCache.list(orderCodes).stream()
                .filter(s -> StringUtils.isNotBlank(s.getOrderCode()))
                .collect(Collectors.toMap(SoShareAmountPO::getOrderCode, Function.identity(), (a, b) -> b));
        Map<String, SoPresellPO> presellMap;
        if (infos.contains(InfoFlag.PRESELL)) {
            ListCache<String, SoPresellPO> presellCache = new ListCache<>(cacheProxy, SoPresellPO.class, SoPresellPO::getOrderCode,
                    codes -> soPresellService.listPO(new Q().in("orderCode", codes).selectAll()));
            presellMap = presellCache.list(orderCodes).stream().collect(Collectors.toMap(SoPresellPO::getOrderCode, Function.identity(), (a, b) -> b));
        } else {
            presellMap = Collections.emptyMap();
        }
        Map<String, List<SoRebatePO>> rebateMap;
        if (infos.contains(InfoFlag.REBATE)) {
            rebateMap = soRebateService.listPO(new Q().in("orderCode", orderCodes).selectAll())
                    .stream().filter(s -> StringUtils.isNotBlank(s.getOrderCode())).collect(Collectors.groupingBy(SoRebatePO::getOrderCode));
        } else {
            rebateMap = Collections.emptyMap();
        }

        List<String> completedReturnOrder = Lists.newArrayList();
        if (infos.contains(InfoFlag.CAN_SHARE)) {
            List<SoReturnVO> soReturnVOList = getSoReturnService().list(new Q("orderCode").in("orderCode", orderCodes).eq("returnStatus", ReturnConstant.RETURN_STATUS_COMPLETED));
            if (CollectionUtils.isNotEmpty(soReturnVOList)) {
                soReturnVOList.stream().map(SoReturnVO::getOrderCode).distinct().forEach(completedReturnOrder::add);
            }
        }

        Map<String, List<SoPromotionItemPO>> promotionMap;

        if (infos.contains(InfoFlag.PROMOTION)) {
            ListCache<String, SoPromotionItemPO> promotionCache = new ListCache<>(cacheProxy, SoPromotionItemPO.class, SoPromotionItemPO::getOrderCode,
                    codes -> soPromotionItemService.listPO(new Q().in("orderCode", codes).selectAll()));
            promotionMap = promotionCache.list(orderCodes).stream()
                            .filter(s -> StringUtils.isNotBlank(s.getOrderCode()))
                    .collect(Collectors.groupingBy(SoPromotionItemPO::getOrderCode));
        } else {
            promotionMap = Collections.emptyMap();
        }

        // 拼团补偿团失效时间
        Map<Long, Date> instanceMap = new HashMap<>();
        List<String> promotionCodes = soList.stream().filter(item -> OrderStatus.TO_PAY.getCode().equals(item.getOrderStatus())
                && OrderSourceEnum.GROUP_PURCHASE.getCode().equals(item.getOrderSource())
                && item.getSourceCode() != null).map(SoPO::getSourceCode).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(promotionCodes)) {
            instanceMap.putAll(this.calcPatchGrouponInstDate(promotionCodes));
        }

        List<OrderDetailDTO> parentOrders = soList.stream().map(parentSo -> {
            ParentOrderContext parentContext = new ParentOrderContext();
            parentContext.payflowList = payflowMap.getOrDefault(parentSo.getOrderCode(), Collections.emptyList());
            parentContext.shareAmount = shareAmountMap.get(parentSo.getOrderCode());
            parentContext.presell = presellMap.get(parentSo.getOrderCode());
            parentContext.rebate = rebateMap.get(parentSo.getOrderCode());
            parentContext.promotion = promotionMap.get(parentSo.getOrderCode());
            Locale locale = LocaleContextHolder.getLocale();
            String language = locale.getLanguage();
            logger.info("当前系统语言：" + language+ ","+ SystemContext.getLocale());
            OrderDetailDTO ret = this.calcOrderDetail(parentSo, parentContext, infos, instanceMap);

            if (infos.contains(InfoFlag.POS) && ret.getUserId() != null) {
                UserInfo userInfo = UserContainer.getUserInfo(ret.getUserId());
                ret.setMobile(userInfo.getMobile());
                ret.setNickname(userInfo.getNickname());
            }

            if (CollectionUtils.isNotEmpty(completedReturnOrder) && completedReturnOrder.contains(parentSo.getOrderCode())) {
                ret.setCompletedReturn(Boolean.TRUE);
            }

            return ret;

        }).collect(Collectors.toList());

        if (infos.contains(InfoFlag.DETAIL) || infos.contains(InfoFlag.PRODUCT)) {
            Map<String, SoPO> soIndex = soList.stream().collect(Collectors.toMap(SoPO::getOrderCode, Function.identity()));
            Map<String, List<SoPO>> childrenMap = this.queryChildrenMap(soList, query);
            Set<String> subQueryOrderCodes = new HashSet<>(childrenMap.entrySet().stream().flatMap(e -> e.getValue().stream()).map(SoPO::getOrderCode).collect(Collectors.toSet()));
            subQueryOrderCodes.addAll(soList.stream().filter(so -> Objects.equals(SoConstant.SO_IS_LEAF_1, so.getIsLeaf())).map(SoPO::getOrderCode).collect(Collectors.toList()));
            Map<Long, Date> subOrderInstDateMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(childrenMap.entrySet())) {
                List<SoPO> subSoList = childrenMap.entrySet().stream().flatMap(it -> {
                    if (CollectionUtils.isNotEmpty(it.getValue())) {
                        return it.getValue().stream();
                    } else {
                        return Stream.empty();
                    }
                }).collect(Collectors.toList()).stream().filter(it ->
                        (it.getOrderSource() != null && Objects.equals(OrderSourceEnum.GROUP_PURCHASE.getCode(), it.getOrderSource()) && it.getSourceCode() != null)
                ).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(subSoList)) {
                    subOrderInstDateMap.putAll(this.calcPatchGrouponInstDate(subSoList.stream().map(SoPO::getSourceCode).collect(Collectors.toList())));
                }
            }
            if (!subQueryOrderCodes.isEmpty()) {
                SubOrderContext context = new SubOrderContext();
                if (infos.contains(InfoFlag.ITEM_RELNTION)) {
                    List<SoItemRelationPO> itemRelationPos = soItemRelationMapper.list(new QueryParam().eq("isDeleted", 0).in("orderCode", subQueryOrderCodes).groupBy("orderCode", "mpId"));
                    context.itemRelationsMap = itemRelationPos.stream().collect(Collectors.groupingBy(SoItemRelationPO::getOrderCode));
                }
                if (infos.contains(InfoFlag.PRODUCT) || infos.contains(InfoFlag.AFTERSELL)) {
                    List<SoItemPO> itemList = getSoItemService().listPO(new Q().in("orderCode", subQueryOrderCodes).selectAll());
                    if (infos.contains(InfoFlag.POS)) {
                        List<Long> storeMpIds = itemList.stream().map(SoItemPO::getStoreMpId).collect(Collectors.toList());
                        List<MerchantProductListMerchantProductByPageResponse> productList = this.queryProductDetail(storeMpIds);
                        if (CollectionUtils.isNotEmpty(productList)) {
                            context.productMap = productList.stream().collect(Collectors.toMap(MerchantProductListMerchantProductByPageResponse::getId, Function.identity()));
                        }
                    }
                    //扩展属性中加入规格信息，需要解析为json
                    itemList.forEach(po -> {
                        String extInfo = po.getExtInfo();
                        if (StringUtils.isEmpty(extInfo)) {
                            extInfo = "{}";
                        }

                        JSONObject extJson = JSON.parseObject(extInfo);

                        String standard = po.getStandard();
                        if (standard != null) {
                            extJson.put("attributeList", JSON.parseArray(standard));
                        }

                        BigDecimal productGrossWeight = po.getProductGrossWeight();
                        if (productGrossWeight != null) {
                            extJson.put("netWeight", productGrossWeight);
                        }
                        po.setExtInfo(extJson.toJSONString());
                    });

                    context.itemsMap = itemList.stream().collect(Collectors.groupingBy(SoItemPO::getOrderCode));

                    if (infos.contains(InfoFlag.POS)) {
                        List<Long> storeMpIds = itemList.stream().map(SoItemPO::getStoreMpId).collect(Collectors.toList());
                        List<MerchantProductListMerchantProductByPageResponse> productList = this.queryProductDetail(storeMpIds);
                        if (CollectionUtils.isNotEmpty(productList)) {
                            context.productMap = productList.stream().collect(Collectors.toMap(MerchantProductListMerchantProductByPageResponse::getId, Function.identity()));
                        }
                    }
                    if (CollectionUtils.isNotEmpty(itemList) && infos.contains(InfoFlag.AFTERSELL)) {
                        context.returnInfoMap = getSoReturnItemService().calcSupportedReturns(soList, itemList, false, null).stream().filter(r -> r.getType() != null)
                                .collect(Collectors.groupingBy(ReturnInfoVO::getId));
                    }
                    if (CollectionUtils.isNotEmpty(itemList) && infos.contains(InfoFlag.INGREDIENT)) {
                        context.relationIngredientMap= soItemIngredientService.list(new Q("orderCode", "soItemId", "productCname", "productUnit",
                                "productItemAmount", "productItemNum", "productPriceSale", "groupId", "groupName")
                                .in("orderCode", subQueryOrderCodes).eq("type",1)).stream()
                                .collect(Collectors.groupingBy(SoItemIngredientVO::getSoItemId));
                    }
                }

                if (infos.contains(InfoFlag.INVOICE)) {
                    context.invoiceMap = getSoInvoiceService().listPO(new Q().in("orderCode", subQueryOrderCodes).selectAll())
                            .stream().collect(Collectors.toMap(SoInvoicePO::getOrderCode, Function.identity(), (a, b) -> b));
                }

                if (infos.contains(InfoFlag.PACKAGE)) {
                    context.packageMap = getSoPackageItemService().listPO(new Q().in("orderCode", subQueryOrderCodes).selectAll())
                            .stream().collect(Collectors.groupingBy(SoPackageItemPO::getOrderCode));
                }

                if (infos.contains(InfoFlag.COUNT_DOWN)) {
                    context.autoConfigs = listAllAutoConfig();
                }

                for (OrderDetailDTO parent : parentOrders) {
                    SoPO so = soIndex.get(parent.getOrderCode());
                    List<SoPO> childSo;
                    if (Objects.equals(SoConstant.SO_IS_LEAF_2, so.getIsLeaf()) && childrenMap.containsKey(parent.getOrderCode())) {
                        childSo = childrenMap.get(parent.getOrderCode());
                    } else {
                        childSo = ImmutableList.of(so);
                    }

                    if (infos.contains(InfoFlag.AFTERSELL)) {
                        parent.setLatestReturnDates(getSoReturnItemService().getLastestReturnDates(so));
                    }

                    mountSubOrders(parent, so, childSo, context, infos, subOrderInstDateMap);

                    if (parent.getOperations() != null
                        && (parent.getOperations().getCanAfterSale() || parent.getOperations().getCanBatchAfterSafe())) {
                        //1、没有子单时不可售后
                        if (CollectionUtils.isEmpty(parent.getOrders())) {
                            parent.getOperations().setCanAfterSale(false);
                            parent.getOperations().setCanBatchAfterSafe(false);
                        }

                        //2、子单中的商品均不支持申请售后
                        List<OrderDetailSoItemDTO> items = parent.getOrders().stream()
                                .flatMap(o -> o.getItems() != null ? o.getItems().stream() : Stream.empty()).collect(Collectors.toList());
                        if (items.stream().flatMap(i -> i.getSupportedReturnTypes() != null ? i.getSupportedReturnTypes().stream() : Stream.empty()).count() <= 0) {
                            parent.getOperations().setCanAfterSale(false);
                            parent.getOperations().setCanBatchAfterSafe(false);
                        } else {
                            //3、可批量售后不可申请售后
                            parent.getOperations().setCanAfterSale(false);
                        }

                        //4、礼品卡订单不可申请售后
                        if (this.isCardOrder(parent, subQueryOrderCodes)) {
                            parent.getOperations().setCanAfterSale(false);
                            parent.getOperations().setCanBatchAfterSafe(false);
                        }

                    }
                    if (infos.contains(InfoFlag.INVOICE) && infos.contains(InfoFlag.FRONTEND)) {
                        parent.getOperations().setCanRequireInvoice(parent.isCanRequireInvoice()
                                && !Objects.equals(parent.getOrderStatus(), OrderStatus.TO_PAY.code)
                                && !Objects.equals(parent.getOrderStatus(), OrderStatus.CLOSED.code)
                        );
                        parent.getOperations().setCanReorderInvoice(parent.isCanReorderInvoice()
                                && !Objects.equals(parent.getOrderStatus(), OrderStatus.TO_PAY.code)
                                && !Objects.equals(parent.getOrderStatus(), OrderStatus.CLOSED.code)
                        );
                    }
                }
            }
        }
        return parentOrders;
    }

    static class DecimalWarper {
        private BigDecimal value;

        public DecimalWarper(BigDecimal value) {
            this.value = value;
        }

        public BigDecimal getValue() {
            return value;
        }

        public void setValue(BigDecimal value) {
            this.value = value;
        }
    }

    private boolean isCardOrder(OrderDetailDTO dto, Set<String> orderCodes){
        if (SoTypeEnum.VIRTUAL.matches(dto.getOrderType())) {
            return true;
        }

        if (orderCodes == null || orderCodes.isEmpty()) {
            orderCodes = Sets.newLinkedHashSet(dto.getOrderCode());
        }

        Integer count = soItemMapper.count(
                new Q("id")
                        .in("orderCode", orderCodes)
                        .notIn("type", GiftCardConstant.TYPE_R_GIFT_CARD, GiftCardConstant.TYPE_R_PICEK_UP_CARD)
        );
        return count.intValue() < 1 ? true : false;
    }

    private List<MerchantProductListMerchantProductByPageResponse> queryProductDetail(List<Long> itemIds){

        MerchantProductListMerchantProductByPageRequest merchantProductListByPageInDTO =new MerchantProductListMerchantProductByPageRequest();

        merchantProductListByPageInDTO.setCurrentPage(1);
        merchantProductListByPageInDTO.setItemsPerPage(itemIds.size());
        merchantProductListByPageInDTO.setDataType(3);
        merchantProductListByPageInDTO.setItemIds(itemIds);

        try {
            // merchantProductListByPage
            PageResponse<MerchantProductListMerchantProductByPageResponse> response = SoaSdk.invoke(
                    new MerchantProductListMerchantProductByPageRequest().copyFrom(merchantProductListByPageInDTO)
            );
            return response.getListObj();
        } catch (SoaSdkException.SoaSdkResponseException e) {
            logger.error("调用商品接口异常", e);
            return null;
        }


    }

    private void mountSubOrders( OrderDetailDTO parentDetail, SoPO parentSo, List<SoPO> children,
                                      SubOrderContext context, Set<InfoFlag> infos, Map<Long, Date> subOrderGrouponInstDateMap) {



        if (StringUtils.isBlank(parentDetail.getMerchantName()) && CollectionUtils.isNotEmpty(children)) {
            parentDetail.setMerchantName(children.get(0).getMerchantName());
        }

        DecimalWarper itemsTotalCount = new DecimalWarper(BigDecimal.ZERO);
        OrderDetailCountDownDTO parentCountDown = null;
        parentDetail.setOrders(new ArrayList<>());
        String language = LocaleContextHolder.getLocale().getLanguage();
        Map<Long,Date> res = new HashMap<>();
        // 待支付拼团订单的活动编码
        List<String> promotionCodes = children.stream().filter(item ->
                        OrderStatus.TO_PAY.getCode().equals(item.getOrderStatus())
                        && OrderSourceEnum.GROUP_PURCHASE.getCode().equals(item.getOrderSource())

                        && item.getSourceCode() != null
        ).map(SoPO::getSourceCode).collect(Collectors.toList());

        if(CollectionUtils.isNotEmpty(promotionCodes)){
            calcPatchGrouponInstDate(promotionCodes);
        }

        logger.debug("当前系统语言："+language);
        for (SoPO child : children) {

            OrderDetailSoDTO so = new OrderDetailSoDTO();
            BeanUtils.copyProperties(child, so);

            calcOrderStatus(child, so, infos);
            so.setOrderRemarkReply(child.getOrderRemarkMerchant2user());

            if (child.getOrderDeliveryMethodId() != null) {
                so.setOrderDeliveryMethod(OrderDictUtils.getDistributionModeItemName(child.getOrderDeliveryMethodId()));
            }
            if (child.getOrderCanceOperateType() != null) {
                so.setOrderCanceOperateTypeContext(SoConstant.ORDER_CANCEL_OPERATOR_MAP.get(child.getOrderCanceOperateType()));
            }
            if (child.getOrderCancelReasonId() != null) {
                so.setOrderCancelReasonStr(OrderDictUtils.getCodeName("ORDER_CANCEL_REASON_NEW", child.getOrderCancelReasonId()));
            }
            // 针对拼团处理取消时间
            if(subOrderGrouponInstDateMap.containsKey(Long.valueOf(child.getOrderCode()))&&child.getOrderCancelDate() != null){
                Date instanceDate = subOrderGrouponInstDateMap.get(Long.valueOf(child.getOrderCode()));
                so.setOrderCancelDateStr(instanceDate.after(child.getOrderCancelDate()) ? DateIsString.of(child.getOrderCancelDate()) : DateIsString.of(instanceDate));
            }

            if (infos.contains(InfoFlag.COUNT_DOWN)) {
                List<SoAutoConfigPO> autoConfigs = context.autoConfigs.stream()
                        .filter(c -> {
                            if (!child.getOrderSource().equals(c.getOrderSource())) {
                                return false;
                            }
                            if (!String.valueOf(child.getOrderPaymentType()).equals(c.getPaymentType())) {
                                return false;
                            }
                            if (StringUtils.isNotBlank(c.getAppChannels()) && !csvLineContains(c.getAppChannels(), child.getSysSource())) {
                                return false;
                            }
                            return true;
                        })
                        .collect(Collectors.toList());
                OrderDetailPresellDTO presell = parentDetail.getPresell();
                if (! autoConfigs.isEmpty() || presell != null) {
                    OrderDetailCountDownDTO cd = calcCountDown(child, autoConfigs, presell);
                    parentCountDown = (parentCountDown != null && (cd == null || cd.getCountDownSeconds() >= parentCountDown.getCountDownSeconds()) ? parentCountDown : cd);
                }
            }

            if (infos.contains(InfoFlag.INVOICE)) {
                SoInvoicePO invoice = context.invoiceMap.get(child.getOrderCode());
                if (invoice != null) {
                    so.setInvoiceId(invoice.getId());
                    so.setInvoiceType(invoice.getInvoiceType());
                    so.setInvoiceTitleType(invoice.getInvoiceTitleType());
                    so.setInvoiceTitleContent(invoice.getInvoiceTitleContent());
                    so.setInvoicePdfUrl(invoice.getPdfUrl());
                    so.setInvoiceMode(invoice.getInvoiceMode());
                    so.setInvoiceUnitName(invoice.getUnitName());
                }

                boolean overLimit = invoice == null || invoiceReopenNumLimit == null || (invoice.getReopenNum() != null && invoice.getReopenNum() >= invoiceReopenNumLimit);
                IfInvoiceVO invoiceVO = getSoInvoiceService().isInvoice(so.getOrderCode(), child, invoice, null, true);
                boolean isLeaf = SoConstant.SO_IS_LEAF_1.equals(parentDetail.getIsLeaf());
                parentDetail.setCanRequireInvoice(isLeaf && (parentDetail.isCanRequireInvoice() || (invoice == null && invoiceVO.getCanInvoice())));
                parentDetail.setCanReorderInvoice(isLeaf && (parentDetail.isCanReorderInvoice() || (invoice != null && invoiceVO.getCanInvoice() && !overLimit)));
            }

            if (infos.contains(InfoFlag.PACKAGE)) {
                List<SoPackageItemPO> packages = context.packageMap.get(child.getOrderCode());
                if (CollectionUtils.isNotEmpty(packages)) {
                    Map<String, List<OrderDetailProductDTO>> packageGroups = packages
                            .stream()
                            .collect(
                                    Collectors.groupingBy(SoPackageItemPO::getPackageCode,
                                            Collectors.mapping(OrderDetailProductDTO::of, Collectors.toList()))
                            );
                    so.setPackageList(packageGroups.entrySet().stream().map(e -> {
                        OrderDetailPackageDTO p = new OrderDetailPackageDTO();
                        p.setPackageCode(e.getKey());
                        p.setProductList(e.getValue());
                        return p;
                    }).collect(Collectors.toList()));
                }
            }

            if (infos.contains(InfoFlag.PRODUCT) || infos.contains(InfoFlag.AFTERSELL)) {
                List<SoItemPO> items = context.itemsMap.get(child.getOrderCode());
                if (items != null) {
                    so.setItems(items.stream().map(si -> {
                        itemsTotalCount.setValue(itemsTotalCount.getValue().add(si.getProductItemNum()));
                        OrderDetailSoItemDTO siDTO = OrderDetailSoItemDTO.of(si);
                        OrderStatus status = si.getItemStatus() != null ? OrderStatus.of(si.getItemStatus()) : null;
                        if (status == null) {
                            status = OrderStatus.TO_DELIVERY;
                        }
                        siDTO.setItemStatus(status.frontCode);
                        siDTO.setItemStatusStr(status.frontName);
                        siDTO.setType(si.getType());
                        siDTO.setUnit(si.getUnit());
                        siDTO.setRelationMpId(si.getRelationMpId());
                        if (StringUtils.isNotBlank(si.getExtInfo()) && si.getExtInfo().startsWith("[") && si.getExtInfo().endsWith("]")) {
                            siDTO.setAttributes(JSON.parseArray(si.getExtInfo(), OrderDetailProductAttrDTO.class));
                        } else if (StringUtils.isNotBlank(si.getExtInfo()) && si.getExtInfo().startsWith("{") && si.getExtInfo().endsWith("}")) {
                            JSONArray array = JSON.parseObject(si.getExtInfo()).getJSONArray("attributeList");
                            if (array != null) {
                                siDTO.setStandard(array.toJavaList(OrderDetailProductAttrDTO.class).stream().map(OrderDetailProductAttrDTO::description).collect(Collectors.joining(" ")));
                                siDTO.setAttributes(array.toJavaList(OrderDetailProductAttrDTO.class));
                            }
                        }
                        if (infos.contains(InfoFlag.AFTERSELL)) {

                        }
                        if (infos.contains(InfoFlag.INGREDIENT)) {
                            List<SoItemIngredientVO> ingredients = context.relationIngredientMap.get(si.getId());
                            if (CollectionUtils.isNotEmpty(ingredients)) {
                                siDTO.setRelationIngredients(ingredients);
                            }
                        }


                        // 是否可追溯码
                        if (infos.contains(InfoFlag.POS)) {
                            MerchantProductListMerchantProductByPageResponse productInfo = context.productMap.get(siDTO.getStoreMpId());
                            siDTO.setCanTrace(productInfo != null && productInfo.getCanTrace() != null
                                    ? productInfo.getCanTrace() : 0);

                        }


                        return siDTO;
                    }).collect(Collectors.toList()));
                }
            }

            if (infos.contains(InfoFlag.ITEM_RELNTION)) {
                List<SoItemRelationPO> itemRelationPos = context.itemRelationsMap.get(child.getOrderCode());
                if (itemRelationPos != null) {
                    so.setItemRelations(itemRelationPos.stream().map(sri ->{
                        OrderDetailSoItemRelationDTO orderDetailSoItemRelationDTO = OrderDetailSoItemRelationDTO.of(sri);
                        return orderDetailSoItemRelationDTO;
                    }).collect(Collectors.toList()));
                }
            }


            parentDetail.getOrders().add(so);

        }
        // 如果需要商品的话
        if (infos.contains(InfoFlag.PRODUCT)) {
            parentDetail.setItemsTotalCount(itemsTotalCount.getValue());
        }
        if (infos.contains(InfoFlag.COUNT_DOWN) && parentCountDown != null) {
            parentDetail.setCountDownType(parentCountDown.getCountDownType());
            parentDetail.setCountDownTypeStr(parentCountDown.getCountDownTypeStr());
            parentDetail.setCountDownEndTimeStr(parentCountDown.getCountDownEndTimeStr());
            parentDetail.setCountDownSeconds(parentCountDown.getCountDownSeconds());
        }
    }

    /**
     * 优惠券组合下单商品数量
     */
    public CouponCombinationOrderDto couponCombinationOrder(Long userId, String parentOrderCode) {
        QueryParam q = new Q().eq("parentOrderCode",parentOrderCode);
        QueryParam q2 = new Q();
        q2.eq("userId",userId);
        q.eq("userId", userId);
        List<SoPO> soList = soMapper.list(
                q.selectAll()
        );
        if (soList.isEmpty()) {
            return null;
        }
        Set<String> orderCodeSet = soList.stream().map(SoPO::getOrderCode).collect(Collectors.toSet());
        q2.in("orderCode", orderCodeSet);
        List<SoItemPO> soItemPOList = soItemMapper.list(q2.selectAll());
        if(soItemPOList.isEmpty()) {
            throw OdyExceptionFactory.businessException("070051", orderCodeSet.toString());
        }

        Map<String, BigDecimal> soItemMap = soItemPOList.stream().collect(Collectors.toMap(SoItemPO::getOrderCode,
                SoItemPO::getProductItemNum, (n1, n2) -> n1.add(n2)));

        QueryParam q3 = new Q();
        q3.in("orderCode", orderCodeSet);
        q3.groupBy("couponCode");
        q3.having(" count(1) > 1 ");
        List<SoCouponPO> soCouponPOList = soCouponMapper.list(q3.select("couponCode"));
        Set<String> couponCodes = new HashSet<>();
        if(CollectionUtils.isNotEmpty(soCouponPOList)) {
            couponCodes = soCouponPOList.stream().map(SoCouponPO::getCouponCode).collect(Collectors.toSet());
        }

        CouponCombinationOrderDto couponCombinationOrderDto = new CouponCombinationOrderDto();
        couponCombinationOrderDto.setOrderList(getOrderList(soList, soItemMap));
        couponCombinationOrderDto.setCouponCodes(couponCodes);
        return couponCombinationOrderDto;
    }

    private List<CouponCombinationOrderResponse.OrderInfo> getOrderList(List<SoPO> soList, Map<String, BigDecimal> soItemMap) {
        List<CouponCombinationOrderResponse.OrderInfo> orderInfoList = new ArrayList<>();
        for (SoPO soPO : soList) {
            CouponCombinationOrderResponse.OrderInfo orderInfo =
                    new CouponCombinationOrderResponse.OrderInfo();
            String orderCode = soPO.getOrderCode();
            orderInfo.setOrderCode(orderCode);
            orderInfo.setStoreName(soPO.getStoreName());
            BigDecimal orderAmount = soPO.getOrderAmount() == null ? new BigDecimal("0") : soPO.getOrderAmount();
            BigDecimal orderDeliveryFee = soPO.getOrderDeliveryFee() == null ? new BigDecimal("0") : soPO.getOrderDeliveryFee();
            orderInfo.setPaymentAmount(orderAmount.add(orderDeliveryFee));
            BigDecimal productItemNum = soItemMap.get(orderCode);
            orderInfo.setProductItemNum(productItemNum);
            orderInfoList.add(orderInfo);
        }
        return orderInfoList;
    }

    public Integer querySoProductCount(Long userId, Long mpid, Date startTime, Date endTime) {
        return soMapper.querySoProductCount(userId, mpid, startTime, endTime);
    }

    public Integer querySoReturnProductCount(Long userId, Long mpid, Date startTime, Date endTime) {
        return returnMapper.querySoReturnProductCount(userId, mpid, startTime, endTime);
    }

    public List<SoItemVO> querySoProductCounts(Long userId, List<OrderQueryListProductBoughtRequest.ProductInfo> productInfoList) {
        return soMapper.querySoProductCounts(userId, productInfoList);
    }

    public List<SoReturnItemVO> querySoReturnProductCounts(Long userId, List<OrderQueryListProductBoughtRequest.ProductInfo> productInfoList) {
        return returnMapper.querySoReturnProductCounts(userId, productInfoList);
    }

    /**
     * 判断历史库标识、查询总数和分页查询.
     *
     * @param query 查询条件.
     * @return 是否为历史非当前库, 不在当前库分页范围内的.
     */
    public Triple<Boolean, Integer, QueryParam> isHistoryAndTotalCount(OrderListQueryDTO query) {
        // 构建查询条件
        QueryParam param = buildQueryParam(query);
        logger.info("构建查询条件查询订单列表请求参数为：{}", Objects.isNull(param) ? "" : JSON.toJSONString(param));

        // 查询总数
        Integer count = 0;
        if (param != null) {
            count = soMapper.count(param);

            logger.info("构建查询条件查询订单列表请求参数为：{}，返回总数量为：{}", JSON.toJSONString(param), count);
        }

        Integer currentPage = query.getCurrentPage();
        logger.info("构建查询条件查询订单列表请求参数为：{}，当前页码为：{}", JSON.toJSONString(param), Objects.isNull(currentPage) ? "" : currentPage);
        Integer itemsPerPage = query.getItemsPerPage();
        logger.info("构建查询条件查询订单列表请求参数为：{}，当前页数量为：{}", JSON.toJSONString(param), Objects.isNull(itemsPerPage) ? "" : itemsPerPage);

        // 判断是否在历史库分页范围
        if (currentPage != null && itemsPerPage != null) {
            int lastCount = (currentPage - 1) * itemsPerPage;
            logger.info("构建查询条件查询订单列表请求参数为：{}，上一次请求数量为：{}", JSON.toJSONString(param), Objects.isNull(lastCount) ? "" : lastCount);
            return Triple.of(count == 0 || count <= lastCount, count, param);
        }

        // 不分页查询结果则一般当做当前库的分页查询
        return Triple.of(Boolean.FALSE, count, param);
    }

    public Long getUserId() {
        Long userId = SessionHelper.getUserId();
        if (userId == null) {
            // session中取不到时，从UserContainer中取
            UserInfo userInfo = UserContainer.getUserInfo();
            if (userInfo != null) {
                userId = userInfo.getUserId();
            }
        }
        return userId;
    }

    private Map<String, List<SoPO>> queryChildrenMap(List<SoPO> soList, IOrderQueryDTO query) {
        List<String> parentOrderCodes = soList.stream().filter(so -> Objects.equals(SoConstant.SO_IS_LEAF_2, so.getIsLeaf())).map(SoPO::getOrderCode).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(parentOrderCodes)) {
            return Collections.emptyMap();
        }
        QueryParam childQuery = new Q().in("parentOrderCode", parentOrderCodes);
        if (query.getUserId() != null) {
            childQuery.eq("userId", query.getUserId());
        }
        if (query.getMerchantId() != null) {
            childQuery.eq("merchantId", query.getMerchantId());
        }
        return getSoMapper().list(childQuery.selectAll()).stream().collect(Collectors.groupingBy(SoPO::getParentOrderCode));
    }

    private OrderDetailDTO calcOrderDetail(SoPO parent, ParentOrderContext context, Set<InfoFlag> infos, Map<Long, Date> instanceMap) {

        OrderDetailDTO ret = new OrderDetailDTO();
        BeanUtils.copyProperties(parent, ret);
        // 计算共享金额
        SoShareAmountPO soShareAmount = context.shareAmount;
        BigDecimal thirdPrivilegeShareAmount = BigDecimal.ZERO;
        BigDecimal platformGoodsReducedAmount = BigDecimal.ZERO;
        if (soShareAmount != null) {
            ret.setPmUsedPoints(soShareAmount.getPmUsedPoints());
            ret.setOrderReferralAmount(soShareAmount.getOrderReferralAmount());
            SoShareAmountDTO shareAmountDTO = new SoShareAmountDTO();
            BeanUtils.copyProperties(soShareAmount, shareAmountDTO);
            ret.setOrderShareAmount(shareAmountDTO);
            thirdPrivilegeShareAmount = Objects.nonNull(shareAmountDTO.getThirdPrivilegeShareAmount()) ? shareAmountDTO.getThirdPrivilegeShareAmount() : BigDecimal.ZERO;
            platformGoodsReducedAmount = Objects.nonNull(shareAmountDTO.getPlatformGoodsReducedAmount()) ? shareAmountDTO.getPlatformGoodsReducedAmount() : BigDecimal.ZERO;
        }

        // 计算总金额：订单金额 + 运费 + 税费
        BigDecimal paymentAmount = safeAdd(parent.getOrderAmount(), parent.getOrderDeliveryFee(), parent.getTaxAmount());

        calcOrderStatus(parent, ret, infos);
        Validator.fieldNotNull("orderAmount", "productAmount", "orderDeliveryFee", "taxAmount").accept(ret);

        BigDecimal productAmount = ret.getProductAmount();

        // 计算结果未使用，商品金额不含运费和税费
        ret.getProductAmount().add(ret.getOrderDeliveryFee()).add(ret.getTaxAmount());

        // 已付金额
        ret.setSecondPaymentFlows(new ArrayList<>(context.payflowList.size()));
        BigDecimal secondPaymentAmount = BigDecimal.ZERO;
        BigDecimal thirdPaymentAmount = BigDecimal.ZERO;
        for (SoOrderpayFllowPO payflow : context.payflowList) {
            if (SoConstant.SECOND_PAY_TYPE_MAP.containsKey(payflow.getPaymentChannel())) {
                OrderDetailPayFlowDTO payflowDTO = new OrderDetailPayFlowDTO();
                BeanUtils.copyProperties(payflow, payflowDTO);
                payflowDTO.setPaymentChannelStr((String) SoConstant.SECOND_PAY_TYPE_MAP.get(payflow.getPaymentChannel()));

                payflowDTO.setCreateTimeStr(DateIsString.of(payflow.getCreateTime()));

                ret.getSecondPaymentFlows().add(payflowDTO);
                secondPaymentAmount = secondPaymentAmount.add(payflow.getAmount());
            } else {
                thirdPaymentAmount = thirdPaymentAmount.add(payflow.getAmount());
            }
        }
        ret.setProductAmount(productAmount);
        ret.setFirstPaymentAmount(safeAdd(ret.getOrderAmount(), ret.getOrderPromotionDiscount(), ret.getOrderPaidByCoupon()));
        ret.setThirdPaymentAmount(thirdPaymentAmount);
        ret.setPaymentAmount(paymentAmount);
        ret.setRemainPaymentAmount(ret.getPaymentAmount().subtract(thirdPaymentAmount));
        ret.setCurrentPaymentAmount(ret.getRemainPaymentAmount());

        if (parent.getExtInfo() != null) {
            JSONObject json = JSON.parseObject(parent.getExtInfo());
            if (json != null) {
                ret.setChange(json.getBigDecimal("change"));
            }
        }

        if (!infos.contains(InfoFlag.PAY_FLOW)) {
            ret.setSecondPaymentFlows(null);
        }
        if (CollectionUtils.isNotEmpty(context.rebate) && infos.contains(InfoFlag.REBATE)) {
            ret.setRebates(context.rebate.stream().map(OrderDetailRebateDTO::of).collect(Collectors.toList()));
        }

        if (CollectionUtils.isNotEmpty(context.promotion) && infos.contains(InfoFlag.PROMOTION)) {
            ret.setPromotions(context.promotion.stream().map(OrderDetailPromotionDTO::of).collect(Collectors.toList()));
        }

        ret.setFullGoodReceiverAddress(parent.getGoodReceiverProvince() + parent.getGoodReceiverCity() + parent.getGoodReceiverArea() + parent.getGoodReceiverAddress());

        ret.setOrderSourceCode(parent.getSourceCode());

        ret.setOrderPaymentTypeStr(OrderDictUtils.getCodeName("PAY_METHOD", parent.getOrderPaymentType()));
        ret.setOrderCreateTimeStr(DateIsString.of(parent.getOrderCreateTime()));
        ret.setOrderPaymentTimeStr(DateIsString.of(parent.getOrderPaymentConfirmDate()));
        ret.setShipTimeStr(DateIsString.of(parent.getOrderLogisticsTime()));
        ret.setReceiveTimeStr(DateIsString.of(parent.getOrderReceiveDate()));
        ret.setOrderCompleteDateStr(DateIsString.of(parent.getOrderCompleteDate()));

        if (ret.getOrderCanceOperateType() != null) {
            ret.setOrderCanceOperateTypeContext((String) SoConstant.ORDER_CANCEL_OPERATOR_MAP.get(ret.getOrderCanceOperateType()));
        }
        if (ret.getOrderCancelReasonId() != null) {
            ret.setOrderCancelReasonStr(OrderDictUtils.getCodeName("ORDER_CANCEL_REASON_NEW", ret.getOrderCancelReasonId()));
        }

        // 订单取消时间：取两个取消时间中较早的
        if (instanceMap.containsKey(Long.valueOf(parent.getOrderCode())) && parent.getOrderCancelDate() != null) {
            Date instanceCancelDate = instanceMap.get(Long.valueOf(parent.getOrderCode()));
            ret.setOrderCancelDateStr(instanceCancelDate.after(parent.getOrderCancelDate()) ? DateIsString.of(parent.getOrderCancelDate()) : DateIsString.of(instanceCancelDate));
        }

        // 订单操作
        if (infos.contains(InfoFlag.FRONTEND)) {
            ret.setOperations(frontOrderOperationService.getFrontOrderOperation(parent));

            // 前置开关
            OrderDetailSwitchDTO switches = new OrderDetailSwitchDTO();
            if (SoTypeEnum.VIRTUAL.matches(parent.getOrderType())) {
                switches.setShowAddress(false);
                switches.setShowDelivery(false);
            }
            if (SoTypeEnum.SERVICE.matches(parent.getOrderType())) {
                switches.setShowDelivery(false);
            }
            ret.setSwitches(switches);
        }

        // 预售
        if (context.presell != null && infos.contains(InfoFlag.PRESELL)) {
            OrderDetailPresellDTO presellDTO = new OrderDetailPresellDTO();
            BeanUtils.copyProperties(context.presell, presellDTO);

            presellDTO.setStatus(getPresellWebStatus(parent, context.presell));
            presellDTO.setFinalPayment(ret.getPaymentAmount().subtract(presellDTO.getPresellDownPrice() != null ? presellDTO.getPresellDownPrice() : BigDecimal.ZERO));
            if (!Objects.equals(Integer.valueOf(3001), parent.getOrderPromotionStatus())) {
                presellDTO.setBatchNum(parent.getOrderCode());
            } else {
                presellDTO.setBatchNum(presellDTO.getPresellOrderCode());
            }

            ret.setPresell(presellDTO);

            // 预售前端给出的是本次支付金额，为定金或者尾款
            if (SoConstant.PAYMENT_STATUS_PREPAY.equals(parent.getOrderPaymentStatus())) {
                //支付定金时，金额为定金
                ret.setCurrentPaymentAmount(context.presell.getPresellDownPrice());
            } else if (SoConstant.PAYMENT_STATUS_PARTPAY.equals(parent.getOrderPaymentStatus())) {
                //支付尾款时，金额为 预售总价-抵扣价格 + 邮费
                ret.setCurrentPaymentAmount(context.presell.getPresellTotalPrice().subtract(context.presell.getPresellOffsetPrice()).add(parent.getOrderDeliveryFee()));
            }

            ret.setOperations(Optional.ofNullable(ret.getOperations()).orElseGet(OrderDetailOperationDTO::new));

            // 按预售状态决定可支付定金还是尾款
            if ((ret.getOperations().getCanPayBooking() != null && ret.getOperations().getCanPayBooking()) || (ret.getOperations().getCanPayRemaining() != null && ret.getOperations().getCanPayRemaining())) {
                if (Objects.equals(Integer.valueOf(10), presellDTO.getStatus())) {
                    ret.getOperations().setCanPayBooking(true);
                    ret.getOperations().setCanPayRemaining(false);
                } else if (Objects.equals(Integer.valueOf(25), presellDTO.getStatus())) {
                    ret.getOperations().setCanPayBooking(false);
                    ret.getOperations().setCanPayRemaining(true);
                } else {
                    ret.getOperations().setCanPayBooking(false);
                    ret.getOperations().setCanPayRemaining(false);
                }
            }
            if (infos.contains(InfoFlag.FRONTEND)) {
                if (ret.getOperations() != null) {
                    //支付时间限制
                    if (ret.getOperations().getCanPayRemaining() && Objects.nonNull(presellDTO.getPresellStartTime()) && Objects.nonNull(presellDTO.getPresellEndTime())) {
                        Date now = new Date();
                        Date dateS = presellDTO.getPresellStartTime();
                        Date dateE = presellDTO.getPresellEndTime();
                        //当前不在允许支付的时间范围内 不允许支付
                        if (now.compareTo(dateS) < 0 || now.compareTo(dateE) > 0) {
                            ret.getOperations().setCanPayRemaining(false);
                        }
                    }
                    if (ret.getOperations().getCanPayBooking() && Objects.nonNull(presellDTO.getOffsetEndTime())) {
                        Date now = new Date();
                        Date dateE = presellDTO.getOffsetEndTime();
                        //当前不在允许支付的时间范围内 不允许支付
                        if (now.compareTo(dateE) > 0) {
                            ret.getOperations().setCanPayBooking(false);
                        }
                    }
                }
            }

        }

        // 从扩展信息中取桌号
        {
            if (StringUtils.isNotBlank(parent.getExtInfo())) {
                JSONObject json = JSON.parseObject(parent.getExtInfo());
                ret.setTableNo(json != null ? json.getString("tableNo") : null);
            }
        }

        return ret;
    }

    /**
     * 获取所有的自动化配置，用缓存
     *
     * @return 自动自动化配置
     */
    private List<SoAutoConfigPO> listAllAutoConfig() {

        List<SoAutoConfigPO> allAutoConfigCache = (List<SoAutoConfigPO>) projectCacheManager.casGet(OdyCache.MEMORY, "ALL_SO_AUTO_CONFIG");
        if (allAutoConfigCache == null) {
            allAutoConfigCache = soAutoConfigMapper.list(new Q().selectAll());
            projectCacheManager.casPut(OdyCache.MEMORY, "ALL_SO_AUTO_CONFIG", allAutoConfigCache, 60);
        }

        return allAutoConfigCache;
    }

    /**
     * 根据后端状态获取对应的前端显示状态
     *
     * @param backStatus      后端状态
     * @param orderType       订单类型
     * @param matchChannelCode 渠道
     * @return [前端状态, 前端状态显示名称]
     */
    private Pair<Integer, String> getFrontStatusByBack(Integer backStatus, Integer orderType, String matchChannelCode) {
        Map<String, List<Map<String, Object>>> config = pageInfoManager.getMapByKey("frontOrderStatusMap");
        if (config == null || config.isEmpty()) {
            return null;
        }
        Pair<Integer, String> defaultPair = null;
        List<Map<String, Object>> conf = config.getOrDefault(String.valueOf(orderType), config.getOrDefault("default", Collections.emptyList()));
        for (Map<String, Object> map : conf) {
            boolean channelMatch = false;
            String matchChannel = (String) map.get("matchChannelCode");
            if (matchChannel != null && matchChannelCode != null && matchChannel.trim().equals(matchChannelCode.trim())) {
                channelMatch = true;
            } else if (matchChannel != null) {
                continue;
            }
            List<Integer> orderStatus = (List<Integer>) map.getOrDefault("orderStatus", Collections.emptyList());
            if (orderStatus.contains(backStatus)) {
                String name = null;
                Map<String, String> nameMap = (Map<String, String>) map.get("name");
                if (!Objects.isNull(nameMap)) {
                    String lang = LocaleContextHolder.getLocale().getLanguage();
                    name = nameMap.get(lang);
                }
                if (StringUtils.isBlank(name)) {
                    name = DictUtils.getName("ORDER_STATUS", map.get("frontStatus"));
                }
                defaultPair = Pair.of((Integer) map.get("frontStatus"), name);

                if (channelMatch || StringUtils.isEmpty(matchChannelCode)) {
                    return defaultPair;
                }
            }
        }

        return defaultPair;
    }

    private void calcOrderStatus(SoPO parent, IHaveOrderStatus ret, Set<InfoFlag> infos) {
        if (infos.contains(InfoFlag.FRONTEND)) {
            Pair<Integer, String> frontStatus = getFrontStatusByBack(parent.getOrderStatus(), parent.getOrderType(), parent.getSysSource());
            if (frontStatus != null) {
                ret.setOrderStatus(frontStatus.getLeft());
                ret.setOrderStatusStr(frontStatus.getRight());
                if (OrderStatus.SIGNED.frontCode.equals(frontStatus.getLeft()) && !Objects.equals(SoConstant.COMMENT_STATUS_0, parent.getCommentStatus())) {
                    ret.setOrderStatusStr(Messages.getMsg("order_status.commented"));
                }
                if (SoConstant.ORDER_PAYMENT_TYPE_UNDER.equals(parent.getOrderPaymentType()) && OrderStatus.TO_PAY.code.equals(frontStatus.getLeft())) {
                    ret.setOrderStatus(OrderStatus.TO_DELIVERY.frontCode);
                    ret.setOrderStatusStr(StringUtils.defaultString(OrderDictUtils.getCodeName("FRONT_ORDER_STATUS", OrderStatus.TO_DELIVERY.frontCode), frontStatus.getRight()));
                    parent.setOrderStatus(OrderStatus.TO_DELIVERY.code);
                }
                return;
            }
        }
        OrderStatus status = OrderStatus.of(parent.getOrderStatus());
        if (status == null) {
            throw OdyExceptionFactory.businessException("080004");
        }
        if (infos.contains(InfoFlag.FRONTEND)) {
            ret.setOrderStatus(status.frontCode);
            ret.setOrderStatusStr(StringUtils.defaultString(OrderDictUtils.getCodeName("FRONT_ORDER_STATUS", status.frontCode), status.frontName));
            if (OrderStatus.SIGNED.frontCode.equals(status.frontCode) && !Objects.equals(SoConstant.COMMENT_STATUS_0, parent.getCommentStatus())) {
                ret.setOrderStatusStr(Messages.getMsg("order_status.commented"));
            }
            if (SoConstant.ORDER_PAYMENT_TYPE_UNDER.equals(parent.getOrderPaymentType()) && OrderStatus.TO_PAY.equals(status)) {
                ret.setOrderStatus(OrderStatus.TO_DELIVERY.frontCode);
                ret.setOrderStatusStr(StringUtils.defaultString(OrderDictUtils.getCodeName("FRONT_ORDER_STATUS", OrderStatus.TO_DELIVERY.frontCode), status.frontName));
                parent.setOrderStatus(OrderStatus.TO_DELIVERY.code);
            }
        } else {
            ret.setOrderStatus(status.code);
            ret.setOrderStatusStr(StringUtils.defaultString(OrderDictUtils.getCodeName("ORDER_STATUS", status.code), status.frontName));
        }
    }

    /**
     * 超时取消时间
     */
    public List<SoAutoConfigVO> cancelTime(){
        List<SoAutoConfigVO> list = soAutoConfigService.list(new Q().eq("type",0));
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list;
    }

    /** 超时自动取消订单 */
    public void paymentOverTimeCancel(List<SoPO> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<SoPO> noPayList = list.stream().filter((s) -> {
            return s.getOrderStatus().equals(OrderStatus.TO_PAY.getCode());
        }).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(noPayList)) {
            return;
        }
        List<SoAutoConfigVO> configList = cancelTime();
        if (CollectionUtils.isEmpty(configList)) {
            return;
        }
        List<SoPO> so = Lists.newArrayList();
        List<SoItemPO> soItems = Lists.newArrayList();
        for (SoPO po : noPayList) {
            for (SoAutoConfigVO soAutoConfigVO : configList) {
                if (soAutoConfigVO == null || StringUtils.isBlank(soAutoConfigVO.getAppChannels())
                        || !soAutoConfigVO.getAppChannels().contains(po.getSysSource())
                        || !soAutoConfigVO.getOrderSource().equals(po.getOrderSource())) {
                    continue;
                }
                long cancelTime = Long.parseLong(soAutoConfigVO.getTriggerAfterMinutes()) * 60000L;
                if (System.currentTimeMillis() - po.getOrderCreateTime().getTime() <= cancelTime) {
                    continue;
                }
                logger.info("由于当前订单已超时且未执行job，强制将订单改为已取消");
                this.buildSoAndSoItemData(so, soItems, po);
                logger.info("订单号：" + po.getOrderCode() + "订单状态由1010改为9000");
                break;
            }
        }

        if (!CollectionUtils.isEmpty(so) && !CollectionUtils.isEmpty(soItems)) {
            for (SoPO soPO : so) {
                try {
                    logger.info("准备自动取消订单：" + soPO.getOrderCode());
                    SoDTO dto = (SoDTO)BeanUtils.copyProperties(soPO, SoDTO.class);
                    dto.setOrderCancelReasonId(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode());
                    if (MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + "")) {
                        dto.setOrderCsCancelReason((String)InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + ""));
                        dto.setDefineCancelReason((String)InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + ""));
                    } else {
                        dto.setDefineCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getMsg());
                        dto.setOrderCsCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getMsg());
                    }

                    dto.setOrderStatus(OrderStatus.CLOSED.code);
                    dto.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_CODE_21);
                    dto.setOrderCancelDate(new Date());
                    dto.setIsCancelled(1);
                    this.soService.cancelOrderWithTx(dto, true, true);
                    this.messageCenterManageService.pushMessage(soPO.getOrderCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return;
        }
    }

    /** 构建状态为已关闭的so和soItem数据 */
    private void buildSoAndSoItemData(List<SoPO> so, List<SoItemPO> soItems, SoPO po) {
        SoPO soPo = new SoPO();
        soPo.setOrderCode(po.getOrderCode());
        soPo.setOrderStatus(OrderStatus.CLOSED.getCode());
        so.add(soPo);
        SoItemPO soItemPo = new SoItemPO();
        soItemPo.setOrderCode(po.getOrderCode());
        soItemPo.setItemStatus(OrderStatus.CLOSED.getCode());
        soItems.add(soItemPo);
    }

    /**
     * <p>查询待处理的下单参数</p>
     * <p>{@link SoConstant#SO_CREATE_FLAG_INIT}: 未处理的单据[默认读取]</p>
     * <p>{@link SoConstant#SO_CREATE_FLAG_READING}: 已读取但未成功处理的单据</p>
     * <p>{@link SoConstant#SO_CREATE_FLAG_READ}: 已读取并且成功处理的单据</p>
     * <p>
     * 读取的条件：queryMode!=1时, lastSuccess不为false只读取INIT的数据(读取后标记为READ),
     *     lastSuccess=false只读取READING的数据
     *     queryMode=1会读取所有的数据(主要用于补偿数据)
     * 按seqNo读取时，除非设置了起止日期，否则只会读取当天的数据(包括其他读取条件)
     * </p>
     * @param dto 查询条件
     * @return 查询结果
     */
    public List<CreateSoDTO> listCreateOrderParam(OrderCreateParamQueryDTO dto) {
        ValidUtils.fieldNotNull(SoCreateParamPO.class, "storeId", dto.getStoreId());
        // 是否查询全量数据 默认只会查询未处理的数据
        boolean queryAll = dto.getQueryMode() == 1;
        // 上一查询记录是否入库成功
        boolean isLastSuccess = dto.getLastSuccess() == null || dto.getLastSuccess();
        // 是否未指定时间 未指定时按seqNo查询只取当天的数据
        boolean noAssignTime = (dto.getStartTime() == null && dto.getEndTime() == null);
        //是否临时数据
        boolean isTemporary = new Integer(1).equals(dto.getIsTemporary());
        WhereParam base = new WhereParam();
        base.eq("storeId", dto.getStoreId());
        if (isTemporary) {
            // 只取未生成订单号的数据
            base.nvl("orderCode");
        }
        if (StringUtils.isNotBlank(dto.getEquipCode())) {
            base.eq("equipCode", dto.getEquipCode());
        }
        if (dto.getOrderChannel() != null) {
            base.eq("orderChannel", dto.getOrderChannel());
        }
        if (dto.getStartTime() != null) {
            base.gte("createTime", dto.getStartTime());
        }
        if (dto.getEndTime() != null) {
            base.lte("createTime", dto.getEndTime());
        }
        if (StringUtils.isNotBlank(dto.getSeqNo())) {
            if (dto.getSeqNo().equals("TS") || dto.getSeqNo().equals("WD")) {
                base.likePrefix("seqNo", dto.getSeqNo());
            } else {
                base.eq("seqNo", dto.getSeqNo());
            }
            if (noAssignTime) {
                Date now = new Date();
                base.bt("createTime", DateUtils.getDayBegin(now), DateUtils.getDayEnd(now));
            }
        }
        QueryParam q = new Q(
                "id",
                "inputParam",
                "createTime")
                .fromFilterParam(base);
        // 非全量的情况
        if (!queryAll) {
            if (isLastSuccess) {
                // 上一单保存成功 这一次只取INIT
                q.eq("flag", SoConstant.SO_CREATE_FLAG_INIT);
            } else {
                // 上一单保存失败 这一次取READING
                q.eq("flag", SoConstant.SO_CREATE_FLAG_READING);
            }
        }
        // 取前100条
        PageHelper.offsetPage(0, 100, false);
        List<SoCreateParamPO> list = soCreateParamService.listPO(q);
        List<Long> idList = Lists.newArrayList();
        List<CreateSoDTO> rslt = Lists.newArrayList();
        for (SoCreateParamPO po : list) {
            idList.add(po.getId());
            CreateSoDTO outDto = JSON.parseObject(po.getInputParam(), CreateSoDTO.class);
            outDto.setOrderCreateTime(po.getCreateTime());
            rslt.add(outDto);
        }
        if (list.isEmpty()) return rslt;
        // 非全量数据 对未读数据标记为已读(防止并发)
        if (!queryAll && isLastSuccess) {
            soCreateParamService.updateFieldsByParamWithTx(
                    new UF("flag", SoConstant.SO_CREATE_FLAG_READING).in("id", idList));
            UpdateFieldParam uf = new UF("flag", SoConstant.SO_CREATE_FLAG_READ)
                    .fromFilterParam(base)
                    .eq("flag", SoConstant.SO_CREATE_FLAG_READING);
            soCreateParamService.updateFieldsByParamWithTx(uf);
        }
        return rslt;
    }

    Long getOrderTotal(OrderListQueryDTO dto) {
        final MySummarySoDTO mySummarySoDTO = new MySummarySoDTO();
        mySummarySoDTO.setMerchantIds(dto.getMerchantIds());
        mySummarySoDTO.setStoreIds(dto.getStoreIds());
        mySummarySoDTO.setChannelCodes(dto.getChannelCodes());
        mySummarySoDTO.setOrderSource(dto.getOrderSource());
        mySummarySoDTO.setOrderSourceList(dto.getOrderSourceList());

        MySummarySoVO vo = frontOrderService.mySummaryOrderCount(mySummarySoDTO);
        long total = 0l;
        if (vo != null) {
            Set<Integer> orderStatusSet = new HashSet();
            if (Objects.isNull(dto.getOrderStatus()) && CollectionUtils.isEmpty(dto.getOrderStatusList())) {
                orderStatusSet.add(0);
            } else if (Objects.nonNull(dto.getOrderStatus())) {
                orderStatusSet.add(dto.getOrderStatus());
            } else if (CollectionUtils.isNotEmpty(dto.getOrderStatusList())) {
                orderStatusSet.addAll(dto.getOrderStatusList());
            }

            Iterator iterator = orderStatusSet.iterator();

            while(iterator.hasNext()) {
                long eachCount = 0L;
                switch (Integer.parseInt(iterator.next().toString())) {
                    case 0:
                        eachCount = vo.getAll() == null ? 0L : vo.getAll();
                        break;
                    case 1010:
                        eachCount = vo.getUnPay() == null ? 0L : vo.getUnPay();
                        break;
                    case 1060:
                        eachCount = vo.getUnReceive() == null ? 0L : vo.getUnReceive();
                        break;
                    case 1999:
                        eachCount = vo.getComplete() == null ? 0L : vo.getComplete();
                        break;
                    case 9000:
                        eachCount = vo.getCancel() == null ? 0L : vo.getCancel();
                }

                total += eachCount;
            }
        }

        return total;
    }

    enum StructLeaf {
        /**
         * 默认: 待支付取父订单, 其余取叶子订单
         */
        DEFAULT(1, (q) -> q
                .leftBracket()
                    .leftBracket()
                        .eq("orderStatus", OrderStatus.TO_PAY.code)
                        .and()
                        .eq("parentOrderCode", "0")
                    .rightBracket()
                    .or()
                    .leftBracket()
                        .neq("orderStatus", OrderStatus.TO_PAY.code)
                        .and()
                        .eq("isLeaf", SoConstant.SO_IS_LEAF_1)
                    .rightBracket()
                .rightBracket()
        ),
        CHILD(2, (q) -> q
                .eq("parentOrderCode", "0")
        ),
        /**
         * 非叶子订单
         */
        LEAF_NO(3, (q) -> q
                .eq("isLeaf", SoConstant.SO_IS_LEAF_2)
        ),
        /**
         * 叶子订单
         */
                LEAF_YES(4, (q) -> q
                .eq("isLeaf", SoConstant.SO_IS_LEAF_1)
        ),
        ;
        public final int v;
        public final Function<QueryParam, QueryParam> filter;
        StructLeaf(int v, Function<QueryParam, QueryParam> filter) {
            this.v = v;
            this.filter = filter;
        }
        public static StructLeaf match(int v) {
            for (StructLeaf r : StructLeaf.values()) {
                if (r.v == v) return r;
            }
            throw OdyExceptionFactory.businessException("080007", v);
        }
    }

    private static class ParentOrderContext {
        /**
         * 支付记录
         */
        List<SoOrderpayFllowPO> payflowList;
        /**
         * 分摊金额
         */
        SoShareAmountPO shareAmount;
        /**
         * 预售信息
         */
        SoPresellPO presell;
        /**
         * 返利
         */
        List<SoRebatePO> rebate;
        /**
         * 促销
         */
        List<SoPromotionItemPO> promotion;
    }

    private static class SubOrderContext {
        /**
         * 关联关系(key是子订单号)
         */
        Map<String, List<SoItemRelationPO>> itemRelationsMap = Collections.emptyMap();
        /**
         * 商品记录(key是子订单号)
         */
        Map<String, List<SoItemPO>> itemsMap = Collections.emptyMap();
        /**
         * 退货记录
         */
        Map<Long, List<ReturnInfoVO>> returnInfoMap = Collections.emptyMap();
        /**
         * 自动取消配置
         */
        List<SoAutoConfigPO> autoConfigs = Collections.emptyList();
        /**
         * 发票信息
         */
        Map<String, SoInvoicePO> invoiceMap = Collections.emptyMap();

        /**
         * 套餐信息
         */
        Map<String, List<SoPackageItemPO>> packageMap = Collections.emptyMap();
        /**
         * 关联关系成份信息
         */
        Map<Long, List<SoItemIngredientVO>> relationIngredientMap = Collections.emptyMap();
        /**
         * 商品信息 key 商品id
         */
        Map<Long, MerchantProductListMerchantProductByPageResponse> productMap = Collections.emptyMap();
    }

    /**
     * 疫情药详细录入
     */
    public Boolean queryEpidemicDrugUseInfo(EpidemicDrugUseInfoRequest param) {
        logger.info("疫情药详情"+ JSON.toJSON(param).toString());
        try {
            if (!StringUtil.isBlank(param.getMobile())) {
                String mobile = EncryptUtil.encrypt(param.getMobile());
                param.setMobile(mobile);
            }
            if (!StringUtil.isBlank(param.getEmergencyContactMobile())) {
                String mobile = EncryptUtil.encrypt(param.getEmergencyContactMobile());
                param.setEmergencyContactMobile(mobile);
            }
            if (param.getId()!=null){//更新
                param.setCompanyId(CommonConstant.COMPANY_ID);
                soMapper.updateEpidemicDrugUseInfo(param);
            }else {//新增
                Long id=SEQUtil.getUUID();
                param.setId(id);
                param.setCompanyId(CommonConstant.COMPANY_ID);
                soMapper.insertEpidemicDrugUseInfo(param);
            }
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * 复制可支持的退货类型
     */
    private List<ReturnInfoVO> supportedReturnTypesCopy(Map<Long, List<ReturnInfoVO>> finalReturnInfoMap, SoItemPO soItemPO, Map<Long, SoItemPO> soItemMergeMap, OrderDetailSoItemDTO siDTO) {
        List<ReturnInfoVO> returnsInfo = finalReturnInfoMap.get(soItemPO.getId());
        SoItemPO soItemPOMerge = soItemMergeMap.get(soItemPO.getStoreMpId());
        if (soItemPOMerge==null){
            return returnsInfo;
        }
        List<ReturnInfoVO> returnsInfoMerge = finalReturnInfoMap.get(soItemPOMerge.getId());

        if (returnsInfo==null || returnsInfo.size() == 0){
            siDTO.setSoItemId(soItemPOMerge.getId());
            return returnsInfoMerge;
        }

        if (returnsInfoMerge==null || returnsInfoMerge.size() == 0){
            return returnsInfo;
        }

        for (ReturnInfoVO returnInfoVO : returnsInfo) {
            for (ReturnInfoVO returnInfoVOMerge : returnsInfoMerge) {
                if (Objects.equals(returnInfoVO.getStoreMpId().toString(), returnInfoVOMerge.getStoreMpId().toString()) && Objects.equals(returnInfoVO.getType().toString(), returnInfoVOMerge.getType().toString())){
                    BigDecimal productPriceSale = soItemPO.getProductPriceSale();
                    BigDecimal productPriceSaleMerge = soItemPOMerge.getProductPriceSale();
                    if(productPriceSale.compareTo(productPriceSaleMerge) > 0){
                        siDTO.setSoItemId(soItemPOMerge.getId());
                        returnInfoVO.setId(returnInfoVOMerge.getId());
                        returnInfoVO.setOriginalPrice(returnInfoVO.getAvailableReturnProductAmount());
                        returnInfoVO.setSeckillPrice(returnInfoVOMerge.getAvailableReturnProductAmount());
                        returnInfoVO.setOriginaReturnNum(returnInfoVO.getAvailableReturnProductItemNum());
                        returnInfoVO.setSeckillReturnNum(returnInfoVOMerge.getAvailableReturnProductItemNum());
                    }else {
                        returnInfoVO.setId(returnInfoVO.getId());
                        returnInfoVO.setOriginalPrice(returnInfoVOMerge.getAvailableReturnProductAmount());
                        returnInfoVO.setSeckillPrice(returnInfoVO.getAvailableReturnProductAmount());
                        returnInfoVO.setOriginaReturnNum(returnInfoVOMerge.getAvailableReturnProductItemNum());
                        returnInfoVO.setSeckillReturnNum(returnInfoVO.getAvailableReturnProductItemNum());

                    }
                    returnInfoVO.setAvailableReturnProductItemNum(returnInfoVO.getAvailableReturnProductItemNum().add(returnInfoVOMerge.getAvailableReturnProductItemNum()));
                    returnInfoVO.setAvailableReturnProductAmount(returnInfoVO.getAvailableReturnProductAmount().add(returnInfoVOMerge.getAvailableReturnProductAmount()));
                    returnInfoVO.setSeckill(true);
                }
            }
        }

        return returnsInfo;
    }

    public void getReceiverId(ReceiverDTO receiver,OrderDetailDTO orderDetail) {
        List<ShippingAddressGetAddressByUserIdAreaIdBatchResponse> addressList = LoadingUserCache.newLoadingCache().loadingAddress((id, fieldKey) -> {
            ShippingAddressGetAddressByUserIdAreaIdBatchRequest input = new ShippingAddressGetAddressByUserIdAreaIdBatchRequest();
            input.setUserId(id);
            return SoaSdk.invoke(input);
        }).getAddress().get(orderDetail.getUserId());

        if (CollectionUtils.isNotEmpty(addressList)) {
            for (ShippingAddressGetAddressByUserIdAreaIdBatchResponse response : addressList) {
                boolean isReceiverId = true;
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverProvinceCode()) && !orderDetail.getGoodReceiverProvinceCode().equals(response.getProvinceCode())) {
                    isReceiverId = false;
                }
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverCityCode()) && !orderDetail.getGoodReceiverCityCode().equals(response.getCityCode())) {
                    isReceiverId = false;
                }
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverAreaCode()) && !orderDetail.getGoodReceiverAreaCode().equals(response.getRegionCode())) {
                    isReceiverId = false;
                }
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverStreetCode()) && !orderDetail.getGoodReceiverStreetCode().equals(response.getStreetCode())) {
                    isReceiverId = false;
                }
                if (StringUtils.isNotBlank(orderDetail.getGoodReceiverAddress()) && !orderDetail.getGoodReceiverAddress().equals(response.getDetailAddress())) {
                    isReceiverId = false;
                }
                if (isReceiverId) {
                    receiver.setReceiverId(response.getId());
                }
            }
        }
    }

    /**
     * 处理支付宝相关金额信息
     */
    public void handleAlipayAmount(OrderDetailDTO orderDetailDTO, List<SoItemPO> items, OrderQueryDTO query, SoPO so){
        try {
            logger.info("开始获取支付宝参考价参数{},支付宝用户id{},订单{}",JSONObject.toJSONString(orderDetailDTO),query.getAlipayUserId(), JSONObject.toJSONString(so));

            if(StringUtils.isNotEmpty(query.getAlipayUserId()) && Objects.equals(so.getOrderStatus(), OrderStatus.TO_PAY.code)){
                logger.info("【获取支付宝用户access code】参数:{}：",query.getAlipayUserId());
                ObjectResult<String> result = ddjkAuthService.getAliAccessCodeByAliUserId(query.getAlipayUserId());
                logger.info("【获取支付宝用户access code】参数:{},返回:{}",query.getAlipayUserId(),JSON.toJSONString(result));
                if(!Objects.isNull(result) && StringUtils.isNotEmpty(result.getData())){
                    // 获取支付宝优惠金额
                    AlipayCouponAmountRequest request = new AlipayCouponAmountRequest();
                    if(CollectionUtils.isNotEmpty(items)) {
                        List<CouponOrderMpInfoRequest> orderMpList = new ArrayList<>();
                        items.forEach(e -> {
                            CouponOrderMpInfoRequest couponOrderMpInfoRequest = new CouponOrderMpInfoRequest();
                            couponOrderMpInfoRequest.setMpId(e.getCode());
                            couponOrderMpInfoRequest.setMpNum(Objects.isNull(e.getProductItemNum())?0:e.getProductItemNum().intValue());
                            couponOrderMpInfoRequest.setMpPrice(e.getProductPriceSale());
                            orderMpList.add(couponOrderMpInfoRequest);
                        });
                        request.setOrderMpList(orderMpList);
                    }
                    request.setTotalAmount(orderDetailDTO.getActualOrderAmount());
                    request.setAccessToken(result.getData());

                    logger.info("【获取支付宝优惠劵金额】参数:{}", JSONObject.toJSONString(request));
                    BigDecimal aplipayOptimalTotalPromoAmount = SoaSdk.invoke(request);
                    logger.info("【获取支付宝优惠劵金额】参数:{},返回:{}", JSONObject.toJSONString(request), JSONObject.toJSONString(aplipayOptimalTotalPromoAmount));
                    orderDetailDTO.setAplipayOptimalTotalPromoAmount(aplipayOptimalTotalPromoAmount==null?new BigDecimal(0):aplipayOptimalTotalPromoAmount);
                    BigDecimal referenceAmount = orderDetailDTO.getActualOrderAmount().subtract(orderDetailDTO.getAplipayOptimalTotalPromoAmount());
                    orderDetailDTO.setReferenceAmount((new BigDecimal(0)).compareTo(referenceAmount) > 0?new BigDecimal(0):referenceAmount);
                }else {
                    orderDetailDTO.setAplipayOptimalTotalPromoAmount(new BigDecimal(0));
                    orderDetailDTO.setReferenceAmount(orderDetailDTO.getActualOrderAmount());
                }
            }
        }catch (Exception e){
            logger.error("获取支付宝参考价失败{}",e.getMessage());
            orderDetailDTO.setAplipayOptimalTotalPromoAmount(new BigDecimal(0));
            orderDetailDTO.setReferenceAmount(orderDetailDTO.getActualOrderAmount());
        }
    }
}
