package suggest;

/**
 * What suggestions are asked for: the keyword and its type (the relate id of the word that led
 * here, 0 for a typed word).
 */
public class SuggestionParams {
    public String keyword;
    public int type;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
