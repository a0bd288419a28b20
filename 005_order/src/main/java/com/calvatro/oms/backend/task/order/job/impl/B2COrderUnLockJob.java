/*
 * Unlocks after-sales return records at the ERP for B2C orders, one page at a time. A single join
 * query is built once and reused for the count and for every page: return rows with unlock status
 * 0, joined on order code to orders with syncFlag 1 and one of two push sources, newest first. The
 * page size comes from a dictionary row, falling back to 100. For each return on a page, the order
 * is re-read and re-checked before soReturnService.erpUnLockOrder is called. A failure on one
 * record is logged and skipped, while any other exception ends the run.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.DictCodePO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BasePO;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

//t_so_return 查询unlock_status =0
//关联order表 sync_flag=1
//
//查到数据进行解锁

/**
 * b2c售后单解锁数据job
 */
@JobHandler(value= "B2COrderUnLockJob")
@Component
public class B2COrderUnLockJob extends BaseOrderJob{
    @Resource
    private SoReturnMapper soReturnMapper;
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoReturnService soReturnService;
    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;
    @Resource
    private DictCodeMapper dictCodeMapper;

    @Override
    public void doExecuteOnCompanyId(Long companyId, Map<String, String> paramMap, int executorCount, int executorIdx) throws Exception {
        try {
            // Only orders whose pushSource is one of these two enum codes are matched by the join
            // below.
            List<String> pushSource = new ArrayList<>();
            pushSource.add(PushSourceEnum.PUSH_SOURCE_CKERP.getCode());
            pushSource.add(PushSourceEnum.PUSH_SOURCE_HJERP.getCode());
            XxlJobLogger.log("开始执行B2C售后单解锁数据,执行参数:{}",paramMap == null ? null : JSON.toJSONString(paramMap));
            EQ param = new EQ(SoReturnPO.class,"sr");
            EQ sr = new EQ(SoPO.class,"s");
            param.selects().eq(SoReturnPO::getUnlockStatus,0);
            param.join(sr).on(SoReturnPO::getOrderCode,SoPO::getOrderCode);
            // The string column names carry the "s" alias given to the joined SoPO query, so the
            // conditions apply to the order table rather than the return table.
            param.eq("s.syncFlag", 1).in("s.pushSource", pushSource).desc(SoReturnPO::getCreateTime);
            // An optional comma-separated outRefundIds parameter narrows the run to those external
            // return codes; for example "a,b" gives ["a","b"].
            if(paramMap.containsKey("outRefundIds")){
                List<String> outRefundIds = Arrays.asList(paramMap.get("outRefundIds").split(","));
                param.in("sr.outReturnCode",outRefundIds);
            }
            int size = 100;
//           根据运营配置形式查询分页，如果为空则默认为100
            QueryParam queryParam = new QueryParam();
            // Only the first matching non-deleted dictionary row is read, and its name field holds
            // the page size as text.
            queryParam.eq("category","job_page_size").eq("code","page_size").eq("isDeleted",0);
            List<DictCodePO> dictCodePOList = dictCodeMapper.list(queryParam);
            if (!CollectionUtils.isEmpty(dictCodePOList)) {
                // A name that is not numeric makes parseInt throw, and the outer catch then ends
                // the run before any page is read.
                size = StringUtils.isEmpty(dictCodePOList.get(0).getName()) ? 100 : Integer.parseInt(dictCodePOList.get(0).getName());
            }

            // The count runs on the same param object as the page queries, so it uses the same
            // filters and gives the number of pages to walk.
            Integer count = soReturnMapper.count(param);
            if (count == null || count == 0) {
                return;
            }
            //根据count 和 size 算出总页数
            int page = BigDecimal.valueOf(count).divide(new BigDecimal(size),  RoundingMode.CEILING).setScale(0, BigDecimal.ROUND_UP).intValue();
            // Worked example: count 250 and size 100 divide with CEILING at the count's scale of 0
            // to give 3, which setScale leaves at 3, so pages 1 to 3 are read.
            for(int j=1;j<=page;j++) {
                //分页查询
                PageHelper.startPage(j, size, false);
                // startPage is called with its count flag set to false, so PageHelper runs no
                // extra count query and pages only this next list call on the current thread.
                List<SoReturnPO> soReturnPoList = soReturnMapper.list(param);
                if(CollectionUtils.isEmpty(soReturnPoList)){
                    logger.info("不存在要处理的数据 soReturnList={}",soReturnPoList);
                    // An empty page returns from the whole method, so no later page is read in
                    // this run.
                    return;
                }
                //根据环境如果不是来 灰度环境的的数据，不进行解锁
                soReturnPoList = environmentGrayLogService.filterEnvironmentGray(soReturnPoList,SoReturnPO::getReturnCode);
                if(CollectionUtils.isEmpty(soReturnPoList)){
                    continue;
                }
                logger.info("开始执行B2C售后解锁数据{}", JSONObject.toJSONString(soReturnPoList));
                for(SoReturnPO soReturnPO : soReturnPoList){
                    // The order is fetched again by order code, with BasePO fields excluded, and
                    // its syncFlag is checked once more so that only orders still flagged 1 at
                    // this point are unlocked.
                    SoPO so = soMapper.get( new Q().excludeClassFields(BasePO.class).eq(SoPO::getOrderCode,soReturnPO.getOrderCode()).selectAll());
                    if(Objects.isNull(so) || !Objects.equals(so.getSyncFlag(),1)){
                        continue;
                    }
                    try{
                        //b2c解锁
                        soReturnService.erpUnLockOrder(soReturnPO,so);
                    }catch (Exception e){
                        // Catching here keeps one failed ERP call from stopping the remaining
                        // returns on the page and on later pages.
                        logger.info("调用ERP解锁接口失败订单号{},工单号{}",soReturnPO.getOrderCode(),soReturnPO.getRefundNo());
                        continue;
                    }
                }

            }
        } catch (Exception e) {
            // Reached by failures outside the per-record catch, such as a bad page-size value or a
            // query error, and written both to the application log and to the job log.
            logger.info("调用ERP解锁接口失败",e);
            XxlJobLogger.log("调用ERP解锁接口失败{}",e.getMessage());
        }
    }
}
