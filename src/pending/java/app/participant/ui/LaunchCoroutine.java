package app.participant.ui;

import G3.CoroutineScope;
import cg.avenir.participant.data.AvenirApi;
import com.google.crypto.tink.shaded.protobuf.q0_2;
import h3.Unit;
import l3.Continuation;
import m3.CoroutineSingletons;
import M.MutableState;
import n3.SuspendLambda;
import u3.Function2;

/**
 * Starts the mission detail load as a separate child job of the owner scope and returns without
 * waiting for it.
 */
public final class LaunchCoroutine extends SuspendLambda implements Function2 {

    public LaunchCoroutine(L3.c_2 coroutineScopeHolder, AvenirApi avenirApi, int i, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.owner = coroutineScopeHolder;
        this.api = avenirApi;
        this.code = i;
        this.state = mutableState;
        this.loading = mutableState2;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LaunchCoroutine(this.owner, this.api, this.code, this.state, this.loading, continuation);
    }

    @Override // u3.Function2
    public final Object invoke(Object obj, Object obj2) {
        LaunchCoroutine coroutine = (LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        q0_2.i0(obj);
        // The trailing 3 means the two null arguments take their defaults; failures in the load
        // stay in that job and never reach this coroutine.
        G3.G.x(this.owner, null, null, new LoadMissionDetailCoroutine(this.api, this.code, this.state, this.loading, null), 3);
        return Unit.INSTANCE;
    }

    public final AvenirApi api;
    public final int code;
    public final L3.c_2 owner;
    public final MutableState loading;
    public final MutableState state;
}
