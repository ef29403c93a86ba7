package cn.jpush.im.android.storage;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

/**
 * The user store under the name CallbackDispatcher uses. It stands for cache.UserCache
 * (UserCache.getUsers), which does not compile yet: UserCache -> UserDao -> ConversationCache
 * -> ConversationImpl (issue 11). Until then a query fails plainly instead of answering.
 */
public final class UserInfoStore {
    private static final UserInfoStore instance = new UserInfoStore();

    private UserInfoStore() {
    }

    public static UserInfoStore getInstance() {
        return instance;
    }

    public static List<UserInfo> queryUserInfos(List<Long> userIds, int count) {
        throw new IllegalStateException("user store not built: cache.UserCache needs ConversationImpl");
    }
}
