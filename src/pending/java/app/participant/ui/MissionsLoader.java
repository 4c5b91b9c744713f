package app.participant.ui;

import cg.avenir.participant.data.MissionRow;
import cg.avenir.participant.data.MissionsResponse;

import java.util.List;

/**
 * Loads missions, giving an empty value instead of null on failure or a missing list.
 */
public final class MissionsLoader extends n3.SuspendLambda implements u3.ComposableSlot {
    public Object scope;
    public final DashboardViewModel repository;

    @Override
    public final Object invokeSuspend(Object arg) {
        m3.CoroutineState coroutineSuspended = m3.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(arg);
        G3.CoroutineScope coroutineScope = (G3.CoroutineScope) this.scope;
        DashboardViewModel viewModel = this.repository;
        Object result;
        try {
            // Any Throwable is caught and wrapped, then treated like a null response.
            result = viewModel.api.missions();
        } catch (Throwable th) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        if (result instanceof h3.Failure) {
            result = null;
        }
        MissionsResponse missionsResponse = (MissionsResponse) result;
        // A null list inside a successful response also becomes the empty value.
        List<MissionRow> missions = missionsResponse != null ? missionsResponse.getMissions() : null;
        return missions == null ? i3.EmptyInputValue.INSTANCE : missions;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((MissionsLoader) create((G3.CoroutineScope) scopeArg, (l3.Continuation) continuationArg)).invokeSuspend(h3.Unit.INSTANCE);
    }

    @Override
    public final l3.Continuation create(Object value, l3.Continuation continuation) {
        // A fresh instance per invocation, with scope copied in before use.
        MissionsLoader missionsLoader = new MissionsLoader(this.repository, continuation);
        missionsLoader.scope = value;
        return missionsLoader;
    }



    public MissionsLoader(DashboardViewModel viewModel, l3.Continuation continuation) {
        super(2, continuation);
        this.repository = viewModel;
    }
}
