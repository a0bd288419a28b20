package com.calvatro.oms.backend.order.model.dto.log;

import java.io.Serializable;

/**
 * MongoExtensionQuery 数据传输对象
 */
public class MongoExtensionQueryDTO implements Serializable {
}
