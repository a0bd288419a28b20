// Stand-in for the maker's project framework: this instance's share of the work, value of count (not served by any registry).
package com.calvatro.project.component.sharding;

import java.io.Serializable;

/**
 * 分片：共 count 片，本实例处理第 value 片（从 0 起），即 id % count == value 的数据
 */
public class Sharding implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int count;
    private final int value;

    public Sharding(int count, int value) {
        this.count = count;
        this.value = value;
    }

    public int getCount() {
        return count;
    }

    public int getValue() {
        return value;
    }
}
