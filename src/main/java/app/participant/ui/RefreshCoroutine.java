/*
 * Coroutine body that asks the dashboard view model to load sanctions and completes in one step
 * without suspending.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public RefreshCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // Ignores the scope argument; the view model is the only captured value.
        return new RefreshCoroutine(this.viewModel, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RefreshCoroutine coroutine = (RefreshCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Always returns Unit and discards what the body returned; an exception thrown inside
        // loadSanctions still propagates to the caller.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, so loadSanctions is not called in that case.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.loadSanctions();
        return Unit.INSTANCE;
    }
}
