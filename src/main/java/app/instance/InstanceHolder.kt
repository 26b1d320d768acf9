/*
 * Keeps one process-wide FeatureModule; createInstance replaces it through the class's no-argument
 * constructor, and a failed construction leaves the previous instance.
 */
package app.instance

import feature.FeatureModule

object InstanceHolder {

    var instance: FeatureModule? = null
        private set

    //通过无参构造函数反射创建实例，传入null时实例置空
    @JvmStatic
    fun createInstance(className: Class<out FeatureModule>?) {
        try {
            instance = className?.getDeclaredConstructor()?.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
