package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import com.google.crypto.tink.shaded.protobuf.q0_2;

/**
 * Coroutine body that fetches a single mission by id; create copies the api and id so each run
 * starts from a fresh instance.
 */
public final class MissionFetchTask extends n3.i_2 implements u3.e_2 {
    public final AvenirApi api;
    public final int missionId;

    public MissionFetchTask(AvenirApi api, int missionId, l3.d_2 continuation) {
        super(2, continuation);
        this.api = api;
        this.missionId = missionId;
    }

    @Override
    public final l3.d_2 create(Object scope, l3.d_2 continuation) {
        return new MissionFetchTask(this.api, this.missionId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MissionFetchTask) create((G3.D_2) scope, (l3.d_2) continuation)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        // Called before any work, this checks the incoming result, so a failed resume surfaces
        // here and not from the api call.
        q0_2.i0(result);
        // Nothing catches here, so an exception from the api propagates to whoever awaits this
        // task.
        return this.api.mission(this.missionId);
    }
}
