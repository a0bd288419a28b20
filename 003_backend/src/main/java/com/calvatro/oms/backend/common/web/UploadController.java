/*
 * Upload endpoints under public/upload that accept multipart requests. Each endpoint collects
 * every non-null file part into a list and passes that list to UploadService. imageUpload returns
 * a single URL as an object result, and zero or several URLs as a list. uploadFile always returns
 * the service's list of UploadReturnVO.
 */
package com.calvatro.oms.backend.common.web;

import com.calvatro.oms.backend.common.model.vo.UploadReturnVO;
import com.calvatro.oms.backend.common.service.UploadService;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.MultipartResolver;

@Api
@RequestMapping("public/upload")
@RestController
public class UploadController {
    @Resource
    private MultipartResolver multipartResolver;
    @Resource
    private UploadService service;

    @ApiOperation("odfs服务器上传")
    @PostMapping("/imageUpload")
    public Result imageUpload(HttpServletRequest request) {
        List<String> urls = null;
        // 判断 request 是否有文件上传
        if(multipartResolver.isMultipart(request)) {
            List<MultipartFile> files = new ArrayList<>();
            MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest) request;
            Iterator iter = multiRequest.getFileNames();
            while (iter.hasNext()) {
                // Each part name yields at most one file here, and names that give no file are
                // skipped.
                MultipartFile file = multiRequest.getFile(iter.next().toString());
                if(file != null) {
                    files.add(file);
                }
            }

            urls = service.uploadImage(files);
        }

        // Exactly one URL is unwrapped into an ObjectResult. Null, empty or multiple results fall
        // through to the list response.
        if (CollectionUtils.isNotEmpty(urls) && urls.size() == 1) {
            return ObjectResult.ok(urls.get(0));
        }

        // This also covers the non-multipart case, where a null list is wrapped.
        return ListResult.ok(urls);
    }

    @ApiOperation("odfs服务器上传")
    @PostMapping("/uploadFile")
    public Result uploadFile(HttpServletRequest request) {
        List<UploadReturnVO> returns = null;
        // 判断 request 是否有文件上传
        if(multipartResolver.isMultipart(request)) {
            List<MultipartFile> files = new ArrayList<>();
            MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest) request;
            Iterator iter = multiRequest.getFileNames();
            while (iter.hasNext()) {
                MultipartFile file = multiRequest.getFile(iter.next().toString());
                if(file != null) {
                    files.add(file);
                }
            }

            returns = service.uploadFile(files);
        }

        // The result is null when the request was not multipart.
        return ListResult.ok(returns);
    }
}
