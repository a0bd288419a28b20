// Stand-in for the maker's messaging framework: a received message (not served by any registry).
package com.calvatro.mq.common.message;

import java.util.Map;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.rocketmq.RocketMqUtils;

public class Message {

    private String messageId;
    private ProtocolType protocolType;
    /** JSON 协议为 JSON 文本，HESSIAN 协议为 Base64 编码的字节 */
    private String content;
    private Map<String, String> properties;

    public Message(String messageId, ProtocolType protocolType, String content, Map<String, String> properties) {
        this.messageId = messageId;
        this.protocolType = protocolType;
        this.content = content;
        this.properties = properties;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    /**
     * 按发送时的协议把消息内容还原为指定类型的对象
     */
    public <T> T transferContentToBean(Class<T> clazz) {
        return RocketMqUtils.decodeContent(content, protocolType, clazz);
    }
}
