/*
 * Base for steps that take one item and return an item.
 */
package filepicker

import fileitem.ItemBeanImpl

abstract class ItemProcessor {
    abstract fun process(itemBeanImpl: ItemBeanImpl): ItemBeanImpl
}
