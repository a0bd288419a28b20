// Stand-in for the maker's project framework: runs an Excel data import as a background task (not served by any registry).
package com.calvatro.project.support.data.impt;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.excel.ExcelFileType;
import com.calvatro.util.excel.Excels;
import com.calvatro.util.excel.parser.ExcelParseConfig;
import com.calvatro.util.excel.parser.ExcelParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Excel 导入：建 DataTask（状态新建）后立即返回上下文（task 为该任务），在后台解析表格并交给处理器，
 * 结束时把任务改为完成 / 部分成功（有提示）/ 失败，提示写入任务的 processMsg。
 * checkColNameMapping 为 true 时，配置中映射的每个列名都须在表头中出现，否则任务失败。
 */
@Component
public class DataImporter {

    private static final Logger LOGGER = LoggerFactory.getLogger(DataImporter.class);

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "data-import");
        t.setDaemon(true);
        return t;
    });

    @Resource
    private DataTaskManager dataTaskManager;

    private boolean checkColNameMapping = true;

    public <T> ImportContext importData(IDataImportHandler<T> handler, ExcelParseConfig cfg, DataImportParam param) {
        DataTask task = new DataTask();
        task.setTaskType(handler.getTaskType());
        task.setFileName(param.getFileName());
        task.setStatus(DataTask.STATUS_NEW);
        task.setStartTime(new Date());
        task.setCompanyId(SessionHelper.getCompanyId());
        task.setType(1);
        dataTaskManager.addTask(task);

        ImportContext ctx = new ImportContext();
        ctx.put("task", task);
        ctx.put("param", param.getParams());
        Long companyId = SessionHelper.getCompanyId();
        EXECUTOR.execute(() -> {
            SessionHelper.setCompanyId(companyId);
            try {
                run(handler, cfg, param, task, ctx);
            } finally {
                SessionHelper.clearSessionCopy();
            }
        });
        return ctx;
    }

    private <T> void run(IDataImportHandler<T> handler, ExcelParseConfig cfg, DataImportParam param, DataTask task, ImportContext ctx) {
        task.setStatus(DataTask.STATUS_RUNNING);
        dataTaskManager.updateTask(task);
        try {
            ExcelParser parser = Excels.newExcelParser(new ByteArrayInputStream(param.getContent()), ExcelFileType.getFileType(param.getFileName()));
            if (checkColNameMapping) {
                checkTitles(parser, cfg);
            }
            List<T> rows = parser.parse2Bean(cfg, handler.getDataClass());
            List<ExcelMsg> msgs = handler.importData(rows, ctx);
            task.setStatus(msgs == null || msgs.isEmpty() ? DataTask.STATUS_FINISH : DataTask.STATUS_PART);
            task.setProcessMsg(msgs == null ? null : join(msgs));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOGGER.error("import task {} failed", task.getId(), e);
            task.setStatus(DataTask.STATUS_FAILURE);
            task.setProcessMsg(e.getMessage());
        }
        task.setEndTime(new Date());
        dataTaskManager.updateTask(task);
    }

    private static void checkTitles(ExcelParser parser, ExcelParseConfig cfg) {
        Sheet sheet = parser.getWorkbook().getSheetAt(0);
        Row title = sheet.getRow(cfg.getTitleRow());
        Set<String> titles = new HashSet<>();
        if (title != null) {
            DataFormatter formatter = new DataFormatter();
            for (Cell cell : title) {
                titles.add(formatter.formatCellValue(cell).trim());
            }
        }
        List<String> missing = new ArrayList<>();
        for (String name : cfg.getColNameMap().keySet()) {
            if (!titles.contains(name)) {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            throw new IllegalArgumentException("缺少列：" + String.join(",", missing));
        }
    }

    private static String join(List<ExcelMsg> msgs) {
        String s = msgs.stream().limit(100).map(m -> "第" + (m.getLine() + 1) + "行：" + m.getMsg()).collect(Collectors.joining(";"));
        return s.length() > 2000 ? s.substring(0, 2000) : s;
    }

    /**
     * 以已有导入器为原型生成设置不同的导入器
     */
    public static final class Builder {

        private final DataImporter copy = new DataImporter();

        private Builder(DataImporter prototype) {
            copy.dataTaskManager = prototype.dataTaskManager;
            copy.checkColNameMapping = prototype.checkColNameMapping;
        }

        public static Builder create(DataImporter prototype) {
            return new Builder(prototype);
        }

        public Builder checkColNameMapping(boolean check) {
            copy.checkColNameMapping = check;
            return this;
        }

        public DataImporter build() {
            return copy;
        }
    }
}
