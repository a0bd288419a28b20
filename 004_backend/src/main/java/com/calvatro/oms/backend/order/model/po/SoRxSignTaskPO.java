/*
 * Holds the data for one electronic-signature task on a prescription of an order, as a BasePO that
 * is also an IEntity. The fields cover the order and pharmacist, the source prescription document,
 * the signing request and flow identifiers with their status, the signed PDF, and numbers for
 * placing the signature on the page. There is no logic beyond getters and setters, so nothing
 * validates values or keeps related fields consistent; any such rule lives in the code that fills
 * the object.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * 电子签名任务
 */
public class SoRxSignTaskPO extends BasePO implements IEntity {

	/**
	 * 订单号
	 */
	private String orderCode;

	/**
	 * 药师编码
	 */
	private String pharmacistCode;

	/**
	 * 药师名称
	 */
	private String pharmacistName;

	/**
	 * 药师身份证id
	 */
	private String idCardNo;

	/**
	 * 处方单url
	 */
	private String rxUrl;

	/**
	 * 处方单文件编号
	 */
	private String rxFileId;

	/**
	 * 系统来源
	 */
    private String sysSource;

	/**
	 * 电子签名链接
	 */
	private String signUrl;

	/**
	 * 第三方唯一请求号，用于标识请求合一，即签名失败时，唯一标识失败的请求
	 */
	private String requestId;

	/**
	 * 签名流程Id
	 */
	private String signFlowId;

	/**
	 * 签名状态; 1-初始化，未推送签名； 2-推送签名成功 3-签名中，4-电子签名成功 5-电子签名失败 0-未知
	 */
	private Integer signStatus;

	/**
	 * 签名PDF文件编号
	 */
	private String signPdfFileId;

	/**
	 * 签名序号，同一订单可能需要多个处方签名了；1表示第一个，2表示第二个
	 */
	private Integer seqNo;

	/**
	 * ocr 位图宽高
	 */
	private Double ocrX;
	/**
	 * Paired with ocrX; both are Double, so the bitmap width and height may hold fractions, unlike
	 * the Integer offsets below.
	 */
	private Double ocrY;

	/**
	 * 签名位偏移量
	 */
	private Integer offsetX;
	/**
	 * Paired with offsetX as whole-number shifts; both are Integer and may be null, so arithmetic
	 * on them must check for null before unboxing.
	 */
	private Integer offsetY;

	/**
	 * 姓名坐标
	 */
	private Double signNameX;
	/**
	 * Paired with signNameX; Double like the OCR size, so the name position can be fractional.
	 */
	private Double signNameY;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getPharmacistCode() {
		return pharmacistCode;
	}

	public void setPharmacistCode(String pharmacistCode) {
		this.pharmacistCode = pharmacistCode;
	}

	public String getPharmacistName() {
		return pharmacistName;
	}

	public void setPharmacistName(String pharmacistName) {
		this.pharmacistName = pharmacistName;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public String getRxUrl() {
		return rxUrl;
	}

	public void setRxUrl(String rxUrl) {
		this.rxUrl = rxUrl;
	}

	public String getRxFileId() {
		return rxFileId;
	}

	public void setRxFileId(String rxFileId) {
		this.rxFileId = rxFileId;
	}

	public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getSignUrl() {
		return signUrl;
	}

	public void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getSignFlowId() {
		return signFlowId;
	}

	public void setSignFlowId(String signFlowId) {
		this.signFlowId = signFlowId;
	}

	/**
	 * Returns the raw stored code, which is null until set; nothing here limits it to the listed
	 * values, so compare with equals or check for null rather than unboxing.
	 */
	public Integer getSignStatus() {
		return signStatus;
	}

	public void setSignStatus(Integer signStatus) {
		this.signStatus = signStatus;
	}

	public String getSignPdfFileId() {
		return signPdfFileId;
	}

	public void setSignPdfFileId(String signPdfFileId) {
		this.signPdfFileId = signPdfFileId;
	}

    public Integer getSeqNo() {
        return seqNo;
    }

    /**
     * Nothing here checks the number against other tasks of the same order; callers must keep each
     * order's numbers distinct for the first and second counting to hold.
     */
    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

	public Double getSignNameX() {
		return signNameX;
	}

	public void setSignNameX(Double signNameX) {
		this.signNameX = signNameX;
	}

	public Double getSignNameY() {
		return signNameY;
	}

	public void setSignNameY(Double signNameY) {
		this.signNameY = signNameY;
	}

	public Double getOcrX() {
		return ocrX;
	}

	public void setOcrX(Double ocrX) {
		this.ocrX = ocrX;
	}

	public Double getOcrY() {
		return ocrY;
	}

	public void setOcrY(Double ocrY) {
		this.ocrY = ocrY;
	}

	public Integer getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(Integer offsetX) {
		this.offsetX = offsetX;
	}

	public Integer getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(Integer offsetY) {
		this.offsetY = offsetY;
	}
}
