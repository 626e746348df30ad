/*
 * Writes a 10 000-byte file to the cache and passes its file Uri to sharePrepare, along with a
 * name and a MIME type. It then checks that the chooser's send intent streams a MediaStore image
 * Uri and not the source file. Reading that Uri must give back the same bytes.
 */
package org.valneno.sudoku3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void sharePrepareCopiesTheImageIntoPicturesAndSharesTheCopy() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        byte[] image = new byte[10000];
        for (int i = 0; i < image.length; i++) {
            // The cast wraps every 256 bytes, so a copy that is cut short or shifted fails the
            // byte comparison.
            image[i] = (byte) i;
        }
        File source = new File(activity.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(image);
        }

        new ShareUtils().sharePrepare(activity, Uri.fromFile(source), "board", "image/png");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Uri copy = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The copy lives in the external images collection, not in the cache.
        assertTrue(copy.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        try (InputStream in = activity.getContentResolver().openInputStream(copy)) {
            // The copy is read through the content resolver, the same way a receiving app would
            // read it.
            assertArrayEquals(image, in.readAllBytes());
        }
    }
}
