// Stand-in for the OSS object store (not rebuilt here): serves one bucket from a local folder named by the settings, answering the path-style object listing (one page) and the object read (no signature check).
package com.calvatro.standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.env.Environment;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.UriUtils;

/**
 * 对象存储 oss.endpoint（指向本程序）：桶 oss.bucketName 的对象是目录 oss.standin.dir（缺省 系统临时目录/oss）下
 * "桶名/对象名" 的文件。GET /桶名/?prefix&delimiter 应答 ListBucketResult（一页列完，无 NextMarker）；GET /桶名/对象名 应答文件内容
 */
@RestController
public class OssObjectStoreStandIn {

    private static final DateTimeFormatter ISO_8601 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final String bucket;
    private final Path root;

    public OssObjectStoreStandIn(Environment environment) {
        bucket = environment.getProperty("oss.bucketName", "oms");
        String dir = environment.getProperty("oss.standin.dir");
        Path base = StringUtils.isBlank(dir) ? Paths.get(System.getProperty("java.io.tmpdir"), "oss") : Paths.get(dir.trim());
        root = base.resolve(bucket).toAbsolutePath().normalize();
    }

    @GetMapping("/${oss.bucketName:oms}/**")
    public ResponseEntity<?> get(HttpServletRequest request, @RequestParam(required = false) String prefix,
            @RequestParam(required = false) String delimiter) throws IOException {
        String path = request.getRequestURI().substring(request.getContextPath().length() + bucket.length() + 1);
        String key = UriUtils.decode(StringUtils.removeStart(path, "/"), StandardCharsets.UTF_8);
        if (key.isEmpty()) {
            return ResponseEntity.ok().contentType(MediaType.APPLICATION_XML).body(list(StringUtils.defaultString(prefix), delimiter));
        }
        Path file = root.resolve(key).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            // A missing object gets an empty 404 here, while OSS answers with an XML error whose
            // code is NoSuchKey.
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok().contentType(MediaTypeFactory.getMediaType(file.toString()).orElse(MediaType.APPLICATION_OCTET_STREAM))
                .body(new FileSystemResource(file));
    }

    /**
     * 前缀下的对象按名排序列出；名字在前缀之后含 delimiter 的只列到 delimiter 为止的公共前缀
     */
    private String list(String prefix, String delimiter) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        } catch (NoSuchFileException e) {
            files = Collections.emptyList();
        }
        Set<String> prefixes = new TreeSet<>();
        // OSS pages its listing at max-keys (100 by default) and sets IsTruncated and NextMarker.
        // Here MaxKeys is always 1000, the max-keys and marker parameters are ignored, and every
        // match comes back in one page.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult><Name>").append(escape(bucket))
                .append("</Name><Prefix>").append(escape(prefix)).append("</Prefix><Marker></Marker><MaxKeys>1000</MaxKeys><Delimiter>").append(escape(delimiter)).append("</Delimiter><IsTruncated>false</IsTruncated>");
        for (Path file : files.stream().sorted().collect(Collectors.toList())) {
            String key = root.relativize(file).toString().replace(File.separatorChar, '/');
            if (!key.startsWith(prefix)) {
                continue;
            }
            int cut = StringUtils.isEmpty(delimiter) ? -1 : key.indexOf(delimiter, prefix.length());
            if (cut >= 0) {
                prefixes.add(key.substring(0, cut + delimiter.length()));
                continue;
            }
            // The ETag is a hash of the key, not of the content as in OSS, so rewriting a file
            // keeps its ETag. Owner is always the bucket name.
            xml.append("<Contents><Key>").append(escape(key)).append("</Key><LastModified>").append(ISO_8601.format(Instant.ofEpochMilli(file.toFile().lastModified())))
                    .append("</LastModified><ETag>\"").append(Integer.toHexString(key.hashCode())).append("\"</ETag><Type>Normal</Type><Size>")
                    .append(Files.size(file)).append("</Size><StorageClass>Standard</StorageClass><Owner><ID>").append(escape(bucket))
                    .append("</ID><DisplayName>").append(escape(bucket)).append("</DisplayName></Owner></Contents>");
        }
        prefixes.forEach(p -> xml.append("<CommonPrefixes><Prefix>").append(escape(p)).append("</Prefix></CommonPrefixes>"));
        return xml.append("</ListBucketResult>").toString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
