package cn.jpush.im.android.helpers.cache.memory;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapLruCacheTest {

	/** 10x10 ARGB: 400 bytes. */
	private static Bitmap bitmap() {
		return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void keepsTheRecentlyUsedWithinItsSize() {
		BitmapCache cache = new BitmapLruCache(1000);
		Bitmap a = bitmap(), b = bitmap(), c = bitmap();
		assertTrue(cache.put("a", a));
		cache.put("b", b);
		assertSame(a, cache.get("a"));
		cache.put("c", c);
		assertNull(cache.get("b"));
		assertSame(a, cache.get("a"));
		assertSame(c, cache.get("c"));
	}

	@Test
	public void replacingAnEntryCountsOnlyTheNewBitmap() {
		BitmapCache cache = new BitmapLruCache(800);
		cache.put("a", bitmap());
		Bitmap again = bitmap();
		cache.put("a", again);
		Bitmap b = bitmap();
		cache.put("b", b);
		assertSame(again, cache.get("a"));
		assertSame(b, cache.get("b"));
		cache.put("c", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888));
		assertNull(cache.get("a"));
		assertNull(cache.get("c"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesANonPositiveSize() {
		new BitmapLruCache(0);
	}
}
