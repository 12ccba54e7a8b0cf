/*
 * Reads an Android asset as UTF-8 text and caches it after the first successful read. Both
 * accessors load the file on first use. A failed read leaves the cache null, so the next call
 * tries again. content returns that null, while nonNullContent returns an empty string instead.
 */
package br.com.miretec.webservice.toolkit

import android.content.Context
import android.content.res.AssetManager

import java.io.IOException
import java.nio.charset.Charset

class AssetFile(private val assetManager: AssetManager, private val fileName: String) {
    private var fileContent: String? = null

    constructor(context: Context, fileName: String): this(
        context.assets,
        fileName
    )

    fun content(): String? {
        if (fileContent == null) {
            fileContent = read()
        }

        return fileContent
    }

    fun nonNullContent(): String {
        if (fileContent == null) {
            fileContent = read()
        }

        return fileContent.orEmpty()
    }

    private fun read(): String? =
        try {
            val inputStream = assetManager.open(fileName)
            // The stream is read to its end, however many reads that takes.
            val buffer: ByteArray = inputStream.readBytes()
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            // An IOException from opening or reading the asset gives null instead of an exception.
            null
        }
}
