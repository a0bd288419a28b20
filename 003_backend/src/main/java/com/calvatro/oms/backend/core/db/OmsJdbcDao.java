/*
 * JDBC DAO that, after each insert or update, logs the statement when debug is enabled and reports
 * the SQL, its flattened parameters and any primary keys to StackTraceSession.onSqlUpdate. The
 * primary key of every table is fixed to the column "id".
 */
package com.calvatro.oms.backend.core.db;

import com.calvatro.db.jdbc.JdbcDao;

import golog.core.StackTraceSession;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 重写JdbcDao：写操作后通知StackTraceSession，主键固定为id
 *
 */
public class OmsJdbcDao extends JdbcDao {

    private final static Logger LOGGER = LoggerFactory.getLogger(OmsJdbcDao.class);

    @Override
    protected void afterBatchAdd(String sql, List<Object[]> values, Serializable[] pks) {
        // Batch rows are merged into one parameter array, e.g. rows [[a,b],[c,d]] become
        // [a,b,c,d].
        Object[] array = flatArray(values.stream()).toArray(Object[]::new);
        if (LOGGER.isDebugEnabled()) {
            // Guarded by the debug check but written at info level, so it appears only when debug
            // is on for this logger.
            LOGGER.info(String.format("NotifyInsert sql=%s, params=%s, pks=%s", sql, array, pks));
        }
        StackTraceSession.onSqlUpdate(null, sql, array, pks, null);
    }

    @Override
    protected void afterAdd(String sql, Object[] values, Serializable pk) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.info(String.format("NotifyInsert sql=%s, params=%s, pk=%s", sql, values, pk));
        }
        // The single key is wrapped in an array so single and batch inserts report keys in the
        // same form.
        StackTraceSession.onSqlUpdate(null, sql, values, new Object[]{pk}, null);
    }

    @Override
    protected void afterBatchUpdate(String sql, Object[] values) {
        // values may hold one nested array per row; they are flattened the same way as batch
        // inserts. No keys are reported for updates.
        Object[] array = flatArray(Arrays.stream(values)).toArray(Object[]::new);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.info(String.format("NotifyUpdate sql=%s, params=%s", sql, array));
        }
        StackTraceSession.onSqlUpdate(null, sql, array, null, null);
    }

    @Override
    protected void afterUpdate(String sql, Object[] values) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.info(String.format("NotifyUpdate sql=%s, params=%s", sql, values));
        }
        StackTraceSession.onSqlUpdate(null, sql, values, null, null);
    }

    /**
     * 数组扁平化，多维数组转变一维
     *
     * @param stream
     * @return
     */
    private static Stream<Object> flatArray(Stream<? extends Object> stream) {
        return stream.flatMap(t -> {
            // Recurses into nested object arrays of any depth; a primitive array is kept as one entry
            // and a null element is kept as a null entry rather than being dropped.
            if (t instanceof Object[]) {
                return flatArray(Arrays.stream((Object[]) t));
            }
            return Stream.of(t);
        });
    }

    @Override
    protected boolean supportsGeneratedKey(String table) {
        return super.supportsGeneratedKey(table);
    }

    @Override
    protected String getPrimaryKey(String table) {
        // Ignores the table name; every table is treated as keyed by "id".
        return "id";
    }
}
