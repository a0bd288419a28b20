// Stand-in for the maker's SOA SDK: client interface of the merchant service (not served by any registry).
package ody.soa.merchant;

/**
 * 商家中心. The program injects it but calls none of its methods.
 */
public interface MerchantService {
}
