package holder.bridge;

/**
 * 错误报告接口
 */
public interface ErrorReporter {
    /**
     * 上报警告
     */
    void reportWarning(Throwable throwable, int errorCode);

    /**
     * 上报错误
     */
    void reportError(Throwable throwable, int errorCode);

}
