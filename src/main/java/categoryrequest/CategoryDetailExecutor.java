package categoryrequest;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.select.MaterialInfo;
import app.select.MaterialResult;
import categorydata.CategoryDetailRequest;
import categorydata.CategoryDetailResponse;
import request.ApiResult;
import request.RequestExecutor;

/**
 * Sends a category-detail request to the browser's server; a category the answer leaves untitled
 * gets its title from the request's list.
 */
public class CategoryDetailExecutor {

    public CategoryDetailRequest request;

    public CategoryDetailExecutor(CategoryDetailRequest request) {
        this.request = request;
    }

    public ApiResult<CategoryDetailResponse> execute() {
        Map<String, Object> body = new HashMap<>();
        body.put("ids", request.ids == null ? Collections.emptyList() : request.ids);
        ApiResult<CategoryDetailResponse> result = RequestExecutor.parse(
                RequestExecutor.call("category/detail", body), CategoryDetailResponse.class);
        if (result.data != null && result.data.items != null && request.filter != null
                && request.filter.entries != null) {
            List<MaterialResult> items = result.data.items;
            List<MaterialInfo> entries = request.filter.entries;
            for (int i = 0; i < items.size() && i < entries.size(); i++) {
                if (items.get(i) != null && TextUtils.isEmpty(items.get(i).groupName)) {
                    items.get(i).groupName = entries.get(i).title;
                }
            }
        }
        return result;
    }
}
