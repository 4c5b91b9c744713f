/*
 * Coroutine body that looks up a mission's illustration URL and returns it paired with the mission
 * id. The URL is trimmed. A missing mission, a missing URL, a blank URL or any exception from the
 * lookup each end as a null second element, so a Pair is returned in every one of those cases.
 */
package app.participant.ui;

import cg.avenir.participant.data.MissionDetail;

public final class MissionIllustrationTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final int missionId;
    public final DashboardViewModel viewModel;

    public MissionIllustrationTask(int missionId, DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.missionId = missionId;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        MissionIllustrationTask missionIllustrationTask = new MissionIllustrationTask(this.missionId, this.viewModel, continuation);
        missionIllustrationTask.scope = scope;
        return missionIllustrationTask;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MissionIllustrationTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Boxed before the request so the id is ready for the pair whatever the request does.
        Integer id = new Integer(this.missionId);
        try {
            MissionDetail mission = this.viewModel.getApi().mission(this.missionId).getMission();
            if (mission != null) {
                String illustrationUrl = mission.getIllustrationUrl();
                // Example: a URL of two spaces trims to an empty string, which the blank check
                // below turns into null. Padded text such as " a.png " becomes "a.png".
                outcome = illustrationUrl != null ? kotlin.text.StringsKt.trim((CharSequence) illustrationUrl).toString() : null;
            } else {
                outcome = null;
            }
        }
        catch (Throwable error) {
            outcome = kotlin.ResultKt.createFailure(error);
        }
        // A failed request or a blank URL both yield no illustration
        String url = (String) (outcome instanceof kotlin.Result.Failure ? null : outcome);
        return new kotlin.Pair(id, url != null && !kotlin.text.StringsKt.isBlank(url) ? url : null);
    }
}
