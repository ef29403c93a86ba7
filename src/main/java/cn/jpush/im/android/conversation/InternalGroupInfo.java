package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.model.GroupInfo;

/** The SDK's own group record. */
public class InternalGroupInfo extends GroupInfo {
    private long groupId;
    private String groupName;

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
}
