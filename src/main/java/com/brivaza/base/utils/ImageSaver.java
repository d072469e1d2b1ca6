/*
 * Saves an image supplied through ImageSource into the shared Pictures collection and returns a
 * URI string, or null on failure. saveImageToGallery writes a file under the external Pictures
 * directory, registers it with MediaStore and broadcasts a media scan. saveImageToMediaStore, for
 * Android Q and later, inserts a MediaStore entry first, streams into it, and deletes the entry if
 * writing fails.
 */
package com.brivaza.base.utils;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.IoUtils;

public class ImageSaver {

    /**
     * writeTo returns false when the image could not be written; both save methods then discard
     * what they created.
     */
    public interface ImageSource {
        boolean writeTo(OutputStream os);

        String getMimeType();

        String getName();
    }

    public static String saveImageToGallery(Context context, ImageSource source) {

        // Save the image to gallery
        File path = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES);
        // A file with the same name is overwritten by the stream opened below.
        File file = new File(path, source.getName());

        if (!path.exists())
            file.getParentFile().mkdirs();

        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            if (!source.writeTo(os)) {
                // Closed before deleting so the partial file is released first.
                IoUtils.closeQuietly(os);
                file.delete();
                return null;
            }

            String result;
            // insert into gallery
            try {
                // insertImage copies the file into the media store and returns the new content
                // URI, or null.
                result = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
            } catch (FileNotFoundException e) {
                result = null;
                e.printStackTrace();
            }

            // notify other apps
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);

            // Falls back to the file URI of the saved file when the MediaStore insert gave
            // nothing.
            if (result == null)
                result = Uri.fromFile(file).toString();
            return result;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(os);
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    public static String saveImageToMediaStore(Context context, ImageSource source) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, source.getName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, source.getMimeType());
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        ContentResolver resolver = context.getContentResolver();
        // insert may return null, in which case nothing is written and null is returned.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        OutputStream os = null;
        try {
            if (uri != null) {
                os = resolver.openOutputStream(uri);
                if (os != null && source.writeTo(os)) {
                    // Returns with the stream still open; the finally block closes it.
                    return uri.toString();
                }
                IoUtils.closeQuietly(os);
                // Removes the entry so no empty image remains in the collection.
                resolver.delete(uri, null, null);
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            // the entry was already inserted, so it is removed again
            resolver.delete(uri, null, null);
            return null;
        } finally {
            IoUtils.closeQuietly(os);
        }
        return null;
    }
}
