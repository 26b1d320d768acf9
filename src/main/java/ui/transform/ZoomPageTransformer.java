package ui.transform;

import android.view.View;

/**
 * 页面缩放效果
 *
 */
public class ZoomPageTransformer extends BasePageTransformer {

  @Override
  public void transformPage(View page, float position) {
    if (position < -1) {    // [-Infinity,-1)
      // This page is way off-screen to the left.
      position = -1;
    } else if (position > 1) { // (1,+Infinity]
      // This page is way off-screen to the right.
      position = 1;
    }

    //当页面滑出屏幕时，位置为-1
    //当页面滚到屏幕中间时，位置为0
    //当页面滑入屏幕时，位置为1

    float scaleFactor = 0;
    if (position < 0) {
      scaleFactor = (1 + position);
    } else {
      scaleFactor = (1 - position);
    }
    float min_scale_metric = (float) 0.0;
    float scale = min_scale_metric + (scaleFactor * (1 - min_scale_metric));

    float pivotX = page.getWidth() * page.getScaleX() / 2;
    float pivotY = page.getHeight();
    page.setPivotX(pivotX);
    page.setPivotY(pivotY);
    page.setScaleX(1 + scale * 0);
    page.setScaleY(1 + scale * 0);
  }
}
