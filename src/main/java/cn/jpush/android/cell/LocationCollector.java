/*
 * Gathers cell-tower, Wi-Fi and location-provider readings into JSON arrays and a text line, which
 * subclasses read once onScanComplete is called. start() takes one immediate snapshot from
 * CellCollector, WifiHelper and LocationProvider, and each part is gated by a permission named in
 * keys. A separate scan path runs on the integer state field. scanWifi moves state from 1 to 2 and
 * posts message 1 to CollectHandler, which then samples cells every 600 ms. Message 5 stores the
 * best sample and sets state to 3; it is posted directly, after a delay, or by WifiScanReceiver
 * when a broadcast arrives. CollectHandler acts only while the handler field points at that same
 * instance.
 */
package cn.jpush.android.cell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.CellLocation;
import android.widget.Toast;

import cn.jpush.android.util.DeviceUtil;
import cn.jpush.android.util.JLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Subclasses supply onScanComplete. start() calls it once its snapshot is stored, and
 * WifiScanReceiver calls it after storing Wi-Fi results when forceScan is false.
 */
public abstract class LocationCollector {
    private LocationProvider locationProvider;
    private Context context;
    private WifiHelper wifiHelper;
    private CellCollector cellHelper;
    public String name;
    protected boolean cellReady;
    private boolean cellOnly = false;
    private boolean started = false;
    /**
     * Scan phase: scanWifi begins only from 1, sampling runs while it is 2, and message 5 sets 3
     * when it finishes.
     */
    private int state;
    private final Date startDate = new Date();
    /**
     * Delay in milliseconds before message 10 checks the serving cell id again; the outer static
     * block assigns the same 15000 once more.
     */
    public static int scanTimeout = 15000;
    /**
     * 扫描周围基站和wifi的回调类。
     */
    private final class CollectHandler extends Handler {
        /**
         * Filled by the static block below; slots 0 and 2 prefix log text and slots 1, 3, 4 and 5
         * build debug messages.
         */
        private static final String[] strings;
        LocationCollector owner;
        /**
         * Best array returned by collectCells so far, ranked by getNeighborScore; message 1 resets
         * it to null.
         */
        private JSONArray bestWifi;
        /**
         * Starts at Float.MIN_VALUE, the smallest positive float, so any positive score beats it
         * but a zero or negative score never does.
         */
        private float bestScore;

        @Override
        public final void handleMessage(Message msg) {
            // Messages queued for a handler that is no longer owner.handler are dropped, so
            // swapping the handler silences an old run.
            if (owner.handler == this) {
                switch (msg.what) {
                    case 1:
                        bestScore = Float.MIN_VALUE;
                        bestWifi = null;
                        // 重置后继续采集
                    case 2:
                        // Sampling repeats only while state is 2; once message 5 sets 3, the
                        // queued message 2 is removed and no new one is posted.
                        if (owner.state == 2) {
                            JSONArray rt = owner.cellHelper.collectCells();
                            float score = owner.cellHelper.getNeighborScore();
                            // The comparison is strict, so a later sample with an equal score
                            // keeps the earlier one.
                            if (rt != null && score > bestScore) {
                                bestWifi = rt;
                                bestScore = score;
                            }
                            // For example, when scanWifi delays message 5 by 8000 ms, about 13
                            // more samples are taken after the first.
                            sendEmptyMessageDelayed(2, 600l);
                        }
                        break;
                    // Message 5 ends one scan. Removing messages 2 and 10 first stops both
                    // periodic loops before state leaves 2.
                    case 5:
                        if (owner.state == 2) {
                            removeMessages(2);
                            removeMessages(10);
                            owner.state = 3;             // 停止扫描
                            if (owner.cellHelper.isGsmFound()) {
                                owner.cellHelper.getNeighborCellIds();
                            }

                            JSONArray wifi = bestWifi;
                            // Slot 0 holds the chosen cell sample and slot 1 the Wi-Fi scan
                            // results; slot 1 stays null when WifiHelper reports Wi-Fi
                            // unavailable.
                            JSONArray[] wlist = { wifi, null };
                            if (owner.wifiHelper.isWifiAvailable())
                                wlist[1] = owner.wifiHelper.getScanResultsJson();

                            // Only non-null results overwrite cellData and wifiData, so a scan
                            // that found nothing keeps the values stored by start().
                            if (wifi != null) {
                                new StringBuilder(strings[0]).append(wifi.toString());
                                JLog.info();
                                owner.setCellData(wifi);
                            }
                            if (wlist[1] != null) {
                                new StringBuilder(strings[2]).append(wlist[1].toString());
                                JLog.info();
                                owner.setWifiData(wlist[1]);
                            }

                            if (debugLog) {
                                strings[1].toString();
                                JLog.debug();
                                Toast.makeText(owner.context, strings[1], Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    // Message 10 decides whether to start a new scan. It acts only in state 1 with
                    // locked false, and it ends in scanWifi unless one of the early returns fires.
                    case 10:
                        if (owner.state == 1 && !owner.locked) {
                            // Without GSM, a serving-cell id that differs from cellId reschedules
                            // this check after scanTimeout instead of scanning; a matching id
                            // falls through to scanWifi.
                            if (!owner.cellHelper.isGsmFound()) {
                                if (owner.cellId != owner.cellHelper.getBaseStationId()) {
                                    sendEmptyMessageDelayed(10, scanTimeout);
                                    return;
                                }
                            } else if (owner.cellIds == null || owner.cellIds.length == 0) {
                                return;
                            } else {
                                int[] newCellIds = owner.cellHelper.getNeighborCellIds();
                                // An empty new list skips the comparison and goes straight to
                                // scanWifi.
                                if (newCellIds.length != 0) {
                                    // Equal first entries mean the serving cell is unchanged; the
                                    // lists are compared and the method returns without scanning.
                                    if (owner.cellIds[0] == newCellIds[0]) {
                                        // Only even indexes are read, so the arrays are treated as
                                        // pairs whose first element is the id; for example [10, a,
                                        // 20, b, 30, c] yields ids 10, 20 and 30.
                                        int len1 = owner.cellIds.length / 2;
                                        List<Integer> l1 = new ArrayList<>(len1);
                                        List<Integer> l2 = new ArrayList<>(newCellIds.length / 2);
                                        len1 = owner.cellIds.length;
                                        for (int i = 0; i < len1; i += 2) {
                                            l1.add(owner.cellIds[i]);
                                        }
                                        len1 = newCellIds.length;
                                        for (int i = 0; i < len1; i += 2) {
                                            l2.add(newCellIds[i]);
                                        }
                                        // differ counts old ids missing from the new list, and
                                        // differ2 counts new ids missing from the old list. For
                                        // example, old 10, 20, 30 against new 10, 40 gives same 1,
                                        // differ 2 and differ2 1, so 3 > 1.
                                        int differ = 0;
                                        int same = 0;
                                        for (int i : l1) {
                                            if (l2.contains(i)) {
                                                same++;
                                            } else {
                                                differ++;
                                            }
                                        }
                                        int differ2 = l2.size() - same;
                                        // This test only controls the debug toast; either way the
                                        // branch returns without calling scanWifi.
                                        if (differ + differ2 > same && debugLog) {
                                            StringBuilder sb = new StringBuilder().append(differ).append(strings[3]);
                                            sb.append(differ2).append(strings[5]);
                                            sb.append(same);
                                            String string = sb.toString();
                                            string.toString();
                                            JLog.debug();
                                            Toast.makeText(owner.context, string, Toast.LENGTH_SHORT).show();
                                        }
                                        return;
                                    }
                                    // A different first id, meaning a new serving cell, falls
                                    // through to scanWifi after the optional debug toast.
                                    if (debugLog) {
                                        strings[4].toString();
                                        JLog.debug();
                                        Toast.makeText(owner.context, strings[4], Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            owner.scanWifi();
                        }
                        break;
                }
            }
        }

        static {
            // Each pass XORs every char of the source with a mask picked by its position mod 5,
            // interns the result and stores it at index. step -1 fills slot 0, then steps 0 to 4
            // fill slots 1 to 5 in order, and the loop breaks.
            String encoded = "";
            int step = -1;
            String[] decoded = new String[6];
            int index = 0;
            while (true) {
                char[] chars = encoded.toCharArray();
                int length = chars.length;
                int pos = 0;
                while (pos < length) {
                    char c = chars[pos];
                    int mask;
                    switch (pos % 5) {
                        case 0:
                            mask = 30;
                            break;
                        case 1:
                            mask = 23;
                            break;
                        case 2:
                            mask = 124;
                            break;
                        case 3:
                            mask = 12;
                            break;
                        default:
                            mask = 33;
                            break;
                    }
                    // Positions 0, 5, 10 and so on share the first mask, so the five masks repeat
                    // along the string.
                    chars[pos] = (char) (c ^ mask);
                    pos++;
                }
                String intern = new String(chars).intern();
                switch (step) {
                    case 0:
                        decoded[index] = intern;
                        index = 2;
                        encoded = "";
                        step = 1;
                        continue;

                    case 1:
                        decoded[index] = intern;
                        index = 3;
                        encoded = "";
                        step = 2;
                        continue;
                    case 2:
                        decoded[index] = intern;
                        index = 4;
                        encoded = "";
                        step = 3;
                        continue;
                    case 3:
                        decoded[index] = intern;
                        index = 5;
                        encoded = "";
                        step = 4;
                        continue;
                    case 4:
                        decoded[index] = intern;
                        break;
                    default:
                        decoded[index] = intern;
                        index = 1;
                        encoded = "";
                        step = 0;
                        continue;
                }
                break;
            }
            strings = decoded;
        }

    }

    /**
     * Filled by the outer static block. Slots 0, 1, 2 and 4 are used in permission checks, and
     * slot 3 becomes name when none is given.
     */
    private static final String[] keys;
    private boolean forceScan = false;
    /**
     * Set by scanWifi when a Wi-Fi scan starts or a cell-only wait begins; WifiScanReceiver
     * compares it with the time a broadcast arrives.
     */
    private long lastScanTime;
    /**
     * Set true only when scanWifi finds Wi-Fi off on a cell-only scan with wifiScanOpen set; it
     * lets the receiver react to its second action.
     */
    private boolean waitingForWifi;
    private boolean running = false;
    private static boolean debugLog;
    /**
     * Results handed to subclasses. They are written by start(), by message 5 through the setters,
     * and by WifiScanReceiver.
     */
    private JSONArray cellData;
    private JSONArray wifiData;
    private final BroadcastReceiver wifiReceiver = new WifiScanReceiver();
    /**
     * Compared by identity inside CollectHandler so that messages from any other handler instance
     * are ignored.
     */
    private CollectHandler handler;

    private LocationCollector(Context ctx) {
        // Keeps only the application context, while the three helpers are built from the ctx
        // passed in.
        this.context = ctx.getApplicationContext();
        this.cellHelper = new CellCollector(ctx);
        this.wifiHelper = new WifiHelper(ctx);
        this.locationProvider = new LocationProvider(ctx);
    }

    private LocationCollector(Context ctx, String name) {
        this(ctx);
        // A null or empty name is replaced by keys[3].
        if (name == null || "".equals(name)) {
            this.name = keys[3];
        } else {
            this.name = name;
        }
    }

    private LocationCollector(Context ctx, String name, boolean forceScan) {
        this(ctx, name);
        this.forceScan = forceScan;
    }

    /**
     * The private constructors run as a chain, so helpers are built and name is defaulted before
     * forceScan and cellOnly are set.
     */
    public LocationCollector(Context ctx, String name, boolean forceScan, boolean isCellOnly) {
        this(ctx, name, forceScan);
        this.cellOnly = isCellOnly;
    }


    /**
     * True only when all four permissions in keys 0, 2, 4 and 1 are granted; the checks stop at
     * the first missing one.
     */
    private static boolean checkPermissions(Context context) {
        return DeviceUtil.hasPermission(context, keys[0]) &&
                DeviceUtil.hasPermission(context, keys[2]) &&
                DeviceUtil.hasPermission(context, keys[4]) &&
                DeviceUtil.hasPermission(context, keys[1]);
    }

    public abstract void onScanComplete();

    /**
     * Starts only from state 1, moves to 2 and posts message 1 so sampling begins at once. With
     * Wi-Fi on, it requests a scan and waits for the broadcast. With Wi-Fi off, the finish is
     * posted at once unless cellOnly is set, in which case it waits 8000 ms, or waits for a
     * broadcast when wifiScanOpen is set.
     */
    public final void scanWifi() {
        if (state == 1) {
            CellLocation.requestLocationUpdate();
            state = 2;
            handler.sendEmptyMessage(1);
            if (this.wifiHelper.getWifiManager().isWifiEnabled()) {
                lastScanTime = System.currentTimeMillis();
                this.wifiHelper.getWifiManager().startScan();
                waitingForWifi = false;
            } else {
                if (!cellOnly) {
                    handler.sendEmptyMessageDelayed(5, 0);
                } else {
                    lastScanTime = System.currentTimeMillis();
                    if (wifiScanOpen) {
                        waitingForWifi = true;
                    } else {
                        handler.sendEmptyMessageDelayed(5, 8000);
                    }
                }
            }
        }
    }

    /**
     * Never returns null: a missing text becomes the empty string.
     */
    public final String getLocationText() {
        String locationText = locationProvider.getLocationText();
        if (locationText == null) {
            return "";
        }
        return locationText;
    }

    /**
     * Set empty when permission or the provider is missing; otherwise it is taken from
     * LocationProvider only when the last fix is under 30 seconds old.
     */
    private String locationText;
    /**
     * While true, message 10 does nothing; WifiScanReceiver clears it.
     */
    private boolean locked;
    /**
     * Serving-cell id and flattened neighbour pairs that message 10 compares against.
     */
    private int cellId;
    private int[] cellIds;
    private boolean wifiAvailable;

    private int cacheState;
    /**
     * Works in one of two modes, chosen by forceScan together with every permission being held.
     */
    private final class WifiScanReceiver extends BroadcastReceiver {
        private WifiScanReceiver() {}

        @Override
        public final void onReceive(Context context, Intent intent2) {
            // In forced mode it only adjusts the pending finish while state is 2. Otherwise it
            // reads an int extra and, when the value is 3, starts a scan and stores the results.
            if (forceScan && checkPermissions(LocationCollector.this.context)) {
                String action;
                if (state == 2) {
                    action = intent2.getAction();
                    // A matching action replaces the pending message 5. If more than 4000 ms have
                    // passed since the scan started, the finish waits another 4000 ms; otherwise
                    // it is sent now. For example, a broadcast at 5000 ms finishes at about 9000
                    // ms.
                    if (strings[2].equals(action)) {
                        handler.removeMessages(5);
                        if (System.currentTimeMillis() - lastScanTime > 4000) {
                            handler.sendEmptyMessageDelayed(5, 4000);
                        } else {
                            handler.sendEmptyMessage(5);
                        }
                    } else if (waitingForWifi) {
                        action = intent2.getAction();
                        // A missing extra reads as 4, so it never matches 2 here, or 3 below.
                        if (strings[1].equals(action) && intent2.getIntExtra(strings[0], 4) == 2) {
                            cellReady = true;
                            locked = false;
                            JLog.debug();
                        }
                    }
                }
            } else {
                if (intent2.getIntExtra(strings[0], 4) == 3) {
                    boolean rl;
                    WifiManager manager = wifiHelper.getWifiManager();
                    // A null manager counts as a failed scan, so nothing is stored.
                    if (manager == null) {
                        rl = false;
                    } else {
                        rl = manager.startScan();
                    }
                    // Results are read right after startScan returns true, and the receiver
                    // unregisters itself so this branch runs at most once per registration.
                    if (rl) {
                        try {
                            wifiData = wifiHelper.getScanResultsJson();
                            LocationCollector.this.context.unregisterReceiver(wifiReceiver);
                            if (!forceScan) {
                                onScanComplete();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        static {
            // Uses the same scheme as CollectHandler's table with its own five masks, filling
            // slots 0, 1 and 2.
            String encoded = "";
            int step = -1;
            String[] decoded = new String[3];
            int index = 0;
            while (true) {
                char[] chars = encoded.toCharArray();
                int length = chars.length;
                int pos = 0;
                while (pos < length) {
                    char c = chars[pos];
                    int mask;
                    switch (pos % 5) {
                        case 0:
                            mask = 69;
                            break;
                        case 1:
                            mask = 2;
                            break;
                        case 2:
                            mask = 59;
                            break;
                        case 3:
                            mask = 111;
                            break;
                        default:
                            mask = 41;
                            break;
                    }
                    chars[pos] = (char) (c ^ mask);
                    pos++;
                }
                String intern = new String(chars).intern();
                switch (step) {
                    case 0:
                        decoded[index] = intern;
                        index = 2;
                        encoded = "";
                        step = 1;
                        continue;
                    case 1:
                        decoded[index] = intern;
                        break;
                    default:
                        decoded[index] = intern;
                        index = 1;
                        encoded = "";
                        step = 0;
                        continue;
                }
                break;
            }
            strings = decoded;
        }
        /**
         * Slots 2 and 1 are compared with broadcast actions, and slot 0 is the key of the int
         * extra.
         */
        private static final String[] strings;
    }

    /**
     * Runs once per running period, and later calls do nothing until stop() clears running. It
     * resets cellOnly and forceScan, fills cellData, wifiData and locationText (each only with its
     * permission), then calls onScanComplete.
     */
    public final void start() {
        if (!running) {
            running = true;
            cellOnly = false;
            forceScan = false;
            if (!DeviceUtil.hasPermission(context, keys[0])) {
                JLog.warn();
                cellData = null;
            } else {
                cellData = cellHelper.collectCells();
            }
            if (!DeviceUtil.hasPermission(context, keys[2])) {
                JLog.warn();
                wifiData = null;
            } else if (!checkPermissions(context) && !DeviceUtil.isWifiScanAllowed(context)) {
                wifiData = null;
            } else {
                wifiAvailable = wifiHelper.isWifiAvailable();
                if (!wifiAvailable) {
                    wifiData = null;
                } else {
                    wifiData = wifiHelper.getScanResultsJson();
                }
            }
            if (!DeviceUtil.hasPermission(context, keys[1])) {
                JLog.warn();
                locationText = "";
            } else {
                // requestUpdates may refresh the text from the last known location. The text is
                // used only if it is non-empty and the fix is under 30000 ms old; a 12 s old fix
                // is taken, while a 45 s old one leaves locationText unchanged.
                if (locationProvider.isProviderEnabled()) {
                    this.locationProvider.requestUpdates();
                    if ("" != locationProvider.getLocationText() && locationProvider.getLocationText() != null
                            && System.currentTimeMillis() - locationProvider.getLastFixTime() < 30000) {
                        cacheState = 0;
                        locationText = locationProvider.getLocationText();
                    }
                } else {
                    locationText = "";
                }
            }

            if (!started && !forceScan) {
                onScanComplete();
            }
        }
    }

    public final void setWifiData(JSONArray data) {
        this.wifiData = data;
    }

    public final void setCellData(JSONArray data) {
        this.cellData = data;
    }

    /**
     * Returns null without the keys[0] permission. When CDMA is found, a fresh CDMA array from
     * CellCollector is returned in place of the stored cellData.
     */
    public final JSONArray getCellData() {
        if (!DeviceUtil.hasPermission(context, keys[0])) {
            return null;
        }
        return cellHelper.isCdmaFound() ? this.cellHelper.getCdmaCellsJson() : this.cellData;
    }

    public final JSONArray getWifiData() {
        return this.wifiData != null ? this.wifiData : null;
    }

    /**
     * Clears running so start() can run again; location updates stop only when the keys[1]
     * permission is held and a provider is enabled.
     */
    public final void stop() {
        running = false;
        if (DeviceUtil.hasPermission(context, keys[1])) {
            if (this.locationProvider.isProviderEnabled()) {
                this.locationProvider.stopUpdates();
            }
        }
    }

    /**
     * Set true by the static block. It decides whether a cell-only scan with Wi-Fi off waits for a
     * broadcast or finishes after 8000 ms.
     */
    public static boolean wifiScanOpen;

    static {
        // Fills keys slots 0 to 4 with the same per-position XOR scheme and its own masks, then
        // assigns the static tuning fields.
        String encoded = "";
        int step = -1;
        String[] decoded = new String[5];
        int index = 0;
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            while (pos < length) {
                char c = chars[pos];
                int mask;
                switch (pos % 5) {
                    case 0:
                        mask = 5;
                        break;
                    case 1:
                        mask = 59;
                        break;
                    case 2:
                        mask = 77;
                        break;
                    case 3:
                        mask = 116;
                        break;
                    default:
                        mask = 2;
                        break;
                }
                chars[pos] = (char) (c ^ mask);
                pos++;
            }
            String intern = new String(chars).intern();
            switch (step) {
                case 0:
                    decoded[index] = intern;
                    index = 2;
                    encoded = "";
                    step = 1;
                    continue;
                case 1:
                    decoded[index] = intern;
                    index = 3;
                    encoded = "";
                    step = 2;
                    continue;
                case 2:
                    decoded[index] = intern;
                    index = 4;
                    encoded = "";
                    step = 3;
                    continue;
                case 3:
                    decoded[index] = intern;
                    break;
                default:
                    decoded[index] = intern;
                    index = 1;
                    encoded = "";
                    step = 0;
                    continue;
            }
            break;
        }
        keys = decoded;
        LocationCollector.scanTimeout = 15000;
        LocationCollector.wifiScanOpen = true;
        LocationCollector.debugLog = false;
    }
}
