package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;
import java.io.FileNotFoundException;

/** The content of a voice message: the recording and its length in seconds. */
public class VoiceContent extends MediaContent {
    private int duration;

    public VoiceContent(File file, int duration) throws FileNotFoundException {
        super(ContentType.voice, file);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
