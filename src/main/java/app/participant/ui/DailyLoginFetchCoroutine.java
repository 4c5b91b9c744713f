/*
 * Coroutine body that asks the dashboard's API client for the daily login response and yields it,
 * or null when the call throws. invoke builds a fresh instance bound to the given scope through
 * create and runs it at once; the body completes in one step and does not suspend.
 */
package app.participant.ui;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DailyLoginFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardViewModel viewModel;

    public DailyLoginFetchCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        final DailyLoginFetchCoroutine coroutine = new DailyLoginFetchCoroutine(this.viewModel, p2);
        coroutine.scope = p1;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DailyLoginFetchCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object o = result;
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        kotlin.ResultKt.throwOnFailure(o);
        final CoroutineScope receiver = (CoroutineScope) this.scope;
        final DashboardViewModel viewModel = this.viewModel;
        Object resultFinalK;
        // Any Throwable from the call is wrapped as a failed result and then turned into null, so
        // callers see a response or null, never the exception.
        try {
            resultFinalK = viewModel.getApi().dailyLogin();
        } catch (Throwable error) {
            resultFinalK = kotlin.ResultKt.createFailure(error);
        }
        if (resultFinalK instanceof Result.Failure) {
            resultFinalK = null;
        }
        return resultFinalK;
    }
}
