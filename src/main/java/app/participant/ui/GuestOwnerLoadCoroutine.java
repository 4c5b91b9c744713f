/*
 * Coroutine step that starts loading guest support messages when the session names a guest owner.
 * It reads the owner once and, if it is not blank, launches a separate loader coroutine into the
 * captured scope, which writes into the captured messages state; this step returns right after
 * launching and does not wait for the loader.
 */
package app.participant.ui;

import androidx.compose.runtime.MutableState;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.SessionStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class GuestOwnerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionStore session;
    public final CoroutineScope scope;
    public final AvenirApi api;
    public final MutableState messagesState;

    public GuestOwnerLoadCoroutine(SessionStore session, CoroutineScope scope, AvenirApi api, MutableState messagesState, Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.scope = scope;
        this.api = api;
        this.messagesState = messagesState;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // The scope argument from the caller is not stored; the loader is launched into the scope
        // captured at construction.
        return new GuestOwnerLoadCoroutine(this.session, this.scope, this.api, this.messagesState, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        GuestOwnerLoadCoroutine coroutine = (GuestOwnerLoadCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Object o = result;
        kotlin.ResultKt.throwOnFailure(o);
        final String owner = this.session.getGuestOwner();
        // A blank owner, such as spaces only, launches nothing and leaves the messages state
        // untouched by this step.
        if (!StringsKt.isBlank(owner)) {
            final LoadGuestSupportMessages load = new LoadGuestSupportMessages(api, owner, messagesState, null);
            // Uses an empty extra context and default start, so the loader is scheduled
            // immediately on the captured scope's dispatcher.
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, load);
        }
        return Unit.INSTANCE;
    }
}
