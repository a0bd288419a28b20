// Stand-in for the maker's project framework: computes this instance's sharding among the running instances (not served by any registry).
package com.calvatro.project.component.sharding;

public interface IJobAutoSharding {

    /**
     * 按 key 登记本实例，返回当前存活实例数与本实例的序号
     */
    Sharding autoSharding(String key);
}
