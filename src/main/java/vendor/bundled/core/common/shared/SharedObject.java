package vendor.bundled.core.common.shared;

/** The object CallbackDispatcher.getInstance() hands out; it holds nothing. */
public final class SharedObject {
}
