// Stand-in for the maker's messaging framework: a topic, optionally inside a namespace (not served by any registry).
package com.calvatro.mq.common.message;

import com.calvatro.mq.rocketmq.RocketMqUtils;

/**
 * RocketMQ 主题名 = 命名空间 + "_" + 名称；没有命名空间时就是名称本身。
 * topic(name) 用配置的默认命名空间（rocketmq.namespace，未配置则无）。
 */
public class Destination {

    private final String namespace;
    private final String name;

    private Destination(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public static Destination topic(String name) {
        return new Destination(RocketMqUtils.getDefaultNamespace(), name);
    }

    public static Destination topic(String namespace, String name) {
        return new Destination(namespace, name);
    }

    public String getName() {
        return name;
    }

    public String getAssembleName() {
        if (namespace == null || namespace.isEmpty()) {
            return name;
        }
        return namespace + "_" + name;
    }

    @Override
    public String toString() {
        return "topic=" + getAssembleName();
    }
}
