package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Calls api.apply with the captured mission number; a thrown error becomes a kotlin.Result failure.
 */
public final class ClaimRewardCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;
    public final int missionNumber;
    public Object result;

    public ClaimRewardCall(AvenirApi api, int missionNumber, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        // There is no range check on missionNumber here; it reaches apply unchanged.
        this.missionNumber = missionNumber;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ClaimRewardCall copy = new ClaimRewardCall(this.api, this.missionNumber, completion);
        copy.result = value;
        return copy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ClaimRewardCall) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        kotlinx.coroutines.CoroutineScope receiver = (kotlinx.coroutines.CoroutineScope) this.result;
        AvenirApi api = this.api;
        int missionNumber = this.missionNumber;
        // Any Throwable, including one from a bad mission number, ends up inside a Result.Failure; the
        // coroutine completes with that failure, so withContext rethrows it to the caller.
        try {
            value = api.apply(missionNumber);
        } catch (Throwable th) {
            value = kotlin.ResultKt.createFailure(th);
        }
        return value;
    }
}
