/*
 * Coroutine body that asks the dashboard view model for a refresh, passing true, and completes in
 * one step without suspending.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public SetLoadingCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // The scope argument is dropped; only the view model carries over to the new instance.
        return new SetLoadingCoroutine(this.viewModel, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetLoadingCoroutine coroutine = (SetLoadingCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // The body's result is discarded and Unit returned; exceptions from requestRefresh still
        // propagate.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the coroutine was resumed with is rethrown here, which skips the refresh
        // request.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.requestRefresh(true);
        return Unit.INSTANCE;
    }
}
