package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * SoInvoice实体对象 PO
 * </p>
 *
 */
public class SoInvoicePO extends BasePO  implements IEntity {

	/**
	 * Persistence object for one invoice request tied to an order; every field is a boxed type, so
	 * any of them may be null until set and callers must not unbox without a check.
	 */
	private Long userId;
	
	/**
	 * Links the invoice to its order; nothing here enforces that it is set or unique, so more than
	 * one invoice row may share an order code.
	 */
	private String orderCode;
	
	/**
	 * Amount the invoice is issued for, held as BigDecimal so cents are exact; compare with
	 * compareTo, not equals, because equals also compares scale.
	 */
	private java.math.BigDecimal invoiceValue;
	
	/**
	 * Integer flag rather than boolean, so null, zero and one are three distinct states to handle.
	 */
	private Integer isInvoice;
	
	private String invoiceCode;
	
	/**
	 * Numeric code for the invoice kind; the allowed values are not checked by this class.
	 */
	private Integer invoiceType;
	
	/**
	 * Numeric progress state of the invoice; this class does not check that a new value is a valid
	 * step from the old one.
	 */
	private Integer invoiceStatus;
	
	/**
	 * Free text kept alongside the status; it is not cleared automatically when the status
	 * changes.
	 */
	private String invoiceFailedReason;

	private Integer invoiceTitleType;
	
	private String invoiceTitleContent;
	
	private Integer isNeedDetails;
	
	private Integer invoiceContentId;
	
	private String invoiceContent;
	
	/**
	 * The misspelled name is kept as is because getters, setters and any column mapping derive
	 * from it; renaming it breaks the property name.
	 */
	private Integer isDefauiltInvoiceInformation;
	
	private String unitName;
	
	private String taxpayerIdentificationCode;
	
	private String registerAddress;
	
	private String registerPhone;
	
	private String bankDeposit;
	
	private String bankAccount;
	
	private Integer invoiceSort;
	
	private String goodReceiverAddress;
	
	private String goodReceiverPostcode;
	
	private String goodReceiverName;
	
	private String goodReceiverMobile;
	
	private String goodReceiverPhone;
	
	private String goodReceiverCountry;
	
	private String goodReceiverProvince;
	
	private String goodReceiverCity;
	
	private String goodReceiverArea;
	
	/**
	 * Stored as a plain Integer; the meaning of each value lives outside this class.
	 */
	private Integer auditStatus;
	
	private Long auditUserid;
	
	private String auditUsername;
	
	private String registrationCertificatePath;
	
	private String generalTaxpayerCertificatePath;
	
	private String increaseTicketAuthorizePath;
	
	/**
	 * Availability flag kept apart from deletion of the row; readers should filter on it rather
	 * than assume every stored row is live.
	 */
	private Integer isAvailable;
	
	/**
	 * Version counter held as a plain value; this class does not increment it, so any optimistic
	 * check depends on the code that saves the row.
	 */
	private Integer versionNo;
	
	private String createUserip;
	
	private String createUsermac;
	
	private String updateUserip;
	
	private String updateUsermac;
	
	private String clientVersionno;
	
	private String goodReceiverMail;
	
	private String bankAcctOpenLicensePath;
	
	/**
	 * Per the accessor comments, 0 means electronic and 1 means paper; null is neither and callers
	 * must handle it.
	 */
	private Integer invoiceMode;
	
	private String pdfUrl;

	private String pdfImgUrl;
	/**
	 * pdfImgUrl is declared beside pdfUrl, but its accessors sit at the end of the class.
	 */
	private String extraCode;
	
	/**
	 * Undocumented sync marker; the class gives its values no meaning, so leave it as stored
	 * unless the sync logic is known.
	 */
	private Integer syncFlag;
	
	private String invoiceNum;
	
	/**
	 * java.util.Date is mutable and is stored and returned without copying, so changing the
	 * returned object also changes this entity.
	 */
	private java.util.Date invoiceDate;
	
	private String channel;

	/**
	 * Split totals stored on their own; nothing keeps their sum equal to invoiceValue, so all
	 * three must be updated together when any one changes.
	 */
	private BigDecimal totalAmountWithoutTax;

	private BigDecimal totalTaxAmount;

	private String serialno;

	/**
	 * Count of re-issues as a boxed Integer; null and zero differ, so treat null as not yet
	 * counted before incrementing.
	 */
	private Integer reopenNum;

	/**
	 * Opaque text from the ERP side, stored verbatim; this class neither parses nor validates it.
	 */
	private String erpInvoiceInfo;

	private String drawer;

	private Integer isSendMail;

	/**
	 * Separate from invoiceType; keep the two apart when mapping.
	 */
	private Integer thirdInvoiceType;

	public String getErpInvoiceInfo() {
		return erpInvoiceInfo;
	}

	public void setErpInvoiceInfo(String erpInvoiceInfo) {
		this.erpInvoiceInfo = erpInvoiceInfo;
	}

	public Integer getThirdInvoiceType() {
		return thirdInvoiceType;
	}

	public void setThirdInvoiceType(Integer thirdInvoiceType) {
		this.thirdInvoiceType = thirdInvoiceType;
	}

	public Integer getIsSendMail() {
		return isSendMail;
	}

	public void setIsSendMail(Integer isSendMail) {
		this.isSendMail = isSendMail;
	}

	/**
	 *  user_id
	 * @param userId
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	/**
	 *  user_id
	 * @return origin user_id
	 */
	public Long getUserId() {
		return userId;
	}
	
	/**
	 *  order_code
	 * @param orderCode
	 */
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	
	/**
	 *  order_code
	 * @return origin order_code
	 */
	public String getOrderCode() {
		return orderCode;
	}
	
	/**
	 *  Invoice value
	 * @param invoiceValue
	 */
	public void setInvoiceValue(java.math.BigDecimal invoiceValue) {
		this.invoiceValue = invoiceValue;
	}
	
	/**
	 *  Invoice value
	 * @return origin Invoice value
	 */
	public java.math.BigDecimal getInvoiceValue() {
		return invoiceValue;
	}
	
	/**
	 *  Invoice
	 * @param isInvoice
	 */
	public void setIsInvoice(Integer isInvoice) {
		this.isInvoice = isInvoice;
	}
	
	/**
	 *  Invoice
	 * @return origin Invoice
	 */
	public Integer getIsInvoice() {
		return isInvoice;
	}
	
	/**
	 *  Invoice code
	 * @param invoiceCode
	 */
	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}
	
	/**
	 *  Invoice code
	 * @return origin Invoice code
	 */
	public String getInvoiceCode() {
		return invoiceCode;
	}

	/**
	 * 发票类型
	 * @param invoiceType
	 */
	public void setInvoiceType(Integer invoiceType) {
		this.invoiceType = invoiceType;
	}

	/**
	 * 发票类型
	 * @return invoiceType
	 */
	public Integer getInvoiceType() {
		return invoiceType;
	}
	
	/**
	 *  Invoice status
	 * @param invoiceStatus
	 */
	public void setInvoiceStatus(Integer invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}
	
	/**
	 *  Invoice status
	 * @return origin Invoice status
	 */
	public Integer getInvoiceStatus() {
		return invoiceStatus;
	}

	public String getInvoiceFailedReason() {
		return invoiceFailedReason;
	}

	public void setInvoiceFailedReason(String invoiceFailedReason) {
		this.invoiceFailedReason = invoiceFailedReason;
	}

	public void setInvoiceTitleType(Integer invoiceTitleType) {
		this.invoiceTitleType = invoiceTitleType;
	}

	public Integer getInvoiceTitleType() {
		return invoiceTitleType;
	}
	
	/**
	 *  Invoice title content
	 * @param invoiceTitleContent
	 */
	public void setInvoiceTitleContent(String invoiceTitleContent) {
		this.invoiceTitleContent = invoiceTitleContent;
	}
	
	/**
	 *  Invoice title content
	 * @return origin Invoice title content
	 */
	public String getInvoiceTitleContent() {
		return invoiceTitleContent;
	}
	
	/**
	 *  need detail?
	 * @param isNeedDetails
	 */
	public void setIsNeedDetails(Integer isNeedDetails) {
		this.isNeedDetails = isNeedDetails;
	}
	
	/**
	 *  need detail?
	 * @return origin need detail?
	 */
	public Integer getIsNeedDetails() {
		return isNeedDetails;
	}
	
	/**
	 *  Invoice id
	 * @param invoiceContentId
	 */
	public void setInvoiceContentId(Integer invoiceContentId) {
		this.invoiceContentId = invoiceContentId;
	}
	
	/**
	 *  Invoice id
	 * @return origin Invoice id
	 */
	public Integer getInvoiceContentId() {
		return invoiceContentId;
	}
	
	/**
	 *  Invoice content
	 * @param invoiceContent
	 */
	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}
	
	/**
	 *  Invoice content
	 * @return origin Invoice content
	 */
	public String getInvoiceContent() {
		return invoiceContent;
	}
	
	/**
	 *  default invoice?
	 * @param isDefauiltInvoiceInformation
	 */
	public void setIsDefauiltInvoiceInformation(Integer isDefauiltInvoiceInformation) {
		this.isDefauiltInvoiceInformation = isDefauiltInvoiceInformation;
	}
	
	/**
	 *  default invoice?
	 * @return origin default invoice?
	 */
	public Integer getIsDefauiltInvoiceInformation() {
		return isDefauiltInvoiceInformation;
	}
	
	/**
	 *  unit name
	 * @param unitName
	 */
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	
	/**
	 *  unit name
	 * @return origin unit name
	 */
	public String getUnitName() {
		return unitName;
	}
	
	/**
	 *  taxpayer identification code
	 * @param taxpayerIdentificationCode
	 */
	public void setTaxpayerIdentificationCode(String taxpayerIdentificationCode) {
		this.taxpayerIdentificationCode = taxpayerIdentificationCode;
	}
	
	/**
	 *  taxpayer identification code
	 * @return origin taxpayer identification code
	 */
	public String getTaxpayerIdentificationCode() {
		return taxpayerIdentificationCode;
	}
	
	/**
	 *  registered address
	 * @param registerAddress
	 */
	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}
	
	/**
	 *  registered address
	 * @return origin registered address
	 */
	public String getRegisterAddress() {
		return registerAddress;
	}
	
	/**
	 *  Register the phone
	 * @param registerPhone
	 */
	public void setRegisterPhone(String registerPhone) {
		this.registerPhone = registerPhone;
	}
	
	/**
	 *  Register the phone
	 * @return origin Register the phone
	 */
	public String getRegisterPhone() {
		return registerPhone;
	}
	
	/**
	 *  deposit bank
	 * @param bankDeposit
	 */
	public void setBankDeposit(String bankDeposit) {
		this.bankDeposit = bankDeposit;
	}
	
	/**
	 *  deposit bank
	 * @return origin deposit bank
	 */
	public String getBankDeposit() {
		return bankDeposit;
	}
	
	/**
	 *  an account No
	 * @param bankAccount
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	
	/**
	 *  an account No
	 * @return origin an account No
	 */
	public String getBankAccount() {
		return bankAccount;
	}
	
	/**
	 *  Sort number
	 * @param invoiceSort
	 */
	public void setInvoiceSort(Integer invoiceSort) {
		this.invoiceSort = invoiceSort;
	}
	
	/**
	 *  Sort number
	 * @return origin Sort number
	 */
	public Integer getInvoiceSort() {
		return invoiceSort;
	}
	
	/**
	 *  Determining the address
	 * @param goodReceiverAddress
	 */
	public void setGoodReceiverAddress(String goodReceiverAddress) {
		this.goodReceiverAddress = goodReceiverAddress;
	}
	
	/**
	 *  Determining the address
	 * @return origin Determining the address
	 */
	public String getGoodReceiverAddress() {
		return goodReceiverAddress;
	}
	
	/**
	 *  Place the zip
	 * @param goodReceiverPostcode
	 */
	public void setGoodReceiverPostcode(String goodReceiverPostcode) {
		this.goodReceiverPostcode = goodReceiverPostcode;
	}
	
	/**
	 *  Place the zip
	 * @return origin Place the zip
	 */
	public String getGoodReceiverPostcode() {
		return goodReceiverPostcode;
	}
	
	/**
	 *  Place the person
	 * @param goodReceiverName
	 */
	public void setGoodReceiverName(String goodReceiverName) {
		this.goodReceiverName = goodReceiverName;
	}
	
	/**
	 *  Place the person
	 * @return origin Place the person
	 */
	public String getGoodReceiverName() {
		return goodReceiverName;
	}
	
	/**
	 *  Place the cell-phone
	 * @param goodReceiverMobile
	 */
	public void setGoodReceiverMobile(String goodReceiverMobile) {
		this.goodReceiverMobile = goodReceiverMobile;
	}
	
	/**
	 *  Place the cell-phone
	 * @return origin Place the cell-phone
	 */
	public String getGoodReceiverMobile() {
		return goodReceiverMobile;
	}
	
	/**
	 *  Place the call
	 * @param goodReceiverPhone
	 */
	public void setGoodReceiverPhone(String goodReceiverPhone) {
		this.goodReceiverPhone = goodReceiverPhone;
	}
	
	/**
	 *  Place the call
	 * @return origin Place the call
	 */
	public String getGoodReceiverPhone() {
		return goodReceiverPhone;
	}
	
	/**
	 *  State/country
	 * @param goodReceiverCountry
	 */
	public void setGoodReceiverCountry(String goodReceiverCountry) {
		this.goodReceiverCountry = goodReceiverCountry;
	}
	
	/**
	 *  State/country
	 * @return origin State/country
	 */
	public String getGoodReceiverCountry() {
		return goodReceiverCountry;
	}
	
	/**
	 *  province
	 * @param goodReceiverProvince
	 */
	public void setGoodReceiverProvince(String goodReceiverProvince) {
		this.goodReceiverProvince = goodReceiverProvince;
	}
	
	/**
	 *  province
	 * @return origin province
	 */
	public String getGoodReceiverProvince() {
		return goodReceiverProvince;
	}
	
	/**
	 *  city
	 * @param goodReceiverCity
	 */
	public void setGoodReceiverCity(String goodReceiverCity) {
		this.goodReceiverCity = goodReceiverCity;
	}
	
	/**
	 *  city
	 * @return origin city
	 */
	public String getGoodReceiverCity() {
		return goodReceiverCity;
	}
	
	/**
	 *  Area/county
	 * @param goodReceiverArea
	 */
	public void setGoodReceiverArea(String goodReceiverArea) {
		this.goodReceiverArea = goodReceiverArea;
	}
	
	/**
	 *  Area/county
	 * @return origin Area/county
	 */
	public String getGoodReceiverArea() {
		return goodReceiverArea;
	}
	
	/**
	 *  Audit mode
	 * @param auditStatus
	 */
	public void setAuditStatus(Integer auditStatus) {
		this.auditStatus = auditStatus;
	}
	
	/**
	 *  Audit mode
	 * @return origin Audit mode
	 */
	public Integer getAuditStatus() {
		return auditStatus;
	}
	
	/**
	 *  audit user
	 * @param auditUserid
	 */
	public void setAuditUserid(Long auditUserid) {
		this.auditUserid = auditUserid;
	}
	
	/**
	 *  audit user
	 * @return origin audit user
	 */
	public Long getAuditUserid() {
		return auditUserid;
	}
	
	/**
	 *  Audit user name
	 * @param auditUsername
	 */
	public void setAuditUsername(String auditUsername) {
		this.auditUsername = auditUsername;
	}
	
	/**
	 *  Audit user name
	 * @return origin Audit user name
	 */
	public String getAuditUsername() {
		return auditUsername;
	}
	
	/**
	 *  Business registration certificate path
	 * @param registrationCertificatePath
	 */
	public void setRegistrationCertificatePath(String registrationCertificatePath) {
		this.registrationCertificatePath = registrationCertificatePath;
	}
	
	/**
	 *  Business registration certificate path
	 * @return origin Business registration certificate path
	 */
	public String getRegistrationCertificatePath() {
		return registrationCertificatePath;
	}
	
	/**
	 *  General taxpayer certificate path
	 * @param generalTaxpayerCertificatePath
	 */
	public void setGeneralTaxpayerCertificatePath(String generalTaxpayerCertificatePath) {
		this.generalTaxpayerCertificatePath = generalTaxpayerCertificatePath;
	}
	
	/**
	 *  General taxpayer certificate path
	 * @return origin General taxpayer certificate path
	 */
	public String getGeneralTaxpayerCertificatePath() {
		return generalTaxpayerCertificatePath;
	}
	
	/**
	 *  Increase tax invoice authorization path
	 * @param increaseTicketAuthorizePath
	 */
	public void setIncreaseTicketAuthorizePath(String increaseTicketAuthorizePath) {
		this.increaseTicketAuthorizePath = increaseTicketAuthorizePath;
	}
	
	/**
	 *  Increase tax invoice authorization path
	 * @return origin Increase tax invoice authorization path
	 */
	public String getIncreaseTicketAuthorizePath() {
		return increaseTicketAuthorizePath;
	}
	
	/**
	 *  whether to use
	 * @param isAvailable
	 */
	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}
	
	/**
	 *  whether to use
	 * @return origin whether to use
	 */
	public Integer getIsAvailable() {
		return isAvailable;
	}
	
	/**
	 *  version
	 * @param versionNo
	 */
	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}
	
	/**
	 *  version
	 * @return origin version
	 */
	public Integer getVersionNo() {
		return versionNo;
	}
	
	/**
	 *  Create the user IP
	 * @param createUserip
	 */
	public void setCreateUserip(String createUserip) {
		this.createUserip = createUserip;
	}
	
	/**
	 *  Create the user IP
	 * @return origin Create the user IP
	 */
	public String getCreateUserip() {
		return createUserip;
	}
	
	/**
	 *  Create a user macAddresss
	 * @param createUsermac
	 */
	public void setCreateUsermac(String createUsermac) {
		this.createUsermac = createUsermac;
	}
	
	/**
	 *  Create a user macAddresss
	 * @return origin Create a user macAddresss
	 */
	public String getCreateUsermac() {
		return createUsermac;
	}
	
	/**
	 *  Update the user IP
	 * @param updateUserip
	 */
	public void setUpdateUserip(String updateUserip) {
		this.updateUserip = updateUserip;
	}
	
	/**
	 *  Update the user IP
	 * @return origin Update the user IP
	 */
	public String getUpdateUserip() {
		return updateUserip;
	}
	
	/**
	 *  Update the user macAddresss
	 * @param updateUsermac
	 */
	public void setUpdateUsermac(String updateUsermac) {
		this.updateUsermac = updateUsermac;
	}
	
	/**
	 *  Update the user macAddresss
	 * @return origin Update the user macAddresss
	 */
	public String getUpdateUsermac() {
		return updateUsermac;
	}
	
	/**
	 *  The client version number
	 * @param clientVersionno
	 */
	public void setClientVersionno(String clientVersionno) {
		this.clientVersionno = clientVersionno;
	}
	
	/**
	 *  The client version number
	 * @return origin The client version number
	 */
	public String getClientVersionno() {
		return clientVersionno;
	}
	
	/**
	 *  Place the mailbox
	 * @param goodReceiverMail
	 */
	public void setGoodReceiverMail(String goodReceiverMail) {
		this.goodReceiverMail = goodReceiverMail;
	}
	
	/**
	 *  Place the mailbox
	 * @return origin Place the mailbox
	 */
	public String getGoodReceiverMail() {
		return goodReceiverMail;
	}
	
	/**
	 *  Bank Opening Permit
	 * @param bankAcctOpenLicensePath
	 */
	public void setBankAcctOpenLicensePath(String bankAcctOpenLicensePath) {
		this.bankAcctOpenLicensePath = bankAcctOpenLicensePath;
	}
	
	/**
	 *  Bank Opening Permit
	 * @return origin Bank Opening Permit
	 */
	public String getBankAcctOpenLicensePath() {
		return bankAcctOpenLicensePath;
	}
	
	/**
	 *  0 The electronic invoice 1 The paper
	 * @param invoiceMode
	 */
	public void setInvoiceMode(Integer invoiceMode) {
		this.invoiceMode = invoiceMode;
	}
	
	/**
	 *  0 The electronic invoice 1 The paper
	 * @return origin 0 The electronic invoice 1 The paper
	 */
	public Integer getInvoiceMode() {
		return invoiceMode;
	}
	
	/**
	 *  Electronic invoice link address
	 * @param pdfUrl
	 */
	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}
	
	/**
	 *  Electronic invoice link address
	 * @return origin Electronic invoice link address
	 */
	public String getPdfUrl() {
		return pdfUrl;
	}
	
	/**
	 *  Cross-checking code
	 * @param extraCode
	 */
	public void setExtraCode(String extraCode) {
		this.extraCode = extraCode;
	}
	
	/**
	 *  Cross-checking code
	 * @return origin Cross-checking code
	 */
	public String getExtraCode() {
		return extraCode;
	}
	
	public void setSyncFlag(Integer syncFlag) {
		this.syncFlag = syncFlag;
	}
	
	public Integer getSyncFlag() {
		return syncFlag;
	}
	
	/**
	 *  invoice number
	 * @param invoiceNum
	 */
	public void setInvoiceNum(String invoiceNum) {
		this.invoiceNum = invoiceNum;
	}
	
	/**
	 *  invoice number
	 * @return origin invoice number
	 */
	public String getInvoiceNum() {
		return invoiceNum;
	}
	
	/**
	 *  Invoice date
	 * @param invoiceDate
	 */
	public void setInvoiceDate(java.util.Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}
	
	/**
	 *  Invoice date
	 * @return origin Invoice date
	 */
	public java.util.Date getInvoiceDate() {
		return invoiceDate;
	}
	
	/**
	 *  channel platform
	 * @param channel
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}
	
	/**
	 *  channel platform
	 * @return origin channel platform
	 */
	public String getChannel() {
		return channel;
	}

	public void setTotalAmountWithoutTax(BigDecimal totalAmountWithoutTax) {
		this.totalAmountWithoutTax = totalAmountWithoutTax;
	}

	public BigDecimal getTotalAmountWithoutTax() {
		return totalAmountWithoutTax;
	}

	public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}

	public BigDecimal getTotalTaxAmount() {
		return totalTaxAmount;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public String getSerialno() {
		return serialno;
	}

	public Integer getReopenNum() {
		return reopenNum;
	}

	public void setReopenNum(Integer reopenNum) {
		this.reopenNum = reopenNum;
	}

	public String getPdfImgUrl() {
		return pdfImgUrl;
	}

	public void setPdfImgUrl(String pdfImgUrl) {
		this.pdfImgUrl = pdfImgUrl;
	}

	public String getDrawer() {
		return drawer;
	}

	public void setDrawer(String drawer) {
		this.drawer = drawer;
	}
}
