/*
 * Sends a reminder to pay for orders in status 1010 that are 30 minutes away from automatic
 * cancellation. It reads each auto-cancel config of type 0 whose trigger is at least 30 minutes
 * and works out a 15-second window of creation times from it. It counts the matching orders
 * through the reminder mapper, then reads them page by page. Each row that passes the checks gets
 * one request to the message service, carrying both an app push and an in-site message, followed
 * by an insert into the reminder table. The page size comes from a dictionary entry and falls back
 * to 100.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReminderMapper;
import com.calvatro.oms.backend.order.model.po.DictCodePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReminderPo;
import com.calvatro.oms.backend.order.model.vo.SoAutoConfigVO;
import com.calvatro.oms.backend.order.service.SoAutoConfigService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.third.sms.service.constants.ChannelCodeEnum;
import com.calvatro.third.sms.service.model.request.SendAppPushRequest;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.request.SendBatchInnerMsgRequest;
import com.calvatro.third.sms.service.model.response.SendAssignChannelResponse;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * @description ：订单自动取消前30分钟，提醒用户支付
 */
@JobHandler("soCancelSendAssignJob")
@Component public class SoCancelSendAssignJob extends BaseOrderJob {
    protected final Logger logger = LogUtils.getLogger(this.getClass());
    @Resource private SoAutoConfigService soAutoConfigService;
    @Resource
    MessageWriteService messageWriteService;
    @Resource
    SoItemMapper soItemMapper;
    @Resource
    SoReminderMapper soReminderMapper;
    @Resource
    private SoMapper soMapper;
    @Resource
    private DictCodeMapper dictCodeMapper;

    /**
     * companyId, param, modTotal and modIndex are not used, so every call scans the same configs
     * and orders.
     */
    @Override public void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) {
        // 扫描站内信发送
        List<SoAutoConfigVO> list = soAutoConfigService.list(new Q().eq("type", 0));
        logger.info("订单取消配置：{}", JSON.toJSONString(list));
        if(CollectionUtils.isNotEmpty(list)) {
            int pageSize = 100;
            // A dictionary row with category job_page_size and code page_size overrides the page
            // size through its name field; the first row returned wins.
            List<DictCodePO> dictCodePOList = dictCodeMapper.list(new QueryParam().eq("category", "job_page_size").eq("code","page_size").eq("isDeleted",0));
            if(CollectionUtils.isNotEmpty(dictCodePOList) && !StringUtils.isEmpty(dictCodePOList.get(0).getName())){
                // A non-numeric name throws NumberFormatException and ends the run, and a value of
                // 0 makes the page division below throw ArithmeticException.
                pageSize = Integer.parseInt(dictCodePOList.get(0).getName());
            }
            for (SoAutoConfigVO vo : list) {
                // The trigger is held as text and parsed here. A config under 30 minutes is
                // skipped because the shift below would move the window into the future.
                Integer triggerAfterMinutes = Integer.valueOf(vo.getTriggerAfterMinutes());
                if (triggerAfterMinutes <30) {
                    continue;
                }
                Calendar nowTime = Calendar.getInstance();
                // Shifting back by the trigger minus 30 picks orders created 30 minutes before
                // they cancel. With a trigger of 120, the window starts at now minus 90 minutes
                // and ends 15 seconds later, at now minus 89 minutes 45 seconds.
                nowTime.add(Calendar.MINUTE, (triggerAfterMinutes - 30) * -1);
                Date subTimeStart = nowTime.getTime();
                nowTime.add(Calendar.SECOND, 15);
                Date subTimeEnd = nowTime.getTime();
                Map<String, Object> selectMap = new HashMap<>();
                selectMap.put("orderSource", vo.getOrderSource());
                selectMap.put("orderPaymentType", vo.getPaymentType());
                // The same map drives both the count and every page query, so both see the same
                // filter.
                selectMap.put("orderStatus", "1010");
                selectMap.put("createTime", subTimeStart);
                selectMap.put("endTime", subTimeEnd);
                Integer count = soReminderMapper.selectByOrderCount(selectMap);
                if (count != null && count != 0) {
                    // The page count is the ceiling of count over pageSize. 250 orders at 100 per
                    // page gives 2.5, rounded up to 3, and setScale leaves that whole number
                    // unchanged.
                    int page = BigDecimal.valueOf(count).divide(new BigDecimal(pageSize), RoundingMode.CEILING).setScale(0, BigDecimal.ROUND_UP).intValue();
                    for (int i = 1; i <= page; i++) {
                        // startPage only affects the next mapper query, so it must stay directly
                        // before selectByOrder. Passing false skips PageHelper's own count query,
                        // since the count was taken above.
                        PageHelper.startPage(i, pageSize, false);
                        List<SoReminderPo> soReminderPos = soReminderMapper.selectByOrder(selectMap);
                        // An empty page ends paging early, even when the count predicted more
                        // pages.
                        if (CollectionUtils.isEmpty(soReminderPos)) {
                            logger.info("查询符合条件的集合为空");
                            break;
                        }
                        for (SoReminderPo soReminderPo : soReminderPos) {
                            // The order is loaded by code only to read its type; types 104, 105
                            // and 108 get no reminder.
                            SoPO soPO = soMapper.get(new Q().eq("orderCode", soReminderPo.getOrderCode()));
                            List<Integer> orderTypes = Arrays.asList(104, 105, 108);
                            if (orderTypes.contains(soPO.getOrderType())) {
                                continue; // 这些订单类型不做催付
                            }
                            // A row is skipped when its system source is empty or differs from the
                            // config's appChannels, so each config only reminds orders from its
                            // own channel.
                            if(StringUtils.isEmpty(soReminderPo.getSysSource()) || !Objects.equals(soReminderPo.getSysSource() , vo.getAppChannels())){
                                continue;
                            }else{
                                // Only rows whose id is null are sent a reminder; a row that
                                // carries an id is passed over.
                                if (soReminderPo.getId() != null){
                                    continue;
                                }
                                Map<String,Object> map = new HashMap<>(5);
                                // Only the first item's picture path is used, added as
                                // productPhoto when present. The map always carries orderCode and
                                // is shared by both message payloads.
                                List<SoItemPO> soItemPOS = soItemMapper.list(new Q(new String[]{"orderCode", "productPicPath"}).eq("orderCode", soReminderPo.getOrderCode()));
                                if (CollectionUtils.isNotEmpty(soItemPOS) && org.apache.commons.lang.StringUtils.isNotEmpty(soItemPOS.get(0).getProductPicPath())){
                                    map.put("productPhoto",soItemPOS.get(0).getProductPicPath());
                                }
                                map.put("orderCode",soReminderPo.getOrderCode());
                                logger.info("订单催付消息推送开始{}");
                                logger.info("站内页推送{}");
                                SendAssignChannelRequest sendAssignChannelRequest = new SendAssignChannelRequest();
                                // One call covers both channels: APP_PUSH uses sendAppPushRequest
                                // and INNER uses sendSiteInnerRequest, both under node code
                                // ORDER_PAY_WARN.
                                sendAssignChannelRequest.setChannelCodes(Arrays.asList(ChannelCodeEnum.APP_PUSH.getCode(), ChannelCodeEnum.INNER.getCode()));
                                SendBatchInnerMsgRequest sendSiteInnerRequest = new SendBatchInnerMsgRequest();
                                sendSiteInnerRequest.setUserId(String.valueOf(soReminderPo.getUserId()));
                                sendSiteInnerRequest.setTemplateCode("");
                                sendSiteInnerRequest.setUserType(5);
                                sendSiteInnerRequest.setTemplateParams(map);
                                sendSiteInnerRequest.setNodeCode("ORDER_PAY_WARN");
                                logger.info("app push推送{}");
                                SendAppPushRequest sendAppPushRequest = new SendAppPushRequest();
                                sendAppPushRequest.setMsgTitle("订单失效通知");
                                sendAppPushRequest.setMsgContent("您有一笔订单30分钟后失效，立即支付 >");
                                sendAppPushRequest.setClientUserId(String.valueOf(soReminderPo.getUserId()));
                                sendAppPushRequest.setExtras(map);
                                sendAppPushRequest.setNodeCode("ORDER_PAY_WARN");
                                // The user id is sent as both the client user id and the register
                                // id.
                                sendAppPushRequest.setRegisterIds(soReminderPo.getUserId() + "");
                                logger.info("app push推送{}" + sendAppPushRequest.toString());
                                sendAssignChannelRequest.setSendAppPushRequest(sendAppPushRequest);
                                sendAssignChannelRequest.setSendSiteInnerRequest(sendSiteInnerRequest);
                                // The response is only logged, and the reminder record below is
                                // inserted whatever it holds. An exception thrown here ends the
                                // whole run before the insert.
                                SendAssignChannelResponse assignChannelResponse = messageWriteService.sendAssignChannel(sendAssignChannelRequest);
                                logger.info("app push推送结果{}" + JSON.toJSON(assignChannelResponse));
                                logger.info("订单催付消息推送结束{}");
                                // The new record stores the user, order code, an undeleted flag
                                // and the current time, and one is written per message sent.
                                SoReminderPo addSoReminderPo = new SoReminderPo();
                                addSoReminderPo.setUserId(soReminderPo.getUserId());
                                addSoReminderPo.setOrderCode(soReminderPo.getOrderCode());
                                addSoReminderPo.setIsDeleted(0);
                                addSoReminderPo.setCreateTime(new Timestamp(System.currentTimeMillis()));
                                soReminderMapper.insert(addSoReminderPo);
                            }
                        }
                    }
                } else {
                    continue;
                }
            }
        }
    }
}
