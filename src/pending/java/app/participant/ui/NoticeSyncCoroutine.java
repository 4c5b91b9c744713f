package app.participant.ui;

import com.google.crypto.tink.shaded.protobuf.q0_2;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.Iterator;
import app.internal.CoroutineScope;
import lambdas.SuspendLambda;

/**
 * Marks the given notices read in one call, then hits the chat endpoint once per chat id. Each
 * call is wrapped separately, so one failure never stops the rest.
 */
public final class NoticeSyncCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ArrayList<String> $chats;
    public final ArrayList<String> $notices;
    public final DashboardViewModel $vm;

    public NoticeSyncCoroutine(ArrayList<String> notices, ArrayList<String> chats, DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$notices = notices;
        this.$chats = chats;
        this.$vm = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NoticeSyncCoroutine coroutine = new NoticeSyncCoroutine(this.$notices, this.$chats, this.$vm, continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NoticeSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        q0_2.i0(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // An empty notice list skips the request entirely.
        if (!this.$notices.isEmpty()) {
            try {
                this.$vm.api.markNoticesRead(this.$notices);
            } catch (Throwable error) {
                // The failure is swallowed into a result value; the loop below still runs.
                q0_2.y(error);
            }
        }
        // Chats are processed in list order, one request each.
        Iterator<String> it = this.$chats.iterator();
        while (it.hasNext()) {
            try {
                this.$vm.api.chat(it.next(), false);
            } catch (Throwable error) {
                q0_2.y(error);
            }
        }
        return Unit.INSTANCE;
    }
}
