package app.participant.ui;

import cg.avenir.participant.data.MeResponse;

/**
 * Applies a fetched profile response to the view model in a coroutine context.
 */
public final class ApplyMeResponseCoroutine extends n3.i_2 implements u3.e_2 {
    public final DashboardViewModel viewModel;
    public final MeResponse response;

    public ApplyMeResponseCoroutine(DashboardViewModel viewModel, MeResponse response, l3.d_2 completion) {
        this.viewModel = viewModel;
        this.response = response;
        super(2, completion);
    }

    @Override
    public final l3.d_2 create(Object obj, l3.d_2 completion) {
        // No scope is stored, since the body never uses it.
        return new ApplyMeResponseCoroutine(viewModel, response, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyMeResponseCoroutine) create((G3.D_2) obj, (l3.d_2) obj2)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        // Runs once per launch with no suspension point and always completes with Unit.
        DashboardViewModel.applyMeResponse(viewModel, response);
        return h3.G.a;
    }
}
