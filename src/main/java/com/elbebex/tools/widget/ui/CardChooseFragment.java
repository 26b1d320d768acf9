/*
 * Shows a screen for choosing a health-travel card. It loads the city cards in the background and
 * shows the first city as two gallery cards: a copy of the city card with type 0 and a travel card
 * with type 1. It then asks for the location permission, and once that is granted it
 * reverse-geocodes the position and switches to the first city whose name the province contains.
 * The user can also choose a city from a dialog. applyCard rebuilds mCards in place for the
 * adapter, and mSelectedCard drives the title, the city label and what the add button opens.
 */
package com.elbebex.tools.widget.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bluefay.app.Fragment;
import bluefay.app.PanelMenu;

import com.elbebex.core.location.LocationBean;
import com.elbebex.core.location.WkLocationManager;
import com.elbebex.permission.ui.PermFragment;
import com.elbebex.tools.widget.R;
import com.elbebex.tools.widget.model.CardModel;
import com.elbebex.tools.widget.ui.view.CardGallery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cardui.CardAdapter;
import cardui.CityPickerDialog;
import cardui.PermissionRequester;

import cards.CardNavigator;
import cards.CardRepository;
import cards.CardTracker;

import core.AppContextHolder;

import common.EventCallback;

import card.loader.CardLoadTask;

public class CardChooseFragment extends PermFragment implements CardGallery.OnGalleryPageSelectListener{
    public CityPickerDialog mDialog;
    public CardAdapter mCardAdapter;
    /**
     * The same list object is given to CardAdapter, which is why applyCard clears and refills it
     * rather than replacing it.
     */
    public List<CardModel> mCards;
    /**
     * Holds the city cards from CardLoadTask. It is null until the load callback runs.
     */
    public List<CardModel> mCityCards;

    public CardModel mSelectedCard;
    public TextView mCityNameView;
    public CardGallery mGallery;
    public Button mAddButton;
    public View mCityPicker;
    public String from = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wk_healthy_travel_layout, container, false);

        if (getArguments() != null) {
            from = getArguments().getString("from");
        }

        CardNavigator.init(mContext);
        // loadCards must run before initViews, because it creates mCards, which initViews passes
        // to the adapter. If the load calls back before the views exist, applyCard skips the
        // adapter and title updates, and initViews then picks up the filled list.
        loadCards();
        initViews(view);
        CardTracker.trackEvent("diverwgt_healthpage_show", from);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 1 is the tutorial entry that createMenu adds.
        if (item.getItemId() == 1) {
            CardNavigator.openTutorial(mContext);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final String buildTitle(String name) {
        if (mSelectedCard == null) {
            return "";
        }

        int type = mSelectedCard.type;
        // Types 0 and 2 put the WeChat or Alipay title before the card name. Any other type, such
        // as the travel card's 1, gets the travel title with no name.
        if (type == 0) {
            return getString(R.string.wk_ht_tile_wechat) + name;
        } else if (type == 2) {
            return getString(R.string.wk_ht_tile_alipay) + name;
        } else {
            return getString(R.string.wk_ht_tile_travel);
        }
    }

    public final void loadCards() {
        mCards = new ArrayList<>();
        CardLoadTask.execute(new EventCallback() {
            @Override
            public void onResult(int code, String msg, Object data) {
                mCityCards = (List<CardModel>) data;

                // A null or empty list leaves the gallery empty and skips the permission request,
                // so locating never starts.
                if (mCityCards != null && !mCityCards.isEmpty()) {
                    applyCard(mCityCards.get(0));

                    requestLocationPermission();
                }
            }
        });

    }

    public final void requestLocationPermission() {
        if (getActivity() instanceof PermissionRequester) {
            ((PermissionRequester)getActivity()).
                    requestDefaultPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    public final Menu createMenu() {
        Menu menu = new PanelMenu(mContext);
        // The item uses group 100 and id 1; onOptionsItemSelected matches that id.
        menu.add(100, 1, 0, R.string.wk_ht_using_tutorials);

        MenuItem menuItem = menu.findItem(1);
        SpannableString spannableString = new SpannableString(menuItem.getTitle());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wk_ht_menu_color)),0,spannableString.length(),0);
        menuItem.setTitle(spannableString);

        return menu;
    }

    private void onCityPicked(int statusCode, String error, Object ext) {
        applyCard((CardModel) ext);
    }

    public final void showCityPicker() {
        // No dialog is shown until the city list has loaded.
        if (mCityCards == null) {
            return;
        }
        // The dialog is built once, with the list as it is at that moment, and reused on every
        // later tap.
        if (mDialog == null) {
            mDialog = new CityPickerDialog(getActivity(), (statusCode, error, ext) -> onCityPicked(statusCode, error, ext),
                    mCityCards, from);
        }

        mDialog.show();
    }

    public final void applyCard(CardModel card) {
        // onGalleryPageSelected stores the page index in type, so for a card from mCards the type
        // read here is the index of the current page. Before any card is selected this is 0.
        int current = mSelectedCard == null ? 0 : mSelectedCard.type;

        mCards.clear();

        // The city card is copied instead of added, so setting type here, or overwriting it on
        // page selection, never changes the entries in mCityCards.
        CardModel c = new CardModel();
        c.type = 0;
        c.name = card.name;
        c.cityName = card.cityName;
        c.id = card.id;
        c.path = card.path;
        c.url = card.url;
        mCards.add(c);

        mSelectedCard = c;

        // Only id and url come from the shared travel card. Its name and cityName are set again
        // for each city.
        CardModel travelCard = CardRepository.getTravelCard();

        // Travel card
        c = new CardModel();
        c.type = 1; // Travel card
        c.name = getString(R.string.wk_ht_tile_travel);
        c.cityName = card.cityName;
        c.id = travelCard.id;
        c.url = travelCard.url;
        mCards.add(c);

        if (mCardAdapter != null) {
            mCardAdapter.notifyDataSetChanged();
        }

        // The selection follows the page that was current. For example, on the travel page
        // (type 1) a city pick selects the new travel card, so the title and openCard still act
        // as on that page.
        mSelectedCard = mCards.get(current);

        if (mCityNameView != null) {
            refreshTitle();
        }
    }

    public final void initViews(View view) {
        createPanel(Fragment.WINDOWS_PANEL_ACTION_TOP_BAR, createMenu());

        mAddButton = view.findViewById(R.id.wk_ht_add);
        mCityNameView = view.findViewById(R.id.wk_ht_city_name);
        mGallery = view.findViewById(R.id.wk_ht_gallery);
        mGallery.setOnGalleryPageSelectListener(this);

        mCardAdapter = new CardAdapter(mCards);
        mGallery.setAdapter(mCardAdapter);

        mCityPicker = view.findViewById(R.id.wk_ht_city_selector);

        mAddButton.setOnClickListener(v -> onAddClick(v));
        view.findViewById(R.id.wk_ht_city_selector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardTracker.trackEvent("diverwgt_healthpage_location_click",from);
                showCityPicker();
            }
        });

        // Shows the title right away if a card was already applied before the views existed.
        refreshTitle();
    }

    private void onAddClick(View v) {
        addCard();
    }

    public final void openCard(CardModel card) {
        if (card == null) {
            return;
        }

        // Any other type opens nothing.
        switch (card.type) {
            case 0:
                CardNavigator.openWechatCard(card);
                break;
            case 1:
                CardNavigator.openTravelCard(card);
                break;
            case 2:
                CardNavigator.openAlipayCard(card);
                break;
        }
    }

    public final void addCard() {
        // The selected card is opened before every add path. With no selection openCard returns at
        // once, but the rest of the method still runs.
        openCard(mSelectedCard);

        if (CardNavigator.isFeatureAvailable()) {
            CardNavigator.openTutorial(mContext);
        } else {
            int sdk = android.os.Build.VERSION.SDK_INT;
            if (sdk >= android.os.Build.VERSION_CODES.O) {
                Bundle extras = new Bundle();
                extras.putString("from", from);

                // Android 8.0 and later, try to add the card directly.
                if (!CardNavigator.tryAddCard(getActivity(), mSelectedCard, extras)) {
                    // When the direct add returns false, the add-card page opens instead.
                    CardNavigator.openAddCardPage(mContext, extras);
                }
            } else {
                // Before Android 8.0, show tutorial.
                CardNavigator.openTutorial(mContext);
            }
        }

        CardTracker.trackEvent("diverwgt_healthpage_add_click", from, mSelectedCard);
    }

    public final void refreshTitle() {
        if (mSelectedCard != null) {
            // A cityName of "Shanghai" and a name of "Metro" show as "Shanghai-Metro".
            mCityNameView.setText(mSelectedCard.cityName + "-" + mSelectedCard.name);
            setTitle(buildTitle(mSelectedCard.name));
        }
    }

    @Override
    public void onGalleryPageSelected(int index) {
        CardModel card;
        card = mCards.get(index);

        mSelectedCard = card;
        // applyCard later reads this type back as the page to keep. It also sets how buildTitle
        // and openCard treat the card, so the card on page 1 is handled as a travel card.
        mSelectedCard.type = index;

        setTitle(buildTitle(card.name));

        // Only index 1 hides the city picker; the other indexes show it.
        if (index == 0) {
            if (mCityPicker != null) {
                mCityPicker.setVisibility(View.VISIBLE);
            }
        } else if (index == 1) {
            if (mCityPicker != null) {
                mCityPicker.setVisibility(View.GONE);
            }
        } else if (index == 2) {
            if (mCityPicker != null) {
                mCityPicker.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        CardTracker.trackEvent("diverwgt_locationauth_permit", from);

        // Each grant starts a new locating request; the list of granted permissions is not
        // checked.
        startLocating();
    }

    public final void startLocating() {
        WkLocationManager.getInstance(AppContextHolder.get())
                .startLocation("perm", location -> locateCity(location));
    }

    @SuppressLint("StaticFieldLeak")
    public final void locateCity(final LocationBean location) {
        if(location == null) {
            return;
        }

        new AsyncTask<Void, Void, List<Address>>() {

            @Override
            public List<Address> doInBackground(Void... params) {
                double lat = location.getLat();
                double lng = location.getLon();

                // This runs on the thread pool because Geocoder.getFromLocation is a blocking
                // lookup.
                Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                List<Address> addrs = null;

                try {
                    // At most one result is requested. An IOException leaves the list null, which
                    // onPostExecute treats as no match.
                    addrs = geocoder.getFromLocation(lat, lng, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return addrs;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(List<Address> addresses) {
                super.onPostExecute(addresses);

                // The fragment may have lost its activity while the lookup ran; in that case
                // nothing is applied.
                if (getActivity() == null || isFinishing()) {
                    return;
                }

                String province = "";

                if (addresses != null && addresses.size() > 0) {
                    Address a = addresses.get(0);
                    // The admin area is the province or state level, so this matches a province
                    // such as "Guangdong Province" against a cityName like "Guangdong".
                    province = a.getAdminArea();
                }

                if (!TextUtils.isEmpty(province)) {
                    // mCityCards is non-null here because the permission is only requested after a
                    // non-empty list has loaded. The first card in list order that matches wins.
                    for (CardModel card : mCityCards) {
                        if (province.contains(card.cityName)) {
                            applyCard(card);
                            break;
                        }
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
