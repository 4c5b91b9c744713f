/*
 * Fetches the current item through the view model's API in a coroutine body. It returns the
 * response, or null when the call throws. create ties a fresh instance to the scope, and invoke
 * runs it straight away with Unit.
 */
package app.participant.ui;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NowCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardViewModel viewModel;

    public NowCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NowCoroutine continuation2 = new NowCoroutine(this.viewModel, continuation);
        continuation2.scope = obj;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            // Any Throwable is caught, so nothing escapes to the launching scope.
            obj = this.viewModel.getApi().now();
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        // Null stands for both a failed call and a call that itself returned null.
        if (obj instanceof Failure) {
            return null;
        }
        return obj;
    }
}
