/*
 * Coroutine body that fetches the missions response through the dashboard's API client and yields
 * its mission list, never null. invoke creates a fresh instance bound to the given scope and runs
 * it immediately; the body finishes in one step without suspending.
 */
package app.participant.ui;

import cg.avenir.participant.data.MissionsResponse;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class MissionsFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardViewModel viewModel;

    public MissionsFetchCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        final MissionsFetchCoroutine coroutine = new MissionsFetchCoroutine(this.viewModel, p2);
        coroutine.scope = p1;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MissionsFetchCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Object o = result;
        // Rethrows a failure the coroutine was resumed with, before making any request.
        kotlin.ResultKt.throwOnFailure(o);
        final CoroutineScope receiver = (CoroutineScope) this.scope;
        final DashboardViewModel viewModel = this.viewModel;
        Object resultFinalK;
        // A thrown Throwable is wrapped into a failed result and then mapped to null, so any error
        // from the call ends as an empty list.
        try {
            resultFinalK = viewModel.getApi().missions();
        } catch (Throwable error) {
            resultFinalK = kotlin.ResultKt.createFailure(error);
        }
        Object resultFinalRes;
        if (resultFinalK instanceof Result.Failure) {
            resultFinalRes = null;
        } else {
            resultFinalRes = resultFinalK;
        }
        final MissionsResponse resultFinalM = (MissionsResponse) resultFinalRes;
        List resultFinalMFallback;
        // Three outcomes collapse to the empty list: a failed call, a null response, or a response
        // whose mission list is null. A response with three missions returns that same
        // three-element list.
        if (resultFinalM == null) {
            resultFinalMFallback = null;
        } else {
            resultFinalMFallback = resultFinalM.getMissions();
        }
        if (resultFinalMFallback == null) {
            resultFinalMFallback = EmptyList.INSTANCE;
        }
        return resultFinalMFallback;
    }
}
