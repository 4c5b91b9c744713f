/*
 * A coroutine body that loads the points history through the view model's API and returns its
 * entries. A throw from the call, a null response or a null entries list each produce the shared
 * empty list. create stores the scope on a new instance, and invoke runs that instance at once
 * with Unit.
 */
package app.participant.ui;

import cg.avenir.participant.data.PointsHistoryEntry;
import cg.avenir.participant.data.PointsHistoryResponse;

import java.util.List;

public final class PointsHistoryLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    /**
     * The API is looked up through getApi on every run, so each run uses whatever API the view
     * model holds at that moment.
     */
    public final DashboardViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object arg) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(arg);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        DashboardViewModel viewModel = this.viewModel;
        Object result;
        try {
            result = viewModel.getApi().pointsHistory();
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // Each failure becomes null at this point, so the single null check below handles both
        // errors and empty responses.
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        PointsHistoryResponse pointsHistoryResponse = (PointsHistoryResponse) result;
        // For example, a response whose entries are null gives EmptyList.INSTANCE, and a response
        // holding two entries returns those two entries.
        List<PointsHistoryEntry> entries = pointsHistoryResponse != null ? pointsHistoryResponse.getEntries() : null;
        return entries == null ? kotlin.collections.EmptyList.INSTANCE : entries;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((PointsHistoryLoader) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PointsHistoryLoader pointsHistoryLoader = new PointsHistoryLoader(this.viewModel, continuation);
        pointsHistoryLoader.scope = value;
        return pointsHistoryLoader;
    }



    public PointsHistoryLoader(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
}
