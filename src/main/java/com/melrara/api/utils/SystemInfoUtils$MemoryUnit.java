package com.melrara.api.utils;

/**
 * 内部储存单位
 */

public enum SystemInfoUtils$MemoryUnit {

    /**
     * 单位：字节
     */
    BYTE,
    /**
     * 单位：千字节
     */
    KB,
    /**
     * 单位：兆字节
     */
    MB,
    /**
     * 单位：吉字节
     */
    GB;
}
