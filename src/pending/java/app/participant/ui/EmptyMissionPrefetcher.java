package app.participant.ui;

import com.google.crypto.tink.shaded.protobuf.q0_2;

/**
 * Starts the participant list load only when the list is empty, so repeated launches do not reload
 * data that is already present.
 */
public final class EmptyMissionPrefetcher extends n3.i_2 implements u3.e_2 {
    public final DashboardViewModel viewModel;

    public EmptyMissionPrefetcher(DashboardViewModel dashboardViewModel, l3.d_2 continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final l3.d_2 create(Object scope, l3.d_2 continuation) {
        return new EmptyMissionPrefetcher(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmptyMissionPrefetcher task = (EmptyMissionPrefetcher) create((G3.D_2) scope, (l3.d_2) continuation);
        h3.G unit = h3.G.a;
        // The returned value is discarded and unit is always returned.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        q0_2.i0(result);
        DashboardViewModel viewModel = this.viewModel;
        // Load the list only when nothing has been loaded yet
        if (viewModel.getParticipants().isEmpty()) {
            // The load runs in the view model's scope, so it is not cancelled with this task.
            G3.G.x(androidx.lifecycle.X_2.i(viewModel), null, null, new LoadListJob(viewModel, null), 3);
        }
        return h3.G.a;
    }
}
