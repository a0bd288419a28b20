/*
 * Carries one invoice record tied to an order between the backend's order layer and its API, on
 * top of the common columns it inherits from BaseVO. Most members are plain fields whose getters
 * and setters store and return values as given, with no validation and no copying. Six getters
 * work differently: on each call they turn an integer code into a name through
 * OrderDictUtils.getCodeName, keyed by a dictionary name such as INVOICE_STATUS, so their text
 * follows the code field and not what was last set. Fields carrying the Transient marker hold
 * order-side details such as store name, order status and delivery fee, and soVO can hold the
 * related order object itself.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ApiModel("订单发票关系表VO")
public class SoInvoiceVO extends BaseVO {

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("订单编号")
    private String orderCode;

    /**
     * Amounts here and in the tax totals use BigDecimal, so compare them with compareTo: equals
     * treats 10.0 and 10.00 as different because their scales differ.
     */
    @ApiModelProperty("发票金额")
    private BigDecimal invoiceValue;

    /**
     * Integer flag read by getIsInvoiceStr under dictionary key IS_INVOICE; as a boxed Integer it
     * is null until set.
     */
    @ApiModelProperty("是否已开发票：1：是；0否；")
    private Integer isInvoice;

    @ApiModelProperty("发票编码")
    private String invoiceCode;

    /**
     * Code read by getInvoiceTypeStr under key INVOICE_TYPE; the annotation documents only 1 and
     * 2, but nothing here restricts the value.
     */
    @ApiModelProperty("发票类型：1：普通发票 ；2 ：增值税发票")
    private Integer invoiceType;

    /**
     * Status code, documented as 0 to 6, that getInvoiceStatusStr looks up under INVOICE_STATUS on
     * every call, so setting it changes the status text at once; status 3, for example, reaches
     * the lookup as ("INVOICE_STATUS", 3).
     */
    @ApiModelProperty("发票状态:0开票中,1成功,2有售后,3红冲,4失败,5待开票，6红冲成功")
    private Integer invoiceStatus;

    /**
     * The 200-character limit exists only in the API notes; the setter stores longer strings
     * unchanged.
     */
    @ApiModelProperty(value = "开票失败原因", notes = "最大长度：200")
    private String invoiceFailedReason;

    @ApiModelProperty("发票抬头类型:1：个人；2：公司")
    private Integer invoiceTitleType;

    /**
     * The personal default for title type 1 is only described: nothing in this class fills the
     * content from invoiceTitleType.
     */
    @ApiModelProperty("发票抬头内容，类型为1，值默认填写个人。")
    private String invoiceTitleContent;

    @ApiModelProperty("是否需要明细：1：是；0否；")
    private Integer isNeedDetails;

    /**
     * The setters do not check the rule that ties this id to isNeedDetails being 1, so code that
     * builds this object must keep the two fields consistent.
     */
    @ApiModelProperty("发票内容id：如果明细为1；则此字段必须要有值。")
    private Integer invoiceContentId;

    @ApiModelProperty("发票内容")
    private String invoiceContent;

    /**
     * The field and its accessors keep the spelling isDefauiltInvoiceInformation, and anything
     * that binds by bean property name sees that exact spelling.
     */
    @ApiModelProperty("是否默认发票信息:0：否 1 是；增票和普票各有一个默认发票信息。")
    private Integer isDefauiltInvoiceInformation;

    /**
     * The company fields from unitName through bankAccount are plain strings, with no format
     * checks on the taxpayer code, phone or account number.
     */
    @ApiModelProperty("单位名称")
    private String unitName;

    @ApiModelProperty("纳税人识别码")
    private String taxpayerIdentificationCode;

    @ApiModelProperty("注册地址")
    private String registerAddress;

    @ApiModelProperty("注册电话")
    private String registerPhone;

    @ApiModelProperty("开户银行")
    private String bankDeposit;

    @ApiModelProperty("银行账户")
    private String bankAccount;

    @ApiModelProperty("排序")
    private Integer invoiceSort;

    /**
     * Receiver address parts run from country down to the fourth-level area with no
     * combined-address getter, so callers that need a full address must assemble it from these
     * parts.
     */
    @ApiModelProperty("收货人地址")
    private String goodReceiverAddress;

    @ApiModelProperty("收货人地址邮编")
    private String goodReceiverPostcode;

    @ApiModelProperty("收货人姓名")
    private String goodReceiverName;

    @ApiModelProperty("收货人手机")
    private String goodReceiverMobile;

    @ApiModelProperty("收货人电话")
    private String goodReceiverPhone;

    @ApiModelProperty("收货人国家")
    private String goodReceiverCountry;

    @ApiModelProperty("收货人省份")
    private String goodReceiverProvince;

    @ApiModelProperty("收货人城市")
    private String goodReceiverCity;

    @ApiModelProperty("收货人四级区域")
    private String goodReceiverArea;

    /**
     * auditStatus, auditUserid and auditUsername are set independently; no setter here keeps the
     * reviewer fields in line with the status code 0, 1 or 2.
     */
    @ApiModelProperty("审核状态:0未审核，1 审核通过，2审核不通过")
    private Integer auditStatus;

    @ApiModelProperty("审核人id")
    private Long auditUserid;

    @ApiModelProperty("审核人姓名")
    private String auditUsername;

    /**
     * The fields ending in Path hold path strings for certificate documents; this class neither
     * loads nor checks them.
     */
    @ApiModelProperty("税务登记证副本")
    private String registrationCertificatePath;

    @ApiModelProperty("一般纳税人证书")
    private String generalTaxpayerCertificatePath;

    @ApiModelProperty("增票授权委托书")
    private String increaseTicketAuthorizePath;

    @ApiModelProperty("是否可用:默认0否;1是")
    private Integer isAvailable;

    /**
     * Per its annotation the version starts at 0 and rises by one per update, but the setter
     * stores whatever it is given, so the increment must happen wherever updates are written.
     */
    @ApiModelProperty("版本号:默认0,每次更新+1")
    private Integer versionNo;

    @ApiModelProperty("创建人IP")
    private String createUserip;

    @ApiModelProperty("创建人MAC地址")
    private String createUsermac;

    @ApiModelProperty("最后修改人IP")
    private String updateUserip;

    @ApiModelProperty("最后修改人MAC")
    private String updateUsermac;

    @ApiModelProperty("客户端程序的版本号")
    private String clientVersionno;

    @ApiModelProperty("收货人邮箱")
    private String goodReceiverMail;

    @ApiModelProperty("银行开户许可证")
    private String bankAcctOpenLicensePath;

    /**
     * Code read by getInvoiceModeStr under key INVOICE_MODE.
     */
    @ApiModelProperty("发票种类：1:电子发票;2:纸质发票")
    private Integer invoiceMode;

    @ApiModelProperty("pdf文件下载路径")
    private String pdfUrl;

    @ApiModelProperty("唯一code")
    private String extraCode;

    /**
     * The sync codes step unevenly (0, 10, 15, 20, 30); this class enforces no order of
     * transitions between them.
     */
    @ApiModelProperty("同步标记： 0 无需同步  10待同步 15 同步失败 20 已同步  30 回调成功")
    private Integer syncFlag;

    @ApiModelProperty("发票代码")
    private String invoiceNum;

    /**
     * A mutable java.util.Date whose getter and setter pass the same reference, so changing the
     * returned object changes this record; invoiceDateStr is not derived from it.
     */
    @ApiModelProperty("开票日期")
    private Date invoiceDate;

    @ApiModelProperty("渠道来源")
    private String channel;

    /**
     * The untaxed total and the tax total are stored as given; no code here checks them against
     * invoiceValue or taxRate.
     */
    @ApiModelProperty("合计不含税金额")
    private BigDecimal totalAmountWithoutTax;

    @ApiModelProperty("合计税额")
    private BigDecimal totalTaxAmount;

    @ApiModelProperty("流水号")
    private String serialno;

    /**
     * Invoicing-mode code; its text form thirdInvoiceTypeStr is not looked up from it and has to
     * be set separately.
     */
    @ApiModelProperty("开票模式  1、开用户实付商品总额 2、开用户实付商品总额+理赔金额\"")
    private Integer thirdInvoiceType;

    @ApiModelProperty("erp发票回传信息")
    private String erpInvoiceInfo;

    /**
     * Line items of the invoice; the setter keeps the caller's list reference, so later changes to
     * that list show through the getter, and the field is null until set.
     */
    private List<SoInvoiceItemVO> soInvoiceItemVOList;

    /**
     * Unlike the looked-up Str getters, getThirdInvoiceTypeStr returns this stored field, so it
     * reads null unless a caller sets it.
     */
    @ApiModelProperty("开票模式")
    private String thirdInvoiceTypeStr;

    /**
     * invoiceModeStr, invoiceTypeStr, isInvoiceStr and invoiceStatusStr are written by their
     * setters, but their getters build the text from the code fields.
     */
    @Transient
    private String invoiceModeStr;

    @Transient
    private String invoiceTypeStr;
    @Transient
    private String isInvoiceStr;

    /**
     * Boxed count, so a missing count is null rather than 0; code that adds to it has to handle
     * null first.
     */
    @ApiModelProperty("发票重开次数")
    private Integer reopenNum;

    /**
     * The Transient fields from here down to orderDeliveryFee describe the related order and its
     * source system rather than the invoice itself.
     */
    @Transient
    private String sysSource;

    @Transient
    private String storeName;

    @Transient
    private String outOrderCode;

    /**
     * The order amount is a String, unlike the BigDecimal amounts above, so it has to be parsed
     * before any arithmetic.
     */
    @Transient
    private String orderAmount;

    /**
     * Preformatted time text kept as given; nothing here formats it from invoiceDate or a creation
     * time, so it must be set alongside those values.
     */
    @Transient
    private String createTimeStr;

    @Transient
    private String invoiceDateStr;

    @Transient
    private String invoiceStatusStr;

    @Transient
    private String sysSourceName;

    /**
     * Integer code that getOrderStatusStr turns into a name; when it is null that getter returns
     * null.
     */
    @Transient
    private Integer orderStatus;

    @Transient
    private String orderStatusStr;

    /**
     * Code read by getOrderSourceStr, which has no field or setter of its own.
     */
    @Transient
    private Integer orderSource;

    @Transient
    private BigDecimal orderDeliveryFee;

    /**
     * The fields from pdfImgUrl onward carry neither API descriptions nor the Transient marker.
     */
    private String pdfImgUrl;

    private Integer isSendMail;

    private String kkchpdfUrl;

    private String drawer;

    private String reviewer;

    private String payee;

    /**
     * Rate as a BigDecimal; this class does not fix whether it is held as a fraction or a
     * percentage, nor its scale.
     */
    private BigDecimal taxRate;

    private String invoiceOrderCode;

    private BigDecimal currentInvoiceTotalAmount;

    private String oriInvoiceCode;

    private String oriInvoiceNum;

    /**
     * Nested order object; the setter stores the reference, so this invoice and any other holder
     * share one instance.
     */
    private SoVO soVO;

    public Integer getIsSendMail() {
        return isSendMail;
    }

    public void setIsSendMail(Integer isSendMail) {
        this.isSendMail = isSendMail;
    }

    public String getPdfImgUrl() {
        return pdfImgUrl;
    }

    public void setPdfImgUrl(String pdfImgUrl) {
        this.pdfImgUrl = pdfImgUrl;
    }

    /**
     * Returns the held list itself, not a copy, so callers that change it change this object's
     * items.
     */
    public List<SoInvoiceItemVO> getSoInvoiceItemVOList() {
        return soInvoiceItemVOList;
    }

    public void setSoInvoiceItemVOList(List<SoInvoiceItemVO> soInvoiceItemVOList) {
        this.soInvoiceItemVOList = soInvoiceItemVOList;
    }

    public String getThirdInvoiceTypeStr() {
        return thirdInvoiceTypeStr;
    }

    public void setThirdInvoiceTypeStr(String thirdInvoiceTypeStr) {
        this.thirdInvoiceTypeStr = thirdInvoiceTypeStr;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getInvoiceValue() {
        return invoiceValue;
    }

    public void setInvoiceValue(BigDecimal invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceFailedReason() {
        return invoiceFailedReason;
    }

    public void setInvoiceFailedReason(String invoiceFailedReason) {
        this.invoiceFailedReason = invoiceFailedReason;
    }

    public Integer getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTitleContent() {
        return invoiceTitleContent;
    }

    public void setInvoiceTitleContent(String invoiceTitleContent) {
        this.invoiceTitleContent = invoiceTitleContent;
    }

    public Integer getIsNeedDetails() {
        return isNeedDetails;
    }

    public void setIsNeedDetails(Integer isNeedDetails) {
        this.isNeedDetails = isNeedDetails;
    }

    public Integer getInvoiceContentId() {
        return invoiceContentId;
    }

    public void setInvoiceContentId(Integer invoiceContentId) {
        this.invoiceContentId = invoiceContentId;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public Integer getIsDefauiltInvoiceInformation() {
        return isDefauiltInvoiceInformation;
    }

    public void setIsDefauiltInvoiceInformation(Integer isDefauiltInvoiceInformation) {
        this.isDefauiltInvoiceInformation = isDefauiltInvoiceInformation;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getTaxpayerIdentificationCode() {
        return taxpayerIdentificationCode;
    }

    public void setTaxpayerIdentificationCode(String taxpayerIdentificationCode) {
        this.taxpayerIdentificationCode = taxpayerIdentificationCode;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getBankDeposit() {
        return bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Integer getInvoiceSort() {
        return invoiceSort;
    }

    public void setInvoiceSort(Integer invoiceSort) {
        this.invoiceSort = invoiceSort;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverPhone() {
        return goodReceiverPhone;
    }

    public void setGoodReceiverPhone(String goodReceiverPhone) {
        this.goodReceiverPhone = goodReceiverPhone;
    }

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getAuditUserid() {
        return auditUserid;
    }

    public void setAuditUserid(Long auditUserid) {
        this.auditUserid = auditUserid;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public String getRegistrationCertificatePath() {
        return registrationCertificatePath;
    }

    public void setRegistrationCertificatePath(String registrationCertificatePath) {
        this.registrationCertificatePath = registrationCertificatePath;
    }

    public String getGeneralTaxpayerCertificatePath() {
        return generalTaxpayerCertificatePath;
    }

    public void setGeneralTaxpayerCertificatePath(String generalTaxpayerCertificatePath) {
        this.generalTaxpayerCertificatePath = generalTaxpayerCertificatePath;
    }

    public String getIncreaseTicketAuthorizePath() {
        return increaseTicketAuthorizePath;
    }

    public void setIncreaseTicketAuthorizePath(String increaseTicketAuthorizePath) {
        this.increaseTicketAuthorizePath = increaseTicketAuthorizePath;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getCreateUserip() {
        return createUserip;
    }

    public void setCreateUserip(String createUserip) {
        this.createUserip = createUserip;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getUpdateUserip() {
        return updateUserip;
    }

    public void setUpdateUserip(String updateUserip) {
        this.updateUserip = updateUserip;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public String getGoodReceiverMail() {
        return goodReceiverMail;
    }

    public void setGoodReceiverMail(String goodReceiverMail) {
        this.goodReceiverMail = goodReceiverMail;
    }

    public String getBankAcctOpenLicensePath() {
        return bankAcctOpenLicensePath;
    }

    public void setBankAcctOpenLicensePath(String bankAcctOpenLicensePath) {
        this.bankAcctOpenLicensePath = bankAcctOpenLicensePath;
    }

    public Integer getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(Integer invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public BigDecimal getTotalAmountWithoutTax() {
        return totalAmountWithoutTax;
    }

    public void setTotalAmountWithoutTax(BigDecimal totalAmountWithoutTax) {
        this.totalAmountWithoutTax = totalAmountWithoutTax;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    /**
     * Looks up invoiceMode under INVOICE_MODE on every call and never reads invoiceModeStr: with
     * invoiceMode 1 the call is getCodeName("INVOICE_MODE", 1), and a null mode is passed to the
     * lookup as it is.
     */
    public String getInvoiceModeStr() {
        return OrderDictUtils.getCodeName("INVOICE_MODE", invoiceMode);
    }

    public void setInvoiceModeStr(String invoiceModeStr) {
        this.invoiceModeStr = invoiceModeStr;
    }

    /**
     * Same pattern keyed by invoiceType under INVOICE_TYPE; for invoiceType 2 the call is
     * getCodeName("INVOICE_TYPE", 2).
     */
    public String getInvoiceTypeStr() {
        return OrderDictUtils.getCodeName("INVOICE_TYPE", invoiceType);
    }

    public void setInvoiceTypeStr(String invoiceTypeStr) {
        this.invoiceTypeStr = invoiceTypeStr;
    }

    /**
     * Builds the flag's text from isInvoice under IS_INVOICE, so changing isInvoice from 0 to 1
     * changes this result without any call to the text setter.
     */
    public String getIsInvoiceStr() {
        return OrderDictUtils.getCodeName("IS_INVOICE", isInvoice);
    }

    public void setIsInvoiceStr(String isInvoiceStr) {
        this.isInvoiceStr = isInvoiceStr;
    }

    public Integer getReopenNum() {
        return reopenNum;
    }

    public void setReopenNum(Integer reopenNum) {
        this.reopenNum = reopenNum;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getInvoiceDateStr() {
        return invoiceDateStr;
    }

    public void setInvoiceDateStr(String invoiceDateStr) {
        this.invoiceDateStr = invoiceDateStr;
    }

    /**
     * Recomputes the status text from invoiceStatus under INVOICE_STATUS on each call; unlike the
     * order getters below it has no null guard, so a null status goes straight to the lookup.
     */
    public String getInvoiceStatusStr() {
        return OrderDictUtils.getCodeName("INVOICE_STATUS", invoiceStatus);
    }

    public void setInvoiceStatusStr(String invoiceStatusStr) {
        this.invoiceStatusStr = invoiceStatusStr;
    }

    public String getSysSourceName() {
        return sysSourceName;
    }

    public void setSysSourceName(String sysSourceName) {
        this.sysSourceName = sysSourceName;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns null for a missing status without calling the lookup; otherwise it uses
     * ORDER_STATUS, so status 5, for example, becomes getCodeName("ORDER_STATUS", 5).
     */
    public String getOrderStatusStr() {
        if(orderStatus != null){
            return OrderDictUtils.getCodeName("ORDER_STATUS", orderStatus);
        }
        return null;
    }

    /**
     * getOrderStatusStr never returns the value stored here; its result comes only from
     * orderStatus.
     */
    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Derived property with no field or setter: it returns null when orderSource is null, and
     * otherwise the name found under ORDER_SOURCE.
     */
    public String getOrderSourceStr() {
        if(orderSource != null) {
            return OrderDictUtils.getCodeName("ORDER_SOURCE", orderSource);
        }
        return null;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public Integer getThirdInvoiceType() {
        return thirdInvoiceType;
    }

    public void setThirdInvoiceType(Integer thirdInvoiceType) {
        this.thirdInvoiceType = thirdInvoiceType;
    }

    public String getKkchpdfUrl() {
        return kkchpdfUrl;
    }

    public void setKkchpdfUrl(String kkchpdfUrl) {
        this.kkchpdfUrl = kkchpdfUrl;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getInvoiceOrderCode() {
        return invoiceOrderCode;
    }

    public void setInvoiceOrderCode(String invoiceOrderCode) {
        this.invoiceOrderCode = invoiceOrderCode;
    }

    public BigDecimal getCurrentInvoiceTotalAmount() {
        return currentInvoiceTotalAmount;
    }

    public void setCurrentInvoiceTotalAmount(BigDecimal currentInvoiceTotalAmount) {
        this.currentInvoiceTotalAmount = currentInvoiceTotalAmount;
    }

    public String getOriInvoiceCode() {
        return oriInvoiceCode;
    }

    public void setOriInvoiceCode(String oriInvoiceCode) {
        this.oriInvoiceCode = oriInvoiceCode;
    }

    public String getOriInvoiceNum() {
        return oriInvoiceNum;
    }

    public void setOriInvoiceNum(String oriInvoiceNum) {
        this.oriInvoiceNum = oriInvoiceNum;
    }

    public String getErpInvoiceInfo() {
        return erpInvoiceInfo;
    }

    public void setErpInvoiceInfo(String erpInvoiceInfo) {
        this.erpInvoiceInfo = erpInvoiceInfo;
    }

    /**
     * Returns the held order object, or null until setSoVO has been called.
     */
    public SoVO getSoVO() {
        return soVO;
    }

    public void setSoVO(SoVO soVO) {
        this.soVO = soVO;
    }
}
