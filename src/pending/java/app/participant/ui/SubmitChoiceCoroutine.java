package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Coroutine body that submits one choice and wraps success or failure in a result instead of
 * throwing.
 */
public final class SubmitChoiceCoroutine extends n3.i_2 implements u3.e_2 {
    public final AvenirApi api;
    public final String choice;
    public Object scope;

    public SubmitChoiceCoroutine(AvenirApi api, String choice, l3.d_2 completion) {
        this.api = api;
        this.choice = choice;
        super(2, completion);
    }

    @Override
    public final l3.d_2 create(Object obj, l3.d_2 completion) {
        SubmitChoiceCoroutine coroutine = new SubmitChoiceCoroutine(api, choice, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitChoiceCoroutine) create((G3.D_2) obj, (l3.d_2) obj2)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so a failed resume never reaches the
        // call.
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        G3.D_2 coroutineScope = (G3.D_2) this.scope;
        AvenirApi api = this.api;
        String choice = this.choice;
        Object result;
        try {
            result = api.submitChoisis(choice);
        } catch (Throwable e) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(e);
        }
        return new h3.o_2(result);
    }
}
