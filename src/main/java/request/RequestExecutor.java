package request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.select.AppListState;
import app.select.MaterialResult;
import app.select.RecommendResponse;
import appcontext.AppContext;
import config.ConfigManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the browser's server for the items of some slots (homeSearch01, homeSearch02,
 * midSearch01). The server's address is the "browser_server" setting of the remote config.
 */
public class RequestExecutor {

    /** The remote-config key of the browser server's base URL. */
    public static final String SERVER_KEY = "browser_server";
    public static final String DEFAULT_SERVER = "https://browser-api.example/";

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    public static Gson gson = new Gson();

    public AppListState state;

    public RequestExecutor(AppListState state) {
        this.state = state;
    }

    /** The server's base URL, ending with "/". */
    public static String serverUrl() {
        Context context = AppContext.get();
        String url = context == null ? DEFAULT_SERVER
                : ConfigManager.getInstance(context).getString(SERVER_KEY, DEFAULT_SERVER);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Sends the request (a GET when body is null, else a JSON POST) to a path of the server and
     * gives the answer's code, message and raw data.
     */
    public static ApiResult<JsonElement> call(String path, Object body) {
        try {
            Request.Builder builder = new Request.Builder().url(serverUrl() + path);
            if (body != null) {
                builder.post(RequestBody.create(JSON, gson.toJson(body)));
            }
            Response response = client.newCall(builder.build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    return ApiResult.failure("HTTP " + response.code());
                }
                JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
                int code = json.has("code") ? json.get("code").getAsInt() : -1;
                String message = json.has("message") && !json.get("message").isJsonNull()
                        ? json.get("message").getAsString() : "";
                return ApiResult.of(code, message, json.get("data"));
            } finally {
                response.close();
            }
        } catch (Exception e) {
            return ApiResult.failure(String.valueOf(e.getMessage()));
        }
    }

    /** Parses the data of an answer into the given type; a failed answer keeps its code. */
    public static <T> ApiResult<T> parse(ApiResult<JsonElement> raw, java.lang.reflect.Type type) {
        if (!raw.isSuccess() || raw.data == null || raw.data.isJsonNull()) {
            return ApiResult.of(raw.code == 0 ? -1 : raw.code, raw.message, null);
        }
        try {
            T data = gson.fromJson(raw.data, type);
            return ApiResult.of(raw.code, raw.message, data);
        } catch (Exception e) {
            return ApiResult.failure(String.valueOf(e.getMessage()));
        }
    }

    public ApiResult<RecommendResponse> execute() {
        Map<String, Object> body = new HashMap<>();
        body.put("slots", state.getSelectedApps());
        body.put("keys", state.getAllApps());
        ApiResult<Map<String, MaterialResult>> groups = parse(call("recommend", body),
                new TypeToken<Map<String, MaterialResult>>() {
                }.getType());
        RecommendResponse response = null;
        if (groups.data != null) {
            response = new RecommendResponse();
            response.setMaterialGroups(groups.data);
        }
        return ApiResult.of(groups.code, groups.message, response);
    }
}
