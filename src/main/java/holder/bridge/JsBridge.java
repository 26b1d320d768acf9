package holder.bridge;

import android.support.annotation.Nullable;

import com.tkruntime.v8.V8Function;

/**
 * JavaScript 调用桥接接口
 */
public interface JsBridge {
    /**
     * 调用 JavaScript API 方法
     * @param method 方法名称
     * @param params 参数
     * @param callback V8Function 回调函数
     * @return 返回值
     */
    Object callJsApiAsync(String method, @Nullable String params, @Nullable V8Function callback);

    /**
     * 调用 JavaScript API 方法
     * @param namespace 命名空间
     * @param method 方法名称
     * @param params 参数
     * @param callback V8Function 回调函数
     * @return 返回值
     */
    Object callJsApi(String namespace, String method, @Nullable String params, @Nullable V8Function callback);
}
