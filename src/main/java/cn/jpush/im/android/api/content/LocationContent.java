package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/** The content of a location message. */
public class LocationContent extends MessageContent {
    private double latitude;
    private double longitude;
    private int scale;
    private String address;

    public LocationContent(double latitude, double longitude, int scale, String address) {
        super(ContentType.location);
        this.latitude = latitude;
        this.longitude = longitude;
        this.scale = scale;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
