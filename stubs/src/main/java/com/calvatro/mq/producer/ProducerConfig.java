// Stand-in for the maker's messaging framework: settings of a producer (not served by any registry).
package com.calvatro.mq.producer;

public class ProducerConfig {

    private SendMode mode = SendMode.SYNC_MODE;

    public SendMode getMode() {
        return mode;
    }

    public void setMode(SendMode mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "mode=" + mode;
    }
}
