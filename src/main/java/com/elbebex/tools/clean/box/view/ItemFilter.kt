/*
 * Lets an item through to exposure only if it exists, has not yet been reported, and its itemType
 * isn't 15.
 */
package com.elbebex.tools.clean.box.view

import exposure.ExposureHelper
import exposure.ExposureItem
import listmodel.GuideItem

internal class ItemFilter: ExposureHelper.ExposureFilter<GuideItem> {
    override fun needExposure(expItem: ExposureItem<GuideItem>): Boolean {
        return expItem.getItem()?.hasReport() == false && expItem.getItem()?.itemType != 15
    }

}
