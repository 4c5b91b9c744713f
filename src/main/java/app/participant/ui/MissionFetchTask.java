/*
 * Coroutine body that fetches one mission by id through the API and returns the response as its
 * result. It has no catch, so an exception from the call reaches whoever runs the coroutine.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class MissionFetchTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;
    public final int missionId;

    public MissionFetchTask(AvenirApi api, int missionId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.missionId = missionId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        // The scope is not kept; only the api and the mission id carry over to the new instance.
        return new MissionFetchTask(this.api, this.missionId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MissionFetchTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        return this.api.mission(this.missionId);
    }
}
