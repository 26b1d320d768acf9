/*
 * Contract for components that hand out a ConfigHolder on request.
 */
package app.provider

import moduleconfig.ConfigHolder

interface ConfigProvider {
    fun getConfig(): ConfigHolder
}
