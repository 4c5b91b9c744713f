/*
 * Coroutine body that builds a LoadMissionDetailCoroutine from the captured API, mission number
 * and detail and error states, then hands it to launch on the scope captured at construction. Its
 * own run ends as soon as launch returns.
 */
package app.participant.ui;

import kotlinx.coroutines.CoroutineScope;
import cg.avenir.participant.data.AvenirApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Starts the mission detail load as a separate child job of the captured scope and returns without
 * waiting for it.
 */
public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * detailState and errorState are only passed on to the child load. This class never reads or
     * writes them.
     */
    public LaunchCoroutine(CoroutineScope scope, AvenirApi api, int missionNumber, MutableState detailState, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.api = api;
        this.missionNumber = missionNumber;
        this.detailState = detailState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LaunchCoroutine(this.scope, this.api, this.missionNumber, this.detailState, this.errorState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a fresh copy and returns Unit, whatever the body produced.
        LaunchCoroutine coroutine = (LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result. No suspension point follows.
        kotlin.ResultKt.throwOnFailure(obj);
        // Launched with the default context and start; failures in the load
        // stay in that job and never reach this coroutine.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMissionDetailCoroutine(this.api, this.missionNumber, this.detailState, this.errorState, null));
        return Unit.INSTANCE;
    }

    public final AvenirApi api;
    public final int missionNumber;
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final MutableState detailState;
}
