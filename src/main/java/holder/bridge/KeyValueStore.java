package holder.bridge;

/**
 * 键值存储接口
 */
public interface KeyValueStore {
    /**
     * 获取值
     */
    Object getValue(String key);

    /**
     * 存储值
     */
    void putValue(String key, Object value);

    /**
     * 移除值
     */
    void removeValue(String key);

    /**
     * 检查键是否存在
     */
    boolean hasKey(String key);
}
