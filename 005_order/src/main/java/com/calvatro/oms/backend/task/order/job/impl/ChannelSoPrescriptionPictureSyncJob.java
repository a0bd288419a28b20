/*
 * Imports prescription pictures for channel orders from object storage. The run lists objects
 * under an environment/channel/optional-store prefix, one folder level at a time, and turns each
 * file into a presigned URL. It then groups the URLs twice: first by the path segment between the
 * channel and the date, then by an order key taken from the file name. For each outer group, it
 * looks up orders lacking a prescription whose outOrderCode matches a key, saves the comma-joined
 * URLs as the prescription, and then updates the stored prescription URL. The "channel" parameter
 * is required; "environment" defaults to "prod" and "date" to last month.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.GeneratePresignedUrlRequest;
import com.aliyun.oss.model.ListObjectsRequest;
import com.aliyun.oss.model.OSSObjectSummary;
import com.aliyun.oss.model.ObjectListing;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxOrderCodeVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.oms.backend.task.order.job.model.po.OSSConfig;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@JobHandler(value = "channelSoPrescriptionPictureSyncJob")
@Component
public class ChannelSoPrescriptionPictureSyncJob extends BaseOrderJob {

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private SoOrderRxService soOrderRxService;
    /**
     * Supplies the access key, secret key, endpoint and bucket name used to build the storage
     * client on each run.
     */
    @Resource
    private OSSConfig ossConfig;


    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int executorCount, int executorIdx) throws Exception {
        String channel = "";
        String store = "";
        String date = "";

        // environment, channel, store and date together form the object-key prefix, so they must
        // match the folder layout in the bucket.
        String environment = param.getOrDefault("environment", "prod");

        if(param.containsKey("date")){
            // A supplied date is used as given; otherwise the first day of the previous month is
            // formatted as four-digit year, a dot and two-digit month.
            date = param.get("date");
        }else {
            // 获取上个月第一天
            LocalDate currentDate = LocalDate.now().minusMonths(1).withDayOfMonth(1);

            // 定义日期格式
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy.MM");

            // 格式化日期
            date = currentDate.format(formatter);
        }

        if(param.containsKey("channel")){
            channel = param.get("channel");
        }else {
            logger.info("渠道不能为空, environment:{}，date:{}，channel:{}，store:{} ", environment,date,channel,store);
            XxlJobLogger.log("渠道不能为空, environment:{}，date:{}，channel:{}，store:{} ", environment,date,channel,store);
            // Without a channel the job only logs and returns, listing no storage.
            return;
        }

        if(param.containsKey("store")){
            store = param.get("store");
        }

        logger.info("channelSoPrescriptionPictureSyncJob查询入参, environment:{}，date:{}，channel:{}，store:{} ", environment,date,channel,store);
        XxlJobLogger.log("channelSoPrescriptionPictureSyncJob查询入参, environment:{}，date:{}，channel:{}，store:{} ", environment,date,channel,store);
        // channel is reassigned above, so it is not effectively final; this copy lets the lambda
        // below capture it.
        String finalChannel = channel;
        Map<String, Map<String, List<String>>> picMap = getOSSChannelSoPrescriptionPicture(environment,channel,store,date);

        // doExecute runs once per outer group, and each call gets only that group's map from order
        // key to URLs.
        picMap.forEach((k,v) -> doExecute(v, finalChannel));
        XxlJobLogger.log("channelSoPrescriptionPictureSyncJob结束");
        logger.info("channelSoPrescriptionPictureSyncJob结束");
    }


    /**
     * Keys of picMap are order keys taken from file names and are matched against the outOrderCode
     * of orders without a prescription; keys with no match are skipped without logging.
     */
    private void doExecute(Map<String, List<String>> picMap, String channel) {
        List<String> orderCodes = new ArrayList<>(picMap.keySet());
        // Only the part of the channel before its first hyphen is passed as the channel filter;
        // for example "abc-xyz" becomes "abc".
        List<SoOrderRxOrderCodeVO> OrderCodes = soOrderRxService.getSoOrderNotRxByOrderCodes(orderCodes, channel.split("-")[0]);
        // If two rows share an outOrderCode, the first one is kept.
        Map<String, String> orderCodesMap = OrderCodes.stream().collect(Collectors.toMap(SoOrderRxOrderCodeVO::getOutOrderCode, SoOrderRxOrderCodeVO::getOrderCode, (a, b) -> a));
        picMap.forEach((k, v) -> {
            try {
                if (orderCodesMap.containsKey(k)) {
                    SoOrderRxVO soOrderRxVO = new SoOrderRxVO();
                    soOrderRxVO.setOrderCode(orderCodesMap.get(k));
                    // All picture URLs for one order are stored as a single comma-separated
                    // string.
                    String prescriptionPicUrl = String.join(",",v);
                    // The URL update below runs only when savePrescription returns true, and it
                    // reuses the same VO that was passed into that call.
                    Boolean flag = soOrderRxService.savePrescription(orderCodesMap.get(k), prescriptionPicUrl, soOrderRxVO);
                    if(flag){
                        logger.info("channelSoPrescriptionPictureSyncJob处方推送成功,订单号:{}", k);
                        XxlJobLogger.log("channelSoPrescriptionPictureSyncJob处方推送成功,订单号:{}", k);

                        logger.info("channelSoPrescriptionPictureSyncJob 更新处方url开始 订单号:{}，{}", k,JSON.toJSONString(soOrderRxVO));
                        XxlJobLogger.log("channelSoPrescriptionPictureSyncJob 更新处方url开始 订单号:{}:{}", k,soOrderRxVO);
                        // 更新处方url
                        soOrderRxService.saveOrUpdateRxUrl(soOrderRxVO);
                        logger.info("channelSoPrescriptionPictureSyncJob 更新处方url成功 订单号:{}，{}", k,JSON.toJSONString(soOrderRxVO));
                        XxlJobLogger.log("channelSoPrescriptionPictureSyncJob 更新处方url成功 :{}，{}", k,soOrderRxVO);
                    }else{
                        logger.info("channelSoPrescriptionPictureSyncJob处方推送失败,订单号:{}", k);
                        XxlJobLogger.log("channelSoPrescriptionPictureSyncJob处方推送失败,订单号:{}", k);
                    }
                }

            } catch (Exception e) {
                // Catching inside the forEach lets one order's failure be logged while the
                // remaining keys are still processed.
                logger.info("channelSoPrescriptionPictureSyncJob处方推送异常,订单号:{},错误信息:{}", k, e);
                XxlJobLogger.log("channelSoPrescriptionPictureSyncJob处方推送异常,订单号:{},错误信息:{}", k, e);
            }
        });

    }

    /**
     * Returns a map from the segment after the channel, such as the store folder, to a map from
     * order key to presigned URLs. Any failure during listing or grouping yields an empty map.
     */
    private Map<String, Map<String, List<String>>> getOSSChannelSoPrescriptionPicture(String environment, String channel, String store, String date) {
        // Specify the path to the directory you want to list
        String accessKeyId = ossConfig.getAccessKey();
        String accessKeySecret = ossConfig.getSecretKey();
        String endpoint = ossConfig.getEndpoint();
        String bucketName = ossConfig.getBucketName();
        // With no store the prefix is "env/channel/"; with store "s1" it is "env/channel/s1/".
        String prefix = environment + "/" + channel + "/" + store + (StringUtils.isEmpty(store) ? "" : "/");

        // Initialize the OSS client
        OSS ossClient = new OSSClient(endpoint, accessKeyId, accessKeySecret);
        Map<String,Map<String,List<String>>> result = new HashMap<>();
        try {
            List<String> files = new ArrayList<>();
            // The first listing returns only the subfolders one level below the prefix, and the
            // second lists the files in each of them.
            List<String> prefixes = listFilesRecursively(ossClient, bucketName, prefix, 0);
            // When no store is given, the date folder is appended under each subfolder; when a
            // store is given, files are listed directly under each subfolder of the store.
            prefixes.forEach(v -> files.addAll(listFilesRecursively(ossClient, bucketName, v + (StringUtils.isEmpty(store) ? date+"/" : ""), 1)));
            // 使用 Java 8 Streams 对files进行两级分组
            result = files.stream()
                    .collect(Collectors.groupingBy(
                            item -> {
                                try {
                                    return extractStringBetween(item,channel,"/"+date);
                                } catch (UnsupportedEncodingException e) {
                                    // The checked encoding exception cannot leave the lambda, so
                                    // it is wrapped; the outer catch then returns the still-empty
                                    // map.
                                    throw new RuntimeException(e);
                                }
                            },
                            Collectors.groupingBy(
                                    this::getCategoryFromLastPart,
                            Collectors.mapping(item -> item, Collectors.toList())
                            )
                    ));
            logger.info("channelSoPrescriptionPictureSyncJob查询返参:{}", JSON.toJSONString(result));
            XxlJobLogger.log("channelSoPrescriptionPictureSyncJob查询返参:{}", JSON.toJSONString(result));
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        } finally {
            // Shutdown the OSS client
            ossClient.shutdown();
        }
        return result;
    }

    /**
     * Despite the name, this lists a single level: the "/" delimiter keeps deeper keys under
     * common prefixes, and the loop only follows markers until the listing is exhausted. Type 0
     * returns those folder prefixes; any other type returns presigned URLs for the objects.
     */
    private List<String> listFilesRecursively(OSS ossClient, String bucketName, String prefix, Integer type) {
        ListObjectsRequest listObjectsRequest = new ListObjectsRequest(bucketName);
        listObjectsRequest.setPrefix(prefix);
        listObjectsRequest.setDelimiter("/");

        String nextMarker = null;
        List<String> list = new ArrayList<>();
        try {
            do {
                listObjectsRequest.setMarker(nextMarker);
                ObjectListing listObjectsResponse = ossClient.listObjects(listObjectsRequest);
                if (type == 0) {
                    List<String> commonPrefixes = listObjectsResponse.getCommonPrefixes();
                    list.addAll(commonPrefixes);
                } else {
                    List<OSSObjectSummary> objectSummaries = listObjectsResponse.getObjectSummaries();
                    for (OSSObjectSummary objectSummary : objectSummaries) {
                        // Keys ending in "/" are folder placeholder objects, not pictures, so they
                        // are dropped.
                        if (!objectSummary.getKey().endsWith("/")) {
                            list.add(objectSummary.getKey());
                        }
                    }
                }
                nextMarker = listObjectsResponse.getNextMarker();
            } while (nextMarker != null);
            if (type != 1) {
                return list;
            }

            //将objectKeys生成临时链接访问地址，链接有效期为九小时
            return generateFileUrls(ossClient,bucketName, list);
        } catch (Exception e) {
            // Any listing or signing error yields an empty list, so that folder adds no files and
            // the run goes on.
            logger.info(e.getMessage());
            return new ArrayList<>();
        }
    }

    // 提取指定字符串之间的内容
    public String extractStringBetween(String str, String channel, String date) throws UnsupportedEncodingException {
        // The items being grouped are presigned URLs, whose paths carry the channel in URL-encoded
        // form, so the channel is encoded before it is searched for.
        String encoderChannel = URLEncoder.encode(channel, "UTF-8");
        int start = str.indexOf(encoderChannel);
        int end = str.indexOf(date);

        if (start != -1 && end != -1 && start < end) {
            // The +1 skips the separator after the channel. Example: str "x/ch/s1/D/f" with
            // channel "ch" and date "/D" gives start 2 and end 7, so substring(5, 7) is "s1". If
            // either part is missing, "" is returned, and such files all share the "" group.
            return str.substring(start + encoderChannel.length()+1, end);
        } else {
            return "";
        }
    }

    // 从字符串的最后一部分中提取类别
    public String getCategoryFromLastPart(String str) {
        // 获取最后一部分，即最后一个/之后的字符串
        String lastPart = getLastPartAfterSlash(str);

        // 从最后一个.开始向前查找，不包括最后一个.前面两位符合x-y的情况的内容
        int dotIndex = lastPart.lastIndexOf(".");

        // Example: "A123-1.jpg" has its dot at 6 and "-1" just before it, so "A123" is returned;
        // "A123.jpg" has "23" there, so the split gives "A123" too; "A123-10.jpg" gives "A123-10".
        if (dotIndex > 2) {
            String beforeDot = lastPart.substring(dotIndex - 2, dotIndex);
            if (beforeDot.contains("-")) {
                return lastPart.substring(0, dotIndex - 2);
            }
        }

        // 返回"."之前的内容
        return lastPart.split("\\.")[0];
    }

    // 提取字符串中最后一个/之后的部分
    public String getLastPartAfterSlash(String str) {
        // A string with no slash is returned unchanged.
        int lastIndex = str.lastIndexOf('/');
        if (lastIndex != -1) {
            return str.substring(lastIndex + 1);
        } else {
            return str;
        }
    }

    public List<String> generateFileUrls(OSS ossClient, String bucketName, List<String> objectKeys) {
        // One expiry is computed for the whole list, so every URL from this call expires at the
        // same moment; 1000*60*60*9 is 32,400,000 ms, which fits in an int.
        Date expiration = new Date(System.currentTimeMillis() + 1000 * 60 * 60 * 9);
        // 使用Java 8的流API映射对象键到URI
        return objectKeys.stream()
                .map(objectKey -> {
                    // 设置URL的过期时间为九小时
                    GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(bucketName, objectKey);
                    request.setExpiration(expiration);
                    // 生成预签名的URL
                    URL url = ossClient.generatePresignedUrl(request);
                    return url.toString();
                })
                .collect(Collectors.toList());
    }

}
