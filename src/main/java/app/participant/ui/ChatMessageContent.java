package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.ChatMessage;

/**
 * Restart block that recomposes one message bubble with all captured arguments and callbacks.
 */
public final class ChatMessageContent implements kotlin.jvm.functions.Function2 {
    public final ChatMessage message;
    public final boolean isOwn;
    public final boolean isSent;
    public final AvenirApi api;
    public final String text;
    public final boolean isEditing;
    public final kotlin.jvm.functions.Function1 onEdit;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function1 onReply;
    public final kotlin.jvm.functions.Function0 onReport;
    public final int changed;

    public ChatMessageContent(ChatMessage message, boolean isOwn, boolean isSent, AvenirApi api, String text, boolean isEditing, kotlin.jvm.functions.Function1 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function1 onReply, kotlin.jvm.functions.Function0 onReport, int changed) {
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
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 forced; every argument is passed in the same order as it was captured.
        ChatComponents.MessageBubble(message, isOwn, isSent, api, text, isEditing, onEdit, onDelete, onReply, onReport, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
