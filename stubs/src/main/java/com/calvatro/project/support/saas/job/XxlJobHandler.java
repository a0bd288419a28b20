// Stand-in for the maker's project framework: base of xxl-job handlers that parse the trigger parameter and run per company and shard (not served by any registry).
package com.calvatro.project.support.saas.job;

import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.session.SessionHelper;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.util.ShardingUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * xxl-job 任务基类：执行器触发时解析任务参数，取执行器给出的分片（总片数、本片序号；非分片广播时为 1 片第 0 片），
 * 在本程序的公司下运行任务体。公司 id 取当前会话的公司，没有时取设置 oms.companyId。
 * 任务体抛出的异常交给执行器，记为失败。
 */
public abstract class XxlJobHandler<T> extends IJobHandler {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        ShardingUtil.ShardingVO vo = ShardingUtil.getShardingVo();
        int modTotal = vo == null || vo.getTotal() < 1 ? 1 : vo.getTotal();
        int modIndex = vo == null || vo.getIndex() < 0 ? 0 : vo.getIndex();
        Long companyId = SessionHelper.getCompanyId();
        if (companyId == null && ConfigManager.current() != null) {
            companyId = ConfigManager.current().getCompanyId();
        }
        SessionHelper.setCompanyId(companyId);
        try {
            doExecuteOnCompanyId(companyId, parseParam(param), modTotal, modIndex);
        } finally {
            SessionHelper.clearSessionCopy();
        }
        return SUCCESS;
    }

    /**
     * 解析任务参数
     */
    protected abstract T parseParam(String param);

    /**
     * 任务体：companyId 为公司，modTotal/modIndex 为分片（处理 id % modTotal == modIndex 的数据）
     */
    protected abstract void doExecuteOnCompanyId(Long companyId, T param, int modTotal, int modIndex) throws Exception;
}
