// Stand-in for the maker's file-store client: stores uploads in a local directory named by the settings.
package com.calvatro.architecture.odfs.upload.client;

import com.calvatro.architecture.odfs.upload.client.domain.ItemResult;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件服务不在本程序内：文件存入本机目录 odfs.upload.dir（缺省 系统临时目录/odfs）下的
 * "应用名/文件名"；返回的地址为 odfs.upload.url（缺省为该目录的 file: 地址）+ "/应用名/文件名"。
 */
public class OdfsUploadClient {

    private final Path root;
    private final String urlPrefix;

    private OdfsUploadClient(Path root, String urlPrefix) {
        this.root = root;
        this.urlPrefix = StringUtils.removeEnd(urlPrefix, "/");
    }

    public static OdfsUploadClient getInstanceFromConfig() {
        String dir = OccPropertiesLoaderUtils.getValue("odfs.upload.dir");
        Path root = StringUtils.isBlank(dir)
                ? Paths.get(System.getProperty("java.io.tmpdir"), "odfs")
                : Paths.get(dir.trim());
        root = root.toAbsolutePath().normalize();
        String url = OccPropertiesLoaderUtils.getValue("odfs.upload.url");
        return new OdfsUploadClient(root, StringUtils.isBlank(url) ? root.toUri().toString() : url.trim());
    }

    public UploadResult upload(String fileName, String app, InputStream in) throws UploadException {
        if (StringUtils.isBlank(fileName) || StringUtils.containsAny(fileName, '/', '\\') || fileName.startsWith(".")) {
            throw new UploadException("非法文件名: " + fileName, null);
        }
        Path dir = root.resolve(app);
        Path target = dir.resolve(fileName);
        try {
            Files.createDirectories(dir);
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UploadException("保存文件失败: " + target, e);
        }
        UploadResult result = new UploadResult();
        result.getResultDetail().add(new ItemResult(fileName, urlPrefix + "/" + app + "/" + fileName));
        return result;
    }
}
