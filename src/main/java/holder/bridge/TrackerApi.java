package holder.bridge;

import java.util.Map;

import feed.ReportEvent;

/**
 * 追踪器API接口
 */
public interface TrackerApi {
    /**
     * 设置场景
     */
    void setScene(String scene);

    /**
     * 设置额外信息
     */
    void setExtras(Map<String, String> extras);

    /**
     * 添加事件
     *
     * @param event 事件信息
     */
    void addEvent(ReportEvent event);

    /**
     * 移除指定场景
     */
    void removeScene(String scene);

    /**
     * 按键移除
     */
    void removeByKey(String key);

    /**
     * 移除具体事件
     */
    void removeEvent(ReportEvent event);

    /**
     * 添加额外字段
     */
    void addParams(Map<String, String> params);

    /**
     * 设置额外字段
     */
    void setParams(Map<String, String> params);

    /**
     * 设置扩展字段对象
     */
    void setData(Map<String, Object> data);

    /**
     * 设置业务类型
     */
    void setType(int type);
}
