package app.participant.ui;

/** Recharge le tableau de bord et les sanctions. */
public final class RefreshSessionAction extends n3.i_2 implements u3.e_2 {
    public final DashboardViewModel repository;

    public RefreshSessionAction(DashboardViewModel repository, l3.d_2 continuation) {
        this.repository = repository;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((RefreshSessionAction) create((G3.D_2) coroutineScope,
                (l3.d_2) continuation)).invokeSuspend(h3.G.a);
    }

    @Override
    public final l3.d_2 create(Object obj,
            l3.d_2 continuation) {
        return new RefreshSessionAction(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.a_2 coroutineState = m3.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        DashboardViewModel dashboardViewModel = this.repository;
        // Dashboard is requested before sanctions; both calls are made on every run with no error
        // handling here.
        dashboardViewModel.loadDashboard();
        this.repository.loadSanctions();
        return h3.G.a;
    }
}
