/*
 * Small extension helpers that give date differences in minutes, shortcuts for View visibility,
 * and string transforms for word capitalization, SHA-256 hex digests and stripping
 * non-alphanumeric characters.
 */
package com.brarozo.toolkit

import android.view.View
import org.apache.commons.lang.WordUtils
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * @returns the difference in whole minutes between this date and [date].
 */
fun Date.minutesBetween(date: Date): Long {
    // Integer division truncates toward zero, so a 90,000 ms gap gives 1 and a -90,000 ms gap
    // gives -1.
    return (this.time - date.time) / TimeUnit.MINUTES.toMillis(1)
}

fun View.hide() { visibility = View.GONE }
fun View.makeInvisible() { visibility = View.INVISIBLE }
fun View.show() { visibility = View.VISIBLE }

fun String.capitalizeWords(): String = WordUtils.capitalizeFully(this)

fun String.sha256Hex(): String =
    MessageDigest
        .getInstance("SHA-256")
        .digest(this.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })

fun String.stripSpecialChars(): String = replace("[^0-9a-zA-Z\\s]".toRegex(), "");
