package app.participant.ui;

/**
 * Redeems a prize token through the view model's API and returns the outcome wrapped, never
 * thrown.
 */
public final class RedeemPrizeCoroutine extends n3.i_2 implements u3.e_2 {
    public final DashboardViewModel viewModel;
    public final String token;
    public Object scope;

    public RedeemPrizeCoroutine(DashboardViewModel viewModel, String token, l3.d_2 completion) {
        this.viewModel = viewModel;
        this.token = token;
        super(2, completion);
    }

    @Override
    public final l3.d_2 create(Object obj, l3.d_2 completion) {
        RedeemPrizeCoroutine coroutine = new RedeemPrizeCoroutine(viewModel, token, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RedeemPrizeCoroutine) create((G3.D_2) obj, (l3.d_2) obj2)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        G3.D_2 coroutineScope = (G3.D_2) this.scope;
        DashboardViewModel viewModel = this.viewModel;
        String token = this.token;
        Object result;
        try {
            // Each launch copies viewModel and token into a new instance, so concurrent
            // redemptions do not share state.
            result = viewModel.api.redeemPrize(token);
        } catch (Throwable e) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(e);
        }
        return new h3.o_2(result);
    }
}
