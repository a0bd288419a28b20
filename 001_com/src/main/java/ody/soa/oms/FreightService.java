/*
 * Declares four freight calls, each taking its request in an InputDTO and answering through an
 * OutputDTO. findFreightBySo and queryFreight return lists, findFreightTemplatePage returns one
 * PageResponse page and getFreightTemplateItem returns a single response object.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.oms.request.FreightFindFreightBySoRequest;
import ody.soa.oms.request.FreightFindFreightRequest;
import ody.soa.oms.request.FreightFindFreightTemplatePageRequest;
import ody.soa.oms.request.FreightTemplateItemFindRequest;
import ody.soa.oms.response.FreightFindFreightBySoResponse;
import ody.soa.oms.response.FreightFindFreightResponse;
import ody.soa.oms.response.FreightFindFreightTemplatePageResponse;
import ody.soa.oms.response.FreightTemplateItemFindResponse;
import ody.soa.util.PageResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.FreightServiceImpl}
 */
public interface FreightService {

    /**
     * Several entries can come back for one request, since the payload is a List rather than a
     * single response.
     */
    OutputDTO<List<FreightFindFreightBySoResponse>> findFreightBySo(InputDTO<FreightFindFreightBySoRequest> inputDTO);

    OutputDTO<PageResponse<FreightFindFreightTemplatePageResponse>> findFreightTemplatePage(InputDTO<FreightFindFreightTemplatePageRequest> inputDTO);

    OutputDTO<List<FreightFindFreightResponse>> queryFreight(InputDTO<FreightFindFreightRequest> inputDTO);

    OutputDTO<FreightTemplateItemFindResponse> getFreightTemplateItem(InputDTO<FreightTemplateItemFindRequest> inputDTO);
}
