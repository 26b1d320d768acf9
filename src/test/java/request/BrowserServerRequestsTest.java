package request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.select.AppListState;
import app.select.RecommendResponse;
import browserapi.BrowserApiServer;
import categorydata.CategoryDetailRequest;
import categorydata.CategoryDetailResponse;
import categorydata.CategoryListRequest;
import categorydata.CategoryListResult;
import categoryrequest.CategoryDetailExecutor;
import categoryrequest.CategoryListExecutor;
import config.ConfigManager;
import service.SuggestionService;
import suggest.SuggestSet;
import suggest.SuggestionParams;

@RunWith(RobolectricTestRunner.class)
public class BrowserServerRequestsTest {

    private BrowserApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new BrowserApiServer();
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update(RequestExecutor.SERVER_KEY, server.start());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static SuggestSet suggest(String keyword) {
        SuggestionParams params = new SuggestionParams();
        params.keyword = keyword;
        ApiResult<SuggestSet> result = new SuggestionService(params).fetch();
        assertTrue(result.message, result.isSuccess());
        result.data.prepare();
        return result.data;
    }

    @Test
    public void suggestionsSortIntoWordsSitesAndTheSiteTheWordNames() {
        SuggestSet news = suggest("news");
        assertFalse(news.getLinks().isEmpty());
        assertFalse(news.getEntries().isEmpty());
        assertNull(news.getDirectEntry());

        SuggestSet maps = suggest("Maps");
        assertEquals("https://maps.example/", maps.getDirectEntry().getUrl());
    }

    @Test
    public void anEmptyWordGivesTheServersMessage() {
        SuggestionParams params = new SuggestionParams();
        params.keyword = " ";
        ApiResult<SuggestSet> result = new SuggestionService(params).fetch();
        assertFalse(result.isSuccess());
        assertEquals(-100, result.getCode());
        assertFalse(result.getMessage().isEmpty());
    }

    @Test
    public void hotWordsFollowWhatWasSearched() {
        suggest("music");
        suggest("music");
        AppListState state = new AppListState();
        state.getSelectedApps().add("homeSearch01");
        state.getSelectedApps().add("homeSearch02");
        ApiResult<RecommendResponse> result = new RequestExecutor(state).execute();
        assertTrue(result.isSuccess());
        assertEquals("music", result.data.getResult("homeSearch01").getMaterialList().get(0).keyword);
        assertEquals(10, result.data.getResult("homeSearch02").getMaterialList().size());
        assertNull(result.data.getResult("midSearch01"));
    }

    @Test
    public void categoriesComeWithTheirSites() {
        ApiResult<CategoryListResult> list = new CategoryListExecutor(new CategoryListRequest()).execute();
        assertTrue(list.isSuccess());
        CategoryDetailRequest request = new CategoryDetailRequest();
        request.setIds(Arrays.asList(list.data.entries.get(1).id));
        request.setFilter(list.data);
        ApiResult<CategoryDetailResponse> detail = new CategoryDetailExecutor(request).execute();
        assertTrue(detail.isSuccess());
        assertEquals("Video", detail.data.items.get(0).getGroupName());
        assertNotNull(detail.data.items.get(0).getMaterialList().get(0).url);
    }

    @Test
    public void anUnreachableServerIsAFailureNotACrash() throws Exception {
        // Port 1 of this machine: nothing listens there, so the connection is refused.
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update(RequestExecutor.SERVER_KEY, "http://127.0.0.1:1/");
        ApiResult<CategoryListResult> list = new CategoryListExecutor(new CategoryListRequest()).execute();
        assertFalse(list.isSuccess());
        assertNull(list.getData());
    }
}
