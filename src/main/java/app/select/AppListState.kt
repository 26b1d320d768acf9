/*
 * Extends TextHolder with two mutable string lists: selected apps and all apps.
 */
package app.select

import app.ui.recycler.TextHolder

class AppListState : TextHolder() {
    val selectedApps: ArrayList<String> = ArrayList()
    val allApps: ArrayList<String> = ArrayList()
}
