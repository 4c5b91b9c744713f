/*
 * Coroutine body that fetches geography data from a captured AvenirApi and completes with the
 * reply, or with null if the call throws, so callers see no exception from the fetch itself. Each
 * launch goes through create, which builds a new instance holding the same api and the scope.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class GeographyFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;
    public Object scope;

    public GeographyFetch(AvenirApi api, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.api = api;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        GeographyFetch copy = new GeographyFetch(api, completion);
        copy.scope = value;
        // The scope value is kept, but the call below does not depend on it.
        return copy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Runs the body straight away on the fresh copy, passing Unit as the resume value so that
        // throwOnFailure below has nothing to rethrow.
        return ((GeographyFetch) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        kotlinx.coroutines.CoroutineScope receiver = (kotlinx.coroutines.CoroutineScope) this.scope;
        AvenirApi api = this.api;
        // Catching Throwable covers Errors as well as exceptions. The resulting Result.Failure is
        // then turned into null by the check below.
        try {
            value = api.geography();
        } catch (Throwable th) {
            value = kotlin.ResultKt.createFailure(th);
        }
        // A failed call yields null instead of the failure
        return value instanceof kotlin.Result.Failure ? null : value;
    }
}
