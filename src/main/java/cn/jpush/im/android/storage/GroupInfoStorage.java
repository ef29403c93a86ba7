package cn.jpush.im.android.storage;

import cn.jpush.im.android.conversation.InternalGroupInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The groups known on this device, by group id. No group table is in the code: the groups are held
 * in memory, as the group lookups (tasks.GetGroupInfoTask) would bring them in.
 */
public final class GroupInfoStorage {
    private static final Map<Long, InternalGroupInfo> groups = new ConcurrentHashMap<Long, InternalGroupInfo>();

    private GroupInfoStorage() {
    }

    public static InternalGroupInfo queryGroupInfo(long groupId) {
        return groups.get(groupId);
    }

    public static void saveGroupInfo(InternalGroupInfo info) {
        groups.put(info.getGroupID(), info);
    }
}
