package categoryrequest;

import categorydata.CategoryListRequest;
import categorydata.CategoryListResult;
import request.ApiResult;
import request.RequestExecutor;

/**
 * Sends a category-list request to the browser's server.
 */
public class CategoryListExecutor {

    public CategoryListRequest request;

    public CategoryListExecutor(CategoryListRequest request) {
        this.request = request;
    }

    public ApiResult<CategoryListResult> execute() {
        return RequestExecutor.parse(RequestExecutor.call("category/list", null), CategoryListResult.class);
    }
}
