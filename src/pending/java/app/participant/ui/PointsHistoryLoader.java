package app.participant.ui;

import cg.avenir.participant.data.PointsHistoryEntry;
import cg.avenir.participant.data.PointsHistoryResponse;

import java.util.List;

/**
 * Loads the points history for the dashboard, turning any failure or missing body into an empty
 * value so callers never get null.
 */
public final class PointsHistoryLoader extends n3.SuspendLambda implements u3.ComposableSlot {
    public Object scope;
    public final DashboardViewModel repository;

    @Override
    public final Object invokeSuspend(Object arg) {
        m3.CoroutineState coroutineSuspended = m3.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(arg);
        G3.CoroutineScope coroutineScope = (G3.CoroutineScope) this.scope;
        DashboardViewModel viewModel = this.repository;
        Object result;
        // Any Throwable from the API call is caught and wrapped, then treated the same as a null
        // response.
        try {
            result = viewModel.api.pointsHistory();
        } catch (Throwable th) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        if (result instanceof h3.Failure) {
            result = null;
        }
        PointsHistoryResponse pointsHistoryResponse = (PointsHistoryResponse) result;
        // A response whose entries are null falls through to the empty value just like a failed
        // call.
        List<PointsHistoryEntry> entries = pointsHistoryResponse != null ? pointsHistoryResponse.getEntries() : null;
        return entries == null ? i3.EmptyInputValue.INSTANCE : entries;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((PointsHistoryLoader) create((G3.CoroutineScope) scopeArg, (l3.Continuation) continuationArg)).invokeSuspend(h3.Unit.INSTANCE);
    }

    @Override
    public final l3.Continuation create(Object value, l3.Continuation continuation) {
        // Each invocation gets a fresh instance bound to the given continuation; scope is copied
        // in before invokeSuspend reads it.
        PointsHistoryLoader pointsHistoryLoader = new PointsHistoryLoader(this.repository, continuation);
        pointsHistoryLoader.scope = value;
        return pointsHistoryLoader;
    }



    public PointsHistoryLoader(DashboardViewModel viewModel, l3.Continuation continuation) {
        super(2, continuation);
        this.repository = viewModel;
    }
}
