/*
 * Lists the kernel failure kinds, each paired in its declaration with a number from 1000 to 1011.
 */
package com.evnemex.kernel.error;

/**
 * Declaration order differs from numeric order: KERNEL_ERROR_UNKNOWERROR is ordinal 0 with 1000,
 * while KERNEL_ERROR_CREATE_DIRECTORY_ERROR is ordinal 1 with 1011. ordinal() therefore cannot
 * stand in for the number.
 */
public enum KernelErrorCode {

    /**
     * 未知错误
     */
    KERNEL_ERROR_UNKNOWERROR(1000),

    /**
     * 创建目录失败
     */
    KERNEL_ERROR_CREATE_DIRECTORY_ERROR(1011),

    /**
     * 无法重命名到source目录
     */
    KERNEL_ERROR_RENAME_TO_SOURCE_ERROR(1010),

    /**
     * 内核版本号过低
     */
    KERNEL_ERROR_KERNEL_VERSION_TOO_LOW(1009),

    /**
     * 处理源文件数据失败
     */
    KERNEL_ERROR_PROCESS_SOURCE_FILE_ERROR(1008),

    /**
     * 写入目录meta数据错误
     */
    KERNEL_ERROR_ADD_DIRECTORY_META_DATA_ERROR(1007),

    /**
     * 读取源文件数据失败
     */
    KERNEL_ERROR_READ_SOURCE_DATA_ERROR(1006),

    /**
     * 根目录创建错误
     */
    KERNEL_ERROR_ROOT_DIRECTORY_CREATE_ERROR(1005),

    /**
     * 创建文件失败
     */
    KERNEL_ERROR_META_DATA_FILE_CREATEERROR(1004),

    /**
     * meta文件已经存在
     */
    KERNEL_ERROR_META_DATA_FILE_EXISTS(1003),

    /**
     * meta文件不存在
     */
    KERNEL_ERROR_META_DATE_FILE_NOTEXIST(1002),

    /**
     * meta文件写入失败
     */
    KERNEL_ERROR_META_DATA_FILE_WRITE_ERROR(1001);

    KernelErrorCode(int i) {
    }
}
