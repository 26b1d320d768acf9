/*
 * Base for steps that take a whole item list and return a list.
 */
package filepicker

import fileitem.ItemBeanImpl

abstract class ItemListProcessor {

    abstract fun filter(listData: ArrayList<ItemBeanImpl>): ArrayList<ItemBeanImpl>
}
