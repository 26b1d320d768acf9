/*
 * Loads widget card data off the main thread. The repository is tried first; when it yields
 * nothing, cards are parsed from a local text file instead. The result code and card list are
 * stored in fields by doInBackground and handed to the callback in onPostExecute. Result code 1
 * marks repository data and 0 the local fallback.
 */
package card.loader;

import android.os.AsyncTask;

import com.elbebex.tools.widget.model.CardModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import base.EventCallback;
import base.FileUtils;
import base.Logger;

import repository.CardRepository;

import core.AppContext;

/**
 * <p>Description: 卡片数据加载</p>
 */
public class CardLoadTask extends AsyncTask {

    /**
     * 回调函数
     */
    public final EventCallback resultCallback;
    public List<CardModel> cards;
    public int resultCode = 0;

    public CardLoadTask(EventCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public static final void execute(EventCallback resultCallback) {
        // Uses the thread pool executor, so several loads can run in parallel instead of queuing
        // on the serial executor.
        new CardLoadTask(resultCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Object doInBackground(Object[] params) {
        cards = CardRepository.loadCards();
        if (cards != null && cards.size() > 0) {
            resultCode = 1;
        } else {
            cards = loadLocalCards();
        }
        return null;
    }

    /**
     * 从本地文件读取卡片数据
     */
    public final List<CardModel> loadLocalCards() {
        List<CardModel> localCards = new ArrayList<>();
        // Any failure while reading or parsing, including null file content, is logged and leaves
        // the empty list as the result.
        String config = FileUtils.readFileContent(AppContext.getContext(), "wk_ht_info.txt");
        try {
            JSONObject json = new JSONObject(config);
            JSONArray jsonArray = json.optJSONArray("data");
            localCards = CardRepository.parseCards(jsonArray);
        } catch (Throwable e) {
            Logger.d(e.getMessage());
        }
        return localCards;
    }

    @Override
    public void onPostExecute(Object o) {
        if (resultCallback != null) {
            // The callback gets the result code, null as the middle argument, and the card list.
            resultCallback.onResult(resultCode, null, cards);
        }
    }
}
