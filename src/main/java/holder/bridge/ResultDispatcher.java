package holder.bridge;

import loader.LoadListener;

/**
 * 结果分发接口
 */
public interface ResultDispatcher {
    /**
     * 分发结果
     *
     * @param listener 加载监听器
     */
    void dispatchResult(LoadListener listener);
}
