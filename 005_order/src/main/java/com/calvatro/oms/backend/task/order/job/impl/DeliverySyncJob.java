/*
 * Runs per company and shard, sending saved package data back to the order's channel, one call per
 * order, through SoPackageService.invokePopWithTx. A filter map is built from job parameters and
 * counted first to fix the number of pages. Each page is then fetched with PageHelper. For each
 * page it loads the orders and all of their packages with deliveryMode 1 and channelSyncFlag null,
 * 0 or 2, plus their items. It builds one DeliveryPackageDTO per order. A failure on one order, or
 * on a whole page, is logged and the loop moves on.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.oms.backend.common.enums.OpenApiCodeEnum;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.dto.DeliveryPackageDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.service.SoPackageItemService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.Q;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * @Description 发货包裹数据返回订单系统保存同步
 **/
@JobHandler(value = "deliverySyncJob")
@Component
public class DeliverySyncJob extends BaseOrderJob {

    /**
     * soPackageMapper both counts and pages the candidate rows and reloads every matching package
     * of each order on a page.
     */
    @Resource
    private SoPackageMapper soPackageMapper;
    @Resource
    private SoPackageService soPackageService;
    @Resource
    private SoPackageItemService soPackageItemService;
    @Resource
    private SoMapper soMapper;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {

        logger.info("deliverySyncJob start.... ");
        XxlJobLogger.log("deliverySyncJob start.... ");

        // Page size defaults to 100; a "size" parameter replaces it, and a non-numeric value makes
        // Integer.parseInt throw before any query runs.
        int size = 100;
        String sizeKey = "size";
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }

        // The shard values go into the same map that both the count query and the page query
        // receive, so both see the same rows.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("modTotal",modTotal);
        paramMap.put("modIndex",modIndex);

        // A packageCode parameter targets that package, and the create-time window is then not set
        // at all. Without it, createStartTime defaults to now minus seven days in hutool's
        // "yyyy-MM-dd HH:mm:ss" format. createEndTime is only added when given, leaving the window
        // open-ended.
        if(param.containsKey("packageCode")){
            String packageCode = param.get("packageCode");
            paramMap.put("packageCode",packageCode);
        } else {
            if(param.containsKey("createStartTime")){
                paramMap.put("createStartTime",param.get("createStartTime"));
            } else {
                paramMap.put("createStartTime", DateUtil.formatDateTime(DateUtils.addDays(new Date(),-7)));
            }
            if(param.containsKey("createEndTime")){
                paramMap.put("createEndTime",param.get("createEndTime"));
            }
        }
        // pushSource narrows the query in both branches above.
        if(param.containsKey("pushSource")){
            paramMap.put("pushSource",param.get("pushSource"));
        }

        // A null or zero count ends the run before any paging.
        Integer count = soPackageMapper.countDeliverySyncOrder(paramMap);
        if (Objects.isNull(count)|| count==0) {
            logger.info("没有需要同步的发货包裹数据");
            XxlJobLogger.log("没有需要同步的发货包裹数据");
            return;
        }
        // 计算总页数
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size),2).setScale(0,BigDecimal.ROUND_UP).intValue();
        // page is count divided by size, rounded up: the divide keeps the scale of count (0) with
        // ceiling rounding, so count 250 and size 100 give 3 pages, and count 200 gives 2.
        for (int j = 1; j <= page; j++) {
            try{
                // Page j of size rows with no extra count query; PageHelper applies this only to
                // the next mapper call, so it must stay directly before queryDeliverySyncOrder.
                PageHelper.startPage(j, size, false);
                List<SoPackagePO> packageOrderCodeList = soPackageMapper.queryDeliverySyncOrder(paramMap);

                if(CollectionUtils.isEmpty(packageOrderCodeList)){
                    logger.info("第{}页数据为空，直接跳过", j);
                } else{
                    //订单数据
                    Set<String> orderCodeSet = packageOrderCodeList.stream().map(SoPackagePO::getOrderCode).collect(Collectors.toSet());
                    // One query loads every order referenced on the page. Collectors.toMap throws
                    // if two rows share an orderCode, which the page-level catch turns into a
                    // skipped page.
                    List<SoPO> soPOList = soMapper.list(new Q().in("orderCode", orderCodeSet));
                    Map<String,SoPO> soMap = soPOList.stream().collect(Collectors.toMap(e -> e.getOrderCode(), e -> e));
                    //包裹数据
                    List<SoPackagePO> soPackagePOList = soPackageMapper.list(new Q().in("orderCode", orderCodeSet)
                            .eq("deliveryMode", 1).leftBracket().nvl("channelSyncFlag").or().in("channelSyncFlag", Arrays.asList(0,2)).rightBracket());
                    // Packages are reloaded per order code rather than taken from the page rows.
                    // Each DTO therefore carries all of the order's packages that meet the
                    // deliveryMode and channelSyncFlag conditions.
                    Map<String, List<SoPackagePO>> orderPackageMap = soPackagePOList.stream().collect(Collectors.groupingBy(SoPackagePO::getOrderCode));
                    //包裹item数据
                    Set<String> packageCodeSet = soPackagePOList.stream().map(SoPackagePO::getPackageCode).collect(Collectors.toSet());
                    // Items for all those packages come back in one query and are grouped by
                    // packageCode.
                    List<SoPackageItemPO> packageItemPOList = soPackageItemService.listPO(new Q().in("packageCode", packageCodeSet));
                    Map<String, List<SoPackageItemPO>> packageItemMap = packageItemPOList.stream().collect(Collectors.groupingBy(SoPackageItemPO::getPackageCode));
                    //包裹信息返回三方
                    for(Map.Entry<String, List<SoPackagePO>> entry : orderPackageMap.entrySet()){
                        // If the order was not found, soPO is null and the next line throws
                        // outside the per-order try, so the rest of the page is abandoned via the
                        // page catch.
                        SoPO soPO = soMap.get(entry.getKey());
                        DeliveryPackageDTO inDTO = new DeliveryPackageDTO();
                        inDTO.setOrderCode(soPO.getOrderCode());
                        inDTO.setDeliveryMode(1);
                        // Orders whose pushSource equals the CKERP or HJERP code go to the SKERP
                        // channel code; every other value, null included, goes to MDT.
                        String channelCode = (PushSourceEnum.PUSH_SOURCE_CKERP.getCode().equals(soPO.getPushSource()) || PushSourceEnum.PUSH_SOURCE_HJERP.getCode().equals(soPO.getPushSource()))
                                ? OpenApiCodeEnum.CHANNEL_CODE_SKERP.getCode() : OpenApiCodeEnum.CHANNEL_CODE_MDT.getCode();
                        inDTO.setChannelCode(channelCode);
                        inDTO.setSelfPickCode(soPO.getSelfPickCode());
                        List<DeliveryPackageDTO.Package> packageList = new ArrayList<>();

                        for(SoPackagePO spp : entry.getValue()){
                            DeliveryPackageDTO.Package pack = new DeliveryPackageDTO.Package();
                            BeanUtils.copyProperties(spp,pack);
                            //包裹item
                            List<SoPackageItemPO> packageItemList = packageItemMap.getOrDefault(spp.getPackageCode(), new ArrayList<>());
                            // A package without items still gets sent with an empty list. Each
                            // item copies same-named properties, then deliveryNum is set from
                            // productItemOutNum.
                            List<DeliveryPackageDTO.Item> itemList = packageItemList.stream().map(item -> {
                                DeliveryPackageDTO.Item dItem = new DeliveryPackageDTO.Item();
                                BeanUtils.copyProperties(item, dItem);
                                dItem.setDeliveryNum(item.getProductItemOutNum());
                                return dItem;
                            }).collect(Collectors.toList());
                            pack.setItems(itemList);
                            packageList.add(pack);
                        }
                        inDTO.setPackages(packageList);
                        // Each order is sent in its own try, so one failed call is only logged and
                        // the next order still runs.
                        try{
                            soPackageService.invokePopWithTx(inDTO,soPO);
                            logger.info("包裹发货，同步订单{}包裹{}", entry.getKey(), JSON.toJSONString(entry.getValue()));
                            XxlJobLogger.log("包裹发货，同步订单{}包裹{}", entry.getKey(), JSON.toJSONString(entry.getValue()));
                        } catch (Exception e){
                            XxlJobLogger.log("同步订单{}包裹发货异常",entry.getKey(),e);
                            logger.error("同步订单{}包裹发货异常",entry.getKey(),e);
                        }
                    }
                }
            } catch (Exception e1){
                // Any other exception on this page is logged here and paging continues with the
                // next page.
                XxlJobLogger.log("第{}页包裹数据同步三方异常",j,e1);
                logger.error("第{}页包裹数据同步三方异常",j,e1);
            }
        }

        // Reached after the last page, whatever individual pages or orders failed.
        XxlJobLogger.log("deliverySyncJob end.... ");
        logger.info("deliverySyncJob end.... ");
    }

}
