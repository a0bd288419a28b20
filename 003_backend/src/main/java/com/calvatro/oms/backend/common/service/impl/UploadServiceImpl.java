/*
 * Uploads multipart files, or a named stream, through ODFSUploadUtils and returns their URLs. Both
 * batch methods reject a null or empty list with business error "070256". They upload one file at
 * a time in list order, so results line up with the input.
 */
package com.calvatro.oms.backend.common.service.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.common.model.vo.UploadReturnVO;
import com.calvatro.oms.backend.common.service.UploadService;
import com.calvatro.oms.backend.util.ODFSUploadUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * UploadServiceImpl
 *
 */
@Service
public class UploadServiceImpl implements UploadService {


    @Override
    public List<String> uploadImage(List<MultipartFile> files) {
        // The check runs before any upload, so an empty batch uploads nothing.
        if (files == null || files.size() == 0) {
            throw OdyExceptionFactory.businessException("070256");
        }
        List<String> urls = new ArrayList<>();
        for (MultipartFile file : files) {
            urls.add(ODFSUploadUtils.uploadFile(file));
        }
        return urls;
    }

    @Override
    public String uploadFile(String fileName,InputStream is) {
        // No null check is made here; the name and stream go straight to the utility.
        String url = ODFSUploadUtils.uploadFile(fileName, is);
        return url;
    }

    @Override
    public List<UploadReturnVO> uploadFile(List<MultipartFile> files) {

        if (files == null || files.size() == 0) {
            throw OdyExceptionFactory.businessException("070256");
        }
        List<UploadReturnVO> returns = new ArrayList<>();
        UploadReturnVO vo;
        for (MultipartFile file : files) {
            vo = new UploadReturnVO();
            // Pairs the client's original file name with the URL returned by the upload.
            vo.setName(file.getOriginalFilename());
            vo.setUrl(ODFSUploadUtils.uploadFile(file));
            returns.add(vo);
        }
        return returns;
    }
}
