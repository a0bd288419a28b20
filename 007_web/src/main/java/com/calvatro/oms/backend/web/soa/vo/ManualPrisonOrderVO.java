/*
 * Extends the manual order bean with two extra strings: a prisonerCode that validation requires to
 * be non-blank, and an optional relative mobile. Its equals, hashCode and toString use the
 * canEqual style and look only at these two fields, ignoring every inherited value.
 */
package com.calvatro.oms.backend.web.soa.vo;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

public class ManualPrisonOrderVO extends ManualOrderVO implements Serializable {
    @NotBlank(message = "请输入服役号")
    private String prisonerCode;
    private String prisonerRelativeMobile;

    public String getPrisonerCode() {
        return prisonerCode;
    }

    public String getPrisonerRelativeMobile() {
        return prisonerRelativeMobile;
    }

    public void setPrisonerCode(final String prisonerCode) {
        this.prisonerCode = prisonerCode;
    }

    public void setPrisonerRelativeMobile(final String prisonerRelativeMobile) {
        this.prisonerRelativeMobile = prisonerRelativeMobile;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ManualPrisonOrderVO)) return false;
        final ManualPrisonOrderVO other = (ManualPrisonOrderVO) o;
        // Asks the other object whether it accepts this class. This keeps equals symmetric if a
        // subclass overrides canEqual to refuse plain ManualPrisonOrderVO instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$prisonerCode = this.getPrisonerCode();
        final Object other$prisonerCode = other.getPrisonerCode();
        if (this$prisonerCode == null ? other$prisonerCode != null : !this$prisonerCode.equals(other$prisonerCode))
            return false;
        final Object this$prisonerRelativeMobile = this.getPrisonerRelativeMobile();
        final Object other$prisonerRelativeMobile = other.getPrisonerRelativeMobile();
        if (this$prisonerRelativeMobile == null ? other$prisonerRelativeMobile != null : !this$prisonerRelativeMobile.equals(other$prisonerRelativeMobile))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ManualPrisonOrderVO;
    }

    @Override
    public int hashCode() {
        // With both fields null, the result is 1*59+43 = 102, then 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $prisonerCode = this.getPrisonerCode();
        result = result * PRIME + ($prisonerCode == null ? 43 : $prisonerCode.hashCode());
        final Object $prisonerRelativeMobile = this.getPrisonerRelativeMobile();
        result = result * PRIME + ($prisonerRelativeMobile == null ? 43 : $prisonerRelativeMobile.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ManualPrisonOrderVO(prisonerCode=" + this.getPrisonerCode() + ", prisonerRelativeMobile=" + this.getPrisonerRelativeMobile() + ")";
    }
}
