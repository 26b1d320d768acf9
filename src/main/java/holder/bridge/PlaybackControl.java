package holder.bridge;

/**
 * 播放控制接口
 */
public interface PlaybackControl {
    /**
     * 暂停播放
     */
    void pause();

    /**
     * 开始播放
     */
    void start();

    /**
     * 释放资源
     */
    void release();

}
