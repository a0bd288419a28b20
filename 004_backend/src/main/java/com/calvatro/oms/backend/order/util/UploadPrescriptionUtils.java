/*
 * Splits a comma-separated list of image addresses and downloads each one over http or https. Each
 * download is stored through ODFSUploadUtils under a random UUID name that keeps the original
 * extension. The strings that come back are joined with commas, in input order. The first failure
 * throws IOException and stops the loop, and files already uploaded stay where they are.
 */
package com.calvatro.oms.backend.order.util;

import com.calvatro.oms.backend.util.ODFSUploadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * 处方笺转存：把外部处方图片（逗号分隔的多个地址）下载后上传到本系统文件服务，返回新地址（逗号分隔）
 */
public final class UploadPrescriptionUtils {

    /**
     * Timeouts are in milliseconds: 5 s to connect and 30 s between reads.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 30000;

    private UploadPrescriptionUtils() {
    }

    public static String uploadPrescription(String prescriptionUrl) throws IOException {
        if (StringUtils.isBlank(prescriptionUrl)) {
            // Null, empty or whitespace-only input is returned as is, so null stays null.
            return prescriptionUrl;
        }
        List<String> urls = new ArrayList<>();
        for (String url : prescriptionUrl.split(",")) {
            // Empty pieces such as the middle one in "a,,b" are dropped, so the output can hold
            // fewer entries than the input has commas.
            if (StringUtils.isBlank(url)) {
                continue;
            }
            urls.add(upload(url.trim()));
        }
        return String.join(",", urls);
    }

    private static String upload(String url) throws IOException {
        // A malformed address throws MalformedURLException, which is an IOException, so callers
        // handle it like a failed download.
        URL address = new URL(url);
        // 只取网络上的处方图片：本机文件、jar 等其他协议的地址不读取
        if (!"http".equalsIgnoreCase(address.getProtocol()) && !"https".equalsIgnoreCase(address.getProtocol())) {
            throw new IOException("处方笺地址只支持 http/https：" + url);
        }
        URLConnection connection = address.openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        // Try-with-resources closes the download stream once the upload has read it, even when the
        // upload throws.
        try (InputStream is = connection.getInputStream()) {
            return ODFSUploadUtils.uploadFile(UUID.randomUUID().toString() + extension(url), is);
        }
    }

    /**
     * 取地址中文件名的扩展名（去掉查询串），没有时为空串
     */
    private static String extension(String url) {
        String path = StringUtils.substringBefore(url, "?");
        String name = StringUtils.substringAfterLast(path, "/");
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }
}
