package ui.transform;

import android.support.v4.view.ViewPager;

/**
 * 页面切换效果抽象父类
 *
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
}
