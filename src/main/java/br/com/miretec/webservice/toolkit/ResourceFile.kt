/*
 * Reads a file as UTF-8 text and caches it after the first successful read. The file is given
 * directly or located on the classpath. content returns null when the read fails and
 * nonNullContent returns an empty string; either way the next call reads again.
 */
package br.com.miretec.webservice.toolkit

import java.io.File
import java.io.IOException
import java.nio.charset.Charset

class ResourceFile(private val file: File) {
    private var fileContent: String? = null

    /**
     * The resource name is resolved through the class loader of any's class, and the resource
     * URL's path is used as a file path.
     */
    constructor(any: Any, fileName: String): this(File(any::class.java.classLoader.getResource(fileName).path))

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
            val inputStream = file.inputStream()
            // One read sized by available() is expected to return the whole file.
            val size = inputStream.available()
            val buffer: ByteArray = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            // An IOException while opening or reading the file gives null.
            null
        }
}
