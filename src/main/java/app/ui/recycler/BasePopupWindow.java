/*
 * Base popup that builds its content in the constructor through two subclass hooks and measures it
 * at its natural size. It can dim the host activity, and undoes the dim on dismiss when the dimmed
 * flag is set.
 */
package app.ui.recycler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melrara.browser.R;

public abstract class BasePopupWindow extends PopupWindow {
    public Context context;
    public boolean dimmed = false;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.MenuPopupWindowStyle);
        // createContentView runs inside this constructor, before the subclass's own field
        // initializers and constructor body, so the hooks must not rely on subclass fields.
        setContentView(createContentView(context));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initContentView(getContentView());
        // Measured after initContentView so getMeasuredWidth and getMeasuredHeight reflect the
        // filled-in content before showing. The UNSPECIFIED mode constant serves as a whole spec
        // with size 0.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

    }

    public abstract void initContentView(View view);

    public abstract View createContentView(Context context);

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmed) {
            if (context instanceof Activity) {
                setActivityAlpha((Activity) context, 1f);
            }
        }
    }

    public static void setActivityAlpha(Activity mContext, float alpha) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        // Exactly 1f clears the dim flag; any other value, even 0.99f, adds FLAG_DIM_BEHIND
        // together with the new alpha.
        if (alpha == 1f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

}
