package cn.jpush.im.android.helpers.cache.memory;

import android.graphics.Bitmap;

/** A memory cache of bitmaps by key. */
public interface BitmapCache {
    Bitmap get(String key);

    boolean put(String key, Bitmap bitmap);
}
