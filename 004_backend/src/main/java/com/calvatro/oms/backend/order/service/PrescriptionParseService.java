/*
 * Runs a batch prisoner order import in the background. It reads spreadsheet rows, groups them by
 * prisoner code, pairs each group with the prescription image whose file name stem equals that
 * code, and creates one prescription order per group. The single worker thread runs imports one at
 * a time. The caller's company id is carried onto that thread. Each group's image is uploaded and
 * pushed to the prescription center before its order is created. Per-group failures are collected
 * and written with the counts into the import task's status and message.
 */
package com.calvatro.oms.backend.order.service;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.CreateSoItemDTO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.soa.cfzx.CfzxClient;
import com.calvatro.oms.backend.order.soa.cfzx.dto.Result;
import com.calvatro.oms.backend.order.soa.service.OrderService;
import com.calvatro.oms.backend.util.ODFSUploadUtils;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;
import com.calvatro.soa.InputDTO;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 监狱平台批量下单（异步）：表格列为 服役号、家属联系方式、标品ID、数量；压缩包中的处方笺图片以服役号命名
 * （如 A001.jpg），每张处方笺对应一单。处方笺转存后推送处方中心，再按服役号合并表格行下单，结果记入导入任务。
 */
@Service
public class PrescriptionParseService {

    private static final Logger LOGGER = LogUtils.getLogger(PrescriptionParseService.class);

    /**
     * Zero-based column positions in the first sheet; the relative's mobile is the only optional
     * column.
     */
    private static final int COL_PRISONER_CODE = 0;
    private static final int COL_RELATIVE_MOBILE = 1;
    private static final int COL_MP_ID = 2;
    private static final int COL_NUM = 3;

    /**
     * One daemon thread, so queued imports run one after another and are lost if the JVM exits.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "prescription-batch-order");
        t.setDaemon(true);
        return t;
    });

    @Value("${api.cfzx.savePrescriptionUrl:/prescription/save}")
    private String savePrescriptionPath;

    @Resource(name = "orderService")
    private OrderService orderService;

    @Resource
    private CfzxClient cfzxClient;

    @Resource
    private DataTaskManager dataTaskManager;

    /**
     * @param storeCode   店铺id
     * @param channelCode 渠道
     * @param xlsJson     表格文件（fileName、bytes）
     * @param picList     处方笺图片（fileName、bytes、orderCode）
     * @param dt          导入任务
     * @param rowNum      数据行数（不含表头）
     */
    public void uploadCfzxAndBatchCreateSo(String storeCode, String channelCode, JSONObject xlsJson, List<JSONObject> picList,
                                           DataTask dt, int rowNum) {
        // Read on the caller's thread and set on the worker so the import runs under the caller's
        // company. The previous value is restored in finally because the pool thread is reused.
        Long companyId = SystemContext.getCompanyId();
        executor.execute(() -> {
            Long previous = SystemContext.getCompanyId();
            SystemContext.setCompanyId(companyId);
            try {
                run(storeCode, channelCode, xlsJson, picList, dt, rowNum, companyId);
            } finally {
                SystemContext.setCompanyId(previous);
            }
        });
    }

    private void run(String storeCode, String channelCode, JSONObject xlsJson, List<JSONObject> picList, DataTask dt,
                     int rowNum, Long companyId) {
        // Marked running and saved before parsing, so the task shows progress while orders are
        // created.
        dt.setStatus(SoConstant.TASK_STATUS_RUNNING);
        dataTaskManager.updateTask(dt);
        List<String> errors = new ArrayList<>();
        int success = 0;
        int total = 0;
        try {
            // A failure to read the workbook escapes to the outer catch and ends the batch with
            // total 0 and success 0, which is a failure.
            Map<String, List<String[]>> rowsByPrisoner = readRows(xlsJson.getBytes("bytes"), rowNum, errors);
            Map<String, JSONObject> picByPrisoner = new HashMap<>();
            for (JSONObject pic : picList) {
                String name = pic.getString("fileName");
                // The extension after the last dot is stripped: "A001.jpg" gives "A001" and
                // "A.001.jpg" gives "A.001". When two images share a stem, the later one wins.
                String prisonerCode = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                picByPrisoner.put(prisonerCode.trim(), pic);
            }
            // total counts prisoner groups, not rows. Rows rejected while reading add an error but
            // are not counted.
            for (Map.Entry<String, List<String[]>> entry : rowsByPrisoner.entrySet()) {
                total++;
                JSONObject pic = picByPrisoner.get(entry.getKey());
                if (pic == null) {
                    errors.add("服役号" + entry.getKey() + "没有处方笺");
                    continue;
                }
                try {
                    createOrder(storeCode, channelCode, entry.getKey(), entry.getValue(), pic, companyId);
                    success++;
                } catch (Exception e) {
                    LOGGER.error("监狱平台下单失败,服役号:" + entry.getKey(), e);
                    errors.add("服役号" + entry.getKey() + "下单失败：" + e.getMessage());
                }
            }
        } catch (Exception e) {
            LOGGER.error("监狱平台批量下单失败", e);
            errors.add("导入失败：" + e.getMessage());
        }
        dt.setEndTime(new Date());
        // Any error, including a rejected row, stops the task from finishing cleanly. For example,
        // 3 groups with 2 created and 1 without an image give the partial status and
        // "共3单，成功2单；服役号…没有处方笺".
        if (errors.isEmpty()) {
            dt.setStatus(SoConstant.TASK_STATUS_FINISH);
        } else {
            dt.setStatus(success > 0 ? SoConstant.TASK_STATUS_PART : SoConstant.TASK_STATUS_FAILURE);
        }
        dt.setProcessMsg("共" + total + "单，成功" + success + "单" + (errors.isEmpty() ? "" : "；" + String.join("；", errors)));
        dataTaskManager.updateTask(dt);
    }

    /**
     * Row 0 is the header, and rows 1 through rowNum are read. DataFormatter returns each cell's
     * displayed text, so a numeric cell 12 reads as "12". Absent rows are skipped silently.
     */
    private Map<String, List<String[]>> readRows(byte[] bytes, int rowNum, List<String> errors) throws Exception {
        Map<String, List<String[]>> rows = new LinkedHashMap<>();
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
            Sheet sheet = workbook.getSheetAt(0);
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                if (row == null) {
                    continue;
                }
                String[] values = new String[4];
                for (int c = 0; c < values.length; c++) {
                    Cell cell = row.getCell(c);
                    values[c] = cell == null ? null : StringUtils.trimToNull(formatter.formatCellValue(cell));
                }
                // The reported row is i + 1, the 1-based row number as a spreadsheet shows it.
                if (values[COL_PRISONER_CODE] == null || values[COL_MP_ID] == null || values[COL_NUM] == null) {
                    errors.add("第" + (i + 1) + "行服役号、标品ID、数量不能为空");
                    continue;
                }
                // LinkedHashMap keeps first-seen order, so orders are created in sheet order, and
                // rows for one prisoner may be non-adjacent.
                rows.computeIfAbsent(values[COL_PRISONER_CODE], k -> new ArrayList<>()).add(values);
            }
        }
        return rows;
    }

    private void createOrder(String storeCode, String channelCode, String prisonerCode, List<String[]> rows, JSONObject pic,
                             Long companyId) throws Exception {
        // The order code comes from the image entry, so each order uses the code attached to its
        // image.
        String orderCode = pic.getString("orderCode");
        // 处方笺转存并推送处方中心
        String fileName = pic.getString("fileName");
        // The stored file name is the order code plus the image's extension, for example "SO1" and
        // "A001.jpg" give "SO1.jpg".
        String url = ODFSUploadUtils.uploadFile(orderCode + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ""),
                new ByteArrayInputStream(pic.getBytes("bytes")));
        SoOrderRxVO rx = new SoOrderRxVO();
        rx.setPrescriptionUrl(url);
        Map<String, Object> body = new HashMap<>();
        body.put("orderCode", orderCode);
        body.put("prescriptionUrl", url);
        // An unsuccessful result does not stop the order, which is created with push status 0. An
        // exception here propagates and fails only this prisoner's order.
        Result<JSONObject> result = cfzxClient.post(savePrescriptionPath, body);
        if (CfzxClient.isSuccess(result) && result.getData() != null) {
            rx.setCfzxPrescriptionUrl(StringUtils.defaultIfBlank(result.getData().getString("prescriptionUrl"), url));
            rx.setPrescriptionId(result.getData().getString("prescriptionId"));
            rx.setRxOrderCode(result.getData().getString("rxOrderCode"));
            rx.setPushCfzxStatus(1);
        } else {
            rx.setPushCfzxStatus(0);
        }

        CreateSoDTO dto = new CreateSoDTO();
        dto.setOrderCode(orderCode);
        dto.setSysSource(channelCode);
        // A blank or non-numeric store code leaves storeId unset.
        if (StringUtils.isNumeric(StringUtils.trim(storeCode))) {
            dto.setStoreId(Long.valueOf(storeCode.trim()));
        }
        dto.setOrderCreateSource("1");
        dto.setOrderChannel(OrderDict.SO_ORDER_CHANNEL_MANUAL);
        dto.setPrisonerCode(prisonerCode);
        // The mobile is taken from the first row of the group only.
        dto.setPrisonerRelativeMobile(rows.get(0)[COL_RELATIVE_MOBILE]);
        dto.setIsRx(1);
        dto.setSoOrderRxDTO(rx);
        List<CreateSoItemDTO> items = new ArrayList<>();
        for (String[] row : rows) {
            // isNumeric accepts digits only, so "-1" or "1.5" fails this prisoner's whole order
            // after its image was already uploaded and pushed.
            if (!StringUtils.isNumeric(row[COL_MP_ID])) {
                throw new IllegalArgumentException("标品ID无效：" + row[COL_MP_ID]);
            }
            CreateSoItemDTO item = new CreateSoItemDTO();
            item.setMpId(Long.valueOf(row[COL_MP_ID]));
            // The store product id is set to the same value as the standard product id.
            item.setStoreMpId(item.getMpId());
            // A non-numeric quantity throws NumberFormatException, which run records as a failure
            // for this prisoner.
            item.setProductItemNum(new BigDecimal(row[COL_NUM]));
            items.add(item);
        }
        dto.setOrderItemList(items);
        InputDTO<CreateSoDTO> inputDTO = new InputDTO<>();
        inputDTO.setData(dto);
        inputDTO.setCompanyId(companyId);
        orderService.createOrder(inputDTO, true);
    }

    /**
     * Stops new imports from being accepted; queued ones still run while the JVM stays up.
     */
    @PreDestroy
    public void shutdown() {
        executor.shutdown();
    }
}
