/*
 * Writes a bitmap to a fixed-name file in the app cache, turns that file into a content URI
 * through a FileProvider, and opens an ACTION_SEND chooser that lets the receiving app read the
 * URI. The bitmap overloads of share call saveImage first and then launch the chooser, while
 * share(Context, Uri) and goShare send an existing URI and differ only in the chooser title.
 * sharePrepare copies an existing URI into a new MediaStore picture entry through
 * exportFileFromUri before sharing it on Android Q and later, and shares the given URI directly on
 * older versions. Each save of a format reuses one cache file, so the next save of that format
 * overwrites the previous image.
 */
package org.valneno.sudoku3d;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareUtils {
    private static final String TAG = ShareUtils.class.getSimpleName();

    public ShareUtils() {
    }

    public void share(Context context, Bitmap b) {
        // PNG is lossless and Bitmap.compress ignores the quality for it, so 100 only matters to
        // the signature.
        Uri uri = saveImage(context, b, Bitmap.CompressFormat.PNG, 100);
        if (uri != null)
        {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setDataAndType(uri,"image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this flag the chosen app could not open the FileProvider URI, because the
            // file lives in private cache storage.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(share,context.getString(R.string.share_and_print)));
        }
    }

    public void share(Context context, Bitmap b, Bitmap.CompressFormat format) {

        // Quality 85 only changes output for lossy formats such as JPEG or WEBP; for PNG it is
        // ignored.
        Uri uri = saveImage(context, b, format, 85);
        if (uri != null)
        {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setDataAndType(uri,"image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(share,context.getString(R.string.share_and_print)));
        }
    }

    /**
     * Nothing is written here, so the caller must pass a URI that the receiver can open with only
     * the read grant.
     */
    public void share(Context context, Uri uri) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setDataAndType(uri,"image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share,context.getString(R.string.share_and_print)));

    }

    public Uri saveImage(Context context, Bitmap b, Bitmap.CompressFormat format, int q)
    {

        // The name comes from the enum name, e.g. JPEG gives shareImage.jpeg and PNG gives
        // shareImage.png.
        File file = new File(context.getCacheDir(), "shareImage." + format.name().toLowerCase());

        // The stream is closed before the URI is built, so the file is complete when shared. An
        // IOException is only printed, and the method still returns a URI for whatever the file
        // holds.
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(format, q, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // getUriForFile throws IllegalArgumentException unless the cache directory is declared in
        // the provider paths for this authority.
        Uri uri = FileProvider.getUriForFile(context, Constants.FILE_CONTENT_FILE_PROVIDER, file);

        context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        return uri;

    }

    public Uri saveImage(Context context, Bitmap b)
    {

        // This writes the same shareImage.png as saveImage with PNG, so the two overloads
        // overwrite each other.
        File file = new File(context.getCacheDir(), "shareImage.png");

        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Uri uri = FileProvider.getUriForFile(context, Constants.FILE_CONTENT_FILE_PROVIDER, file);

        context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        return uri;

    }

    /**
     * fileDate becomes both display name and title, and inputStr is stored as the MIME type, e.g.
     * "image/png".
     */
    public void sharePrepare(Activity activity, Uri tempFile, String fileDate, String inputStr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DESCRIPTION, "share");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileDate);
            values.put(MediaStore.Images.Media.MIME_TYPE, inputStr);
            values.put(MediaStore.Images.Media.TITLE, fileDate);
            // RELATIVE_PATH exists only from Android Q, which is why this branch is gated on that
            // version.
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/CalcPractice");
            Uri insertUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Log.d(TAG, insertUri.toString());

            // The copy must finish before goShare so the receiver finds the bytes in the new
            // entry.
            exportFileFromUri(activity, tempFile, insertUri);

            goShare(activity, insertUri);

        } else {

            goShare(activity, tempFile);

        }
    }

    public void goShare(Context context, Uri uri) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setDataAndType(uri,"image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share,context.getString(R.string.share)));

    }


    // 输出文件
    public void exportFileFromUri(Context context, Uri srcUri, Uri dstUri) {

        try (InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
             OutputStream outputStream = context.getContentResolver().openOutputStream(dstUri)) {

            // The loop copies in 4 KB chunks until read returns -1 at end of stream. If either
            // resolver call yields null, nothing is copied and no error is raised.
            byte[] bytes = new byte[4096];
            int read;

            if (inputStream != null && outputStream != null) {
                while ((read = inputStream.read(bytes)) > 0) {
                    outputStream.write(bytes, 0, read);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final int REQUEST_CODE_FOR_CREATE_FILE = 100;

}
