/*
 * Extends Account, adding private sets of male and female code strings.
 */
package com.brarozo.account.model

import com.miretec.webservice.model.account.Account

class EditableAccount : Account() {

    companion object {

        private val MALE_VALUES = hashSetOf("M", "MALE")

        private val FEMALE_VALUES = hashSetOf("F", "FEMALE")
    }
}
