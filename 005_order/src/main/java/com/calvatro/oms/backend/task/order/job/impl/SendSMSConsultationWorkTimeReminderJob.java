/*
 * Spring-managed XXL-Job handler registered as sendSMSConsultationWorkTimeReminderJob; its
 * per-company entry point only logs a start line, and a private helper tests whether the current
 * clock time falls strictly between two HH:mm:ss bounds.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoMessageCofMapper;
import com.calvatro.oms.backend.order.mapper.SoPrescriptionProgressMapper;
import com.calvatro.oms.backend.order.service.impl.SendSmsService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@JobHandler(value = "sendSMSConsultationWorkTimeReminderJob")
@Component
public class SendSMSConsultationWorkTimeReminderJob extends BaseOrderJob {

    @Resource
    private SoMapper soMapper;

    @Resource
    private DictCodeMapper dictCodeMapper;

    @Resource
    private SoMessageCofMapper soMessageCofMapper;

    @Resource
    private SoPrescriptionProgressMapper soPrescriptionProgressMapper;


    @Resource
    private SendSmsService sendSmsService;


    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int index, int count) throws Exception {
        logger.info("sendSMSConsultationWorkTimeReminderJob start...");
    }

    /**
     * serviceTime must hold two HH:mm:ss values joined by a dash; with no dash the second index
     * throws, and a malformed value throws ParseException.
     */
    private boolean checkServiceTime(String serviceTime) throws Exception {
        String[] serviceTimes = serviceTime.split("-");
        SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm:ss");
        String date = dateFormater.format(new Date());
        Long serviceStartTime = dateFormater.parse(serviceTimes[0]).getTime();
        Long serviceEndTime = dateFormater.parse(serviceTimes[1]).getTime();
        // Round-tripping the current time through the formatter discards its date, so it is
        // compared against the bounds as a time of day only.
        Long time = dateFormater.parse(date).getTime();
        // Since start must be below end, a window crossing midnight such as 22:00:00-06:00:00
        // never returns true.
        if (time > serviceStartTime && time < serviceEndTime) {
            return true;
        }
        return false;
    }
}
