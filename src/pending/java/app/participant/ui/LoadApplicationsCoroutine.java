package app.participant.ui;

import cg.avenir.participant.data.ApplicationBrief;
import cg.avenir.participant.data.ApplicationsResponse;

import java.util.List;

/**
 * Loads the application list, falling back to an empty list on failure or a missing field.
 */
public final class LoadApplicationsCoroutine extends n3.i_2 implements u3.e_2 {
    public final DashboardViewModel viewModel;
    public Object scope;

    public LoadApplicationsCoroutine(DashboardViewModel viewModel, l3.d_2 completion) {
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final l3.d_2 create(Object obj, l3.d_2 completion) {
        LoadApplicationsCoroutine coroutine = new LoadApplicationsCoroutine(viewModel, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadApplicationsCoroutine) create((G3.D_2) obj, (l3.d_2) obj2)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        G3.D_2 coroutineScope = (G3.D_2) this.scope;
        DashboardViewModel viewModel = this.viewModel;
        Object result;
        try {
            result = viewModel.api.applications();
        } catch (Throwable e) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(e);
        }
        // Failure collapses to null, then to the empty list below.
        ApplicationsResponse response = (ApplicationsResponse) (result instanceof h3.n_2 ? null : result);
        List<ApplicationBrief> applications = response == null ? null : response.getApplications();
        // Callers always get a non-null list; an empty result means either no applications or a
        // failed request.
        return applications == null ? i3.w_2.d : applications;
    }
}
