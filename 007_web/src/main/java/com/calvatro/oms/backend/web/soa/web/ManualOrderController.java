/*
 * Exposes the "manualOrder" HTTP endpoints for orders entered by hand: single orders posted as
 * JSON, prison orders whose receiver comes from a dictionary entry, bulk imports from an Excel
 * sheet or from a zip holding one sheet plus prescription files, a disease lookup by SKU ids, and
 * a protected-file upload. Both single-order endpoints pass the request VO through covert, which
 * looks up the member by mobile and copies header, item, attachment, invoice, prescription and
 * share-amount data into a CreateSoDTO. They then send it with the session company id to
 * orderService.createOrder. The import endpoints first compare the sheet's first row with the
 * freight or freight2 header arrays and return a data-task id. When order creation fails, the
 * endpoints return code "-1" in the result, while failed upload, import and lookup checks are
 * thrown as business exceptions.
 */
package com.calvatro.oms.backend.web.soa.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.PrescriptionImportTypeEnum;
import com.calvatro.oms.backend.order.model.dto.CreateOrderOutput;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.CreateSoItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoAttachmentDTO;
import com.calvatro.oms.backend.order.model.dto.SoInvoiceDTO;
import com.calvatro.oms.backend.order.model.dto.SoInvoiceItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoItemRelationDTO;
import com.calvatro.oms.backend.order.model.dto.SoShareAmountDTO;
import com.calvatro.oms.backend.order.model.ycyl.TelemedicineVo;
import com.calvatro.oms.backend.order.service.ManualOrderService;
import com.calvatro.oms.backend.order.service.PrescriptionParseService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.soa.model.dto.ManualPrescriptionConfigurationRequest;
import com.calvatro.oms.backend.order.soa.oss.OssPicture;
import com.calvatro.oms.backend.order.soa.service.OrderService;
import com.calvatro.oms.backend.order.soa.ycyl.TelemedicineFeignService;
import com.calvatro.oms.backend.order.support.data.impt.ManualOrderImportHandler;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.oms.backend.util.OrderUtils;
import com.calvatro.oms.backend.util.OssPictureResult;
import com.calvatro.oms.backend.web.soa.vo.ManualOrderAttachmentVO;
import com.calvatro.oms.backend.web.soa.vo.ManualOrderItemVO;
import com.calvatro.oms.backend.web.soa.vo.ManualOrderVO;
import com.calvatro.oms.backend.web.soa.vo.ManualPrisonOrderVO;
import com.calvatro.oms.backend.web.soa.vo.MerchantProductListByPageAttributeVO;
import com.calvatro.project.message.CodeEnum;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.data.impt.DataImportHelper;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.excel.parser.ExcelParseConfig;
import com.calvatro.util.value.ValueUtils;

import golog.annotation.LogOperation;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.Validator;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.UserLoginRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.core.task.AsyncTaskExecutor;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 人工下单
 *
 */
@Api(tags = "")
@RequestMapping("manualOrder")
@RestController
public class ManualOrderController {

    /**
     * Both this logger and LOGGER, declared further down, are created for the same class, so
     * entries from either appear under the same logger name.
     */
    private static Logger logger = LoggerFactory.getLogger(ManualOrderController.class);

    /**
     * Both create endpoints call createOrder on this service with the flag true and read the
     * created order from the returned OutputDTO's data.
     */
    @Resource(name = "orderService")
    private OrderService orderService;

    @Resource
    private ManualOrderImportHandler manualOrderImportHandler;

    @Resource(name = "orderTaskExecutor")
    private AsyncTaskExecutor taskExecutor;

    @Resource
    private Validator validator;
    /**
     * importData builds its per-request importer from this injected instance through
     * DataImporter.Builder, turning column-name mapping checks off.
     */
    @Resource
    private DataImporter dataImporter;

    @Resource
    private TelemedicineFeignService telemedicineFeignService;

    @Resource
    private ManualOrderService manualOrderService;

    @Resource
    private SoService soService;

    /**
     * The prison zip import uses this to register its DataTask, and the id it returns is what the
     * endpoint sends back.
     */
    @Resource
    DataTaskManager dataTaskManager;

    /**
     * Receives the prison import's sheet bytes, the non-sheet files with their generated order
     * codes, the task and the data row count.
     */
    @Resource
    private PrescriptionParseService prescriptionParseService;

    /**
     * Expected header row of the /import template, in column order. checkHeaders compares cell i
     * with element i, so renaming or reordering an entry changes which files pass. Each label also
     * needs an identical key in importData's cfg.mapColName calls, where the leading "#" is part
     * of the matched text.
     */
    private final String[] freight = new String[]{
            "#外部订单号","#销售店铺","#会员手机号","#支付方式","#收货人","#收货人手机","#收货地址-省","#收货地址-市","#收货地址-区",
            "#详细地址","#配送方式","运费","预计发货日期","买家备注","商家备注","#标品ID","商品购买单价","#商品数量","用药人姓名",
            "用药人手机号","用药人身份证号","用药人常住地址-省","用药人常住地址-市","用药人常住地址-区","用药人常住地址-详细地址",
            "用药人今日体温","用药人异常症状","用药人14天内有境外、高危地区旅居史","用药人性别","用药人年龄","已确认疾病",
            "是否服用过本次开具药品","是否对该药物过敏","是否有不良反应","简历或报告单","处方笺URL","发票类型","发票抬头类型",
            "发票抬头","开票形式", "发票内容","单位地址","单位电话","开户银行","开户行账号","纳税人识别号","指定仓库发货"};

    // 监狱平台批量导入模板表头
    private final String[] freight2 = new String[]{"*服役号","家属联系方式","*标品ID","*数量"};

    @PostMapping("/createOrder")
    @ResponseBody
    @LogOperation("人工下单")
    public ObjectResult<CreateOrderOutput> createOrder(@RequestBody @Valid ManualOrderVO manualOrderDTO) {
        logger.info("【人工下单】请求参数为：{}", JSON.toJSONString(manualOrderDTO));
        CreateOrderOutput createOrderOutput = new CreateOrderOutput();
        CreateSoDTO dto=covert(manualOrderDTO);
        // Set after covert, so these values replace whatever covert derived. In particular, the
        // channel covert took from the VO (or its default of 1) never reaches the order on this
        // path.
        dto.setOrderCreateSource("1");
        logger.info("【人工下单】默认订单来源为：人工下单");
        dto.setOrderChannel(OrderDict.SO_ORDER_CHANNEL_MANUAL);
        try {
            InputDTO<CreateSoDTO> inputDTO = new InputDTO<>();
            inputDTO.setData(dto);
            inputDTO.setCompanyId(SessionHelper.getCompanyId());
            OutputDTO<CreateOrderOutput> outPut = orderService.createOrder(inputDTO, true);
            createOrderOutput = outPut.getData();
            // Runs only after the order exists, so if this throws, the order is already created
            // but the caller receives "-1".
            manualOrderService.saveEpidemicDrugUseInfoByManualOrder(manualOrderDTO.getEpidemicDrugVO(),createOrderOutput);
            try {
                // Wrapped in its own try so that a messaging failure cannot turn a created order
                // into an error response.
                soService.sendMsg(createOrderOutput.getOrderCode());
            }catch (Exception e){
                OdyExceptionFactory.log(e);
                LOGGER.error("人工下单 发送短信失败={}", e.getMessage());
            }

            //创建订单失败，返回异常
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(getClass()).error("创建订单失败", e);
            // createOrderOutput is still the empty object created above if createOrder itself
            // threw, or it is the real output if a later step failed.
            return new ObjectResult<>("-1", e.getMessage(), createOrderOutput);

        }
        return ObjectResult.ok(createOrderOutput);
    }

    /**
     * 监狱订单录入
     * @param manualOrderVO
     * @return
     */
    @PostMapping("/prison/createOrder")
    @ResponseBody
    @LogOperation("监狱平台-订单录入")
    public ObjectResult<CreateOrderOutput> prisonCreateOrder(@RequestBody @Valid ManualPrisonOrderVO manualOrderVO) {
        // Follows createOrder but fills every receiver field from a dictionary entry instead of
        // the request, generates its own order code, and skips the epidemic info and message
        // steps.
        logger.info("【监狱平台-订单录入】请求参数为：{}", JSON.toJSONString(manualOrderVO));
        CreateOrderOutput createOrderOutput = new CreateOrderOutput();
        // covert sees a ManualPrisonOrderVO here, so it also copies the prisoner code and relative
        // mobile into the DTO.
        CreateSoDTO dto=covert(manualOrderVO);
        dto.setOrderCreateSource("1");
        dto.setOrderChannel(OrderDict.SO_ORDER_CHANNEL_MANUAL);

        //获取监狱收货人信息
        String codeName = OrderDictUtils.getCodeName("PRISON_RECEIVE_INFO", manualOrderVO.getOrderSysSource());
        // A missing or blank dictionary value stops the request before any order is built and
        // returns "-1" with an empty output.
        if(StringUtils.isBlank(codeName)){
            return new ObjectResult<>("-1", "没有收件人信息,请联系管理员", createOrderOutput);
        }

        // Items with a blank medical standard get the placeholder "无", so no item reaches
        // createOrder with a blank value.
        if (!CollectionUtils.isEmpty(dto.getOrderItemList())) {
            for (CreateSoItemDTO itemDTO : dto.getOrderItemList()) {
                if (StringUtils.isBlank(itemDTO.getMedicalStandard())){
                    itemDTO.setMedicalStandard("无");
                }
            }
        }

        // The dictionary value must parse as a JSON object. It is parsed outside the try, so
        // malformed JSON propagates as an exception instead of producing "-1". For any key the
        // object lacks, fastjson's getString returns null, and that null overwrites the receiver
        // field covert had copied from the VO.
        JSONObject receiveInfo = JSON.parseObject(codeName);
        // The order code is generated here from OrderUtils with a random3 value, and the same code
        // also becomes the outer order code.
        dto.setOrderCode(OrderUtils.getOrderCode((long) OrderUtils.random3()));
        dto.setOutOrderCode(dto.getOrderCode());
        dto.setGoodReceiverName(receiveInfo.getString("goodReceiverName"));
        dto.setGoodReceiverMobile(receiveInfo.getString("goodReceiverMobile"));
        dto.setGoodReceiverProvinceCode(receiveInfo.getString("goodReceiverProvinceCode"));
        dto.setGoodReceiverProvince(receiveInfo.getString("goodReceiverProvince"));
        dto.setGoodReceiverCity(receiveInfo.getString("goodReceiverCity"));
        dto.setGoodReceiverCityCode(receiveInfo.getString("goodReceiverCityCode"));
        dto.setGoodReceiverAreaCode(receiveInfo.getString("goodReceiverAreaCode"));
        dto.setGoodReceiverArea(receiveInfo.getString("goodReceiverArea"));
        dto.setGoodReceiverAddress(receiveInfo.getString("goodReceiverAddress"));
        dto.setGoodReceiverStreetName(receiveInfo.getString("goodReceiverStreetName"));
        dto.setGoodReceiverStreetCode(receiveInfo.getString("goodReceiverStreetCode"));
        dto.setGoodReceiverLat(receiveInfo.getString("goodReceiverLat"));
        dto.setGoodReceiverLng(receiveInfo.getString("goodReceiverLng"));

        logger.info("订单录入收件人信息：{}",receiveInfo.toJSONString());

        // Unlike createOrder, a failure here is only logged through LogUtils and is not passed to
        // OdyExceptionFactory.log.
        try {
            InputDTO<CreateSoDTO> inputDTO = new InputDTO<>();
            inputDTO.setData(dto);
            inputDTO.setCompanyId(SessionHelper.getCompanyId());
            createOrderOutput = orderService.createOrder(inputDTO, true).getData();
            //创建订单失败，返回异常
        } catch (Exception e) {
            LogUtils.getLogger(getClass()).error("创建订单失败", e);
            return new ObjectResult<>("-1", e.getMessage(), createOrderOutput);
        }
        return ObjectResult.ok(createOrderOutput);
    }

    /**
     * Reads the upload from the "fileData" part and the channel and store from request parameters,
     * and requires both the file and a non-blank channel. It unpacks the zip into one sheet and at
     * least one other file, validates the sheet, registers a new DataTask, hands everything to
     * prescriptionParseService and returns the task id. storeCode is passed on without a blank
     * check.
     */
    @ApiOperation("监狱平台-批量订单导入")
    @PostMapping("/prison/import")
    public ObjectResult<Long> prisonImportData(MultipartHttpServletRequest request, HttpServletResponse response) throws Exception {
        MultipartFile multipartFile = request.getFile("fileData");
        String channelCode = request.getParameter("sysSourceCode");
        String storeCode = request.getParameter("storeCode");
        logger.info("监狱平台批量订单导入开始,channelCode:{},storeCode:{}",channelCode,storeCode);
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("070256", new Object[]{});
        }
        if (StringUtils.isBlank(channelCode)) {
            throw OdyExceptionFactory.businessException("050438", new Object[]{});
        }

        //校验是否是zip压缩包
        String packageName = multipartFile.getOriginalFilename();
        // String.matches must match the whole name and is case-sensitive, so "orders.zip" passes
        // while "orders.ZIP" and "orders.zip.bak" are rejected.
        if (!packageName.matches(".*\\.zip")) {
            throw OdyExceptionFactory.businessException("010141", new Object[]{});
        }

        // The charset given to ZipInputStream decodes entry names, so names are read as GBK
        // instead of the default UTF-8.
        ZipInputStream zs  = new ZipInputStream(multipartFile.getInputStream(), Charset.forName("GBK"));
        byte[] file = null;

        List<JSONObject> xlsList = new ArrayList<>();
        List<JSONObject> picList = new ArrayList<>();

        try {
            // An empty archive, or a stream that is not a zip at all, yields no first entry and is
            // reported as a non-standard zip.
            ZipEntry ze = zs.getNextEntry();
            if(ze==null){
                throw OdyExceptionFactory.businessException("232006", new Object[]{"压缩文件非zip标准文件"});
            }
            do {
                // ZipInputStream often reports an entry's size as -1 until its data is read, so
                // those entries are still read; only directories and entries declaring size 0 are
                // skipped.
                if (!ze.isDirectory() && ze.getSize() != 0) {
                    // Drops any folder path, so "orders/a.xlsx" is stored as "a.xlsx". Files with
                    // the same name in different folders are both kept under that one name.
                    String filename = ze.getName().substring(ze.getName().lastIndexOf("/") + 1);
                    // readEntry must consume the current entry before getNextEntry moves on, and
                    // it keeps the whole entry in memory.
                    file = readEntry(zs);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("fileName",filename);
                    jsonObject.put("bytes",file);

                    // Both patterns are case-sensitive whole-name matches, so ".xlsx" and ".xls"
                    // files become sheets, while ".XLSX" or any other file goes to picList.
                    if(filename.matches(".*\\.xlsx") || filename.matches(".*\\.xls")){
                        xlsList.add(jsonObject);
                    } else {
                        // Each non-sheet file gets its own generated order code here, before the
                        // sheet is read. How these files are matched to sheet rows is left to
                        // prescriptionParseService.
                        String orderCode = OrderUtils.getOrderCode((long) OrderUtils.random3());
                        jsonObject.put("orderCode",orderCode);
                        picList.add(jsonObject);
                    }
                }
            } while ((ze = zs.getNextEntry()) != null);
        } finally {
            // Closing the zip stream also closes the multipart input stream it wraps.
            zs.close();
        }
        // The checks run in a fixed order: an archive with no usable files fails first, then
        // anything other than exactly one sheet, then a sheet with no accompanying files.
        if(CollectionUtils.isEmpty(xlsList) && CollectionUtils.isEmpty(picList)){
            throw OdyExceptionFactory.businessException("010140", new Object[]{});
        }
        if(CollectionUtils.isEmpty(xlsList) || xlsList.size()>1){
            throw OdyExceptionFactory.businessException("232006", new Object[]{"请上传一个订单表格文件"});
        }
        if(CollectionUtils.isEmpty(picList)){
            throw OdyExceptionFactory.businessException("232006", new Object[]{"请上传处方笺"});
        }
        JSONObject xlsJson = xlsList.get(0);
        InputStream xlxStream=new ByteArrayInputStream(xlsJson.getBytes("bytes"));
        // WorkbookFactory detects the format from the bytes, so either an .xls or an .xlsx sheet
        // is accepted here.
        Workbook workbook = WorkbookFactory.create(xlxStream);
        Sheet sheet = workbook.getSheetAt(0);
        // Throws if the header differs from freight2 or if there are more than 500 data rows;
        // otherwise it returns the data row count passed on below.
        int rowNum = checkHeader2(sheet);
        // The task starts in the new status, with the prison prescription upload type and the
        // zip's name. Its company id comes from SystemContext, while the create endpoints use
        // SessionHelper.
        DataTask dt = new DataTask();
        dt.setStartTime(new Date());
        dt.setStatus(SoConstant.TASK_STATUS_NEW);
        dt.setTaskType(PrescriptionImportTypeEnum.PRISON_PRESCRIPTION_ORDER_UPLOAD.getCode());
        dt.setFileName(packageName);
        dt.setCompanyId(SystemContext.getCompanyId());
        dt.setType(1);
        dt.setPool("OMS");
        // 创建任务
        Long taskId = dataTaskManager.addTask(dt);

        // The task is already registered when this runs, so if this call throws, the caller gets
        // the exception and never sees the task id.
        prescriptionParseService.uploadCfzxAndBatchCreateSo(storeCode,channelCode,xlsJson,picList,dt,rowNum);

        return ObjectResult.ok(taskId);
    }

    /**
     * On ZipInputStream, read returns -1 at the end of the current entry, not at the end of the
     * archive, so this copies exactly one entry in 8192-byte chunks.
     */
    private static byte[] readEntry(ZipInputStream zs) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = zs.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }

    /**
     * Builds the CreateSoDTO for both create endpoints. It resolves the member id through
     * getUserInfo and falls back to the session user's nickname for the user name. It then copies
     * header, attachment and item fields, builds the zeroed share amounts and an invoice when one
     * is sent, lets manualOrderService add prescription data, and finally copies the prison-only
     * fields. The item list on the VO must be non-null, because the loop over it has no null
     * check.
     */
    private CreateSoDTO covert(ManualOrderVO manualOrderVO) {
        CreateSoDTO dto = new CreateSoDTO();
        getUserInfo(manualOrderVO, dto);
        UserInfo user = SessionHelper.getUser();
        String userName = user != null ? user.getNickname() : null;
        // ValueUtils.ifNull chooses between the VO's user name and the session nickname, and that
        // nickname is null when no user is logged in.
        dto.setUserName(ValueUtils.ifNull(manualOrderVO.getUserName(), userName));
        dto.setUserMobile(manualOrderVO.getMobile());
        dto.setSalesmanId(manualOrderVO.getSalesmanId());
        dto.setSalesmanName(manualOrderVO.getSalesmanName());
        dto.setGoodReceiverName(manualOrderVO.getConsigneeName());
        dto.setGoodReceiverMobile(manualOrderVO.getConsigneePhone());
        dto.setGoodReceiverProvince(manualOrderVO.getGoodReceiverProvince());
        dto.setGoodReceiverProvinceCode(manualOrderVO.getGoodReceiverProvinceCode());
        dto.setGoodReceiverCity(manualOrderVO.getGoodReceiverCity());
        dto.setGoodReceiverCityCode(manualOrderVO.getGoodReceiverCityCode());
        dto.setGoodReceiverArea(manualOrderVO.getGoodReceiverArea());
        dto.setGoodReceiverAreaCode(manualOrderVO.getGoodReceiverAreaCode());
        dto.setGoodReceiverAddress(manualOrderVO.getReceiveDetailAddress());
        dto.setGoodReceiverPostcode(manualOrderVO.getGoodReceiverPostcode());
        dto.setExpectDeliverDate(manualOrderVO.getDeliveryDate());
        dto.setOrderRemarkUser(manualOrderVO.getCustomerRemark());
        dto.setOrderRemarkMerchant2user(manualOrderVO.getMerchantRemark());
        dto.setOrderRemarkCompany(manualOrderVO.getPlatformRemark());
        dto.setOrderPaymentType(manualOrderVO.getOrderPaymentType());
        // The ternary keeps a missing delivery id as null; String.valueOf on a null object would
        // otherwise produce the text "null".
        dto.setOrderDeliveryMethodId(manualOrderVO.getOrderDeliveryId() == null ? null : String.valueOf(manualOrderVO.getOrderDeliveryId()));
        dto.setManualType(1);
        dto.setOrderCreateTime(new Date());
        dto.setOrderStatus(manualOrderVO.getConfirmStatus());
        dto.setMerchantId(manualOrderVO.getMerchantId());
        dto.setMerchantName(manualOrderVO.getMerchantName());
        dto.setCustomerId(manualOrderVO.getCustomerId());
        dto.setCustomerName(manualOrderVO.getCustomerName());
        dto.setCustomerType(manualOrderVO.getCustomerType());
        // Takes the VO's channel when present and otherwise uses 1. Both create endpoints
        // overwrite this afterwards with the manual channel constant.
        if (manualOrderVO.getChannel() != null) {
            dto.setOrderChannel(Integer.valueOf(manualOrderVO.getChannel()));
        } else {
            dto.setOrderChannel(1);
        }
        dto.setStoreId(manualOrderVO.getStoreId());
        dto.setStoreName(manualOrderVO.getStoreName());
        dto.setWarehouseId(manualOrderVO.getWarehouseId());
        dto.setOrderCode(manualOrderVO.getOrderCode());
        // The product amount and the order amount both come from the product total, and the
        // delivery fee is stored separately, not added to either.
        dto.setProductAmount(manualOrderVO.getProductTotalAmount());
        dto.setOrderDeliveryFee(manualOrderVO.getOrderDeliveryFee());
        // 订单原始的快递费
        dto.setOriginalDeliveryFee(manualOrderVO.getOrderDeliveryFee());
        dto.setOrderAmount(manualOrderVO.getProductTotalAmount());
        dto.setOrderPaymentStatus(manualOrderVO.getOrderPaymentStatus());
        dto.setOrderSource(SoConstant.ORDER_SOURCE_NORMAL);
        // 系统来源
        dto.setSysSource(manualOrderVO.getOrderSysSource());
        // Channel mode is looked up for this single sys source, and it stays null when the
        // returned map has no entry for that source.
        Map<String, String> channelIdChannelModeMap = soService.getChannelMap(Arrays.asList(dto.getSysSource()));
        String channelMode = channelIdChannelModeMap.get(dto.getSysSource());
        dto.setChannelMode(channelMode);
        dto.setOrderType(manualOrderVO.getOrderType());
        dto.setCurrency(manualOrderVO.getCurrency());
        dto.setCurrencyName(manualOrderVO.getCurrencyName());
        dto.setCurrencyRate(manualOrderVO.getExchangRate());
        // ***附件
        List<ManualOrderAttachmentVO> manualOrderAttachmentDTOList = manualOrderVO.getManualOrderAttachmentVOList();
        // Spring's BeanUtils copies attachment fields by matching property names. A null or empty
        // list leaves the DTO's attachment list unset.
        if (CollectionUtils.isNotEmpty(manualOrderAttachmentDTOList)) {
            List<SoAttachmentDTO> soAttachmentDTOList = Lists.newArrayList();
            SoAttachmentDTO soAttachmentDTO;
            for (ManualOrderAttachmentVO manualOrderAttachmentDTO : manualOrderAttachmentDTOList) {
                soAttachmentDTO = new SoAttachmentDTO();
                BeanUtils.copyProperties(manualOrderAttachmentDTO, soAttachmentDTO);
                soAttachmentDTOList.add(soAttachmentDTO);
            }
            dto.setSoAttachmentDTOList(soAttachmentDTOList);
        }

        // ***商品条目
        List<CreateSoItemDTO> orderItemList = Lists.newArrayList();
        CreateSoItemDTO orderItem;
        // Each VO item becomes one CreateSoItemDTO. The item's order code is taken from the VO, so
        // it is whatever the VO carried when covert ran.
        for (ManualOrderItemVO manualOrderItemDTO : manualOrderVO.getManualOrderItemVOList()) {
            orderItem = new CreateSoItemDTO();
            orderItem.setProductItemNum(manualOrderItemDTO.getProductItemNum());
            // parseStandard turns the "name:value;name:value" sale attribute into a JSON array, or
            // into null when the attribute is blank.
            orderItem.setStandard(parseStandard(manualOrderItemDTO.getSaleAttribute()));
            orderItem.setMedicalStandard(manualOrderItemDTO.getMedicalStandard());
            orderItem.setMpId(manualOrderItemDTO.getMpId());
            orderItem.setStoreMpId(manualOrderItemDTO.getId());
            orderItem.setWholeCategoryId(manualOrderItemDTO.getFullIdPath());
            orderItem.setWholeCategoryName(manualOrderItemDTO.getFullNamePath());
            orderItem.setMerchantId(manualOrderItemDTO.getMerchantId());
            orderItem.setProductCname(manualOrderItemDTO.getChineseName());
            orderItem.setCode(manualOrderItemDTO.getCode());
            orderItem.setThirdMerchantProductCode(manualOrderItemDTO.getThirdMerchantProductCode());
            orderItem.setType(manualOrderItemDTO.getType());
            orderItem.setFreightTemplateId(manualOrderItemDTO.getFreightTemplateId());
            orderItem.setPlaceOfOrigin(manualOrderItemDTO.getCountryOfOriginName());
            orderItem.setBrandId(manualOrderItemDTO.getBrandId());
            orderItem.setBrandName(manualOrderItemDTO.getBrandName());
            orderItem.setCategoryId(manualOrderItemDTO.getCategoryId());
            orderItem.setCategoryName(manualOrderItemDTO.getCategoryName());
            orderItem.setUnit(manualOrderItemDTO.getMainUnitName());
            orderItem.setProductPicPath(manualOrderItemDTO.getMainPictureUrl());
            orderItem.setBarCode(manualOrderItemDTO.getBarCode());
            orderItem.setProductGrossWeight(manualOrderItemDTO.getGrossWeight());
            orderItem.setNetWeight(manualOrderItemDTO.getNetWeight());
            orderItem.setExtInfo(manualOrderItemDTO.getExtInfo());
            orderItem.setArtNo(manualOrderItemDTO.getArtNo());
            // A missing price is treated as zero, and the original price and sale price are both
            // set to this one value.
            BigDecimal salePriceWithTax = manualOrderItemDTO.getSalePriceWithTax() == null ? BigDecimal.ZERO : manualOrderItemDTO.getSalePriceWithTax();
            orderItem.setProductPriceOriginal(salePriceWithTax);
            orderItem.setProductPriceMarket(manualOrderItemDTO.getMarketPrice());
            orderItem.setProductPriceSale(salePriceWithTax);
            // The quantity must be non-null for multiply. For example, 12.345 × 3 = 37.035, which
            // HALF_UP at two decimals rounds to 37.04.
            orderItem.setProductItemAmount(salePriceWithTax.multiply(manualOrderItemDTO.getProductItemNum()).setScale(2, BigDecimal.ROUND_HALF_UP));
            orderItem.setWarehouseId(manualOrderItemDTO.getWarehouseId());
            orderItem.setOrderCode(manualOrderVO.getOrderCode());
            orderItem.setStoreId(manualOrderItemDTO.getStoreId());
            // The virtual warehouse id is filled with the same value as the warehouse id.
            orderItem.setVirtalWarehouseId(manualOrderItemDTO.getWarehouseId());
            orderItem.setWarehouseType(manualOrderItemDTO.getWarehouseType());
            orderItem.setWarehouseCode(manualOrderItemDTO.getWarehouseCode());
            orderItem.setContractCode(manualOrderItemDTO.getContractCode());
            orderItem.setSettleMethod(manualOrderItemDTO.getPaymentMethod());
            orderItem.setRemark(manualOrderItemDTO.getRemark());
            orderItem.setProductSaleType(manualOrderItemDTO.getProductSaleType());
            orderItem.setPurchasePrice(manualOrderItemDTO.getPurchasePrice());
            orderItem.setSupplierId(manualOrderItemDTO.getSupplierId());
            orderItem.setSupplierName(manualOrderItemDTO.getSupplierName());
            orderItem.setIsInnerSupplier(manualOrderItemDTO.getIsInnerSupplier());
            //订单项均摊
            orderItem.setSoShareAmountDTO(buildSoShareAmountDTO(orderItem.getProductItemAmount()));
            orderItemList.add(orderItem);
            // The relation list is created on the first pass of the loop, so after at least one
            // item the DTO always carries a non-null list, even when no item adds a relation.
            List<SoItemRelationDTO> soItemRelationPOList = dto.getSoItemRelationList();
            if(soItemRelationPOList == null) {
                soItemRelationPOList = com.google.common.collect.Lists.newArrayList();
                dto.setSoItemRelationList(soItemRelationPOList);
            }
            // Objects.equals compares the boxed value, so only items whose typeOfProduct equals 4
            // add a relation entry, and a null type never matches.
            if(Objects.equals(manualOrderItemDTO.getTypeOfProduct(),4)) {
                SoItemRelationDTO soItemRelationDto = buildSoItemRelationDto(dto,manualOrderItemDTO);
                soItemRelationPOList.add(soItemRelationDto);
                dto.setSoItemRelationList(soItemRelationPOList);
            }
        }
        // 订单项放入dto
        dto.setOrderItemList(orderItemList);
        // 订单均摊
        dto.setSoShareAmountDTO(buildSoShareAmountDTO(dto.getOrderAmount()));
        // An invoice VO produces one SoInvoiceDTO copied from it, with one invoice item per order
        // item that carries only that item's store product id.
        if(manualOrderVO.getSoInvoiceVO() !=null){
            List<SoInvoiceDTO> soInvoiceDTOList= new ArrayList<>();
            List<SoInvoiceItemDTO> soInvoiceItemDTOList = new ArrayList<>();
            for (CreateSoItemDTO createSoItemDTO : dto.getOrderItemList()){
                SoInvoiceItemDTO soInvoiceItemDTO = new SoInvoiceItemDTO();
                soInvoiceItemDTO.setMpId(createSoItemDTO.getStoreMpId());
                soInvoiceItemDTOList.add(soInvoiceItemDTO);
            }
            SoInvoiceDTO soInvoiceDTO = com.calvatro.util.BeanUtils.copyProperties(manualOrderVO.getSoInvoiceVO(),SoInvoiceDTO.class);
            soInvoiceDTO.setSoInvoiceItemDTOList(soInvoiceItemDTOList);
            soInvoiceDTOList.add(soInvoiceDTO);
            dto.setSoInvoiceDTOList(soInvoiceDTOList);
        }

        // Prescription data from the VO is mapped onto the DTO by manualOrderService after all
        // items and invoices have been built.
        manualOrderService.setManualOrderOrderRxDTO(manualOrderVO.getSoOrderRxVO(),dto);
        // 监狱-人工下单独有字段
        if(manualOrderVO instanceof ManualPrisonOrderVO){
            // Reached when the caller passes a ManualPrisonOrderVO, as prisonCreateOrder does.
            dto.setPrisonerCode(((ManualPrisonOrderVO) manualOrderVO).getPrisonerCode());
            dto.setPrisonerRelativeMobile(((ManualPrisonOrderVO) manualOrderVO).getPrisonerRelativeMobile());
        }
        return dto;
    }

    /**
     * Group 1 is everything before the first colon, and group 2 is the rest, which must be at
     * least one character. For example, "color:red:dark" gives the name "color" and the value
     * "red:dark".
     */
    final static Pattern STANDARD = Pattern.compile("([^:]+):(.+)");
    final static Logger LOGGER = LoggerFactory.getLogger(ManualOrderController.class);

    /**
     * Splits on ";" and keeps each pair that matches STANDARD as a {name, value} map. Pairs such
     * as "size", ":x" or "a:" are dropped, and whitespace is kept as typed. For example,
     * "color:red;size:L" gives [{"name":"color","value":"red"},{"name":"size","value":"L"}]. Blank
     * input returns null, and input with no valid pair returns "[]".
     */
    static String parseStandard(String standard) {
        LOGGER.info("开始解析商品规格：{}", standard);
        if (StringUtils.isBlank(standard)) {
            return null;
        }
        String res = JSON.toJSONString(Stream.of(standard.split(";"))
                .map(pair -> {
                    Matcher m = STANDARD.matcher(pair);
                    if (m.matches()) {
                        return ImmutableMap.of("name", m.group(1), "value", m.group(2));
                    }

                    return null;
                }).filter(Objects::nonNull).collect(Collectors.toList()));
        LOGGER.info("解析商品规格结果：{}", res);
        return res;
    }

    // 创建子订单附加项
    private SoItemRelationDTO buildSoItemRelationDto(CreateSoDTO soDto,ManualOrderItemVO item) {
        // Uses the DTO's order code and merchant id as they stand when covert calls it. If UUID
        // generation fails, the stack trace is printed and the id stays null. The amount is the
        // item's unit sale price with tax as given, so it can be null, unlike the zero default
        // covert applies.
        SoItemRelationDTO soItemRelationDto = new SoItemRelationDTO();
        try {
            soItemRelationDto.setId(SEQUtil.getUUID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        soItemRelationDto.setOrderCode(soDto.getOrderCode());
        soItemRelationDto.setMpId(item.getId());
        soItemRelationDto.setCode(item.getCode());
        soItemRelationDto.setMerchantId(soDto.getMerchantId());
        soItemRelationDto.setProductItemNum(item.getProductItemNum());
        soItemRelationDto.setProductPicPath(item.getMainPictureUrl());
        soItemRelationDto.setProductCname(item.getChineseName());
        soItemRelationDto.setProductItemAmount(item.getSalePriceWithTax());
        return soItemRelationDto;
    }

    // 创建均摊对象（人工下单不做均摊，但要设置为0）
    private SoShareAmountDTO buildSoShareAmountDTO(BigDecimal amount) {
        // Called once per item with its line amount and once with the order amount; the amount is
        // passed through unchanged, even when null.
        SoShareAmountDTO soShareAmountDTO = new SoShareAmountDTO();
        soShareAmountDTO.setAmount(amount);
        soShareAmountDTO.setAmountShareCoupon(BigDecimal.ZERO);
        soShareAmountDTO.setOrderReferralAmount(BigDecimal.ZERO);
        soShareAmountDTO.setPlatformAmountShareCoupon(BigDecimal.ZERO);
        soShareAmountDTO.setPmGiftCardAmount(BigDecimal.ZERO);
        soShareAmountDTO.setPmPaidByAccount(BigDecimal.ZERO);
        soShareAmountDTO.setPmUsedMoney(BigDecimal.ZERO);
        soShareAmountDTO.setPmUsedPoints(0L);
        soShareAmountDTO.setSellerAmountShareCoupon(BigDecimal.ZERO);
        LOGGER.info("soShareAmountDTO-----> " + JSON.toJSONString(soShareAmountDTO));
        return soShareAmountDTO;
    }

    /**
     * Turns attribute VOs into a JSON array of ordered name/value maps, replacing a null name or
     * value with an empty string. An empty input list returns null instead of "[]".
     */
    private String setExtInfo(List<MerchantProductListByPageAttributeVO> merchantProductListByPageAttributeOutDTOList) {
        String extInfo = null;
        List<Map<String, String>> list = new ArrayList<>();
        for (MerchantProductListByPageAttributeVO merchantProductListByPageAttributeOutDTO : merchantProductListByPageAttributeOutDTOList) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("name", merchantProductListByPageAttributeOutDTO.getAttName() != null ? merchantProductListByPageAttributeOutDTO.getAttName() : "");
            map.put("value", merchantProductListByPageAttributeOutDTO.getAttValue() != null ? merchantProductListByPageAttributeOutDTO.getAttValue() : "");
            list.add(map);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            extInfo = JSON.toJSONString(list);
        }
        return extInfo;
    }

    /**
     * Accepts only .xlsx, because the header is read with XSSFWorkbook. Any header mismatch
     * rejects the file before import. The workbook is closed before importing, and the importer
     * reads the multipart file again through DataImportHelper. The result carries the id of the
     * DataTask the importer leaves in its context.
     */
    @ApiOperation("导入")
    @PostMapping("/import")
    public ObjectResult<Long> importData(MultipartHttpServletRequest request, HttpServletResponse response) throws Exception {
        MultipartFile multipartFile = request.getFile("fileData");
        if (multipartFile == null) {
            throw OdyExceptionFactory.businessException("070256", new Object[]{});
        }
        int sum;
        try (InputStream stream = multipartFile.getInputStream(); XSSFWorkbook workbook = new XSSFWorkbook(stream)) {
            Sheet sheet = workbook.getSheetAt(0);
            // getPhysicalNumberOfCells counts only cells that exist. For example, header cells in
            // columns 0, 1, 2 and 4 give a count of 4, so column 3 is checked and counted as a
            // mismatch, but column 4 is never compared.
            int cellLength = sheet.getRow(0).getPhysicalNumberOfCells();
            sum = checkHeaders(sheet.getRow(0), cellLength);
        }
        // Any mismatch rejects the file. A header with fewer columns than freight still passes
        // when every present column matches.
        if (sum > 0) {
            throw OdyExceptionFactory.businessException("010143", new Object[]{});
        }
        //关闭列名映射校验
        DataImporter flyweight = DataImporter.Builder.create(dataImporter).checkColNameMapping(false).build();
        ExcelParseConfig cfg = new ExcelParseConfig();
        // Each freight label is mapped to the field name the import handler receives. Matching is
        // by label, so the order of these calls does not have to follow the column order.
        cfg.mapColName("#外部订单号", "outOrderCode");
        cfg.mapColName("#销售店铺", "storeCode");
        cfg.mapColName("#会员手机号", "mobile");
        cfg.mapColName("#支付方式", "paymentType");
        cfg.mapColName("#收货人", "goodReceiverName");
        cfg.mapColName("#收货人手机", "goodReceiverMobile");
        cfg.mapColName("#收货地址-省", "goodReceiverProvince");
        cfg.mapColName("#收货地址-市", "goodReceiverCity");
        cfg.mapColName("#收货地址-区", "goodReceiverCounty");
        cfg.mapColName("#详细地址", "goodReceiverAddress");
        cfg.mapColName("#配送方式", "orderDeliveryMethod");
        cfg.mapColName("运费", "orderDeliveryFee");
        cfg.mapColName("预计发货日期", "doLogisticsTime");
        cfg.mapColName("买家备注", "buyerRemark");
        cfg.mapColName("商家备注", "merchantNote");
        cfg.mapColName("#标品ID", "skuId");
        cfg.mapColName("商品购买单价", "productPriceSale");
        cfg.mapColName("#商品数量", "productItemNum");
        cfg.mapColName("用药人姓名", "patientUserName");
        cfg.mapColName("用药人手机号", "patientMobile");
        cfg.mapColName("用药人身份证号", "drugUserIDNumber");
        cfg.mapColName("用药人常住地址-省", "drugUserProvince");
        cfg.mapColName("用药人常住地址-市", "drugUserCity");
        cfg.mapColName("用药人常住地址-区", "drugUserCounty");
        cfg.mapColName("用药人常住地址-详细地址", "drugUserDetailedAddress");
        cfg.mapColName("用药人今日体温", "drugUserTemperature");
        cfg.mapColName("用药人异常症状", "drugUserErrorState");
        cfg.mapColName("用药人14天内有境外、高危地区旅居史", "drugUserLivingHistory");
        cfg.mapColName("用药人性别", "drugUserGender");
        cfg.mapColName("用药人年龄", "drugUserAge");
        cfg.mapColName("已确认疾病", "determineDisease");
        cfg.mapColName("是否对该药物过敏", "isDrugAllergy");
        cfg.mapColName("简历或报告单", "medicalRecordReporturl");
        cfg.mapColName("是否服用过本次开具药品", "isDrug");
        cfg.mapColName("是否有不良反应", "errorReaction");
        cfg.mapColName("处方笺URL", "prescriptionUrl");
        cfg.mapColName("发票类型", "invoiceType");
        cfg.mapColName("发票抬头类型", "invoiceTitleType");
        cfg.mapColName("发票抬头", "invoice");
        cfg.mapColName("开票形式", "invoiceModeStr");
        cfg.mapColName("发票内容", "invoiceContent");
        cfg.mapColName("单位地址", "companyAddress");
        cfg.mapColName("单位电话", "companyPhone");
        cfg.mapColName("开户银行", "bankDeposit");
        cfg.mapColName("开户行账号", "bankAccount");
        cfg.mapColName("纳税人识别号", "payerRegisterNo");
        cfg.mapColName("指定仓库发货", "assignWarehouseCode");


        Map<String, Object> param = Maps.newHashMap();
        ImportContext ctx = flyweight.importData(manualOrderImportHandler, cfg, DataImportHelper.createDataImportParam(multipartFile, param));

        // The importer must store the DataTask under the key "task" in the returned context for
        // the id to be read.
        DataTask task = (DataTask) ctx.get("task");
        return ObjectResult.ok(task.getId());
    }

    /**
     * Rejects an empty or null SKU list. The ids are de-duplicated, sorted and comma-joined for
     * the lookup, and any lookup failure is logged with its message and replaced by a business
     * exception.
     */
    @ApiOperation("人工下单-疾病查询接口")
    @PostMapping("/storePrescriptionConfiguration")
    public ObjectResult<List<TelemedicineVo>> storePrescriptionConfiguration(@RequestBody ManualPrescriptionConfigurationRequest request) {
        // 校验
        if (CollectionUtils.isEmpty(request.getSkuIds())) {
            throw OdyExceptionFactory.businessException("800154", new Object[]{});
        }
        // 转化
        String ids = coverSkuIds(request.getSkuIds());
        List<TelemedicineVo> telemedicineVos = null;
        try {
            telemedicineVos = manualOrderService.queryDiseaseBySpuIds(ids);
        } catch(Exception e) {
            LOGGER.error("调用远程医疗-疾病查询接口异常：{}", e.getMessage());
            throw OdyExceptionFactory.businessException("800155", new Object[]{});
        }

        return ObjectResult.ok(telemedicineVos);
    }

    /**
     * TreeSet removes duplicates and sorts in natural string order. For example, ["20","3","20"]
     * becomes "20,3". A null element makes TreeSet throw, and an empty list returns null.
     */
    private String coverSkuIds(List<String> list) {
        StringBuilder str = new StringBuilder();
        List<String> arrayList = new ArrayList<>(new TreeSet<>(list));
        if (CollectionUtils.isNotEmpty(arrayList)) {
            return String.join(",", arrayList);
        }

        return null;
    }

    /**
     * Rejects a missing file. Any upload failure, including the RuntimeException raised for an
     * unsuccessful result, becomes a business exception; otherwise the stored file reference is
     * returned as a string.
     */
    @ApiOperation("人工下单-病例历史或者报告单上传")
    @PostMapping("/uploadProtectedFile")
    public ObjectResult<String> uploadProtectedFile(MultipartFile file) {
        // 非空校验
        if (file == null) {
            throw OdyExceptionFactory.businessException("070256", new Object[]{});
        }
        // 开始上传
        String manual = "";
        try {
            manual = manualUploadProtectedFile(file);
        }catch (Exception e) {
            throw OdyExceptionFactory.businessException("800156", new Object[]{});
        }

        return ObjectResult.ok(manual);
    }

    /**
     * Passes "manual" with the file to ossPicture. A null result returns the empty string, an
     * unsuccessful result throws, and a successful one returns its data's toString.
     */
    private String manualUploadProtectedFile(MultipartFile file) {
        String manual = "";
        OssPictureResult ossPictureResult = ossPicture.uploadProtectedFile(file,"manual");
        LOGGER.info("上传文件样例云 uploadProtectedFile ，出参：{}", JSON.toJSONString(ossPictureResult));
        if (ossPictureResult != null && !ossPictureResult.getSuccess()) {
            throw new RuntimeException("上传文件样例云 uploadProtectedFile 异常");
        }
        if (ossPictureResult != null && ossPictureResult.getSuccess()) {
            manual =  ossPictureResult.getData().toString();
        }

        return manual;
    }


    @Resource
    private OssPicture ossPicture;

    /**
     * Reads the stream to its end in 1024-byte chunks into one array. On an IOException it logs
     * the error and returns null instead of throwing, and it leaves the input stream open.
     */
    @Deprecated
    private byte[] getByte(InflaterInputStream zis) {
        ByteArrayOutputStream bout;
        byte[] buf;
        try {
            bout = new ByteArrayOutputStream();
            byte[] temp = new byte[1024];
            buf = null;
            int length = 0;
            while ((length = zis.read(temp, 0, 1024)) != -1) {
                bout.write(temp, 0, length);
            }
            buf = bout.toByteArray();
            bout.close();

            return buf;
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Counts mismatched header cells. A position beyond freight, a missing cell, or text that
     * differs in any way (for example "外部订单号" without its "#") each add one. POI's
     * getStringCellValue throws on a numeric cell instead of counting it.
     */
    public int checkHeaders(Row row, int cellLength) {
        int sum = 0;
        for (int i = 0; i < cellLength; i++) {
            if (i >= freight.length || row.getCell(i) == null) {
                sum++;
                continue;
            }
            String title = row.getCell(i).getStringCellValue();
            if (!title.equals(freight[i])) {
                sum++;
            }
        }
        return sum;
    }

    /**
     * Compares each physical header cell with freight2, so any extra column or changed label
     * throws. getPhysicalNumberOfRows includes the header and skips rows that do not exist. For
     * example, 501 rows pass and return 500, while 502 rows are rejected.
     */
    public int checkHeader2(Sheet sheet) {
        int cellLength = sheet.getRow(0).getPhysicalNumberOfCells();
        int rowsNum = sheet.getPhysicalNumberOfRows();
        Row row = sheet.getRow(0);
        ObjectResult<Long> result = new ObjectResult();
        result.setCode(CodeEnum.ERROR.getCode());
        for (int i = 0; i < cellLength; i++) {
            String title = row.getCell(i).getStringCellValue();
            if (i >= freight2.length || !title.equals(freight2[i])) {
                throw OdyExceptionFactory.businessException("232006", new Object[]{"请按照模板格式导入"});
            }
        }
        if(rowsNum>501){
            throw OdyExceptionFactory.businessException("232006", new Object[]{"单次仅支持导入500行，请重新导入"});
        }
        return rowsNum-1;
    }

    /**
     * 增加会员信息
     *
     * @param dto
     */
    private void getUserInfo(ManualOrderVO manualOrderVO, CreateSoDTO dto) {
        // Looks up the member by mobile and channel code through the SOA user-login call. The
        // response is read through MyBatis MetaObject reflection, so no typed response class is
        // needed here. A user id is set only when the code is "0" and the data holds a Long
        // userId; otherwise the DTO keeps no user id.
        UserLoginRequest request = new UserLoginRequest();
        request.setMobile(manualOrderVO.getMobile());
        request.setChannelCode(manualOrderVO.getOrderSysSource());
        try {
            MetaObject metaObject = SystemMetaObject.forObject(SoaSdk.invoke(request));
            // A null code makes equals throw here, and the catch below only logs it, so the order
            // still proceeds without a user id.
            if (!metaObject.getValue("code").equals("0")) {
                return;
            }
            Object data = metaObject.getValue("data");
            if (data == null) {
                return;
            }
            //根据手机号和渠道编码获取会员id
            Long userId = (Long) SystemMetaObject.forObject(metaObject.getValue("data")).getValue("userId");
            if (userId != null) {
                dto.setUserId(userId);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(getClass()).error("人工下单增加会员信息异常:", e);
        }
    }
}
