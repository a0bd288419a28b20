// Stand-in for the maker's project framework: automatic job sharding among instances registered in Redis (not served by any registry).
package com.calvatro.project.component.sharding;

import com.calvatro.project.component.lock.ProjectRedissonLock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.redisson.api.RMap;
import org.springframework.stereotype.Component;

/**
 * 每次调用在 Redis 哈希 sharding:{key} 中写入本实例的心跳时间；心跳超过 30 秒未更新的实例视为下线并移除。
 * 分片数为存活实例数，本实例序号为按实例 id 排序后的位置。
 */
@Component
public class RedisJobAutoSharding implements IJobAutoSharding {

    private static final long ALIVE_MILLIS = 30_000L;

    private final String instanceId = UUID.randomUUID().toString();

    @Resource
    private ProjectRedissonLock projectRedissonLock;

    @Override
    public Sharding autoSharding(String key) {
        RMap<String, Long> instances = projectRedissonLock.getClient().getMap("sharding:" + key);
        long now = System.currentTimeMillis();
        instances.fastPut(instanceId, now);
        List<String> alive = new ArrayList<>();
        for (Map.Entry<String, Long> e : instances.readAllEntrySet()) {
            if (e.getValue() != null && now - e.getValue() <= ALIVE_MILLIS) {
                alive.add(e.getKey());
            } else {
                instances.fastRemove(e.getKey());
            }
        }
        Collections.sort(alive);
        int index = alive.indexOf(instanceId);
        return new Sharding(Math.max(alive.size(), 1), Math.max(index, 0));
    }
}
