/*
 * Dialog click listener with an empty body, shared as one instance.
 */
package com.brarozo.account.view

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}
