/*
 * Closes out service-order items whose return deadline has passed, walking the overdue items page
 * by page. The item count sets how many pages to read, and an optional "size" parameter replaces
 * the default page size of 100. For each page, every item's service record is marked. Items whose
 * overIsCanReturn is 1 move, with their orders, to signed, and those with 0 move to completed. The
 * updates then run as five batched service calls in a fixed order.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.date.DateUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoItemServiceService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ody.soa.product.MerchantProductReadService;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 退货截止时间在当前之前的服务订单商品
 *
 */
@JobHandler(value = "canReturnTimeJob")
@Component
public class CanReturnTimeJob extends BaseOrderJob {

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Autowired
    SoItemService soItemService;
    @Autowired
    SoService soService;
    @Autowired
    MerchantProductReadService merchantProductReadService;
    @Autowired
    SoItemServiceService soItemServiceService;


    @Override
    public void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int executorCount, int executorIdx) throws Exception {
        logger.info("<-CanReturnTimeJob->开始执行,executeTime:{} ", DateUtil.now());
        int size = 100;
        String sizeKey = "size";
        if(param.containsKey(sizeKey)){
            // A non-numeric "size" value makes parseInt throw out of the job.
            size= Integer.parseInt(param.get(sizeKey));
        }
        // The count query and the paged list query are separate service calls, so the page count
        // rests on them matching the same rows.
        Integer count = soItemService.queryReturnTimeBeOverdueListCount();
        if (count == null || count == 0) {
            return;
        }
        //根据count 和 size 算出总页数
        int page =  BigDecimal.valueOf(count).divide(new BigDecimal(size),2).setScale(0,BigDecimal.ROUND_UP).intValue();
        // The page count is the item count divided by size and rounded up to a whole number; for
        // example, count 300 and size 100 give pages 1 to 3.
        for(int j=1;j<=page;j++) {
            //分页执行
            this.afterSalesProcessingOfServiceOrders(j,size);
        }
        logger.info("<-CanReturnTimeJob->结束执行");
    }


    /**
     * Reads one page of overdue items, sorts their ids and order codes into update lists by
     * overIsCanReturn, and sends each non-empty list to its batch update.
     */
    private void afterSalesProcessingOfServiceOrders(int page,int size) {
        List<SoItemVO> returnTimeOveredList = new ArrayList<>();
        //执行查询前分页
        PageHelper.startPage(page, size, false);
        //一、查询服务已过退货期的商品
        returnTimeOveredList = soItemService.queryReturnTimeBeOverdueList();
        logger.info("<-CanReturnTimeJob->售后已过期的服务商品数量："+returnTimeOveredList.size());
        // An empty page only ends this call, so the caller's loop still goes on to the next page
        // number.
        if (CollectionUtils.isEmpty(returnTimeOveredList)) {
            return;
        }
        //二、遍历相关逻辑
        List<Long> needUpdateSoItemServiceList = new ArrayList<>();
        List<Long> needUpdateToSignedSoItemList = new ArrayList<>();
        List<SoPO> needUpdateToSignedSoList = new ArrayList<>();
        List<Long> needUpdateToCompletedSoItemList = new ArrayList<>();
        List<SoPO> needUpdateToCompletedSoList = new ArrayList<>();

        // An item with an overIsCanReturn other than 0 or 1 only has its service record updated.
        for(SoItemVO si : returnTimeOveredList){
            Integer overIsCanReturn = si.getOverIsCanReturn();

            //所有已过退货期的商品都更新服务商品状态
            needUpdateSoItemServiceList.add(si.getId());
            if(overIsCanReturn == 1){
                //订单商品表status更新状态为已签收
                needUpdateToSignedSoItemList.add(si.getId());
                // The SoPO carries only the order code, and an order with several overdue items is
                // added once per item, so the same code can appear more than once in a list.
                SoPO soPO = new SoPO();
                soPO.setOrderCode(si.getOrderCode());
                needUpdateToSignedSoList.add(soPO);
            }
            if(overIsCanReturn == 0){
                //订单商品表status更新为已完成
                needUpdateToCompletedSoItemList.add(si.getId());
                SoPO soPO = new SoPO();
                soPO.setOrderCode(si.getOrderCode());
                needUpdateToCompletedSoList.add(soPO);
            }
        }

        //三、更新服务已过退货期的服务商品
        if (needUpdateSoItemServiceList.size() > 0){
            // The service-item rows are updated first, then the item rows for signed and
            // completed, and then the order rows for signed and completed; the update lists come
            // from one pass, so these calls change no lists.
            soItemServiceService.updateStatusByReturnWithTx(needUpdateSoItemServiceList);
        }
        //四、更新服务类已签收的订单商品表
        if (needUpdateToSignedSoItemList.size() > 0){
            soItemService.updateStatusSignedByReturnWithTx(needUpdateToSignedSoItemList);
        }
        //五、更新服务类已完成的订单商品表
        if (needUpdateToCompletedSoItemList.size() > 0){
            soItemService.updateStatusCompletedByReturnWithTx(needUpdateToCompletedSoItemList);
        }
        //六、修改服务订单状态已签收
        if (needUpdateToSignedSoList.size() > 0){
            soService.updateStatusSignedByReturnWithTx(needUpdateToSignedSoList);
        }
        //七、修改服务订单状态已完成
        if (needUpdateToCompletedSoList.size() > 0){
            soService.updateStatusCompletedByReturnWithTx(needUpdateToCompletedSoList);
        }

    }




}
