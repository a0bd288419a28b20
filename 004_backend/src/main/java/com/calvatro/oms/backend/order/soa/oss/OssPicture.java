/*
 * Uploads a multipart file to the file service under a generated name and reports the outcome in
 * an OssPictureResult instead of throwing. On failure, success is false and data holds the
 * exception message.
 */
package com.calvatro.oms.backend.order.soa.oss;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.util.ODFSUploadUtils;
import com.calvatro.oms.backend.util.OssPictureResult;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 受保护文件（病历、报告单等）上传到本系统文件服务，文件名为 目录_随机名.扩展名（文件服务的文件名不含路径）
 */
@Component
public class OssPicture {

    private static final Logger LOGGER = LogUtils.getLogger(OssPicture.class);

    /**
     * @param dir 目录（如 manual）
     * @return success 与文件地址（data）
     */
    public OssPictureResult uploadProtectedFile(MultipartFile file, String dir) {
        OssPictureResult result = new OssPictureResult();
        String original = file.getOriginalFilename();
        // The extension is everything from the last dot: report.v2.pdf gives .pdf, and a name
        // without a dot gives an empty extension. With dir manual, the stored name is manual_,
        // then 32 hex characters, then .pdf.
        String extension = original != null && original.lastIndexOf('.') >= 0 ? original.substring(original.lastIndexOf('.')) : "";
        String name = (StringUtils.isBlank(dir) ? "" : dir + "_") + UUID.randomUUID().toString().replace("-", "") + extension;
        try {
            String url = ODFSUploadUtils.uploadFile(name, file.getInputStream());
            result.setSuccess(true);
            result.setData(url);
        } catch (Exception e) {
            LOGGER.error("文件上传失败:" + original, e);
            result.setSuccess(false);
            result.setData(e.getMessage());
        }
        return result;
    }
}
