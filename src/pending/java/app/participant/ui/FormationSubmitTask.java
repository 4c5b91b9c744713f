package app.participant.ui;

import app.internal.CoroutineScope;
import cg.avenir.participant.data.AvenirApi;

/**
 * Coroutine body that calls submitFormation once and wraps the outcome, so a thrown error reaches
 * the caller as a value instead of propagating.
 */
public final class FormationSubmitTask extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public Object input;
    public final AvenirApi api;
    public final String formation;

    public FormationSubmitTask(AvenirApi avenirApi, String str, coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = avenirApi;
        this.formation = str;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        // Each start gets a fresh instance carrying the same api and formation, so one task can be
        // launched more than once.
        FormationSubmitTask task = new FormationSubmitTask(this.api, this.formation, continuation);
        task.input = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FormationSubmitTask) create((CoroutineScope) obj, (coroutines.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineState suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.input;
        AvenirApi avenirApi = this.api;
        String str = this.formation;
        // The result holds either the response or the caught failure.
        try {
            obj = avenirApi.submitFormation(str);
        } catch (Throwable th) {
            // Any Throwable, including cancellation, is caught here and stored rather than
            // rethrown.
            obj = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        // Always returns a wrapped result and never the suspended marker; this body has no
        // suspension point.
        return new core.ResultUtils(obj);
    }
}
