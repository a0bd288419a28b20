-- 日志库 oms_log 的表：由 PO 类生成。可重复执行。

CREATE TABLE IF NOT EXISTS `mq_invoke_log` (
    `id` BIGINT PRIMARY KEY AUTO_INCREMENT,
    `topic` VARCHAR(255) NULL,
    `pool` VARCHAR(255) NULL,
    `request_data` TEXT NULL,
    `response_data` TEXT NULL,
    `note` TEXT NULL,
    `company_id` BIGINT NULL
);
