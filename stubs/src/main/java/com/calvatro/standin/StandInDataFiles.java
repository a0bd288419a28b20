// Stand-in data: the answers that the outside lookups' stand-ins give, read from JSON files in the folder named by the settings (none there: no data).
package com.calvatro.standin;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.core.env.Environment;

/**
 * 外部查询的应答数据：文件 standin.data.dir（application.properties 中为 系统临时目录/standin）/目录/键.json，每次请求都读文件
 */
public class StandInDataFiles {

    private final Path root;

    public StandInDataFiles(Environment environment) {
        root = Paths.get(environment.getRequiredProperty("standin.data.dir"));
    }

    /**
     * 文件中的 JSON（对象、数组或值）；无此文件时为 null
     */
    public Object read(String folder, Object key) {
        Path file = root.resolve(folder).resolve(key + ".json");
        try {
            return Files.isRegularFile(file) ? JSON.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
