/*
 * Shared dialog button listener whose onClick deliberately does nothing.
 */
package com.brarozo.account.view

import android.content.DialogInterface

internal object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // Do nothing
    }
}
