package service;

import android.net.Uri;

import request.ApiResult;
import request.RequestExecutor;
import suggest.SuggestSet;
import suggest.SuggestionParams;

/**
 * Asks the browser's server for the suggestions of a keyword. The server answers code -100 with a
 * message for the user when it cannot suggest for the keyword.
 */
public class SuggestionService {

    public SuggestionParams params;

    public SuggestionService(SuggestionParams params) {
        this.params = params;
    }

    public ApiResult<SuggestSet> fetch() {
        String keyword = params.keyword == null ? "" : params.keyword;
        String path = "suggest?keyword=" + Uri.encode(keyword) + "&type=" + params.type;
        return RequestExecutor.parse(RequestExecutor.call(path, null), SuggestSet.class);
    }
}
