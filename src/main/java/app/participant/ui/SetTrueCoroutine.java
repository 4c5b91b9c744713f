/*
 * Coroutine body that sets a Boolean state to true once it starts. It keeps no other data: create
 * copies only the state reference into a new instance, and invokeSuspend writes Boolean.TRUE and
 * returns Unit without suspending.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;

public final class SetTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState votedState;

    public SetTrueCoroutine(MutableState votedState, Continuation continuation) {
        super(2, continuation);
        this.votedState = votedState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetTrueCoroutine(this.votedState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetTrueCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        List reactions = NewsComposables.REACTIONS;
        // Runs only after throwOnFailure accepts the resume result. Repeat launches write true
        // again, so the state stays true.
        this.votedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
