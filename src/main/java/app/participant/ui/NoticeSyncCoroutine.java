/*
 * Coroutine body that reports notices as read in one batch, then makes one chat call per chat id
 * with false as the second argument. Each call sits in its own try block, so a failing notice
 * request or a failing chat still lets the remaining chats run. Errors are swallowed rather than
 * returned. The lists are held by reference from the constructor through create, so they must not
 * be changed while the loop iterates.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NoticeSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ArrayList<String> chats;
    public final ArrayList<String> notices;
    public final DashboardViewModel viewModel;

    public NoticeSyncCoroutine(ArrayList<String> notices, ArrayList<String> chats, DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.notices = notices;
        this.chats = chats;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NoticeSyncCoroutine coroutine = new NoticeSyncCoroutine(this.notices, this.chats, this.viewModel, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NoticeSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // An empty notice list skips the request entirely rather than sending an empty batch.
        if (!this.notices.isEmpty()) {
            try {
                this.viewModel.getApi().markNoticesRead(this.notices);
            } catch (Throwable error) {
                kotlin.ResultKt.createFailure(error);
            }
        }
        // Chats are handled in list order. With chats [a, b, c] and b failing, a and c still get
        // their calls.
        Iterator<String> it = this.chats.iterator();
        while (it.hasNext()) {
            try {
                this.viewModel.getApi().chat(it.next(), false);
            } catch (Throwable error) {
                kotlin.ResultKt.createFailure(error);
            }
        }
        return Unit.INSTANCE;
    }
}
