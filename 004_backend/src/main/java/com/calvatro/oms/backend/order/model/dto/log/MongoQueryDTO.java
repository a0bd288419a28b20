/*
 * Pairs a shared QueryDTO with a MongoExtensionQueryDTO so both parts of a log query travel as one
 * object; it has no logic, and either part may be left null.
 */
package com.calvatro.oms.backend.order.model.dto.log;

import golog.model.QueryDTO;

public class MongoQueryDTO {

    private QueryDTO baseQuery;

    private MongoExtensionQueryDTO extensionQuery;

    public QueryDTO getBaseQuery() {
        return this.baseQuery;
    }

    public void setBaseQuery(QueryDTO baseQuery) {
        this.baseQuery = baseQuery;
    }

    public MongoExtensionQueryDTO getExtensionQuery() {
        return this.extensionQuery;
    }

    public void setExtensionQuery(MongoExtensionQueryDTO extensionQuery) {
        this.extensionQuery = extensionQuery;
    }
}
