/*
 * Calls DashboardViewModel.loadDashboard once each time it is launched, from a coroutine body that
 * never suspends. create makes a fresh instance holding the same view model, and invoke runs it
 * with Unit and returns Unit.
 */
package app.participant.ui;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine2 extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public RefreshCoroutine2(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new RefreshCoroutine2(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshCoroutine2 coroutine = (RefreshCoroutine2) create(
                (CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown, so loadDashboard is skipped in that case.
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.loadDashboard();
        return Unit.INSTANCE;
    }
}
