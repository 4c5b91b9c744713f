package app.participant.ui;

import cg.avenir.participant.data.MissionDetail;
import com.google.crypto.tink.shaded.protobuf.q0_2;

/**
 * Resolves the illustration URL for a mission and returns it paired with the mission id, so the
 * caller can tell which mission the URL belongs to.
 */
public final class MissionIllustrationTask extends n3.i_2 implements u3.e_2 {
    public Object scope;
    public final int missionId;
    public final DashboardViewModel viewModel;

    public MissionIllustrationTask(int missionId, DashboardViewModel viewModel, l3.d_2 continuation) {
        super(2, continuation);
        this.missionId = missionId;
        this.viewModel = viewModel;
    }

    @Override
    public final l3.d_2 create(Object scope, l3.d_2 continuation) {
        MissionIllustrationTask missionIllustrationTask = new MissionIllustrationTask(this.missionId, this.viewModel, continuation);
        missionIllustrationTask.scope = scope;
        return missionIllustrationTask;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MissionIllustrationTask) create((G3.D_2) scope, (l3.d_2) continuation)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        q0_2.i0(result);
        // The id is boxed before the request so the pair still carries it when the request fails.
        Integer id = new Integer(this.missionId);
        try {
            // A null mission and a null URL both leave outcome null.
            MissionDetail mission = this.viewModel.api.mission(this.missionId).getMission();
            if (mission != null) {
                String illustrationUrl = mission.getIllustrationUrl();
                outcome = illustrationUrl != null ? D3.p_2.M0(illustrationUrl).toString() : null;
            } else {
                outcome = null;
            }
        }
        catch (Throwable error) {
            // The exception is captured as a failure value, not rethrown.
            outcome = q0_2.y(error);
        }
        // A failed request or a blank URL both yield no illustration
        String url = (String) (outcome instanceof h3.n_2 ? null : outcome);
        return new h3.l_2(id, url != null && !D3.p_2.p0(url) ? url : null);
    }
}
