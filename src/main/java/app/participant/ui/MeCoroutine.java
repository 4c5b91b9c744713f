/*
 * Fetches the current participant profile through the view model's API inside a coroutine body.
 * Any throwable is caught into a failure value, and the outcome is boxed by
 * DailyLoginScreensKt.boxResult. create makes a fresh instance bound to the given scope, and
 * invoke runs it immediately with Unit.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope handed to create.
     */
    public Object scope;
    public final DashboardViewModel viewModel;

    public MeCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MeCoroutine continuation2 = new MeCoroutine(this.viewModel, continuation);
        continuation2.scope = obj;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Catching Throwable means errors as well as exceptions end up in the boxed failure
        // instead of escaping the coroutine.
        try {
            obj = this.viewModel.getApi().me();
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        return DailyLoginScreensKt.boxResult(obj);
    }
}
