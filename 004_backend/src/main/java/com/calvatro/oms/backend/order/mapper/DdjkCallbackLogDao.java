/*
 * Declares a MyBatis mapper for DdjkCallbackLogPo records, offering count, fetch, insert, update
 * and delete operations that each work by example object, by one primary key or by a list of keys.
 */
package com.calvatro.oms.backend.order.mapper;

import com.calvatro.oms.backend.order.model.po.DdjkCallbackLogPo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DdjkCallbackLogDao {
    int count(DdjkCallbackLogPo po);

    int countByPK(@Param("id") Long id);

    int countByPKs(List<Long> ids);

    /**
     * Both arguments are bound by name for the mapped statement, and the varargs page argument may
     * be left empty.
     */
    List<DdjkCallbackLogPo> get(@Param("po") DdjkCallbackLogPo po, @Param("page") Integer... page);

    DdjkCallbackLogPo getByPK(@Param("id") Long id);

    List<DdjkCallbackLogPo> getByPKs(List<Long> ids);

    int insert(DdjkCallbackLogPo po);

    int batchInsert(List<DdjkCallbackLogPo> pos);

    int updateByPK(DdjkCallbackLogPo po);

    int delete(DdjkCallbackLogPo po);

    int deleteByPK(@Param("id") Long id);

    int deleteByPKs(List<Long> ids);
}
