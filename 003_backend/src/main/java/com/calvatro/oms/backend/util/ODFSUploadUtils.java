/*
 * Uploads a file to ODFS under the group "OMS" and returns the URL of the first result item. The
 * MultipartFile overload renames the file to a random UUID that keeps the original extension, then
 * hands its stream to the stream overload. Every failure ends as a business exception carrying the
 * file name.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.architecture.odfs.upload.client.UploadException;
import com.calvatro.architecture.odfs.upload.client.domain.ItemResult;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传至ODFS的oms app环境工具类
 */
public class ODFSUploadUtils {

    /**
     * 上传file到ODFS
     */
    public static String uploadFile(MultipartFile multipartFile) {
        String fileName = multipartFile.getOriginalFilename();
        if (fileName != null) {
            // The last dot keeps only the final extension: "a.b.xlsx" becomes "<uuid>.xlsx", while
            // a name with no dot becomes the bare UUID; a null original name is passed on as null.
            int dotIndex = fileName.lastIndexOf(".");
            fileName = UUID.randomUUID().toString() + (dotIndex >= 0 ? fileName.substring(dotIndex) : "");
        }
        try {
            return uploadFile(fileName, multipartFile.getInputStream());
        } catch (IOException e) {
            // Only getInputStream throws IOException here; failures inside the upload are mapped
            // by the other overload.
            throw OdyExceptionFactory.businessException(e, "070236", new Object[]{fileName});
        }
    }

    public static String uploadFile(String fileName, InputStream is) {
        try {
            OdfsUploadClient uploadClient = OdfsUploadClient.getInstanceFromConfig();
            UploadResult result = uploadClient.upload(fileName, "OMS", is);
            // One file is sent, so anything other than exactly one success is a failure, reported
            // as 070222 with the result's exception when present, otherwise 070223.
            if (result.getSuccessCount() != 1) {
                if (result.getException() != null) {
                    throw OdyExceptionFactory.businessException("070222", new Object[]{fileName, result.getException()});
                }
                throw OdyExceptionFactory.businessException("070223", new Object[]{fileName});
            }
            // A reported success without result detail still fails, as 070224.
            if (CollectionUtils.isEmpty(result.getResultDetail())) {
                throw OdyExceptionFactory.businessException("070224", new Object[]{fileName});
            } else {
                return ((ItemResult) result.getResultDetail().get(0)).getUrl();
            }
        } catch (UploadException e) {
            // Client errors share code 070223 with a failed upload that has no exception.
            throw OdyExceptionFactory.businessException(e, "070223", new Object[]{fileName});
        }
    }
}
