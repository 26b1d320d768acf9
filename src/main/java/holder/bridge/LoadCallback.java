package holder.bridge;

/**
 * 加载回调接口
 */
public interface LoadCallback {
    /**
     * 成功回调
     */
    void onSuccess();

    /**
     * 失败回调
     */
    void onFailure(Throwable error);
}
