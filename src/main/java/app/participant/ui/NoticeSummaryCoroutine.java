/*
 * Reads only what the view model already holds (notices, the point counter, the profile's rank and
 * the current item), so the summary reflects that state at the moment it runs. From these it
 * derives an unread list, a set of read ids and text fallbacks, then publishes one
 * PlatformPulseState.
 */
package app.participant.ui;

import cg.avenir.participant.AvenirApplication;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import cg.avenir.participant.data.MeResponse;
import cg.avenir.participant.data.NoticeRow;
import cg.avenir.participant.data.NowResponse;
import cg.avenir.participant.data.ProfilePayload;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builds the daily pulse summary from the view model and hands it to the Pulse sink (AvenirApplication.pulseSink);
 * it returns Unit whatever happens.
 */
public final class NoticeSummaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public NoticeSummaryCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value from invokeSuspend is discarded, and invoke returns Unit itself.
        NoticeSummaryCoroutine coroutine = (NoticeSummaryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoticeSummaryCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String nextTitle;
        String nowTitle;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable $this$filter$iv$iv = viewModel.getNotices();
        ArrayList unreadNotificationList = new ArrayList();
        for (Object element$iv$iv : $this$filter$iv$iv) {
            NoticeRow notice = (NoticeRow) element$iv$iv;
            // A notice counts as unread when readAt is null or blank, e.g. "" or "  "; any
            // non-blank value marks it read.
            if (notice.getReadAt() == null || StringsKt.isBlank(notice.getReadAt())) {
                unreadNotificationList.add(element$iv$iv);
            }
        }
        // Ids of the notices that are already read
        List $this$mapNotNullTo$iv$iv$iv$iv = CollectionsKt.minus(viewModel.getNotices(), unreadNotificationList);
        // minus removes every notice found in the unread list, so what is left are the read ones;
        // with 5 notices of which 2 are unread, 3 ids are mapped here, blank or not.
        ArrayList destination$iv$iv$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$mapNotNullTo$iv$iv$iv$iv, 10));
        for (NoticeRow it : (List<NoticeRow>) $this$mapNotNullTo$iv$iv$iv$iv) {
            destination$iv$iv$iv$iv.add(it.getId());
        }
        Iterable $this$filterNot$iv$iv = destination$iv$iv$iv$iv;
        ArrayList destination$iv$iv$iv = new ArrayList();
        for (Object element$iv$iv2 : $this$filterNot$iv$iv) {
            String id = (String) element$iv$iv2;
            // Blank ids are dropped before the set is built, and toSet collapses duplicates, so
            // two read notices sharing one id count once.
            if (!StringsKt.isBlank(id)) {
                destination$iv$iv$iv.add(element$iv$iv2);
            }
        }
        Set readNoticeIds = CollectionsKt.toSet(destination$iv$iv$iv);
        // The points are taken from the counter at this moment and are not observed afterwards.
        int points = viewModel.getCounterState().getIntValue();
        MeResponse me = viewModel.getMe();
        // Fallback rank label for a missing profile, a missing rank or a blank rank.
        String rankName = "Participant";
        if (me != null) {
            ProfilePayload profile = me.getProfile();
            if (profile != null) {
                String rank = profile.getRankName();
                if (rank != null) {
                    // A blank rank such as "  " is treated like a missing one and replaced by the
                    // fallback.
                    if (StringsKt.isBlank(rank)) {
                        rank = null;
                    }
                    rankName = rank != null ? rank : "Participant";
                }
            }
        }
        NowResponse now = viewModel.getNow();
        // A missing current item, a missing title or a blank title all lead to the same fixed
        // prompt text.
        if (now == null || (nowTitle = now.getTitle()) == null) {
            nextTitle = "Ouvrez Horizon pour le prochain geste.";
        } else {
            String title = StringsKt.isBlank(nowTitle) ? null : nowTitle;
            nextTitle = title != null ? title : "Ouvrez Horizon pour le prochain geste.";
        }
        // The unread count is the size of the unread list, not of an id set, so unread notices
        // with blank or repeated ids are still counted; the last flag is always true here.
        PlatformPulseState pulseState = new PlatformPulseState(points, rankName, nextTitle, unreadNotificationList.size(), readNoticeIds, true);
        ZoneId zone = AppUtils.zone;
        // The sink is a static on the application class, so the summary reaches it without going
        // back through the view model.
        AvenirApplication.pulseSink.invoke(pulseState);
        return Unit.INSTANCE;
    }
}
