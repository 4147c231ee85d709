/*
 * Renders an activity's window into a bitmap and can write it out as a PNG. capture first idles
 * the main looper so pending layout and drawing have run, draws the decor view, then draws the
 * latest showing dialog centred on top. writePng calls capture and creates the parent directory
 * when it is missing.
 */
package com.gartelor.android_app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Draws an activity's window, and a dialog showing over it, into a PNG. */
public final class Screenshots {
    private Screenshots() {}

    public static Bitmap capture(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out; Bitmap.createBitmap throws for a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // Centres the dialog over the window: a 1080 px root and a 900 px dialog shift it 90
            // px right.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        return bitmap;
    }

    public static File writePng(Activity activity, File out) throws IOException {
        Bitmap bitmap = capture(activity);
        File dir = out.getAbsoluteFile().getParentFile();
        // mkdirs also returns false for a directory that already exists, so isDirectory is checked
        // first.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) throw new IOException("PNG encode failed");
        }
        return out;
    }
}
