/*
 * Binds one data item to the composable that draws it: kind chooses the composable, the item is
 * cast to the type that composable takes, and the stored flags with their lowest bit set become
 * its Compose change flags. The targets cover rules, login days, stats, request summaries, chat
 * bubbles, the news feed and lottery draws.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.CabinetRule;
import cg.avenir.participant.data.DailyLoginDay;
import cg.avenir.participant.data.GuestSupportMessage;
import cg.avenir.participant.data.HqRequestRow;
import cg.avenir.participant.data.LotteryDraw;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda implements Function2 {
    public final int kind;
    /**
     * Typed as Object; its runtime class must match kind, since each branch casts it and a
     * mismatch throws ClassCastException.
     */
    public final Object item;
    public final int flags;

    public ItemContentLambda(Object item, int flags, int kind) {
        this.kind = kind;
        this.item = item;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Kind 0 is a CabinetRule, 1 a DailyLoginDay, 2 a PersonnelSnapshot, 3 an HqRequestRow, 4
        // a GuestSupportMessage, 5 the API client; 6 and every other value are treated as a
        // LotteryDraw.
        switch (this.kind) {
            case 0:
                ((Integer) p2).intValue();
                ProfileCabinetScreen.RuleItem((CabinetRule) this.item, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                final DailyLoginDay d = (DailyLoginDay) this.item;
                DailyLoginBannerKt.DayCell(d, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) p2).intValue();
                final PersonnelSnapshot snapshot = (PersonnelSnapshot) this.item;
                ProfileCardsKt.StatsRow(snapshot, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) p2).intValue();
                final HqRequestRow request = (HqRequestRow) this.item;
                ProfileCabinetScreen.RequestSummary(request, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) p2).intValue();
                final GuestSupportMessage m = (GuestSupportMessage) this.item;
                MentorChatScreenKt.ChatBubble(m, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) p2).intValue();
                // Here the item is the API client itself, and a whole news feed page is drawn from
                // it rather than a single row.
                final AvenirApi api = (AvenirApi) this.item;
                FeedPagesKt.NewsFeedPage(api, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                final LotteryDraw draw = (LotteryDraw) this.item;
                LotteryUiKt.drawCard(draw, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
