package com.calvatro.oms.api.business.order.service;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderQueryDTO;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.mapper.SoPrescriptionProgressMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoInvoiceService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoPackageItemService;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoShareAmountService;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.MemberContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {

    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoInvoiceMapper soInvoiceMapper;

    @Resource
    private SoItemService soItemService;

    @Resource
    private SoInvoiceService soInvoiceService;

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
    private SoReturnMapper returnMapper;

    @Resource
    private SoReturnItemMapper returnItemMapper;

    @Resource
    private SoPackageMapper packageMapper;

    @Resource
    private  SoOrderRxMapper orderRxMapper;

    @Resource
    private SoPrescriptionProgressMapper soPrescriptionProgressMapper;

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

        public final char letter;

        InfoFlag(char letter) {
            this.letter = letter;
        }

        public static InfoFlag match(char letter) {
            for (InfoFlag info : InfoFlag.values()) {
                if (info.letter == letter) {
                    return info;
                }
            }
            throw OdyExceptionFactory.businessException("080008", letter);
        }
    }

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

    final static BigDecimal safeAdd(BigDecimal... values) {
        return Stream.of(values).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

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

    public OrderDetailDTO getOrder_(OrderQueryDTO query) {
        //添加thirdUserId
        String thirdUserId = MemberContainer.getThirdUserId();
        String sysCode = DomainContainer.getSysCode();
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
            if (userId == null && query.getUserId() != null) {
                userId = query.getUserId();
            }
            logger.info("userId:{}",userId);
            query.setUserId(userId);
        }

        // 查询订单
        QueryParam q = new Q().eq("orderCode", query.getOrderCode());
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

        if (so == null) {
            throw OdyExceptionFactory.businessException("080002", query.getOrderCode());
        }

        Integer orderStatus=so.getOrderStatus();
        OrderDetailDTO dto = setOrderDetail(Arrays.asList(so), true, query).get(0);

        if (dto!=null){
            dto.setOriginalOrderStatus(orderStatus);
        }

        logger.info(" statusDescribe:{}",dto.getStatusDescribe());
        String defineCancelReason = null;
        if (Objects.equals(so.getIsCancelled(), 1)) {
            //已取消订单以自定义取消原因("("之前的部分)作为状态描述
            defineCancelReason = so.getDefineCancelReason();
            if (defineCancelReason != null && defineCancelReason.contains("(")){
                String[] split = defineCancelReason.split("\\(");
                defineCancelReason =split[0];
            }
        dto.setStatusDescribe(defineCancelReason);
        }

        logger.info("Now statusDescribe:{},defineCancelReason:{},实际前端显示：{}",dto.getStatusDescribe(),so.getDefineCancelReason(),defineCancelReason);
        return dto;
    }
}
