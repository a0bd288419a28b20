/*
 * Spring-managed XXL-Job handler registered as sendSMSConsultationRestTimeReminderJob; its
 * per-company entry point only logs a start line, and a private helper reports whether the current
 * clock time lies strictly inside an HH:mm:ss window.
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

@JobHandler(value = "sendSMSConsultationRestTimeReminderJob")
@Component
public class SendSMSConsultationRestTimeReminderJob extends BaseOrderJob {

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
    public void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int index, int count) throws Exception {
        logger.info("sendSMSConsultationRestTimeReminderJob start...");
    }

    /**
     * Expects serviceTime as start-end, such as 09:00:00-18:00:00; a value without a dash throws
     * ArrayIndexOutOfBoundsException and an unparsable part throws ParseException.
     */
    private boolean checkServiceTime(String serviceTime) throws Exception {
        String[] serviceTimes = serviceTime.split("-");
        SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm:ss");
        // Formatting now and parsing it back drops the date, so all three values share one day and
        // compare as times of day.
        String date = dateFormater.format(new Date());
        Long serviceStartTime = dateFormater.parse(serviceTimes[0]).getTime();
        Long serviceEndTime = dateFormater.parse(serviceTimes[1]).getTime();
        Long time = dateFormater.parse(date).getTime();
        // Bounds are exclusive: with 09:00:00-18:00:00 the check is true at 12:30:00 but false at
        // exactly 09:00:00 or 18:00:00.
        if (time > serviceStartTime && time < serviceEndTime) {
            return true;
        }
        return false;
    }

}
