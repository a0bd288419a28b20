// Stand-in for the maker's flow engine: mapper of the flow task table (not served by any registry).
package com.calvatro.util.flow.core.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.util.flow.core.model.FlowTask;

public interface FlowTaskMapper extends BaseJdbcMapper<FlowTask, Long> {
}
