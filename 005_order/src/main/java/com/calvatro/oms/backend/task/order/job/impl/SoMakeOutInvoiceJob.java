/*
 * Issues invoices automatically for waiting invoice requests created within the last three months
 * and belonging to this shard. The run counts those rows, then walks pages of 1000 from last to
 * first. For each page it loads the matching orders and their merchants' enabled invoice configs,
 * picks one config per order, and asks SoInvoiceService.isInvoice whether the order may be
 * invoiced. Allowed requests go to invoiceWithTx under the order's company. Refused or failed
 * requests have their reason written back by updateFailReason, which also marks the request failed
 * when isInvoice asks for it.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoInvoiceConfigMapper;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoInvoiceConfigPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.IfInvoiceVO;
import com.calvatro.oms.backend.order.service.SoInvoiceService;
import com.calvatro.oms.backend.order.util.OmsOrderHelper;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

@JobHandler(value = "soMakeOutInvoiceJob")
@Component
public class SoMakeOutInvoiceJob extends BaseOrderJob {

    @Resource
    private SoInvoiceService soInvoiceService;
    @Resource
    private SoInvoiceMapper soInvoiceMapper;
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoInvoiceConfigMapper soInvoiceConfigMapper;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        XxlJobLogger.log("=====自动开票开始======");
        // One list is reused across pages and cleared before each load.
        List<SoInvoicePO> toMakeOutSoInvoiceList = new ArrayList<>();
        // The count uses the same filter that each page rebuilds below, so the page numbers line
        // up with it.
        EntityQueryParam queryParam = getQueryParamToMakeOutSoInvoice( modTotal, modIndex);
        XxlJobLogger.log("开始查询待开票的订单={}",JSON.toJSONString(queryParam));
        Integer count = soInvoiceMapper.count(queryParam);
        XxlJobLogger.log("查询待开票的结果：总数={}",count);
        // Only a null count stops the run here; a count of 0 gives 0 pages and skips the loop.
        if(count==null){
            return ;
        }
        // The division is exact, which is always possible when dividing by 1000. setScale mode 0
        // (UP) then rounds upward: 2500 rows give 2.5 and so 3 pages, and 2000 rows give 2.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(1000)).setScale(0, 0).intValue();
        // Pages run from last to first, so rows that leave the waiting filter after processing
        // only shift pages already handled.
        for(int i=page;i>=1;i--){
            XxlJobLogger.log("当前循环次数：{}",i);
            // false turns off PageHelper's own count query because the total is already known. The
            // paging applies to the list call right after.
            PageHelper.startPage(i,1000,false);
            toMakeOutSoInvoiceList.clear();
            toMakeOutSoInvoiceList.addAll(soInvoiceMapper.list(getQueryParamToMakeOutSoInvoice( modTotal, modIndex)));
            XxlJobLogger.log("查询待开票的列表结果={}",JSON.toJSONString(toMakeOutSoInvoiceList));
            if (CollectionUtils.isEmpty(toMakeOutSoInvoiceList)) {
                XxlJobLogger.log("查询待开票的列表结果为空,页码下标={}",i);
                continue;
            }
            // Orders are fetched once per page by distinct code, not once per invoice request.
            List<String> orderCodeList = toMakeOutSoInvoiceList.stream().map(SoInvoicePO::getOrderCode).distinct().collect(Collectors.toList());
            List<SoPO> soList = soMapper.list(new Q().in("orderCode", orderCodeList));
            // toMap needs one order per code; a repeated order code would throw
            // IllegalStateException.
            Map<String, SoPO> soMap = soList.stream().collect(Collectors.toMap(SoPO::getOrderCode, so -> so));
            List<Long> merchantIdList = soList.stream().map(SoPO::getMerchantId).distinct().collect(Collectors.toList());
            Map<Long, SoInvoiceConfigPO> soInvoiceConfigMap = getSoInvoiceConfigMap(merchantIdList);
            for (SoInvoicePO soInvoice : toMakeOutSoInvoiceList) {
                // so is null when no order has the request's code. getMatchedInvoiceConfig then
                // returns null, and isInvoice receives null for both.
                SoPO so = soMap.get(soInvoice.getOrderCode());
                SoInvoiceConfigPO matchedInvoiceConfig = getMatchedInvoiceConfig(soInvoiceConfigMap, so);
                IfInvoiceVO ifInvoiceVO = soInvoiceService.isInvoice(soInvoice.getOrderCode(), so, soInvoice, matchedInvoiceConfig, false);
                if (ifInvoiceVO.getCanInvoice()) {
                    XxlJobLogger.log("当前订单可以开具发票：{}",soInvoice.getOrderCode());
                    // The company context is taken from the order before invoiceWithTx runs.
                    SystemContext.setCompanyId(so.getCompanyId());
                    try {
                        soInvoiceService.invoiceWithTx(soInvoice, so);
                    } catch (Exception e) {
                        XxlJobLogger.log("当前订单={}申请开票失败:",soInvoice.getOrderCode(),e);
                        // Through the two-argument overload the status stays as it is, and only
                        // the exception message is stored.
                        updateFailReason(soInvoice, e.getMessage());
                    }
                } else {
                    XxlJobLogger.log("当前订单={}不允许开具发票:{}",soInvoice.getOrderCode(),JSON.toJSONString(ifInvoiceVO));
                    // A refusal with no message writes nothing back.
                    if(StringUtils.isNotEmpty(ifInvoiceVO.getMessage())){
                        updateFailReason(soInvoice, ifInvoiceVO.getMessage(),ifInvoiceVO.isUpdateToFail());
                    }
                }
            }
        }
    }


    /**
     * Records a reason without touching invoiceStatus.
     */
    private void updateFailReason(SoInvoicePO soInvoice, String message) {
        updateFailReason(soInvoice, message, false);
    }

    /**
     * Builds a PO holding only the id, the reason and, when asked, the FAILED status. It names
     * invoiceFailedReason, plus invoiceStatus when updateToFail is true, as the fields to write by
     * id.
     */
    private void updateFailReason(SoInvoicePO soInvoice, String message, boolean updateToFail) {
        SoInvoicePO invoice = new SoInvoicePO();
        invoice.setInvoiceFailedReason(message);
        invoice.setId(soInvoice.getId());
        if (updateToFail) {
            invoice.setInvoiceStatus(SoConstant.INVOICE_STATUS_FAILED);
            soInvoiceService.updateFieldsByIdWithTx(invoice, "invoiceFailedReason", new String[]{"invoiceStatus"});
        } else {
            soInvoiceService.updateFieldsByIdWithTx(invoice, "invoiceFailedReason", new String[]{});
        }
    }

    /**
     * Selects only the columns the matching needs, for enabled configs (isDisable 0) of the page's
     * merchants, keyed by merchant. toMap requires at most one enabled config per merchant.
     */
    private Map<Long, SoInvoiceConfigPO> getSoInvoiceConfigMap(List<Long> merchantIdList) {
        List<SoInvoiceConfigPO> soInvoiceConfigList = soInvoiceConfigMapper.list(new Q("merchantId", "appChannels", "allowHours", "forbiddenDays").eq("isDisable",0)
                .in("merchantId", merchantIdList));
        return soInvoiceConfigList.stream().collect(Collectors.toMap(SoInvoiceConfigPO::getMerchantId, so -> so));
    }


    /**
     * Returns null when the order, its sysSource or its merchant is missing. The merchant's config
     * is used only if OmsOrderHelper.matchAnyChannels accepts the order's sysSource against its
     * appChannels. Otherwise, including when the merchant has no enabled config, a new config with
     * allowHours "0" and forbiddenDays "90" is returned.
     */
    private SoInvoiceConfigPO getMatchedInvoiceConfig(Map<Long, SoInvoiceConfigPO> soInvoiceConfigMap, SoPO so) {
        if(so==null||so.getSysSource()==null||so.getMerchantId()==null){
            return null;
        }
        SoInvoiceConfigPO soInvoiceConfigPO = soInvoiceConfigMap.get(so.getMerchantId());
        if(soInvoiceConfigPO!=null&&OmsOrderHelper.matchAnyChannels(so.getSysSource(),soInvoiceConfigPO.getAppChannels())){
            return soInvoiceConfigPO;
        }else {
            SoInvoiceConfigPO defaultSoInvoiceConfigPO = new SoInvoiceConfigPO();
            defaultSoInvoiceConfigPO.setAllowHours("0");
            defaultSoInvoiceConfigPO.setForbiddenDays("90");
            return defaultSoInvoiceConfigPO;
        }
    }

    /**
     * The filter is status INVOICE_STATUS_WAITING and createTime no earlier than three calendar
     * months before now, on alias si. The cutoff is recomputed on every call.
     */
    private EntityQueryParam getQueryParamToMakeOutSoInvoice( int modTotal, int modIndex) {
        EntityQueryParam q = new EQ(SoInvoicePO.class, "si");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -3);
        Date minCreateTime = calendar.getTime();
        q.eq("invoiceStatus", SoConstant.INVOICE_STATUS_WAITING).gte("createTime", minCreateTime);
        applySharding(q, modTotal, modIndex);
        return q;
    }

    // restricts the query to the rows of this shard: id % modTotal == modIndex
    private void applySharding(AbstractFilterParam<?> q, int modTotal, int modIndex) {
        // With modTotal 0 or 1 no condition is added, so a single worker covers every row.
        if (modTotal > 1) {
            q.eq("${id} % " + modTotal, modIndex);
        }
    }

}
