package app.participant.ui;

import androidx.compose.foundation.lazy.LazyListState;
import java.util.ArrayList;

/** Scrolls the chat list to its last message; an empty list is left where it is. */
public final class ChatListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LazyListState listState;
    public final ArrayList messages;
    public int label;

    public ChatListCoroutine(LazyListState listState, ArrayList messages, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.listState = listState;
        this.messages = messages;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChatListCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ChatListCoroutine(this.listState, this.messages, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                if (this.messages.isEmpty()) {
                    return kotlin.Unit.INSTANCE;
                }
                this.label = 1;
                if (this.listState.animateScrollToItem(this.messages.size() - 1, 0, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
