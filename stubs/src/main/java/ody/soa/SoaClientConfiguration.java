// Stand-in for the maker's SOA SDK: Spring beans of the SOA client interfaces the program injects (not served by any registry).
package ody.soa;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.product.MerchantProductReadService;
import ody.soa.promotion.PatchGrouponRead;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Each client sends its request through {@link SoaSdk#invoke} and wraps the answer as a
 * successful OutputDTO. The bean names keep clear of the field name "merchantService", which the
 * program uses for two different client types.
 */
@Configuration
public class SoaClientConfiguration {

    @Bean
    public MerchantProductReadService merchantProductReadService() {
        return inputDTO -> success(SoaSdk.invoke(data(inputDTO)));
    }

    @Bean
    public PatchGrouponRead patchGrouponRead() {
        return inputDTO -> success(SoaSdk.invoke(data(inputDTO)));
    }

    @Bean
    public ody.soa.merchant.MerchantService merchantSoaMerchantService() {
        return new ody.soa.merchant.MerchantService() {
        };
    }

    @Bean
    public ody.soa.ouser.MerchantService ouserSoaMerchantService() {
        return new ody.soa.ouser.MerchantService() {
        };
    }

    private static <Q> Q data(InputDTO<Q> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null) {
            throw new SoaSdkException("SOA请求为空");
        }
        return inputDTO.getData();
    }

    private static <T> OutputDTO<T> success(T data) {
        OutputDTO<T> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(data);
        return outputDTO;
    }
}
