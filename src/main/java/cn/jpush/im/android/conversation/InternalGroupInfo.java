package cn.jpush.im.android.conversation;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.cache.UserCache;

import java.util.ArrayList;
import java.util.List;

/** The SDK's own group record: name, owner, members and their user infos. */
public class InternalGroupInfo extends GroupInfo {
    private long groupId;
    private String groupName;
    private String groupDescription;
    private long ownerId;
    private int noDisturb;
    private int unreadCount;
    private final List<Long> memberIds = new ArrayList<Long>();
    private final List<UserInfo> memberInfos = new ArrayList<UserInfo>();

    @Override
    public long getGroupID() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public int getNoDisturb() {
        return noDisturb;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public synchronized List<Long> getMemberIds() {
        return new ArrayList<Long>(memberIds);
    }

    public synchronized void setMemberIds(List<Long> ids) {
        memberIds.clear();
        memberInfos.clear();
        addMemberIds(ids);
    }

    public synchronized void addMemberIds(List<Long> ids) {
        for (Long id : ids) {
            if (!memberIds.contains(id)) {
                memberIds.add(id);
            }
        }
    }

    public synchronized void removeMemberIds(List<Long> ids) {
        memberIds.removeAll(ids);
    }

    public synchronized void addMemberInfo(UserInfo info) {
        if (info != null && memberIds.contains(info.getUserID())) {
            removeMemberInfo(info.getUserID());
            memberInfos.add(info);
        }
    }

    /** Takes the member's info from the user cache. */
    public void loadMemberInfo(Long userId) {
        addMemberInfo(UserCache.getUser(userId));
    }

    /** Keeps only the infos of the members that stay. */
    public synchronized void refreshMemberInfo() {
        for (int i = memberInfos.size() - 1; i >= 0; i--) {
            if (!memberIds.contains(memberInfos.get(i).getUserID())) {
                memberInfos.remove(i);
            }
        }
    }

    private void removeMemberInfo(long userId) {
        for (int i = memberInfos.size() - 1; i >= 0; i--) {
            if (memberInfos.get(i).getUserID() == userId) {
                memberInfos.remove(i);
            }
        }
    }

    @Override
    public synchronized UserInfo getGroupMemberInfo(String userName, String appKey) {
        for (UserInfo info : memberInfos) {
            if (TextUtils.equals(info.getUserName(), userName) && (TextUtils.isEmpty(appKey)
                    || !(info instanceof InternalUserInfo) || TextUtils.equals(((InternalUserInfo) info).getAppKey(), appKey))) {
                return info;
            }
        }
        return null;
    }
}
