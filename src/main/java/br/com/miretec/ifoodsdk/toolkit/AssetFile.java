/*
 * Reads a named asset file as UTF-8 text on the first content() call and caches the string for
 * later calls.
 */
package br.com.miretec.ifoodsdk.toolkit;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetFile {

    private final AssetManager assetManager;
    private final String fileName;

    /**
     * Stays null until a read succeeds; a failed read leaves it null, so the next content() call
     * tries again.
     */
    private String fileContent;

    public AssetFile(Context context, String fileName) {
        this(context.getAssets(), fileName);
    }

    public AssetFile(AssetManager assetManager, String fileName) {
        this.assetManager = assetManager;
        this.fileName = fileName;
    }

    public String content() {
        if (this.fileContent == null) {
            this.fileContent = read();
        }
        return this.fileContent;
    }

    private String read() {
        try {
            InputStream inputStream = this.assetManager.open(this.fileName);
            // The stream is read in chunks until its end.
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }

            inputStream.close();
            // Decodes only after the whole file is read, so a multi-byte UTF-8 character split
            // across two 8192-byte chunks is still decoded whole.
            return new String(output.toByteArray(), "UTF-8");
        } catch (IOException e) {
            // Any read error gives null instead of an exception.
            return null;
        }
    }
}
