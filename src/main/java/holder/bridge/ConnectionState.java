package holder.bridge;

/**
 * 连接状态接口
 */
public interface ConnectionState {
    /**
     * 是否正在使用中
     */
    boolean isBusy();

    /**
     * 是否已连接
     */
    boolean isConnected();

    /**
     * 是否已就绪
     */
    boolean isReady();
}
