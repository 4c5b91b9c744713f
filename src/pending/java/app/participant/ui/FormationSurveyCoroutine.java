package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Fetches the formation survey; a failure becomes null instead of an exception.
 */
public final class FormationSurveyCoroutine extends n3.i_2 implements u3.e_2 {
    public final AvenirApi api;
    public Object scope;

    public FormationSurveyCoroutine(AvenirApi api, l3.d_2 completion) {
        this.api = api;
        super(2, completion);
    }

    @Override
    public final l3.d_2 create(Object obj, l3.d_2 completion) {
        FormationSurveyCoroutine coroutine = new FormationSurveyCoroutine(api, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FormationSurveyCoroutine) create((G3.D_2) obj, (l3.d_2) obj2)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        G3.D_2 coroutineScope = (G3.D_2) this.scope;
        AvenirApi api = this.api;
        Object result;
        try {
            result = api.formationSurvey();
        } catch (Throwable e) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(e);
        }
        // Failure values are replaced by null, so callers cannot tell a failure from a null
        // response.
        return result instanceof h3.n_2 ? null : result;
    }
}
