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

-- 码表 code：订单、售后、发票等页面按 OrderDictUtils.getCodeName(分类, 码) 取的名称，取自程序自身的常量、枚举与字段说明。
-- 每个分类一条语句，已有同分类同码的行时不插入。
-- 订单状态，OrderStatus.name
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'ORDER_STATUS' AS category, '1010' AS code, '待支付' AS name UNION ALL
    SELECT 'ORDER_STATUS', '1020', '已支付' UNION ALL
    SELECT 'ORDER_STATUS', '1030', '待审核' UNION ALL
    SELECT 'ORDER_STATUS', '1031', '待确认' UNION ALL
    SELECT 'ORDER_STATUS', '1040', '已确认' UNION ALL
    SELECT 'ORDER_STATUS', '1050', '待发货' UNION ALL
    SELECT 'ORDER_STATUS', '1060', '已发货' UNION ALL
    SELECT 'ORDER_STATUS', '1070', '已签收' UNION ALL
    SELECT 'ORDER_STATUS', '1999', '已完成' UNION ALL
    SELECT 'ORDER_STATUS', '9000', '已关闭'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 前台订单状态，OrderStatus.frontCode / frontName
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'FRONT_ORDER_STATUS' AS category, '1010' AS code, '待付款' AS name UNION ALL
    SELECT 'FRONT_ORDER_STATUS', '1050', '待发货' UNION ALL
    SELECT 'FRONT_ORDER_STATUS', '1060', '待收货' UNION ALL
    SELECT 'FRONT_ORDER_STATUS', '1070', '已签收' UNION ALL
    SELECT 'FRONT_ORDER_STATUS', '1999', '已完成' UNION ALL
    SELECT 'FRONT_ORDER_STATUS', '9000', '已取消'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 包裹状态，PackageStatusEnum
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'PACKAGE_STATUS' AS category, '3000' AS code, '待调度' AS name UNION ALL
    SELECT 'PACKAGE_STATUS', '3010', '已接单' UNION ALL
    SELECT 'PACKAGE_STATUS', '3020', '已取货' UNION ALL
    SELECT 'PACKAGE_STATUS', '3030', '派件' UNION ALL
    SELECT 'PACKAGE_STATUS', '3040', '已送达' UNION ALL
    SELECT 'PACKAGE_STATUS', '3050', '已退回' UNION ALL
    SELECT 'PACKAGE_STATUS', '9000', '已取消'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 售后类型，ReturnConstant.RETURN_TYPE_*
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'RETURN_TYPE' AS category, '1' AS code, '仅退款(未收到货)' AS name UNION ALL
    SELECT 'RETURN_TYPE', '2', '仅退款(已收到货)' UNION ALL
    SELECT 'RETURN_TYPE', '3', '退货退款' UNION ALL
    SELECT 'RETURN_TYPE', '4', '换货'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 售后状态，ReturnConstant.RETURN_STATUS_*
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'SO_RETURN_STATUS' AS category, '4000' AS code, '待审核' AS name UNION ALL
    SELECT 'SO_RETURN_STATUS', '4001', '待审核(客诉/申诉)' UNION ALL
    SELECT 'SO_RETURN_STATUS', '4010', '审核通过' UNION ALL
    SELECT 'SO_RETURN_STATUS', '4020', '审核不通过' UNION ALL
    SELECT 'SO_RETURN_STATUS', '4030', '待验货' UNION ALL
    SELECT 'SO_RETURN_STATUS', '4040', '验货通过' UNION ALL
    SELECT 'SO_RETURN_STATUS', '4041', '验货不通过' UNION ALL
    SELECT 'SO_RETURN_STATUS', '4099', '退款完成' UNION ALL
    SELECT 'SO_RETURN_STATUS', '9000', '已关闭'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 寄回方式，SoReturnVO.goodsReturnType
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'GOODS_RETURN_TYPE' AS category, '0' AS code, '用户自行寄回' AS name UNION ALL
    SELECT 'GOODS_RETURN_TYPE', '1', '上门取件'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 发票类型，SoInvoiceVO.invoiceType
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'INVOICE_TYPE' AS category, '1' AS code, '普通发票' AS name UNION ALL
    SELECT 'INVOICE_TYPE', '2', '增值税发票'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 发票种类，SoInvoiceVO.invoiceMode
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'INVOICE_MODE' AS category, '1' AS code, '电子发票' AS name UNION ALL
    SELECT 'INVOICE_MODE', '2', '纸质发票'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 是否已开发票，SoInvoiceVO.isInvoice
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'IS_INVOICE' AS category, '0' AS code, '否' AS name UNION ALL
    SELECT 'IS_INVOICE', '1', '是'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 发票状态，SoInvoiceVO.invoiceStatus
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'INVOICE_STATUS' AS category, '0' AS code, '开票中' AS name UNION ALL
    SELECT 'INVOICE_STATUS', '1', '成功' UNION ALL
    SELECT 'INVOICE_STATUS', '2', '有售后' UNION ALL
    SELECT 'INVOICE_STATUS', '3', '红冲' UNION ALL
    SELECT 'INVOICE_STATUS', '4', '失败' UNION ALL
    SELECT 'INVOICE_STATUS', '5', '待开票' UNION ALL
    SELECT 'INVOICE_STATUS', '6', '红冲成功'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 是否可用，DistributionModeItemVO.isAvailable
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'IS_AVLIABLE' AS category, '0' AS code, '否' AS name UNION ALL
    SELECT 'IS_AVLIABLE', '1', '是'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 订单来源，SoDTO.orderSource
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'ORDER_SOURCE' AS category, '0' AS code, '普通' AS name UNION ALL
    SELECT 'ORDER_SOURCE', '1', '团购' UNION ALL
    SELECT 'ORDER_SOURCE', '2', '询价' UNION ALL
    SELECT 'ORDER_SOURCE', '3', '租赁' UNION ALL
    SELECT 'ORDER_SOURCE', '4', '拼单' UNION ALL
    SELECT 'ORDER_SOURCE', '6', '积分商城'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 支付类型，SoDTO.orderPaymentType
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'PAY_METHOD' AS category, '0' AS code, '账户支付' AS name UNION ALL
    SELECT 'PAY_METHOD', '1', '网上支付' UNION ALL
    SELECT 'PAY_METHOD', '2', '货到付款' UNION ALL
    SELECT 'PAY_METHOD', '3', 'pos机' UNION ALL
    SELECT 'PAY_METHOD', '4', '货到转账' UNION ALL
    SELECT 'PAY_METHOD', '5', '货到付支票' UNION ALL
    SELECT 'PAY_METHOD', '6', '货到刷支付宝' UNION ALL
    SELECT 'PAY_METHOD', '21', '邮局汇款' UNION ALL
    SELECT 'PAY_METHOD', '22', '银行转账' UNION ALL
    SELECT 'PAY_METHOD', '31', '分期付款' UNION ALL
    SELECT 'PAY_METHOD', '32', '合同账期'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
-- 支付渠道，PaymentGatewayDict.PAY_METHOD_MAP
INSERT INTO `code` (category, code, name, is_available, is_deleted)
SELECT v.category, v.code, v.name, 1, 0 FROM (
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC' AS category, '-99' AS code, '银行转账' AS name UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1', '支付宝网页支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '3', '易极付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '4', '钱海支付，支付宝' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '5', '银联支付 B2B' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '6', '银联支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '7', '易极付跨境支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '8', '微信支付APP 财付通' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '9', '微信网页 公众号支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '10', '微信扫码支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '11', '支付宝钱包支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '12', '支付宝跨境支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '13', '手机微信扫码支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '14', '翼支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '15', '百付宝' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '17', 'APPLE PAY' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '18', '支付宝' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '19', '微信网页' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '20', '威富通' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '21', '微信' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '41', '钱海支付，微信' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '42', '钱海返回结果，但支付由第三处理' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '51', '工行支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '52', '交行支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '53', '招行手机支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '54', '光大银行支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '55', '工行E购' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '56', '银联APP支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '57', '银联支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '58', '建行支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '59', '农行支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '60', '招行支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '61', '招商银行' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '100', '现金' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1000', '佣金' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1002', '积分' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1003', '伊豆支付' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1100', '悠点卡' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1201', 'pos' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1202', '微信' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1203', '支付宝' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1204', '支付宝' UNION ALL
    SELECT 'ORDER_PAYMENT_GATEWAY_DSC', '1300', '全额支付'
) v WHERE NOT EXISTS (SELECT 1 FROM `code` c WHERE c.category = v.category AND c.code = v.code);
