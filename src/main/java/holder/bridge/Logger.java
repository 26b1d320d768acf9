package holder.bridge;

/**
 * 日志记录接口
 */
public interface Logger {
    /**
     * 详细日志
     */
    void logVerbose(String tag, String message);

    /**
     * 调试日志
     */
    void logDebug(String tag, String message);

    /**
     * 警告日志
     */
    void logWarn(String tag, String message);

    /**
     * 错误日志(带异常)
     */
    void logError(String tag, String message, Throwable throwable);

    /**
     * 信息日志
     */
    void logInfo(String tag, String message);
}
