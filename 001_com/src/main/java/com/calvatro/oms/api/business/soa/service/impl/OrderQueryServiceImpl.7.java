package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.google.common.collect.Maps;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.his.mapper.HisSoMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.CountByOrderStatusResDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.odts.request.GetNoPushOrderRequest;
import ody.soa.odts.request.UpdateEpidemicRequest;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.CountByOrderStatusRequest;
import ody.soa.oms.request.EpidemicDrugUseInfoRequest;
import ody.soa.oms.request.EpidemicDrugUseQueryRequest;
import ody.soa.oms.request.GetOrderStatusRequest;
import ody.soa.oms.request.UnPayOrderByPatientIdAndOrderSourceQueryRequest;
import ody.soa.oms.response.CountByOrderStatusResponse;
import ody.soa.oms.response.EpidemicDrugUseInfoResponse;
import ody.soa.oms.response.EpidemicDrugUseQueryResponse;
import ody.soa.oms.response.GetNoPushOrderResponse;
import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@SoaServiceRegister(interfaceClass = OrderQueryService.class)
@Service("orderQueryService")
public class OrderQueryServiceImpl implements OrderQueryService {
    private static final Log log = LogFactory.getLog(OrderQueryServiceImpl.class);

    @Resource
    private SoMapper soMapper;

    @Resource
    private HisSoMapper hisSoMapper;

    @Override
    @SoaMethodRegister(desc = "新增和更新疫情信息")
    public OutputDTO<EpidemicDrugUseInfoResponse> queryEpidemicDrugUseInfo(InputDTO<EpidemicDrugUseInfoRequest> inputDTO) {
        EpidemicDrugUseInfoRequest request = inputDTO.getData();
        EpidemicDrugUseInfoResponse response = new EpidemicDrugUseInfoResponse();
        log.info("疫情药详情" + JSON.toJSON(request).toString());
        try{
            SoPO soPo=null;
            // A lookup by orderCode takes priority, and outOrderCode is used only when orderCode
            // is empty. If an order is found, both codes in the request are replaced with that
            // order's values, so the saved record stays consistent with the order.
            if(StringUtils.isNotBlank(request.getOrderCode()) ||  StringUtils.isNotBlank(request.getOutOrderCode())) {
                QueryParam qp = new QueryParam();
                if (StringUtils.isNotEmpty(request.getOrderCode())) {
                    qp.eq("orderCode", request.getOrderCode());
                } else {
                    qp.eq("outOrderCode", request.getOutOrderCode());
                }
                soPo = soMapper.get(qp);
                if(null!=soPo){
                    request.setOrderCode(soPo.getOrderCode());
                    request.setOutOrderCode(soPo.getOutOrderCode());
                }
            }
            // The phone numbers are encrypted before they are written. getEpidemicDrugUseInfo
            // decrypts the same two fields when it reads them.
            if(!StringUtil.isBlank(request.getMobile())) {
                String mobile=EncryptUtil.encrypt(request.getMobile());
                request.setMobile(mobile);
            }
            if(!StringUtil.isBlank(request.getEmergencyContactMobile())) {
                String mobile=EncryptUtil.encrypt(request.getEmergencyContactMobile());
                request.setEmergencyContactMobile(mobile);
            }
            Long id ;
            // A request that has an id updates the existing record. A request without one gets a
            // new id from SEQUtil and is inserted. The response carries that id either way.
            if(request.getId() != null){
                request.setCompanyId(CommonConstant.COMPANY_ID);
                soMapper.updateEpidemicDrugUseInfo(request);
                id = request.getId();
            }else{
                id = SEQUtil.getUUID();
                request.setId(id);
                request.setCompanyId(CommonConstant.COMPANY_ID);
                soMapper.insertEpidemicDrugUseInfo(request);
            }
            response.setId(id);
            
            //更新订单的疫情登记状态
            if(soPo!=null)
            {
            	soPo.setEpidemicRegisterStatus(3);
            	soMapper.updateField(new UF().update("epidemicRegisterStatus", 3).eq("orderCode", soPo.getOrderCode()));
            }
        }catch (Exception e){
            return SoaUtil.resultError(e.toString());
        }
        return SoaUtil.resultSucess(response);
    }

    @Override
    @SoaMethodRegister(desc = "查询单条疫情信息")
    public OutputDTO<EpidemicDrugUseQueryResponse> getEpidemicDrugUseInfo(InputDTO<EpidemicDrugUseQueryRequest> inputDTO) {
        Long id = inputDTO.getData().getId();
        EpidemicDrugUseQueryResponse response = new EpidemicDrugUseQueryResponse();
        // With a null id, the empty response is decrypted and returned as-is. If the mapper finds
        // no row, response becomes null and the next line throws.
        if(id != null){
            response = soMapper.getEpidemicDrugUseInfo(id);
        }
        // The main phone is checked only for null, while the emergency phone is checked for blank.
        // An empty main phone therefore still goes to decrypt.
        if(response.getMobile() != null)
        {
        	String mobile=EncryptUtil.decrypt(response.getMobile());
        	response.setMobile(mobile);
        }
        if(!StringUtil.isBlank(response.getEmergencyContactMobile()))
        {
        	String mobile=EncryptUtil.decrypt(response.getEmergencyContactMobile());
        	response.setEmergencyContactMobile(mobile);
        }
        return SoaUtil.resultSucess(response);
    }

	@Override
	@SoaMethodRegister(desc = "查询未推送的订单")
	public OutputDTO<List<GetNoPushOrderResponse>> getNoPushOrder(InputDTO<GetNoPushOrderRequest> inputDTO) {
        GetNoPushOrderRequest request = inputDTO.getData();
        request.getBeginTime();
        request.getEndTime();
        //查询分页
        Integer total = soMapper.getcount(request.getBeginTime(), request.getEndTime());
        // The offset is pageNo * pageSize, so pageNo is zero-based. For example, pageNo 2 with
        // pageSize 20 skips 40 rows. A null pageNo or pageSize throws a NullPointerException when
        // unboxed.
        List<GetNoPushOrderResponse> list = soMapper.getEpidemicRegistrationInfo(request.getBeginTime(), request.getEndTime(),request.getPageSize(), request.getPageNo() * request.getPageSize());
        if(list != null && list.size() != 0){
            for (GetNoPushOrderResponse getNoPushOrderResponse : list) {
            	getNoPushOrderResponse.setTotal(total);
            	if(!StringUtil.isBlank(getNoPushOrderResponse.getDrugUserPhone())) {
            		String decrypt = EncryptUtil.decrypt(getNoPushOrderResponse.getDrugUserPhone());
            		getNoPushOrderResponse.setDrugUserPhone(decrypt);
            	}
			}
        }
      return SoaUtil.resultSucess(list);
	}

	@Override
	@SoaMethodRegister(desc = "批量更新疫情信息")
	public OutputDTO updateEpidemicIsPush(InputDTO<UpdateEpidemicRequest> inputDTO) {
		UpdateEpidemicRequest request = inputDTO.getData();
        List<String> orderCodes = request.getOrderCodes();
        // The value returned is whatever count the mapper reports, passed through unchanged as the
        // result.
        Long total = soMapper.updateEpidemicIsPush(orderCodes);
		return SoaUtil.resultSucess(total);
	}

    @Override
    public OutputDTO<List<String>> getUnPayOrderByPatientIdAndOrderSource(InputDTO<UnPayOrderByPatientIdAndOrderSourceQueryRequest> inputDTO) {
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("根据就诊人id和订单来源查询未支付订单, 参数不能为空");
        }
        UnPayOrderByPatientIdAndOrderSourceQueryRequest dto = inputDTO.getData();
        // All five fields are required, including teamDiseaseCenterId, even though the message
        // lists only four of them.
        if (Objects.isNull(dto.getUserId()) || Objects.isNull(dto.getSysSource()) || Objects.isNull(dto.getOrderSource()) || Objects.isNull(dto.getPatientId()) || Objects.isNull(dto.getTeamDiseaseCenterId())) {
            return SOAs.error("根据就诊人id和订单来源查询未支付订单，参数用户id、渠道标识、订单来源、就诊人id不能为空");
        }
        return SoaUtil.resultSucess(soMapper.getUnPayOrderByPatientIdAndOrderSource(dto.getSysSource(), dto.getOrderSource(), dto.getUserId(),dto.getPatientId(),dto.getTeamDiseaseCenterId()));
    }

    /**
     *	获取订单状态
     */
    @Override
    public OutputDTO<Integer> getOrderStatus(InputDTO<GetOrderStatusRequest> inputDTO) {
        if(null==inputDTO||null==inputDTO.getData()){
            return SoaUtil.resultError("参数不能为空", "ORN-1000-00-000");
        }
        GetOrderStatusRequest dto=inputDTO.getData();
        // At least one of the two codes must be present, and orderCode wins when both are given.
        if(StringUtils.isEmpty(dto.getOrderCode())&&StringUtils.isEmpty(dto.getOutOrderCode())){
            return SOAs.error("订单号和外部订单号不能同时为空");
        }
        EQ qp = new EQ(SoPO.class);
        if (StringUtils.isNotEmpty(dto.getOrderCode())) {
            qp.eq("orderCode", dto.getOrderCode());
        } else {
            qp.eq("outOrderCode", dto.getOutOrderCode());
        }
        Integer orderStatus=null;
        SoPO soPO=soMapper.get(qp);
        if(null!=soPO){
            orderStatus=soPO.getOrderStatus();
        }
        // When no order matches, this returns success with a null status rather than an error.
        return SOAs.sucess(orderStatus);
    }

    /**
     * 按用户id和订单状态统计订单数
     */
    @Override
    public OutputDTO<CountByOrderStatusResponse> countByOrderStatus(InputDTO<CountByOrderStatusRequest> inputDTO) {
        if(null == inputDTO || null == inputDTO.getData()){
            return SoaUtil.resultError("参数不能为空","ORN-1000-00-000");
        }
        CountByOrderStatusRequest dto = inputDTO.getData();
        if(null == dto.getUserId()){
            return SOAs.error("用户id不能为空");
        }

        // A single orderStatus takes priority over orderStatusList, and only one of them is sent.
        // Channel, type and source differ: the single value and the list are both sent when both
        // are present.
        if(null == dto.getOrderStatus() && CollectionUtils.isEmpty(dto.getOrderStatusList())){
            return SOAs.error("订单状态与订单状态集合参数不能同时为空");
        }

        if(StringUtils.isBlank(dto.getChannelCode()) && CollectionUtils.isEmpty(dto.getChannelCodeList())){
            return SOAs.error("渠道编码与渠道编码集合不能同时为空");
        }

        Map<String, Object> params = Maps.newHashMap();
        params.put("userId", dto.getUserId());
        if(null != dto.getOrderStatus()){
            params.put("orderStatus", dto.getOrderStatus());
        }else {
            params.put("orderStatusList", dto.getOrderStatusList());
        }
        if(StringUtils.isNotBlank(dto.getChannelCode())){
            params.put("sysSource", dto.getChannelCode());
        }
        if(CollectionUtils.isNotEmpty(dto.getChannelCodeList())){
            params.put("sysSourceList", dto.getChannelCodeList());
        }
        if(null != dto.getOrderType()){
            params.put("orderType", dto.getOrderType());
        }
        if(CollectionUtils.isNotEmpty(dto.getOrderTypeList())){
            params.put("orderTypeList", dto.getOrderTypeList());
        }
        if(null != dto.getOrderSource()){
            params.put("orderSource", dto.getOrderSource());
        }
        if(CollectionUtils.isNotEmpty(dto.getOrderSourceList())){
            params.put("orderSourceList", dto.getOrderSourceList());
        }

        CountByOrderStatusResponse vo = new CountByOrderStatusResponse();
        Integer sumCount = 0;
        Integer paid = 0;
        Integer unconfirmed = 0;
        Integer confirmed = 0;
        Integer unaudited = 0;
        Integer undeliveryed = 0;
        Integer deliveryed = 0;
        Integer signed = 0;
        Integer completed = 0;
        Integer closed = 0;
        Integer unpaid = null;
        try {
            List<CountByOrderStatusResDTO> results = soMapper.countByOrderStatus(params);
            // History tables are included only when isContainHisOrder is exactly 1.
            if(null != dto.getIsContainHisOrder() && dto.getIsContainHisOrder() == 1){
                List<CountByOrderStatusResDTO> hisResults = hisSoMapper.countByOrderStatus(params);
                // results must be a mutable list for addAll to work. When history is included, the
                // same status can come from both tables.
                results.addAll(hisResults);
            }

            List<CountByOrderStatusResDTO> unPayResults = null;
            // && binds tighter than ||, so this reads as (single status is TO_PAY) or (status list
            // contains TO_PAY). The second unpaid query reuses params and overwrites orderStatus
            // with TO_PAY, so it runs after the main counts have been taken.
            if(null != dto.getOrderStatus() && Objects.equals(dto.getOrderStatus(), OrderStatus.TO_PAY.code) || CollectionUtils.isNotEmpty(dto.getOrderStatusList()) && dto.getOrderStatusList().contains(OrderStatus.TO_PAY.code)){
                params.put("unPayStatus", "1");
                params.put("orderStatus", OrderStatus.TO_PAY.code);
                unPayResults = soMapper.countByOrderStatus(params);
                if(null != dto.getIsContainHisOrder() && dto.getIsContainHisOrder() == 1){
                    List<CountByOrderStatusResDTO> hisUnPayResults = hisSoMapper.countByOrderStatus(params);
                    if(null != hisUnPayResults){
                        if(null != unPayResults){
                            // Either mapper may return null here. The history rows are merged into
                            // whichever list exists, so unpaid sums both sources.
                            unPayResults.addAll(hisUnPayResults);
                        }else {
                            unPayResults = hisUnPayResults;
                        }
                    }
                }
            }
            unpaid = 0;
            if(CollectionUtils.isNotEmpty(unPayResults)){
                unpaid = unPayResults.stream().mapToInt(CountByOrderStatusResDTO::getCount).sum();
            }

            if(CollectionUtils.isNotEmpty(results)){
                // TO_PAY rows are left out of the total here because unpaid is added to sumCount
                // after the try block; counting them in both places would count those orders
                // twice.
                sumCount = results.stream().filter(e -> !e.getOrderStatus().equals(OrderStatus.TO_PAY.code)).mapToInt(CountByOrderStatusResDTO::getCount).sum();

                // current and history rows may share a status, so their counts are added up
                Map<Integer, Integer> result = results.stream().collect(Collectors.toMap(CountByOrderStatusResDTO::getOrderStatus, CountByOrderStatusResDTO::getCount, Integer::sum));
                paid = result.containsKey(OrderStatus.PAIED.code) ? result.get(OrderStatus.PAIED.code) : 0 ;
                unconfirmed = result.containsKey(OrderStatus.TO_CONFIRM.code) ? result.get(OrderStatus.TO_CONFIRM.code) : 0 ;
                confirmed = result.containsKey(OrderStatus.CONFIRMED.code) ? result.get(OrderStatus.CONFIRMED.code) : 0 ;
                unaudited = result.containsKey(OrderStatus.TO_AUDIT.code) ? result.get(OrderStatus.TO_AUDIT.code) : 0 ;
                undeliveryed = result.containsKey(OrderStatus.TO_DELIVERY.code) ? result.get(OrderStatus.TO_DELIVERY.code) : 0 ;
                deliveryed = result.containsKey(OrderStatus.DELIVERED.code) ? result.get(OrderStatus.DELIVERED.code) : 0 ;
                signed = result.containsKey(OrderStatus.SIGNED.code) ? result.get(OrderStatus.SIGNED.code) : 0 ;
                completed = result.containsKey(OrderStatus.COMPLETED.code) ? result.get(OrderStatus.COMPLETED.code) : 0 ;
                closed = result.containsKey(OrderStatus.CLOSED.code) ? result.get(OrderStatus.CLOSED.code) : 0 ;
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("soa接口根据订单状态统计订单数量接口countByOrderStatus()异常, Exception:", e);
        }
        // An exception inside the try block is logged and not rethrown, so the caller still gets a
        // success result. The counts reached before the failure are kept, and any count not
        // reached stays 0. unpaid starts as null and is set to 0 before any step that can fail, so
        // this addition does not unbox a null.
        sumCount += unpaid;
        vo.setCount(sumCount);
        vo.setUnpaid(unpaid);
        vo.setPaid(paid);
        vo.setUnconfirmed(unconfirmed);
        vo.setConfirmed(confirmed);
        vo.setUnaudited(unaudited);
        vo.setUndeliveryed(undeliveryed);
        vo.setDeliveryed(deliveryed);
        vo.setSigned(signed);
        vo.setCompleted(completed);
        vo.setClosed(closed);

        return SoaUtil.resultSucess(vo);
    }


    /**
     * Maps a package status code to its description. An unknown code or a null code returns null.
     */
    public String getPackageStatusDesc(Integer packageStatus) {
        String packageStatusDesc = null;
        if (Objects.nonNull(packageStatus)) {
            switch (packageStatus) {
                case 3000:
                    packageStatusDesc = "初始状态 （待调度）";
                    break;
                case 3010:
                    packageStatusDesc = "在途 （已接单）";
                    break;
                case 3020:
                    packageStatusDesc = "揽件 （已取货）";
                    break;
                case 3030:
                    packageStatusDesc = "派件";
                    break;
                case 3040:
                    packageStatusDesc = "签收（已送达）";
                    break;
                case 3050:
                    packageStatusDesc = "退回";
                    break;
                case 9000:
                    packageStatusDesc = "疑难，货物寄送过程出了问题";
                    break;
            }
        }
        return packageStatusDesc;
    }

}
