/*
 * Pairs two lists keyed by outOrderCode, one of prescription picture URLs and one of failure
 * messages; Lombok generates getters, setters, equals, hashCode and toString for the outer class
 * and both nested classes.
 */
package com.calvatro.oms.backend.order.model.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

@Data
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class OrderPrescriptionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<FailedDetailDTO> failedDetailDTOList;

    private List<PrescriptionDetailDTO> prescriptionDetailDTOList;

    /**
     * chain = true makes each setter return this, for example new
     * PrescriptionDetailDTO().setOutOrderCode(c).setPrescriptionPicUrl(u).
     */
    @Data
    @EqualsAndHashCode
    @ToString
    @Accessors(chain = true)
    public static class PrescriptionDetailDTO {
        private String outOrderCode;
        private String prescriptionPicUrl;
    }

    @Data
    @EqualsAndHashCode
    @ToString
    @Accessors(chain = true)
    public static class FailedDetailDTO {
        private String outOrderCode;
        private String failedMessage;
    }
}
