// Stand-in for the maker's project framework: holder of the current sharding handed to scheduled jobs (not served by any registry).
package com.calvatro.project.component.sharding;

import java.io.Serializable;

public class ShardingWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    private volatile Sharding sharding;

    public Sharding getSharding() {
        return sharding;
    }

    public void setSharding(Sharding sharding) {
        this.sharding = sharding;
    }
}
