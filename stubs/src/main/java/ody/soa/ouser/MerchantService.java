// Stand-in for the maker's SOA SDK: client interface of the user service's merchant part (not served by any registry).
package ody.soa.ouser;

/**
 * 用户中心-商家. The program injects it but calls none of its methods.
 */
public interface MerchantService {
}
