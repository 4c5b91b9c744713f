/*
 * Coroutine body that asks the dashboard view model to refresh, passing the current value of a
 * Boolean state, and then sets that state to true. It never suspends, so invoke runs the whole
 * body at once and returns Unit.
 */
package app.participant.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FlagUpdateCoroutine(DashboardViewModel viewModel, MutableState flag, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FlagUpdateCoroutine(this.viewModel, this.flag, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FlagUpdateCoroutine coroutine = (FlagUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = MainScreenKt.getNavItems();
        // The state is read before it is overwritten. The first run passes whatever the state
        // held, and a later run passes true unless something else has reset it.
        this.viewModel.requestRefresh(((Boolean) this.flag.getValue()).booleanValue());
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public final DashboardViewModel viewModel;
    public final MutableState flag;
}
