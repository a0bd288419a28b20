/*
 * Pushes refund review results to the platform. Task records of the refund-success and
 * refund-failed types are listed first. Returns for their orders that are still in status 4000 are
 * then moved to 4020 in one batch. Next, each task's stored filter record is parsed into an agree
 * or reject payload and sent to the matching endpoint under the configured base URL.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.po.pop.OrderRefundAgreePO;
import com.calvatro.oms.backend.order.model.po.pop.OrderRefundRejectPO;
import com.calvatro.oms.backend.order.model.po.pop.SoAntsTaskSchedulePO;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.saas.job.XxlJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 售后退款审核结果推送
 */
@JobHandler("soAntsReturnOrderJob")
@Component
public class SoAntsReturnOrderJob extends XxlJobHandler<String> {

  /**
   * The command paths are appended with no separator, so this value must end with one.
   */
  @Value("${api.pop.baseURL}")
  private String baseURL;

  @Autowired private SoReturnService soReturnService;
  @Autowired private PopClientServiceImpl popClientService;

  @Override
  protected void doExecuteOnCompanyId(
      Long companyId, String jobParam, int shardIndex, int shardTotal) throws Exception {
    Map<String,Object>  param  = new HashMap<>();
    List<Integer> typeList = Arrays.asList(SoConstant.POP_ACTION_TYPE_REFUND_SUCCESS,SoConstant.POP_ACTION_TYPE_REFUND_FAILED);
    param.put("taskActionType",typeList);
    // Lists task records of both refund action types.
    List<SoAntsTaskSchedulePO> antList = popClientService.antsTaskListByOrderCode(param);
    List<String> orderCodes = antList.stream().map(x->x.getOrderCode()).collect(Collectors.toList());
    // The filter uses the order codes of all listed tasks, whatever their type, and keeps only
    // returns in status 4000.
    List<SoReturnPO> soReturnPOList = soReturnService.listPO(new Q().in("orderCode",orderCodes).eq("returnStatus",4000));
    for(SoReturnPO it : soReturnPOList){
        it.setReturnStatus(4020);
    }
    // The batch update is keyed by order code, and it runs before any push, so the status changes
    // even if a later push fails.
    soReturnService.batchUpdateFieldsWithTx(soReturnPOList,"orderCode","returnStatus");
    for(SoAntsTaskSchedulePO item : antList  ){
      Object obj = null ;
      // The default is the agree payload and endpoint; the failed type below switches both to
      // reject.
      obj = (Object) JSON.parseObject(item.getFilterRecord(),OrderRefundAgreePO.class);
      String  url =  baseURL + "orders/refund-agree";
      String  cmd =  "orders/refund-agree";
      if(item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_REFUND_FAILED)){
        url =  baseURL + "orders/refund-reject";
        cmd = "orders/refund-reject";
        obj = (Object) JSON.parseObject(item.getFilterRecord(),OrderRefundRejectPO.class);
      }
      // Sends the parsed payload with the task record, the full URL, the command path and the
      // order code.
      popClientService.exectue(obj,item,url,cmd,item.getOrderCode());
    }
  }

  @Override
  protected String parseParam(String s) {
    return null;
  }
}
