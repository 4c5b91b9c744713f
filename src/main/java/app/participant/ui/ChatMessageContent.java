/*
 * Calls ChatComponents.MessageBubble again with every captured message argument and callback,
 * using the Composer passed as the first argument. The second argument is unboxed and ignored. The
 * captured changed mask gets bit 0 set and goes through updateChangedFlags before the call, and
 * the result is always Unit.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.ChatMessage;

public final class ChatMessageContent implements kotlin.jvm.functions.Function2 {
    public final ChatMessage message;
    public final boolean showSender;
    public final boolean isChannel;
    public final AvenirApi api;
    public final String userId;
    public final boolean showReactions;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function1 onReact;
    public final kotlin.jvm.functions.Function0 onDelete;
    /**
     * Change flags for MessageBubble; invoke ORs in 1, so 0 becomes 1 and 5 stays 5.
     */
    public final int changed;

    public ChatMessageContent(ChatMessage message, boolean showSender, boolean isChannel, AvenirApi api, String userId, boolean showReactions, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function1 onReact, kotlin.jvm.functions.Function0 onDelete, int changed) {
        this.message = message;
        this.showSender = showSender;
        this.isChannel = isChannel;
        this.api = api;
        this.userId = userId;
        this.showReactions = showReactions;
        this.onOpen = onOpen;
        this.onLongClick = onLongClick;
        this.onReact = onReact;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override public Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        // Argument order must match MessageBubble's parameter list exactly: onOpen and onReact are
        // both Function1, and onLongClick and onDelete are both Function0, so a swap would still
        // compile.
        ChatComponents.MessageBubble(message, showSender, isChannel, api, userId, showReactions, onOpen, onLongClick, onReact, onDelete, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
