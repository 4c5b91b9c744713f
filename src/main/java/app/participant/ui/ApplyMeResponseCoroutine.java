/*
 * Runs viewModel.applyMeResponse(response) as a one-shot coroutine body. invoke builds a fresh
 * instance bound to the given continuation through create, then runs invokeSuspend on it, which
 * applies the response and returns Unit.
 */
package app.participant.ui;

import cg.avenir.participant.data.MeResponse;

public final class ApplyMeResponseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;
    public final MeResponse response;

    public ApplyMeResponseCoroutine(DashboardViewModel viewModel, MeResponse response, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ApplyMeResponseCoroutine(viewModel, response, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyMeResponseCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown here, so applyMeResponse is never
        // reached when the start itself failed.
        kotlin.ResultKt.throwOnFailure(obj);
        viewModel.applyMeResponse(response);
        return kotlin.Unit.INSTANCE;
    }
}
