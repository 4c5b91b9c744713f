package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.ChatMessage;

/**
 * Restart block that recomposes one message bubble with all captured arguments and callbacks.
 */
public final class ChatMessageContent implements u3.e_2 {
    public final ChatMessage message;
    public final boolean isOwn;
    public final boolean isSent;
    public final AvenirApi api;
    public final String text;
    public final boolean isEditing;
    public final u3.c_2 onEdit;
    public final u3.a_2 onDelete;
    public final u3.c_2 onReply;
    public final u3.a_2 onReport;
    public final int changed;

    public ChatMessageContent(ChatMessage message, boolean isOwn, boolean isSent, AvenirApi api, String text, boolean isEditing, u3.c_2 onEdit, u3.a_2 onDelete, u3.c_2 onReply, u3.a_2 onReport, int changed) {
        this.message = message;
        this.isOwn = isOwn;
        this.isSent = isSent;
        this.api = api;
        this.text = text;
        this.isEditing = isEditing;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onReply = onReply;
        this.onReport = onReport;
        this.changed = changed;
    }

    @Override public Object invoke(Object o, Object o2) {
        M.n_2 c = (M.n_2) o;
        ((Integer) o2).intValue();
        // Bit 0 forced; every argument is passed in the same order as it was captured.
        ChatComponents.MessageBubble(message, isOwn, isSent, api, text, isEditing, onEdit, onDelete, onReply, onReport, c, M.e_2.c0(changed | 1));
        return h3.G.a;
    }
}
