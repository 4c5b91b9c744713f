package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import com.google.crypto.tink.shaded.protobuf.q0_2;

/**
 * Submits the payload and always returns a wrapped result, never throwing, whether the call
 * succeeded or failed.
 */
public final class ActivisteSubmitTask extends n3.i_2 implements u3.e_2 {
    public Object scope;
    public final AvenirApi api;
    public final String payload;

    public ActivisteSubmitTask(AvenirApi api, String payload, l3.d_2 continuation) {
        super(2, continuation);
        this.api = api;
        this.payload = payload;
    }

    @Override
    public final l3.d_2 create(Object scope, l3.d_2 continuation) {
        ActivisteSubmitTask activisteSubmitTask = new ActivisteSubmitTask(this.api, this.payload, continuation);
        activisteSubmitTask.scope = scope;
        return activisteSubmitTask;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivisteSubmitTask) create((G3.D_2) scope, (l3.d_2) continuation)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        q0_2.i0(result);
        try {
            outcome = this.api.submitActiviste(this.payload);
        }
        catch (Throwable error) {
            // The caught failure is turned into a failure value, so the wrapper holds either the
            // response or the error.
            outcome = q0_2.y(error);
        }
        // Wrap the value or the failure into a result
        return new h3.o_2(outcome);
    }
}
