package cn.jpush.im.android.eventbus;

/** The IM SDK's event bus: greenrobot's EventBus, with a default instance of its own. */
public class EventBus extends org.greenrobot.eventbus.EventBus {
    private static volatile EventBus defaultInstance;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }
}
