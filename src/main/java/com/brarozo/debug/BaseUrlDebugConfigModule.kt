/*
 * Offers the web service base URL as a spinner on the debug config screen, reading and writing
 * DebugConfig.webServiceBaseUrl directly.
 */
package com.brarozo.debug

import br.com.miretec.debug.DebugConfig
import br.com.miretec.ifoodsdk.debugconfig.module.SpinnerDebugConfigModule
import br.com.miretec.webservice.WEB_SERVICE_URL_DEV
import br.com.miretec.webservice.WEB_SERVICE_URL_PROD

/**
 * Debug module choosing the web service base URL; the current one is listed first, so a URL set
 * elsewhere stays selectable.
 */
class BaseUrlDebugConfigModule(private val debugConfig: DebugConfig) : SpinnerDebugConfigModule() {

    override fun getHeaderTitle() = "Web service base URL"

    /**
     * distinct() drops the repeat when the current URL equals one of the constants; for example, a
     * current WEB_SERVICE_URL_DEV gives two entries, DEV then PROD.
     */
    override fun getSpinnerItems() =
            listOf(debugConfig.webServiceBaseUrl, WEB_SERVICE_URL_DEV, WEB_SERVICE_URL_PROD).distinct().map { item(it) }

    override fun getCurrentSelectedItem() = item(debugConfig.webServiceBaseUrl)

    override fun onItemSelected(selectedItem: Item, previousItem: Item?) {
        debugConfig.webServiceBaseUrl = selectedItem.value
    }

    private fun item(url: String) = Item.Builder().value(url).build()
}
