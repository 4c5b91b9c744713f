/*
 * Coroutine body that writes false into a Boolean state when the captured value is false and
 * leaves the state untouched when the value is true. create makes a fresh copy with the same value
 * and state for each run. invokeSuspend completes without suspending, so the write happens as soon
 * as the coroutine starts.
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

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;
    public final MutableState flagState;

    public SetFlagCoroutine(boolean value, MutableState flagState, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetFlagCoroutine(this.value, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetFlagCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // With value true nothing is written, so a state that is already false stays false and one
        // that is true stays true.
        if (!this.value) {
            List reactions = NewsComposables.REACTIONS;
            this.flagState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
