/*
 * First checks that the manifest registers ImageLoaderGlideModule as the first Glide module. It
 * then loads a small PNG from a temporary file through ImageLoader into an ImageView and waits
 * until a drawable appears.
 */
package br.com.miretec.ifoodsdk.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.module.ManifestParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /** A 2 x 2 red PNG */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void localImageIsLoadedIntoTheView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<GlideModule> modules = new ManifestParser(activity).parse();
        assertTrue(modules.get(0) instanceof ImageLoaderGlideModule);

        File image = folder.newFile("image.png");
        // The decoded bytes are written to a real file so that the loader reads a local path.
        Files.write(image.toPath(), Base64.getDecoder().decode(PNG));
        ImageView view = new ImageView(activity);
        // A fixed 2 by 2 size gives Glide a known target size, so it need not wait for layout.
        view.setLayoutParams(new ViewGroup.LayoutParams(2, 2));
        activity.setContentView(view);

        ImageLoader.with(view).load(image.getAbsolutePath());
        Drawable drawable = null;
        // Glide decodes on its own threads, so this loop polls. Every 50 ms it idles the main
        // looper to run posted callbacks, and it gives up after 200 tries, about ten seconds.
        for (int i = 0; i < 200 && drawable == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            drawable = view.getDrawable();
        }
        assertNotNull(drawable);
        assertEquals(2, drawable.getIntrinsicWidth());
    }
}
