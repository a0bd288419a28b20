// Stand-in for the maker's project framework: the program's part of a data import, handling the parsed rows (not served by any registry).
package com.calvatro.project.support.data.impt;

import com.calvatro.project.support.data.model.ExcelMsg;

import java.util.List;

/**
 * 导入处理器：DataImporter 把表格数据行解析为 getDataClass() 的对象后交给 importData，
 * 返回的提示（如某行失败的原因）记入任务；返回空表示全部成功。
 */
public interface IDataImportHandler<T> {

    Class<T> getDataClass();

    List<ExcelMsg> importData(List<T> dataList, ImportContext context) throws Exception;

    /**
     * 任务类型，记入 DataTask.taskType；默认不区分
     */
    default Integer getTaskType() {
        return null;
    }
}
