package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

/** Posted when a conversation's target info was fetched anew. */
public class ConversationRefreshEvent {
    private final Conversation conversation;

    public ConversationRefreshEvent(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
