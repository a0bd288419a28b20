// Stand-in for the maker's messaging framework: settings and message encoding for the RocketMQ client (not served by any registry).
package com.calvatro.mq.rocketmq;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.apache.rocketmq.common.message.MessageConst;
import org.apache.rocketmq.common.message.MessageExt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;

/**
 * 消息体（包装格式，UTF-8 JSON）：
 * {"protocolType":"JSON","messageType":"标签","properties":{...},"content":"内容文本"}
 * content：JSON 协议为内容的 JSON 文本（字符串内容原样），HESSIAN 协议为 Hessian 字节的 Base64。
 * 收到的消息不是这种包装（或带 onlyBody=true 属性）时，整个消息体按 UTF-8 文本作为 JSON 内容，
 * 消息的用户属性作为 properties，所以其他程序直接发 JSON 文本也能被监听器消费。
 */
public class RocketMqUtils {

    /** 名称服务地址的配置项 */
    public static final String NAMESRV_KEY = "rocketmq.namesrv";
    public static final String DEFAULT_NAMESRV = "127.0.0.1:9876";
    /** 默认命名空间的配置项（主题名前缀）；与配置中心的环境命名空间 com.calvatro.swift.namespace 无关 */
    public static final String NAMESPACE_KEY = "rocketmq.namespace";

    private static final String ONLY_BODY = "onlyBody";

    private RocketMqUtils() {
    }

    public static String getNameServerAddress() {
        String address = setting(NAMESRV_KEY);
        return address == null || address.trim().isEmpty() ? DEFAULT_NAMESRV : address.trim();
    }

    public static String getDefaultNamespace() {
        return setting(NAMESPACE_KEY);
    }

    /**
     * 配置中心（程序的 Spring 环境）优先；程序外（未加载配置）时取同名的系统属性
     */
    private static String setting(String key) {
        String value = null;
        try {
            value = OccPropertiesLoaderUtils.getValue(key);
        } catch (IllegalStateException e) {
            // 配置未加载
        }
        return value != null ? value : System.getProperty(key);
    }

    public static byte[] getMessageBody(Object content, Map<String, String> properties, String messageType,
                                        ProtocolType protocolType, ProducerConfig producerConfig) {
        JSONObject body = new JSONObject(true);
        body.put("protocolType", protocolType.name());
        body.put("messageType", messageType);
        body.put("properties", properties == null ? new HashMap<String, String>() : properties);
        body.put("content", encodeContent(content, protocolType));
        return body.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    private static String encodeContent(Object content, ProtocolType protocolType) {
        if (content == null) {
            return null;
        }
        if (protocolType == ProtocolType.HESSIAN) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                Hessian2Output out = new Hessian2Output(bytes);
                out.writeObject(content);
                out.close();
                return Base64.getEncoder().encodeToString(bytes.toByteArray());
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return content instanceof String ? (String) content : JSON.toJSONString(content);
    }

    @SuppressWarnings("unchecked")
    public static <T> T decodeContent(String content, ProtocolType protocolType, Class<T> clazz) {
        if (content == null) {
            return null;
        }
        if (protocolType == ProtocolType.HESSIAN) {
            try {
                Hessian2Input in = new Hessian2Input(new ByteArrayInputStream(Base64.getDecoder().decode(content)));
                return (T) in.readObject(clazz);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        if (clazz == String.class) {
            return (T) content;
        }
        return JSON.parseObject(content, clazz);
    }

    /**
     * 把 RocketMQ 收到的消息还原为 Message
     */
    public static Message toMessage(MessageExt ext) {
        String text = ext.getBody() == null ? null : new String(ext.getBody(), StandardCharsets.UTF_8);
        Map<String, String> properties = new HashMap<>();
        for (Map.Entry<String, String> entry : ext.getProperties().entrySet()) {
            if (!MessageConst.STRING_HASH_SET.contains(entry.getKey())) {
                properties.put(entry.getKey(), entry.getValue());
            }
        }
        if (!"true".equals(ext.getUserProperty(ONLY_BODY))) {
            JSONObject wrapped = parseWrapped(text);
            if (wrapped != null) {
                JSONObject wrappedProperties = wrapped.getJSONObject("properties");
                if (wrappedProperties != null) {
                    for (String key : wrappedProperties.keySet()) {
                        properties.put(key, wrappedProperties.getString(key));
                    }
                }
                return new Message(ext.getMsgId(), ProtocolType.valueOf(wrapped.getString("protocolType")),
                        wrapped.getString("content"), properties);
            }
        }
        return new Message(ext.getMsgId(), ProtocolType.JSON, text, properties);
    }

    private static JSONObject parseWrapped(String text) {
        if (text == null || !text.trim().startsWith("{")) {
            return null;
        }
        try {
            JSONObject json = JSON.parseObject(text);
            String protocol = json.getString("protocolType");
            if (json.containsKey("content") && json.containsKey("properties")
                    && ("JSON".equals(protocol) || "HESSIAN".equals(protocol))) {
                return json;
            }
        } catch (RuntimeException e) {
            // 不是 JSON：按原文处理
        }
        return null;
    }
}
