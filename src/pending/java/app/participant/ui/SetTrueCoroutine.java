package app.participant.ui;

import com.google.crypto.tink.shaded.protobuf.q0_2;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import java.util.List;
import app.internal.CoroutineScope;
import lambdas.SuspendLambda;
import runtime.MutableState;

/**
 * Sets the voted flag to true when run; it never resets it.
 */
public final class SetTrueCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $voted$delegate;

    public SetTrueCoroutine(MutableState votedState, Continuation continuation) {
        super(2, continuation);
        this.$voted$delegate = votedState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetTrueCoroutine(this.$voted$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetTrueCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        q0_2.i0(result);
        List reactions = NewsComposables.REACTIONS;
        this.$voted$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
