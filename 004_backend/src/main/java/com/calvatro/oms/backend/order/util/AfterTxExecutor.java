package com.calvatro.oms.backend.order.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 事务提交后执行：当前线程有事务时，登记到事务提交之后执行（回滚则不执行）；没有事务时立即执行
 */
public final class AfterTxExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger(AfterTxExecutor.class);

    private AfterTxExecutor() {
    }

    /**
     * @param task 要执行的任务；任务的异常只记日志
     */
    public static void run(Runnable task) {
        if (task == null) {
            return;
        }
        if (TransactionSynchronizationManager.isSynchronizationActive()) {
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void afterCommit() {
                    try {
                        task.run();
                    } catch (Exception e) {
                        LOGGER.error("事务提交后执行任务异常", e);
                    }
                }
            });
        } else {
            // 与事务提交后执行一致：任务的异常只记日志，不影响调用方
            try {
                task.run();
            } catch (Exception e) {
                LOGGER.error("执行任务异常", e);
            }
        }
    }
}
