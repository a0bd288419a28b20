package com.calvatro.oms;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

/**
 * Starts the program's context as {@link OmsApplication} does and checks that it answers HTTP.
 */
class OmsApplicationTest extends OmsTestBase {

    @Test
    void startsAndAnswersHttp() {
        assertThat(rest.getForEntity("/", String.class).getStatusCodeValue()).isPositive();
    }
}
