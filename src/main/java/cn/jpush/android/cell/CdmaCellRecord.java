package cn.jpush.android.cell;

import cn.jpush.android.util.JLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CdmaCellRecord {
    private static final String FORMAT;
    private int baseStationId;
    private String label;
    private double latitude;
    private double longitude;
    private int mcc;
    private int networkId;
    private int systemId;

    static {
        // Decodes the masked format string in place
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length == 1 || length > index) {
            do {
                int pos = index;
                char[] buffer = chars;
                while (true) {
                    char ch = buffer[index];
                    int mask;
                    switch (pos % 5) {
                        case 0:
                            mask = 110;
                            break;
                        case 1:
                            mask = 105;
                            break;
                        case 2:
                            mask = 72;
                            break;
                        case 3:
                            mask = 2;
                            break;
                        default:
                            mask = 117;
                            break;
                    }
                    buffer[index] = (char) (mask ^ ch);
                    index = pos + 1;
                    if (length != 0) {
                        break;
                    }
                    buffer = chars;
                    pos = index;
                    index = length;
                }
            } while (length > index);
        }

        FORMAT = (new String(chars)).intern();
    }

    public CdmaCellRecord() {
    }

    public final int getBaseStationId() {
        return this.baseStationId;
    }

    public final void setBaseStationId(int baseStationId) {
        this.baseStationId = baseStationId;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final JSONArray toJsonArray() {
        JSONArray array = new JSONArray();

        try {
            array.put(new JSONObject(this.toString()));
        } catch (JSONException e) {
            CdmaCellRecord.class.getSimpleName();
            e.getMessage();
            JLog.error();
            array = null;
        }

        return array;
    }

    public final void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public final void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public final void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public String toString() {
        String text = "";

        try {
            text = String.format(FORMAT, new Object[]{Integer.valueOf(this.baseStationId), Integer.valueOf(this.mcc), Integer.valueOf(this.networkId), Integer.valueOf(this.systemId), this.label, Double.valueOf(this.latitude), Double.valueOf(this.longitude)});
        } catch (Exception e) {
        }

        return text;
    }
}
