package cn.jpush.im.android.api.enums;

/** What a message holds. */
public enum ContentType {
    text, image, voice, video, file, location, custom
}
