// Stand-in for the maker's third-party auth service: MenDianTong client (not served by any registry).
package com.calvatro.third.auth.service.auth.api.business;

/**
 * 门店通. The program injects it but calls none of its methods.
 */
public class MenDianTongService {
}
