/*
 * A coroutine body that loads mission rows through the view model's API and, whenever it returns,
 * returns a list. A thrown error, a null response and a response with no missions list all
 * collapse to the shared empty list, so callers need no null check and no handler for errors from
 * the fetch. create binds a fresh instance to a scope and invoke runs it at once.
 */
package app.participant.ui;

import cg.avenir.participant.data.MissionRow;
import cg.avenir.participant.data.MissionsResponse;

import java.util.List;

public final class MissionsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object arg) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(arg);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        DashboardViewModel viewModel = this.viewModel;
        Object result;
        try {
            result = viewModel.getApi().missions();
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // Mapping failure to null lets the null checks below cover both the failure case and the
        // absent-response case.
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        MissionsResponse missionsResponse = (MissionsResponse) result;
        // For example, a thrown error and a response whose missions field is null both give
        // EmptyList.INSTANCE, while a response holding three rows returns that list of three.
        List<MissionRow> missions = missionsResponse != null ? missionsResponse.getMissions() : null;
        return missions == null ? kotlin.collections.EmptyList.INSTANCE : missions;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((MissionsLoader) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        MissionsLoader missionsLoader = new MissionsLoader(this.viewModel, continuation);
        missionsLoader.scope = value;
        return missionsLoader;
    }



    public MissionsLoader(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
}
