package cardui;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.tools.widget.model.CardModel;

import java.util.List;

/**
 * The pages of the card gallery, one a card of the list it wraps (the same list, so that changes
 * to it show after notifyDataSetChanged): the card's city and name on a face coloured by its kind.
 */
public class CardAdapter extends PagerAdapter {
    private final List<CardModel> cards;

    public CardAdapter(List<CardModel> cards) {
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CardModel card = cards.get(position);
        TextView face = new TextView(container.getContext());
        face.setGravity(Gravity.CENTER);
        face.setTextColor(Color.WHITE);
        face.setTextSize(20);
        face.setBackgroundColor(card.type == 1 ? 0xFF1E88E5 : 0xFF2BB673);
        face.setText(card.cityName + "\n" + card.name);
        container.addView(face);
        return face;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Every page is made again on a change, as the list is refilled in place. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
