/*
 * Downloads all images on a new thread, then on the main thread swaps them in at once and starts
 * next. next shows the bitmap at index modulo the count and reposts itself while there are two or
 * more. The bitmap list and index are touched only on the main thread, and detaching from the
 * window cancels the pending rotation.
 */
package com.synotor.jump;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The banner slideshow: loads the given images and shows them one after another,
 * changing every 3 s.
 */
public class Hm_slideShow extends ImageView {
    private static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (bitmaps.isEmpty()) {
                return;
            }
            // The modulo keeps the index in range: with 3 bitmaps, index values 0, 1, 2, 3 show
            // images 0, 1, 2, 0.
            setImageBitmap(bitmaps.get(index % bitmaps.size()));
            index++;
            // A single image is shown once and never reposted.
            if (bitmaps.size() > 1) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public Hm_slideShow(Context context) {
        super(context);
    }

    public Hm_slideShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrls(final List<String> urls) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                final List<Bitmap> loaded = new ArrayList<>();
                for (String url : urls) {
                    // URLs are fetched one after another, and try-with-resources closes each
                    // response even when decoding throws.
                    try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                        InputStream in = response.body().byteStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        // decodeStream returns null for data that is not an image, so such a URL
                        // is left out like a failed one.
                        if (bitmap != null) {
                            loaded.add(bitmap);
                        }
                    } catch (Exception e) {
                        // an image that can't be had is left out
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancels the old cycle before replacing the list, so repeated calls never
                        // leave two rotations running.
                        handler.removeCallbacks(next);
                        bitmaps.clear();
                        bitmaps.addAll(loaded);
                        // Restarting at 0 makes the first new image show at once.
                        index = 0;
                        next.run();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
