/*
 * Classifies picker items by path. process walks a fixed, ordered list of rule filters and stores
 * on the item the first filter that accepts its path. The list is built once per classifier, on
 * first use.
 */
package filepicker

import fileitem.ItemBeanImpl
import itemfilter.PickerItemFilter
import itemfilter.PickerItemFilterRule01
import itemfilter.PickerItemFilterRule02
import itemfilter.PickerItemFilterRule03
import itemfilter.PickerItemFilterRule04
import itemfilter.PickerItemFilterRule05
import itemfilter.PickerItemFilterRule06
import itemfilter.PickerItemFilterRule07
import itemfilter.PickerItemFilterRule08
import itemfilter.PickerItemFilterRule09
import itemfilter.PickerItemFilterRule10
import itemfilter.PickerItemFilterRule11
import itemfilter.PickerItemFilterRule12
import itemfilter.PickerItemFilterRule13
import itemfilter.PickerItemFilterRule14
import itemfilter.PickerItemFilterRule15
import itemfilter.PickerItemFilterRule16

/**
 * Assigns to each item the first filter that accepts its path.
 */
class ItemClassifier : ItemProcessor() {

    /**
     * Order decides ties, and it is not numeric: 09, 10, 15, 16 and 11 are tried before 04 through
     * 08, then 12 to 14. A path accepted by both Rule09 and Rule04 therefore ends up with Rule09.
     */
    private val filters: ArrayList<PickerItemFilter> by lazy {
        var tmpFilters = ArrayList<PickerItemFilter>()
        tmpFilters.add(PickerItemFilterRule01())
        tmpFilters.add(PickerItemFilterRule02())
        tmpFilters.add(PickerItemFilterRule03())
        tmpFilters.add(PickerItemFilterRule09())
        tmpFilters.add(PickerItemFilterRule10())
        tmpFilters.add(PickerItemFilterRule15())
        tmpFilters.add(PickerItemFilterRule16())
        tmpFilters.add(PickerItemFilterRule11())
        tmpFilters.add(PickerItemFilterRule04())
        tmpFilters.add(PickerItemFilterRule05())
        tmpFilters.add(PickerItemFilterRule06())
        tmpFilters.add(PickerItemFilterRule07())
        tmpFilters.add(PickerItemFilterRule08())
        tmpFilters.add(PickerItemFilterRule12())
        tmpFilters.add(PickerItemFilterRule13())
        tmpFilters.add(PickerItemFilterRule14())
        return@lazy tmpFilters
    }

    /**
     * The same item is changed and returned; when no rule accepts its path, its filter is left as
     * it was.
     */
    override fun process(itemBeanImpl: ItemBeanImpl): ItemBeanImpl {
        var nowFile = itemBeanImpl
        for (f in filters) {
            if (f.accept(nowFile.path)) {
                nowFile.filter = f
                break
            }
        }
        return nowFile
    }
}
