/*
 * Fills defaults on a callback log record and inserts it, returning the DAO's insert result. A
 * null record inserts nothing and returns 0. createTime, isDeleted and companyId are set only when
 * missing, while updateTime is always overwritten with the current time.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.DdjkCallbackLogDao;
import com.calvatro.oms.backend.order.model.po.DdjkCallbackLogPo;
import com.calvatro.oms.backend.order.service.DdjkCallbackLogService;
import com.calvatro.project.support.session.SessionHelper;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 叮当（DDJK）回调日志，写入 ddjk_callback_log
 */
@Service
public class DdjkCallbackLogServiceImpl implements DdjkCallbackLogService {

    @Resource
    private DdjkCallbackLogDao ddjkCallbackLogDao;

    @Override
    public int create(DdjkCallbackLogPo po) {
        if (po == null) {
            return 0;
        }
        Date now = new Date();
        if (po.getCreateTime() == null) {
            po.setCreateTime(now);
        }
        po.setUpdateTime(now);
        if (po.getIsDeleted() == null) {
            po.setIsDeleted(0);
        }
        // The company comes from the current session only when the caller supplied none. Outside a
        // session it may still end up null.
        if (po.getCompanyId() == null) {
            po.setCompanyId(SessionHelper.getCompanyId());
        }
        return ddjkCallbackLogDao.insert(po);
    }
}
