/*
 * Places a same-city delivery order, which calls a rider, for one order through the POP platform.
 * sendOrder checks that the order exists, is not closed and has both packages and package items.
 * It then picks the delivery company from the argument or a configured default and fetches that
 * company's store authorization through OdtsService. A SendLogisticsOrderContext is built,
 * converted to a POP request and sent. Only a successful reply gives each package the chosen
 * company and the wait-deliver status and creates any missing delivery row, while every failure
 * returns a result whose success flag stays false.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.enums.O2OLogisticsCompanyEnum;
import com.calvatro.oms.backend.order.enums.PopPackageStatusEnum;
import com.calvatro.oms.backend.order.mapper.PreSoMapper;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageItemMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.dto.PopCreateLogisticsOrderRequestDto;
import com.calvatro.oms.backend.order.model.dto.SendLogisticsOrderContext;
import com.calvatro.oms.backend.order.model.dto.SendLogisticsOrderResultDto;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.vo.PopVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.service.LogisticsOrderService;
import com.calvatro.oms.backend.order.soa.service.OdtsService;
import com.calvatro.oms.backend.util.SendLogisticsOrderUtils;
import com.calvatro.project.support.base.db.Q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantDeliveryRuleResponse;
import ody.soa.odts.response.AuthQueryAuthConfigListResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * 同城配送物流下单（呼叫骑手）：经 POP 平台向配送物流公司发单
 */
@Service
public class LogisticsOrderServiceImpl implements LogisticsOrderService {

    private static final Logger LOGGER = LogUtils.getLogger(LogisticsOrderServiceImpl.class);

    /**
     * This POP command path is appended to the configured base URL and is also passed to the
     * client as the command name.
     */
    private static final String CMD_LOGISTICS_CREATE = "logistics/order-logistics-create";

    /**
     * 美团配送门店授权所在渠道
     */
    private static final String MTPS_AUTH_CHANNEL = "210007";

    /**
     * Empty by default, in which case the request URL is the bare command path.
     */
    @Value("${api.pop.baseURL:}")
    private String baseURL;

    /**
     * Used when the caller passes a blank company code. If this is empty too, no company matches
     * and the send fails.
     */
    @Value("${oms.o2o.logistics.deliveryCompanyCode:}")
    private String defaultDeliveryCompanyCode;

    @Value("${meituan.peisong.deliveryServiceCode:}")
    private Integer deliveryServiceCode;

    @Resource
    private Environment environment;

    @Resource
    private SoMapper soMapper;

    @Resource
    private PreSoMapper preSoMapper;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private SoPackageItemMapper soPackageItemMapper;

    @Resource
    private SoDeliveryMapper soDeliveryMapper;

    @Resource
    private OdtsService odtsService;

    @Resource
    private PopClientServiceImpl popClientService;

    @Override
    public SendLogisticsOrderResultDto sendOrder(String orderCode, String deliveryCompanyCode) {
        SendLogisticsOrderResultDto result = new SendLogisticsOrderResultDto();
        // Starts as a failure so each early return below reports a failed send.
        result.setSuccess(false);
        SoPO soPO = soMapper.get(new Q().eq("orderCode", orderCode).eq("isDeleted", 0).selectAll());
        if (soPO == null) {
            LOGGER.info("呼叫骑手：订单{}不存在", orderCode);
            return result;
        }
        if (OrderStatus.CLOSED.getCode().equals(soPO.getOrderStatus())) {
            LOGGER.info("呼叫骑手：订单{}已取消", orderCode);
            return result;
        }
        List<SoPackagePO> packages = soPackageMapper.list(new Q().eq("orderCode", orderCode).eq("isDeleted", 0).selectAll());
        List<SoPackageItemPO> packageItems = soPackageItemMapper.list(new Q().eq("orderCode", orderCode).eq("isDeleted", 0).selectAll());
        // Both lists must be non-empty: the items feed the request and the packages receive the
        // status update.
        if (CollectionUtils.isEmpty(packages) || CollectionUtils.isEmpty(packageItems)) {
            LOGGER.info("呼叫骑手：订单{}没有包裹", orderCode);
            return result;
        }
        String code = StringUtils.defaultIfBlank(deliveryCompanyCode, defaultDeliveryCompanyCode);
        O2OLogisticsCompanyEnum company = null;
        // There is no break, so if several enum values share a code, the last one wins.
        for (O2OLogisticsCompanyEnum e : O2OLogisticsCompanyEnum.values()) {
            if (e.getCode().equals(code)) {
                company = e;
            }
        }
        if (company == null) {
            LOGGER.error("呼叫骑手：订单{}没有可用的配送物流公司 {}", orderCode, code);
            return result;
        }
        // 配送物流公司的门店授权
        String authChannel = environment.getProperty("oms.o2o.logistics.authChannel." + company.getCode(),
                O2OLogisticsCompanyEnum.MTPS == company ? MTPS_AUTH_CHANNEL : "");
        AuthQueryAuthConfigListResponse storeAuth = StringUtils.isBlank(authChannel) ? null
                : odtsService.queryStoreAuthByStoreId(authChannel, Objects.toString(soPO.getStoreId()));
        if (storeAuth == null) {
            LOGGER.error("呼叫骑手：订单{}店铺{}没有{}授权", orderCode, soPO.getStoreId(), company.getName());
            return result;
        }

        SoVO so = new SoVO();
        BeanUtils.copyProperties(soPO, so);
        List<SoPackageItemVO> itemVOList = new ArrayList<>();
        for (SoPackageItemPO item : packageItems) {
            SoPackageItemVO vo = new SoPackageItemVO();
            BeanUtils.copyProperties(item, vo);
            itemVOList.add(vo);
        }
        SendLogisticsOrderContext context = new SendLogisticsOrderContext();
        context.setSo(so);
        context.setSoPackageItemVoList(itemVOList);
        // The authorization map holds only the selected company's entry.
        context.setAuthDtoMap(Collections.singletonMap(company.getCode(), storeAuth));
        context.setDeliveryServiceCode(deliveryServiceCode);
        if (O2OLogisticsCompanyEnum.CD == company) {
            // Only for the CD company is the order's pre-order row loaded into the context.
            PreSoPO preSoPO = preSoMapper.get(new Q().eq("orderCode", orderCode).selectAll());
            context.setPreSoPO(preSoPO);
        }
        MerchantDeliveryRuleResponse.MerchantDeliveryChannelResponse deliveryConfig = new MerchantDeliveryRuleResponse.MerchantDeliveryChannelResponse();
        deliveryConfig.setCode(company.getCode());
        // The delivery config carries just the company code and the receiver's city code.
        deliveryConfig.setCitycode(soPO.getGoodReceiverCityCode());
        PopCreateLogisticsOrderRequestDto request = SendLogisticsOrderUtils.convert2PopSendLogisticsRequestDto(context, deliveryConfig);

        LOGGER.info("呼叫骑手：订单{}发单{}，请求{}", orderCode, company.getName(), JSON.toJSONString(request));
        // The order's sysSource and the store authorization go to the POP client with the request.
        PopVO popVO = popClientService.exectue(request, storeAuth, soPO.getSysSource(), baseURL + CMD_LOGISTICS_CREATE, CMD_LOGISTICS_CREATE);
        boolean success = SendLogisticsOrderUtils.isSuccessSendLogisticsOrder(popVO);
        LOGGER.info("呼叫骑手：订单{}发单结果{} {}", orderCode, success, JSON.toJSONString(popVO));
        // On a failed reply, no package or delivery row is changed.
        if (!success) {
            return result;
        }
        Date now = new Date();
        // Each live package of the order gets the chosen company and the wait-deliver status,
        // whatever its current status.
        for (SoPackagePO pkg : packages) {
            SoPackagePO update = new SoPackagePO();
            update.setId(pkg.getId());
            update.setDeliveryCompanyId(company.getCode());
            update.setDeliveryCompanyName(company.getName());
            update.setPackageStatus(PopPackageStatusEnum.WAIT_DELIVER.getCode());
            update.setUpdateTime(now);
            soPackageMapper.update(new UpdateParam<>(update, true).eqField("id"));

            SoDeliveryPO exist = soDeliveryMapper.get(new Q("id").eq("orderCode", orderCode).eq("packageCode", pkg.getPackageCode()).eq("isDeleted", 0));
            // An existing delivery row is left as is. Only packages without one get a new row,
            // built from a package copy that carries the new company.
            if (exist == null) {
                SoPackageVO pkgVO = new SoPackageVO();
                BeanUtils.copyProperties(pkg, pkgVO);
                pkgVO.setDeliveryCompanyId(company.getCode());
                pkgVO.setDeliveryCompanyName(company.getName());
                SoDeliveryPO delivery = SendLogisticsOrderUtils.constructSoDelivery(pkgVO);
                // The id is cleared so the insert creates a fresh row instead of reusing any id
                // the builder carried over.
                delivery.setId(null);
                delivery.setIsDeleted(0);
                delivery.setCreateTime(now);
                delivery.setUpdateTime(now);
                soDeliveryMapper.insert(delivery);
            }
        }
        result.setSuccess(true);
        return result;
    }
}
