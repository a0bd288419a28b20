// Stand-in for the maker's util library: quiet close (not served by any registry).
package com.calvatro.util.io;

import java.io.Closeable;
import java.io.IOException;

public class Closer {

    /**
     * 关闭，忽略 null 与关闭时的 IOException
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignore) {
            // 关闭失败不影响结果
        }
    }
}
