/*
 * A thread-safe bitmap cache keyed by string that evicts the least recently used entries once
 * their total byte size exceeds a fixed limit. Reads and writes run under the instance lock. A
 * LinkedHashMap in access order supplies the eviction order, and currentSize tracks the summed
 * sizes. Each put adds the new bitmap's size, subtracts the size of any bitmap it replaces, then
 * calls trimToSize to evict from the oldest end.
 */
package cn.jpush.im.android.helpers.cache.memory;

import android.graphics.Bitmap;

import cn.jpush.im.android.helpers.cache.memory.BitmapCache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapLruCache implements BitmapCache {

    /**
     * Message table filled by the static initializer: slot 0 is the suffix of the size-state
     * error, slot 1 the bad-limit message, slot 2 the toString format, slot 3 the get null message
     * and slot 4 the put null message.
     */
    private static final String[] strings;
    private final LinkedHashMap<String, Bitmap> map;
    /**
     * Sum of sizeOf over every bitmap in map; it is only read or changed while holding the
     * instance lock.
     */
    private int currentSize;
    /**
     * Upper bound for currentSize, in the same unit as sizeOf (bytes).
     */
    private final int maxSize;

    public BitmapLruCache(int maxSize) {
        // A zero or negative limit is rejected, because no bitmap could ever stay in the cache.
        if (maxSize <= 0) {
            throw new IllegalArgumentException(strings[1]);
        }

        this.maxSize = maxSize;
        // The third argument true selects access order, so each get or put moves an entry to the
        // most-recent end and iteration starts at the least recently used one.
        this.map = new LinkedHashMap<String, Bitmap>(0, 0.75f, true);
    }

    /**
     * Byte size of a bitmap's pixel rows; for example, a 100-pixel-wide ARGB_8888 bitmap that is
     * 50 rows high gives 400 * 50 = 20000.
     */
    private static int sizeOf(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Evicts entries from the least-recently-used end until the total fits. Example with a limit
     * of 1000: after A(400), B(400) and C(400) are added, the total is 1200, so A is removed and
     * the total becomes 800, and the loop stops.
     */
    private void trimToSize(int maxSize) {
        while (true) {
            Map.Entry<String, Bitmap> toEvict = null;
            // The lock is taken once per eviction, so other threads can use the cache between two
            // removals.
            synchronized (this) {
                // A negative total, or a nonzero total with no entries, means the size bookkeeping
                // is out of step with the map, so it fails fast.
                if (currentSize < 0 || (map.isEmpty() && currentSize != 0)) {
                    throw new IllegalStateException(getClass().getName() + strings[0] );
                }
                // An empty map also ends the loop, so a single bitmap larger than maxSize is
                // evicted together with everything else.
                if (currentSize <= maxSize || map.isEmpty()) {
                    break;
                }

                // access order: the first entry is the least recently used one
                toEvict = map.entrySet().iterator().next();

                if (toEvict == null) {
                    break;
                }
                String key = toEvict.getKey();
                Bitmap value = toEvict.getValue();
                map.remove(key);
                currentSize -= sizeOf(value);
            }
        }
    }

    /**
     * Because the map is in access order, a hit also marks the entry as most recently used, which
     * protects it from the next trim.
     */
    @Override
    public final Bitmap get(String key) {
        if (key == null) {
            throw new NullPointerException(strings[3]);
        }
        synchronized (this) {
            return map.get(key);
        }
    }

    @Override
    public final boolean put(String key, Bitmap value) {
        if (key == null || value == null) {
            throw new NullPointerException(strings[4]);
        }

        synchronized (this) {
            // The size is added before the put and the replaced bitmap's size is subtracted after
            // it, so re-putting a key counts only the newest value.
            currentSize += sizeOf(value);
            Bitmap previous = map.put(key, value);
            if (previous != null) {
                currentSize -= sizeOf(previous);
            }
        }
        // Trimming runs outside this lock and always reports true, even when the new bitmap is
        // evicted straight away for being larger than maxSize.
        trimToSize(maxSize);
        return true;
    }

    @Override
    public synchronized final String toString() {
        return String.format(strings[2], maxSize);
    }

    static {
        // Fills the five-slot message table on class load. The outer loop runs once per slot, and
        // the step switch at the end of each pass picks the next slot: the first pass (step -1)
        // writes slot 0, the later passes write slots 1, 2, 3 and 4, and only the last pass
        // publishes the array to strings.
        String[] decoded = new String[5];
        int index = 0;
        String encoded = "";
        int step = -1;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int phase;
            if (length == 1) {
                phase = 0;
            } else {
                phase = 1;
            }
            // Alternates each round between checking whether pos has reached length and XOR-ing
            // the character at pos, one character per round, until the whole array has been
            // handled.
            while (true) {
                if (phase == 0) {
                    // XOR each character with a repeating five-value key
                    int keyIndex = pos;
                    char[] target = chars;
                    while (true) {
                        char ch = target[pos];
                        int key;
                        switch (keyIndex % 5) {
                            case 0:
                                key = 68;
                                break;
                            case 1:
                                key = 38;
                                break;
                            case 2:
                                key = 97;
                                break;
                            case 3:
                                key = 68;
                                break;
                            default:
                                key = 42;
                                break;
                        }
                        target[pos] = (char) (key ^ ch);
                        pos = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        target = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    phase = 1;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            encoded = "";
                            step = 1;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            encoded = "";
                            step = 2;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            encoded = "";
                            step = 3;
                            continue outer;
                        case 3:
                            decoded[index] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue outer;
                    }
                }
                phase = 0;
            }
        }
    }
}
