-- 启动数据：MyCommandLineRunner 启动时读取字典 dict_code（category = channel_code_bussiness），为空则拒绝启动。
-- 每个 InitializedSoConstant 的 String/List 字段一行，code = 字段名，name = 逗号包裹的值（",a,b,"；",," 为空列表）。
-- String 字段取类中的初值；初值为空串的字段不建行（启动时同样置为空串）。
-- 已有同 code 的行时不插入，可每次启动执行。由 gen_data.py 按 InitializedSoConstant 生成。

INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_0000110001', ',0000110001,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_0000110001' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_0000240003', ',0000240003,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_0000240003' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_0000990001', ',0000990001,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_0000990001' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_1002470003', ',1002470003,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_1002470003' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_110001', ',110001,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_110001' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_110003', ',110003,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_110003' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_210001', ',210001,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_210001' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_210003', ',210003,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_210003' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_210005', ',210005,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_210005' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_210008', ',210008,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_210008' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_210010', ',210010,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_210010' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_210011', ',210011,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_210011' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_210012', ',210012,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_210012' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'CHANNEL_CODE_210018', ',210018,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'CHANNEL_CODE_210018' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'ALL_O2O_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'ALL_O2O_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'ALL_REASON_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'ALL_REASON_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'ANTS_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'ANTS_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'ANTS_CHANNELS_O2O', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'ANTS_CHANNELS_O2O' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'AUTOOVERJOB_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'AUTOOVERJOB_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'AUTOOVERJOB_CHANNELS_B2C', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'AUTOOVERJOB_CHANNELS_B2C' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'B2C_ORDER_QUERY', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'B2C_ORDER_QUERY' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'B2C_ORDER_QUERY_TYPE', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'B2C_ORDER_QUERY_TYPE' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'DDJK_WENZHEN_ORDER_CHANNEL', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'DDJK_WENZHEN_ORDER_CHANNEL' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'EXCEPTION_PACKAGE_TO_KF_CREATE_BILL_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'EXCEPTION_PACKAGE_TO_KF_CREATE_BILL_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'IS_COMPENSTAE_TRANSFER_ORDER_CHANNEL', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'IS_COMPENSTAE_TRANSFER_ORDER_CHANNEL' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'JDDJ_O2O_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'JDDJ_O2O_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'MAYI_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'MAYI_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'O2O_ORDER_QUERY', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'O2O_ORDER_QUERY' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'ORDER_BY_ODTS_O2O_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'ORDER_BY_ODTS_O2O_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'RETURN_PASS_SO_ORDER_STATUS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'RETURN_PASS_SO_ORDER_STATUS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'SELF_PICKER_ORDER_CHANNEL', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'SELF_PICKER_ORDER_CHANNEL' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'SERIVCE_ORDER_CHANNEL', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'SERIVCE_ORDER_CHANNEL' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'SPECIAL_WENZHEN_CHANNEL', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'SPECIAL_WENZHEN_CHANNEL' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'TO_CONFIRM_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'TO_CONFIRM_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'UNPAID_ORDERS_CHANGE_ADDRESS_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'UNPAID_ORDERS_CHANGE_ADDRESS_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'ZHONGAN_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'ZHONGAN_CHANNELS' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_PAYSTATUS_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_PAYSTATUS_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_PAYSTATUS_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_PAYSTATUS_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_PAYSTATUS_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_PAYSTATUS_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_CONFIRM_ORDER_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_CONFIRM_ORDER_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_CONFIRM_ORDER_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_CONFIRM_ORDER_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_CONFIRM_ORDER_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_CONFIRM_ORDER_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_PICKINGSTATUS_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_PICKINGSTATUS_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_PICKINGSTATUS_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_PICKINGSTATUS_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_PICKINGSTATUS_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_PICKINGSTATUS_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_DELIVERY_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_DELIVERY_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_DELIVERY_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_DELIVERY_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_DELIVERY_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_DELIVERY_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_LOGISTICSTATUS_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_LOGISTICSTATUS_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_LOGISTICSTATUS_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_LOGISTICSTATUS_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_LOGISTICSTATUS_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_LOGISTICSTATUS_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_COMPLETESTATUS_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_COMPLETESTATUS_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_COMPLETESTATUS_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_COMPLETESTATUS_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_COMPLETESTATUS_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_COMPLETESTATUS_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_CANCEL_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_CANCEL_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_CANCEL_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_CANCEL_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_CANCEL_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_CANCEL_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_INVOICE_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_INVOICE_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_INVOICE_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_INVOICE_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_INVOICE_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_INVOICE_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_AFTERSALEORDER_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_AFTERSALEORDER_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_AFTERSALEORDER_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_AFTERSALEORDER_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_AFTERSALEORDER_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_AFTERSALEORDER_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_REFUND_COMPLETESTATUS_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_REFUND_COMPLETESTATUS_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_REFUND_COMPLETESTATUS_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_REFUND_COMPLETESTATUS_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_REFUND_COMPLETESTATUS_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_REFUND_COMPLETESTATUS_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_CANCEL_DELIVERYORDER_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_CANCEL_DELIVERYORDER_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_CANCEL_DELIVERYORDER_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_CANCEL_DELIVERYORDER_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_CANCEL_DELIVERYORDER_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_CANCEL_DELIVERYORDER_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_STATUS_SYNC_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_STATUS_SYNC_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_STATUS_SYNC_MQ_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_STATUS_SYNC_MQ_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'OMQ_OMS_ORDER_STATUS_SYNC_ISNOTSEND_FLAG', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'OMQ_OMS_ORDER_STATUS_SYNC_ISNOTSEND_FLAG' AND is_deleted = 0);
INSERT INTO dict_code (category, code, name, is_available, is_deleted, company_id, create_time, update_time)
SELECT 'channel_code_bussiness', 'JZT_THIRD_CHANNELS', ',,', 1, 0, 2915, NOW(), NOW() FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM dict_code WHERE category = 'channel_code_bussiness' AND code = 'JZT_THIRD_CHANNELS' AND is_deleted = 0);
