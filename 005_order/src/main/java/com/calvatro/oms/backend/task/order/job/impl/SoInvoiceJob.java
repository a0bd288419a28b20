/*
 * Copies added-value invoice settings per user onto recent so_invoice rows and sets their audit
 * status to 1. getQueryParam selects the rows: current company, not deleted, created within the
 * last three months, invoice type ADDED, audit status 0 or 2, and optionally one shard by id
 * modulo modTotal. Rows are read page by page, and their distinct user ids are looked up through
 * getInvoiceConfigPOByUserIds. Each user found with a config has all matching rows updated. Users
 * already found are remembered across pages and not looked up again.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.date.DateUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.enums.InvoiceTypeEnum;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.model.dto.SoInvoiceDTO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.soa.facade.dto.user.InvoiceConfigPO;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.oms.backend.util.OmsHelper;
import com.calvatro.util.BeanUtils;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Component;

@JobHandler("soInvoiceJob")
@Component
public class SoInvoiceJob extends BaseOrderJob {

    /**
     * This many months are added to the current date to get the earliest creation time, so -3
     * means three months back.
     */
    private static final Integer MONTH_IN_UPDATE_SO_INVOICE = -3;

    @Resource
    private SoInvoiceMapper soInvoiceMapper;

    @Override
    public void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) {
        logger.info("soInvoiceJob start.... executeTime:{} ", DateUtil.now());
        // 已处理的用户Id
        List<Long> updateUserIdList=new ArrayList<>();
        QueryParam queryParam = getQueryParam(modTotal, modIndex);
        int size = 100;
        String sizeKey = "size";
        // A size job parameter overrides the page size of 100 and must be an integer string.
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        // 分批查询发票
        Integer count = soInvoiceMapper.count(queryParam);
        // A missing or zero count ends the run before any page is read.
        if (Objects.isNull(count) || count==0){
            return ;
        }
        // The int overload of divide takes 2 as ROUND_CEILING, so 250 rows at size 100 give 3
        // pages, read from page 3 down to 1.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), 2).setScale(0, BigDecimal.ROUND_UP).intValue();
        for (int i = page; i >= 1; i--) {
            // 分页
            PageHelper.startPage(i, size,false);
            List<SoInvoicePO> soInvoiceVoList = soInvoiceMapper.list(queryParam);
            // Several invoices of one user collapse to one id, so each user is looked up at most
            // once per page. removeAll then drops users already handled on earlier pages.
            List<Long> userIds = soInvoiceVoList.stream().map(item -> item.getUserId()).distinct().collect(Collectors.toList());
            //过滤掉已经获取增票的用户
            userIds.removeAll(updateUserIdList);
            // 获取增票信息
            Map<Long,InvoiceConfigPO> addedInvoiceResultDTOMap = getInvoiceConfigPOByUserIds(userIds);
            // 更新到so_invoice中
            if (MapUtils.isNotEmpty(addedInvoiceResultDTOMap)){
                // Every user returned with a config is recorded before the updates, which keeps
                // later pages from looking that user up again.
                updateUserIdList.addAll(addedInvoiceResultDTOMap.keySet());
                for (Long userId:userIds){
                    InvoiceConfigPO invoiceConfigPO = addedInvoiceResultDTOMap.get(userId);
                    if (invoiceConfigPO!=null){
                        SoInvoiceDTO invoiceDto = new SoInvoiceDTO();
                        // userId is left out of the copy, and the user is targeted through the
                        // filter instead.
                        BeanUtils.copyProperties(invoiceConfigPO,invoiceDto,new String[]{"userId"});
                        // 审核状态
                        invoiceDto.setAuditStatus(1);
                        // update
                        UpdateParam updateParam = new UpdateParam(invoiceDto,true);
                        updateParam.eq("userId",userId);
                        // Adding the original filters limits the update to this user's rows that
                        // still match the job's scope. A user with three such invoices has all
                        // three updated, while older rows or rows of another type are left alone.
                        queryParam.getFilters().forEach(item -> {
                            updateParam.addFilter(item);
                        });
                        // update
                        soInvoiceMapper.update(updateParam);
                    }
                }
            }
        }
        logger.info("soInvoiceJob end....");
    }

    private Map<Long,InvoiceConfigPO> getInvoiceConfigPOByUserIds(Collection<Long> userIds){
        Map<Long,InvoiceConfigPO> invoiceResultDTOMap = new HashMap<>();
        // Each user is handled in its own try block, so an error for one user is logged with that
        // user's id and the loop moves on.
        for (Long userId : userIds){
            try {
                // 增票信息暂未获取，返回的集合为空
                InvoiceConfigPO  invoiceResultDTO = null;
            }catch (Exception e){
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(String.format("根据用户信息获取不到增票信息，用户Id： %s", userId),e);
            }
        }
        return invoiceResultDTOMap;
    }


    private QueryParam getQueryParam(int modTotal, int modIndex){
        QueryParam queryParam =  new QueryParam("userId");
        // 按公司过滤并排除已删除数据
        OmsHelper.filterCompanyIdAndUndeleted(queryParam);
        // 获取三个月前的时间
        Calendar calendar = Calendar.getInstance();
        // Run on 31 May, this gives 28 or 29 February, because Calendar clamps the day to the last
        // day of the month.
        calendar.add(Calendar.MONTH, MONTH_IN_UPDATE_SO_INVOICE);
        Date firstDay = calendar.getTime();
        queryParam.gte("createTime",firstDay);
        // 发票类型
        queryParam.eq("invoiceType", InvoiceTypeEnum.ADDED.getCode());
        // 审核状态
        queryParam.in("auditStatus", Arrays.asList(0,2));
        applySharding(queryParam, modTotal, modIndex);
        return queryParam;
    }

    /**
     * 分表抽取数据
     */
    private void applySharding(AbstractFilterParam<?> q, int modTotal, int modIndex) {
        // With modTotal 4 and modIndex 1, the rows kept are those whose id % 4 is 1. With modTotal
        // 0 or 1, no shard filter is added and all rows are read.
        if (modTotal > 1) {
            q.eq("${id} % " + modTotal, modIndex);
        }
    }
}
