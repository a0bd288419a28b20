package com.calvatro.oms.api.business.soa.service.impl;
import com.calvatro.common.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.google.common.collect.Lists;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnItemMapper;
import com.calvatro.oms.backend.order.model.dto.BigDataDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.RefundmentVO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.service.RefundmentService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.BeanUtils;
import com.calvatro.util.date.DateUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.common.response.PageResponse;
import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.GetOrderCountRequest;
import ody.soa.oms.request.GetOrderDetailRequest;
import ody.soa.oms.request.GetOrderListRequest;
import ody.soa.oms.request.GetReturnOrderDetailRequest;
import ody.soa.oms.response.GetOrderCountResponse;
import ody.soa.oms.response.GetOrderDetailResponse;
import ody.soa.oms.response.GetOrderListResponse;
import ody.soa.oms.response.GetReturnOrderDetailResponse;
import ody.soa.oms.response.OrderItemDTO;
import ody.soa.oms.response.OrderPackageDTO;
import ody.soa.product.response.MerchantProductListResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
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
    private SoReturnItemMapper soReturnItemMapper;

	@Resource
	private RefundmentService refundmentService;

	@Resource
	private SoItemService soItemService;



	private GetOrderDetailResponse orderDetailSetPackage(GetOrderDetailResponse dto, List<SoPackagePO> soPackagePOList,List<SoPackageItemPO> soPackageItemPOList,
														 List<SoShareAmountPO> soShareAmountPOList,List<SoItemPO> soItemPOList,Map<Long, List<MerchantProductListResponse>> productMap){

		// Defaults to not shipped, so an order without packages or package lines still reports a
		// delivery status.
		dto.setDeliveryStatus(0);
		// Returns before the split fields are set, so packageList, splitAmount and splitStatus
		// stay at whatever the dto already holds.
		if(CollectionUtils.isEmpty(soPackagePOList) || CollectionUtils.isEmpty(soPackageItemPOList)){
			return dto;
		}
		List<GetOrderDetailResponse.PackageBean> packageList =null;
		packageList = new ArrayList<>();
		GetOrderDetailResponse.PackageBean  packageBean = null;
		List<OrderItemDTO> orderItemDTOList = null;
		List<OrderPackageDTO>  orderPackageDTOList = null;
		List<SoItemPO>  eachPackageItemList=null;

		for(SoPackagePO soPackagePO : soPackagePOList){
			if(Objects.isNull(soPackagePO))continue;
			List<SoPackageItemPO> eachSoPackageList = soPackageItemPOList.stream().filter(item -> Objects.equals(item.getPackageCode(), soPackagePO.getPackageCode())).collect(Collectors.toList());
			packageBean  = new GetOrderDetailResponse.PackageBean();
			packageBean.setOutOrderCode(soPackagePO.getOutOrderCode());
			packageBean.setPackageCode(soPackagePO.getPackageCode());
			packageBean.setExpressCompanyCode(soPackagePO.getDeliveryCompanyId());
			packageBean.setExpressCompanyName(soPackagePO.getDeliveryCompanyName());
			packageBean.setWaybillNumber(soPackagePO.getDeliveryExpressNbr());
			packageBean.setWaybillStatus(Objects.toString(soPackagePO.getPackageStatus()));
			packageBean.setWaybillStatusDesc(getPackageStatusDesc(soPackagePO.getPackageStatus()));
			packageBean.setDeliveryTime(Objects.nonNull(soPackagePO.getOrderLogisticsTime()) ? DateUtils.date2Str(soPackagePO.getOrderLogisticsTime()) : null);
			packageBean.setCreateUser(soPackagePO.getCreateUsername());
			packageBean.setCreateTime(Objects.nonNull(soPackagePO.getCreateTime()) ? DateUtils.date2Str(soPackagePO.getCreateTime()):null);
			packageBean.setUpdateTime(soPackagePO.getUpdateTime());
			packageBean.setOrderFlag("oudianyun");
			packageBean.setOrderLogisticsTime(Objects.nonNull(soPackagePO.getOrderLogisticsTime()) ? DateUtils.date2Str(soPackagePO.getOrderLogisticsTime()) : null);
			packageBean.setWarehouseName(soPackagePO.getWarehouseName());
			packageBean.setWarehouseCode(soPackagePO.getWarehouseCode());
			packageBean.setBigMark(soPackagePO.getBigMark());
			packageBean.setBagAddr(soPackagePO.getBagAddr());
			packageBean.setIsSaleReturn(soPackagePO.getIsSaleReturn());
			packageBean.setDeliverName(soPackagePO.getDeliverName());
			packageBean.setDeliverMobile(soPackagePO.getDeliverMobile());
			final List<SoPackageItemPO> finalEachSoPackageList = eachSoPackageList;
			// Keeps the order of soItemPOList and keeps only the items that have a line in this
			// package. Each item appears once, however many package lines point at it.
			eachPackageItemList = (List<SoItemPO>) soItemPOList
							.stream()
					        .map(item-> finalEachSoPackageList.stream()
							.filter(pack-> Objects.equals(item.getId(), pack.getSoItemId()))
							.map(pack-> item).findFirst().orElse(null))
							.filter(Objects::nonNull)
							.collect(Collectors.toList());
			orderItemDTOList =  getOrderItemDTOS(soShareAmountPOList, eachPackageItemList, productMap);
			// Each package line is built as a JSON copy of its item DTO plus package-specific
			// quantities. Only the first package line matching an item is used, and items with no
			// matching line are dropped.
			orderPackageDTOList = (List<OrderPackageDTO>) orderItemDTOList
					.stream()
					.map(item-> finalEachSoPackageList.stream()
							.filter(pack-> Objects.equals(item.getItemId(), pack.getSoItemId()))
							.map(pack-> {
								OrderPackageDTO packageDTO = JSONObject.parseObject(JSONObject.toJSONString(item),OrderPackageDTO.class);
								// A missing outbound quantity is reported as 0 rather than null.
								packageDTO.setDeliveryItemQuantityPackage(pack.getProductItemOutNum() == null?0:pack.getProductItemOutNum().intValue());
								//商品关系数量
								if( Objects.nonNull(item.getItemQuantity()) && Objects.nonNull(item.getSetmealNum()) &&
										item.getItemQuantity().intValue() > 0 &&
										item.getSetmealNum().intValue() > 0){
									// Integer division: an item quantity of 7 with a set size of 2
									// gives 2 sets per package line, and 6 with 2 gives 3. The
									// field is left unset unless both values are positive.
									packageDTO.setRelationItemQuantity( item.getItemQuantity().intValue() / item.getSetmealNum().intValue() );
								}
								return packageDTO;
							}).findFirst().orElse(null))
					.filter(Objects::nonNull)
					.collect(Collectors.toList());
			packageBean.setShipItemList(orderPackageDTOList);
			packageBean.setChannelSyncFlag(soPackagePO.getChannelSyncFlag());
			packageList.add(packageBean);
		}

		dto.setPackageList(packageList);
		// Counts only the non-null packages that were built, so split status is 1 only when more
		// than one package was added.
		int splitAmount = packageList.size();
		dto.setSplitAmount(splitAmount);
		dto.setSplitStatus(splitAmount > 1 ? 1 : 0);
		//判断发货状态,订单的所有子单的包裹状态为待签收
		List<Integer> packageStatusList = soPackagePOList.stream().map(SoPackagePO::getPackageStatus).collect(Collectors.toList());
		// soPackagePOList is non-empty here because of the early return. A single package
		// therefore counts as shipped only if its status is DELIVERED.
		boolean result = packageStatusList.stream()
				.allMatch(element -> PackageStatusEnum.DELIVERED.getCode().equals(element));
		if (result) {
			dto.setDeliveryStatus(1);
		}else {
			// With several packages, the order counts as shipped when at least one is DELIVERED
			// and none has a status code below DELIVERED.
			if(soPackagePOList.size() > 1){
				//判断是否存在待签收的子单包裹
				boolean result1 = packageStatusList.contains(PackageStatusEnum.DELIVERED.getCode());
				//判断是否所有子单的包裹状态大于等于待签收也认定为已发货
				boolean result2 = packageStatusList.stream().allMatch(element -> element >= PackageStatusEnum.DELIVERED.getCode());
				if(result1 && result2){
					dto.setDeliveryStatus(1);
				}
			}
		}
		return dto;
	}

	@Override
	public OutputDTO<GetReturnOrderDetailResponse> getReturnOrderDetail(InputDTO<GetReturnOrderDetailRequest> inputDTO) {

		log.info("【查询售后单详情】请求参数:" + JSONObject.toJSONString(inputDTO));
		if(Objects.isNull(inputDTO.getData())) return SOAs.error("查询售后单详情，查询参数为空");

		GetReturnOrderDetailRequest request = inputDTO.getData();

		List<BigDataDTO> list = new ArrayList<>();

		//售后单编码为空时根据退款单编码查询
		if(StringUtils.isEmpty(inputDTO.getData().getReturnCode())){
			RefundmentVO refundmentVO = refundmentService.get(new QueryArgs().with("refundmentCode", inputDTO.getData().getRefundmentCode()));
			List<SoItemVO> soItemVOList = soItemService.list(new Q().eq("orderCode", refundmentVO.getOrderCode()).selectAll());
			for (SoItemVO x : soItemVOList){
				BigDataDTO bigDataDTO = new BigDataDTO();
				bigDataDTO.setActualReturnAmount(refundmentVO.getAmount());
				bigDataDTO.setOrderCode(x.getOrderCode());
				bigDataDTO.setCode(x.getCode());
				bigDataDTO.setUserId(String.valueOf(x.getUserId()));
				bigDataDTO.setCompletionTime(new Date());
				bigDataDTO.setReturnProductItemNum(x.getProductItemNum());
				bigDataDTO.setStoreMpId(String.valueOf(x.getStoreMpId()));
				bigDataDTO.setMedicalGeneralName(x.getMedicalGeneralName());
				bigDataDTO.setProductCname(x.getProductCname());
				list.add(bigDataDTO);
			}
		}else{
			 // With a return code, the rows come straight from the return-item mapper.
			 list = soReturnItemMapper.bigDataReturnDetail(request.getReturnCode());
		}




		GetReturnOrderDetailResponse res = new GetReturnOrderDetailResponse();
		GetReturnOrderDetailResponse.OrderBean bean = new GetReturnOrderDetailResponse.OrderBean();
		List<GetReturnOrderDetailResponse.SoReturnItemDTO> list1 = new ArrayList<>();
		// The order-level fields are overwritten on every row, so the last row's values are
		// returned. An empty list gives a bean with only an empty item list.
		for (BigDataDTO item:list){
			bean.setOrderId(item.getOrderCode());
			bean.setUserID(item.getUserId());
			bean.setOrderAmount(item.getActualReturnAmount());
			bean.setOrderTime(item.getCompletionTime());
			GetReturnOrderDetailResponse.SoReturnItemDTO dto = new GetReturnOrderDetailResponse.SoReturnItemDTO();
			dto.setCommodityNum(item.getReturnProductItemNum());
			dto.setCommoditySKUId(item.getCode());
			dto.setCommodityChannelId(item.getStoreMpId());
			dto.setCommodityCommonName(item.getMedicalGeneralName());
			dto.setCommodityName(item.getProductCname());
			list1.add(dto);
		}
		bean.setSoReturnItemDTOList(list1);
		res.setData(bean);
		OutputDTO<GetReturnOrderDetailResponse> out = SOAs.sucess(res);
		return out;


	}

    @Override
    public OutputDTO<GetOrderListResponse> getOrderList(InputDTO<GetOrderListRequest> inputDTO) {
        log.info("【订单列表查询】请求参数:" + JSONObject.toJSONString(inputDTO));
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("获取订单列表，查询参数为空");
        }

        Date curDate = new Date();
        GetOrderListRequest request = inputDTO.getData();
        if (request.getPageIndex() <= 0 || request.getPageSize() <= 0) {
            return SOAs.error("获取订单列表，页码及页大小必须大于0");
        }

        // The mobile is encrypted before the query, so the mapper filters on the encrypted form.
        if (StringUtils.isNotBlank(request.getReceiverMobile())) {
			request.setReceiverMobile(EncryptUtil.encrypt(request.getReceiverMobile()));
		}

        // Fills in a 90-day window. The end time is derived first, so when both times are blank
        // the end is now and the start is 90 days earlier. With only a start time, the end is the
        // start plus 90 days.
        if (StringUtils.isBlank(request.getEndTime())) {
            if (StringUtils.isNotBlank(request.getStartTime())) {
                try {
                    request.setEndTime(DateUtil.getFormatDateAdd(DateUtils.parse2DateTime(request.getStartTime()), 90,
                            "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {
                    // A start time that cannot be parsed ends the call with an error instead of
                    // querying an open range.
                    log.error("订单列表查询，日期转换异常:{}", e);
                    return SOAs.error("获取订单列表，日期格式转换错误");
                }
            } else {
                request.setEndTime(DateUtils.date2Str(curDate));
            }
        }

        // Runs after the end time is settled, so a start time given alone is kept unchanged.
        if (StringUtils.isBlank(request.getStartTime())) {
            try {
                request.setStartTime(DateUtil.getFormatDateAdd(DateUtils.parse2DateTime(request.getEndTime()), -90,
                        "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                log.error("订单列表查询，日期转换异常:{}", e);
                return SOAs.error("获取订单列表，日期格式转换错误");
            }
        }
        log.info("【订单列表查询】最终请求参数:"+ JSON.toJSONString(request));

        Integer totalCount = soMapper.getOrderListCount(request);
        List<GetOrderListResponse.OrderBean> data = new ArrayList<>();
        // The page query and the detail lookups run only when the count is positive. Otherwise the
        // response carries an empty list with the count.
        if (totalCount > 0) {
            List<String> orderCodeList = soMapper.getOrderListPage(request);
            List<InputDTO<GetOrderDetailRequest>> detailRequestInputDTOList = Lists.newArrayList();
            for(String orderCode : orderCodeList){
                InputDTO<GetOrderDetailRequest> detailRequestInputDTO = new InputDTO();
                GetOrderDetailRequest detailRequest = new GetOrderDetailRequest();
                detailRequest.setOrderNumber(orderCode);
                detailRequest.setFields(request.getFields());
                detailRequestInputDTO.setData(detailRequest);
                detailRequestInputDTOList.add(detailRequestInputDTO);
            }
            try {
                // Loads each order on the page through the detail path, passing the caller's
                // requested fields along with each order number.
                OutputDTO<List<GetOrderDetailResponse>> orderDetailList = getOrderDetailList(detailRequestInputDTOList);
                List<GetOrderDetailResponse> responseList = orderDetailList.getData();
                // Converts the detail responses to list beans by a JSON round trip, so only
                // properties with matching names carry over.
                data = JSONObject.parseArray(JSON.toJSONString(responseList), GetOrderListResponse.OrderBean.class);
            } catch (Exception e) {
                log.error("【订单列表异常】" + ExceptionUtils.getFullStackTrace(e));
                // Any failure while loading details fails the whole page rather than returning
                // partial data.
                return SOAs.error(e.getMessage());
            }

        }

        GetOrderListResponse response = new GetOrderListResponse();
        PageResponse pageResponse = new PageResponse();
        pageResponse.setTotalCount(totalCount);
        pageResponse.setPageIndex(request.getPageIndex());
        pageResponse.setPageSize(request.getPageSize());
        response.setPagination(pageResponse);
        response.setData(data);
        OutputDTO<GetOrderListResponse> outputDTO = SOAs.sucess(response);
        log.info("【订单列表】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }

    @Override
    public OutputDTO<List<GetOrderCountResponse>> getOrderCount(InputDTO<GetOrderCountRequest> inputDTO) {
        log.info("【订单状态订单数查询】参数:" + JSONObject.toJSONString(inputDTO));
        if (Objects.isNull(inputDTO.getData())) {
            return SOAs.error("订单状态订单数查询，查询参数为空");
        }

        Date curDate = new Date();
        GetOrderCountRequest request = inputDTO.getData();
        // The page values are only validated here; the counts below do not page.
        if (request.getPageIndex() <= 0 || request.getPageSize() <= 0) {
            return SOAs.error("订单状态订单数查询，页码及页大小必须大于0");
        }

        if (StringUtils.isBlank(request.getEndTime())) {
            if (StringUtils.isNotBlank(request.getStartTime())) {
                try {
                    request.setEndTime(DateUtil.getFormatDateAdd(DateUtils.parse2DateTime(request.getStartTime()), 90,
                            "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {
                    log.error("订单状态订单数查询，日期转换异常:{}", e);
                    return SOAs.error("订单状态订单数查询，日期格式转换错误");
                }
            } else {
                request.setEndTime(DateUtils.date2Str(curDate));
            }
        }

        if (StringUtils.isBlank(request.getStartTime())) {
            try {
                request.setStartTime(DateUtil.getFormatDateAdd(DateUtils.parse2DateTime(request.getEndTime()), -90,
                        "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                log.error("订单状态订单数查询，日期转换异常:{}", e);
                return SOAs.error("订单状态订单数查询，日期格式转换错误");
            }
        }
        //用于计算统计数量
		GetOrderListRequest getOrderListRequest = BeanUtils.copyProperties(request, GetOrderListRequest.class);
		Integer totalCount = soMapper.getOrderListCount(getOrderListRequest);
        List<GetOrderCountResponse> listRes = null;
        if (totalCount > 0) {
            // Per-status counts are fetched only when the total is positive. Otherwise the
            // response data is null rather than an empty list.
            listRes = soMapper.getOrderStatusCount(request);

            if (!org.springframework.util.CollectionUtils.isEmpty(listRes)) {
                //追加【全部】状态数量
                GetOrderCountResponse res = new GetOrderCountResponse();
                //全部
                res.setOrderStatus(0);
                res.setOrderCount(totalCount);
                listRes.add(res);
            }

        }
        OutputDTO<List<GetOrderCountResponse>> outputDTO = SOAs.sucess(listRes);
        log.info("【订单状态订单数查询】参数:" + JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
        return outputDTO;
    }
}
