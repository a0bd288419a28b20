// Stand-in for the yvan OSS (object storage) library: its storage service (not served by any registry).
package com.jzt.yvan.oss.service;

/**
 * 对象存储. The program injects it but calls none of its methods.
 */
public interface OssService {
}
