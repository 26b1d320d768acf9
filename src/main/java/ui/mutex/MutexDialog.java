package ui.mutex;

/**
 * 互斥弹窗
 */
public interface MutexDialog {
    /**
     * 是否参与互斥
     * @return true 表示参与互斥
     */
    boolean isMutexEnabled();

    /**
     * 互斥Tag
     *
     * @return 互斥Tag
     */
    String getMutexTag();
}
