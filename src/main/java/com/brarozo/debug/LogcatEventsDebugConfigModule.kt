/*
 * Shows the logcat flag as a two-entry spinner whose item values are the strings "false" and
 * "true", stored back into DebugConfig.
 */
package com.brarozo.debug

import br.com.miretec.debug.DebugConfig
import br.com.miretec.ifoodsdk.debugconfig.module.SpinnerDebugConfigModule

/**
 * Debug module switching whether analytics events are also sent to logcat.
 */
class LogcatEventsDebugConfigModule(private val debugConfig: DebugConfig) : SpinnerDebugConfigModule() {

    override fun getHeaderTitle() = "Send events to logcat"

    override fun getSpinnerItems() = listOf(item(false), item(true))

    override fun getCurrentSelectedItem() = item(debugConfig.shouldSendEventsToLogcat)

    override fun onItemSelected(selectedItem: Item, previousItem: Item?) {
        // toBoolean() turns the item value written by item() back into the flag, so the "true"
        // item gives true and the "false" item gives false.
        debugConfig.shouldSendEventsToLogcat = selectedItem.value.toBoolean()
    }

    private fun item(value: Boolean) = Item.Builder().value(value.toString()).build()
}
