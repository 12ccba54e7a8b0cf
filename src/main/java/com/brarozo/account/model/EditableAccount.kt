package com.brarozo.account.model

import com.miretec.webservice.model.account.Account

class EditableAccount : Account() {

    /**
     * Only the class itself can assign this.
     */
    var gender: String? = null
        private set

    companion object {

        private val MALE_VALUES = hashSetOf("M", "MALE")

        private val FEMALE_VALUES = hashSetOf("F", "FEMALE")
    }
}
