package feedback;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import callback.EventCallback;
import request.ApiResult;
import request.RequestExecutor;

/**
 * Sends a feedback (content, contact, type) to the browser's server off the main thread; the
 * callback gets code 1 when the server took it, 0 otherwise.
 */
public class FeedbackSubmitTask extends AsyncTask<String, Void, ApiResult<?>> {

    public EventCallback callback;

    public FeedbackSubmitTask(EventCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ApiResult<?> doInBackground(String... params) {
        Map<String, Object> body = new HashMap<>();
        body.put("content", params.length > 0 ? params[0] : "");
        body.put("contact", params.length > 1 ? params[1] : "");
        body.put("type", params.length > 2 ? params[2] : "");
        return RequestExecutor.call("feedback", body);
    }

    @Override
    protected void onPostExecute(ApiResult<?> result) {
        if (callback != null) {
            callback.onResult(result.isSuccess() ? 1 : 0, result.getMessage(), null);
        }
    }
}
