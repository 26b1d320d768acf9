package app.event;

//事件监听接口
public interface EventListener {

    // 事件回调方法
    void onEvent(int event, Object object);
}
