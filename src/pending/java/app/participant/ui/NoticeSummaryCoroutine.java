package app.participant.ui;

import app.collections.Iterables;
import app.collections.Joiner;
import app.core.Unit;
import app.coroutines.Continuation;
import app.functions.ComposableSlot;
import app.internal.CoroutineScope;
import app.intrinsics.CoroutineState;
import app.lambdas.SuspendLambda;
import app.text.StringUtils;

import cg.avenir.participant.data.MeResponse;
import cg.avenir.participant.data.NoticeRow;
import cg.avenir.participant.data.NowResponse;
import cg.avenir.participant.data.ProfilePayload;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Set;

/**
 * Builds the daily pulse summary from the view model and hands it to the empty-content callback;
 * it returns Unit whatever happens.
 */
public final class NoticeSummaryCoroutine extends SuspendLambda implements ComposableSlot {
    public final DashboardViewModel $viewModel;

    public NoticeSummaryCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoticeSummaryCoroutine coroutine = (NoticeSummaryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoticeSummaryCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        String nowTitle;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        DashboardViewModel viewModel = this.$viewModel;
        Iterable $this$filter$iv$iv = viewModel.getNotices();
        ArrayList unreadNotificationList = new ArrayList();
        for (Object element$iv$iv : $this$filter$iv$iv) {
            NoticeRow watch = (NoticeRow) element$iv$iv;
            // Null or blank read times count as unread.
            if (watch.getReadAt() == null || StringUtils.isBlank(watch.getReadAt())) {
                unreadNotificationList.add(element$iv$iv);
            }
        }
        // Ids of the notices that are already read
        ArrayList $this$mapNotNullTo$iv$iv$iv$iv = Joiner.minus(viewModel.getNotices(), unreadNotificationList);
        ArrayList destination$iv$iv$iv$iv = new ArrayList(Iterables.collectionSizeOrDefault($this$mapNotNullTo$iv$iv$iv$iv, 10));
        for (NoticeRow it : (ArrayList<NoticeRow>) $this$mapNotNullTo$iv$iv$iv$iv) {
            destination$iv$iv$iv$iv.add(it.getId());
        }
        Iterable $this$filterNot$iv$iv = destination$iv$iv$iv$iv;
        ArrayList destination$iv$iv$iv = new ArrayList();
        for (Object element$iv$iv2 : $this$filterNot$iv$iv) {
            String filterNot = (String) element$iv$iv2;
            if (!StringUtils.isBlank(filterNot)) {
                destination$iv$iv$iv.add(element$iv$iv2);
            }
        }
        Set targetChoices = Joiner.toSet(destination$iv$iv$iv);
        // Progress is taken from the counter at this moment and is not observed afterwards.
        int currentProgress = viewModel.counterState.getIntValue();
        MeResponse input = viewModel.getMe();
        String displayName = "Participant";
        if (input != null) {
            ProfilePayload participant = input.getProfile();
            if (participant != null) {
                String rank = participant.getRankName();
                if (rank != null) {
                    // A blank rank falls back to "Participant", the same as a missing profile or
                    // rank.
                    if (StringUtils.isBlank(rank)) {
                        rank = null;
                    }
                    displayName = rank != null ? rank : "Participant";
                }
            }
        }
        NowResponse now = viewModel.getNow();
        // A missing or blank title uses the default prompt.
        if (now == null || (nowTitle = now.getTitle()) == null) {
            str = "Ouvrez Horizon pour le prochain geste.";
        } else {
            String now2 = StringUtils.isBlank(nowTitle) ? null : nowTitle;
            str = now2 != null ? now2 : "Ouvrez Horizon pour le prochain geste.";
        }
        // Unread count comes from the filtered list, e.g. three rows with two lacking a read time
        // give 2.
        PlatformPulseState it2 = new PlatformPulseState(currentProgress, displayName, str, unreadNotificationList.size(), targetChoices, true);
        ZoneId zone = AppUtils.zone;
        DailyLoginScreensKt.emptyContent.invoke(it2);
        return Unit.INSTANCE;
    }
}
