package homeheader;

import android.content.Context;
import android.os.Bundle;

/**
 * The view at the head of the home screen (the connect header): what the home screen tells it of
 * its life, location and connect status, and what it asks of it. AdViewRegistry's factory makes
 * one.
 */
public interface AdView {
    void onContextAttached(Context context);

    void onPrepare(Bundle outState);

    void onShow();

    void onHide();

    void onDestroy();

    void setLocation(CharSequence location);

    void setLocation(int location);

    void playEnterAnimation(boolean showAlphaAnim);

    void saveInstanceState(Bundle outState);

    void restoreInstanceState(Bundle savedInstanceState);

    boolean hasActionBar();

    boolean hasFadeAnimation();

    void setAuthIco(int resId);

    void setShowPermTipView(boolean enable);

    boolean isExpanded();

    void setOnEventListener(OnEventListener listener);

    void setStatus(int status, Object... args);

    boolean isRefreshing();

    int getStatus();

    void setCameraScannerVisible(boolean isVisible);
}
