package cards;

import com.elbebex.tools.widget.model.CardModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import appcontext.AppContext;
import base.FileUtils;
import config.ConfigManager;

/**
 * The cards of the health-card chooser: the cities' cards from the remote config
 * "wk_healthy_travel" (its "data" list) and the travel card (its "travel" entry, else the one of
 * the bundled file wk_ht_info.txt).
 */
public class CardRepository {
    public static final String CONFIG_KEY = "wk_healthy_travel";
    public static final String LOCAL_FILE = "wk_ht_info.txt";

    /** The cities' cards of the remote config; null when it has none. */
    public static List<CardModel> loadCards() {
        JSONObject config = ConfigManager.getInstance(AppContext.get()).getJSONObject(CONFIG_KEY);
        if (config == null) {
            return null;
        }
        return parseCards(config.optJSONArray("data"));
    }

    /** The cards of a list, in its order; an entry that is no object is left out. */
    public static List<CardModel> parseCards(JSONArray array) {
        List<CardModel> cards = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                cards.add(CardModel.fromJson(json));
            }
        }
        return cards;
    }

    /** The travel card (type 1); an empty one when neither the config nor the file names it. */
    public static CardModel getTravelCard() {
        JSONObject travel = null;
        JSONObject config = ConfigManager.getInstance(AppContext.get()).getJSONObject(CONFIG_KEY);
        if (config != null) {
            travel = config.optJSONObject("travel");
        }
        if (travel == null) {
            try {
                travel = new JSONObject(FileUtils.readFileContent(AppContext.get(), LOCAL_FILE)).optJSONObject("travel");
            } catch (Exception e) {
                travel = null;
            }
        }
        CardModel card = travel != null ? CardModel.fromJson(travel) : new CardModel();
        card.type = 1;
        return card;
    }
}
