// Stand-in for the maker's project framework: keeps data tasks in the table data_task (not served by any registry).
package com.calvatro.project.support.data.task;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Component;

/**
 * 数据任务存主库表 data_task（列 id 自增, task_type, file_name, status, start_time, end_time, company_id, type, pool, process_msg）
 */
@Component
public class DataTaskManager {

    @Resource(name = "dataSource")
    private DataSource dataSource;

    /**
     * 新增任务，返回并回填任务 id
     */
    public Long addTask(DataTask task) {
        KeyHolder keys = new GeneratedKeyHolder();
        new JdbcTemplate(dataSource).update(con -> {
            PreparedStatement ps = con.prepareStatement("INSERT INTO data_task (task_type, file_name, status, start_time, end_time, company_id, type, pool, process_msg)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
            ps.setObject(1, task.getTaskType(), Types.INTEGER);
            ps.setString(2, task.getFileName());
            ps.setObject(3, task.getStatus(), Types.INTEGER);
            ps.setTimestamp(4, task.getStartTime() == null ? null : new Timestamp(task.getStartTime().getTime()));
            ps.setTimestamp(5, task.getEndTime() == null ? null : new Timestamp(task.getEndTime().getTime()));
            ps.setObject(6, task.getCompanyId(), Types.BIGINT);
            ps.setObject(7, task.getType(), Types.INTEGER);
            ps.setString(8, task.getPool());
            ps.setString(9, task.getProcessMsg());
            return ps;
        }, keys);
        Number id = keys.getKey();
        task.setId(id == null ? null : id.longValue());
        return task.getId();
    }

    /**
     * 更新任务状态、结束时间与处理信息
     */
    public void updateTask(DataTask task) {
        new JdbcTemplate(dataSource).update("UPDATE data_task SET status = ?, end_time = ?, process_msg = ? WHERE id = ?",
                task.getStatus(), task.getEndTime() == null ? null : new Timestamp(task.getEndTime().getTime()),
                task.getProcessMsg(), task.getId());
    }
}
