package com.calvatro.oms.backend.common.service;

import com.calvatro.oms.backend.common.model.vo.UploadReturnVO;

import java.io.InputStream;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * uploadService
 */
public interface UploadService {


    /**
     * 批量上传图片
     *
     * @param files
     * @return
     */
    List<String> uploadImage(List<MultipartFile> files);

    /**
     * 根据名称上传单个流文件
     *
     * @param fileName
     * @param is
     * @return
     */
    String uploadFile(String fileName, InputStream is);

    /**
     * 批量上传文件
     * @param files
     * @return
     */
    List<UploadReturnVO> uploadFile(List<MultipartFile> files);
}
