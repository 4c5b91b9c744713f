package app.participant.ui;

import cg.avenir.participant.data.PrizeRow;

import java.util.LinkedHashMap;

public final class PrizeClickAction implements kotlin.jvm.functions.Function0 {
    public final LinkedHashMap seen;
    public final PrizeRow prize;
    public final int points;
    public final DashboardViewModel state;
    public final androidx.compose.runtime.MutableState onSelect;
    public final androidx.compose.runtime.MutableState onMessage;

    @Override
    public final Object invoke() {
        PrizeRow prize = this.prize;
        String slug = prize.getSlug();
        String key = slug == null ? "" : slug;
        // Prizes whose slug key is already in seen are ignored entirely; a null slug is keyed as
        // an empty string.
        if (!this.seen.containsKey(key)) {
            Double costPoints = prize.getCostPoints();
            int cost;
            if (costPoints != null) {
                // Fractional costs are truncated toward zero, so 12.9 points becomes 12; a missing
                // cost counts as free.
                cost = (int) costPoints.doubleValue();
            } else {
                cost = 0;
            }
            int points = this.points;
            DashboardViewModel state;
            String currentSlug;
            // An affordable prize is selected only when nothing blocks it; otherwise report the missing points.
            if (points >= cost && !(Boolean) (state = this.state).getBusyState().getValue() && !state.getHasActiveBan()
                    && (currentSlug = prize.getSlug()) != null && !kotlin.text.StringsKt.isBlank(currentSlug)) {
                Object uploadImageMap = LotteryUiKt.getUploadImageMap();
                this.onSelect.setValue(prize);
            } else if (points < cost) {
                // Shows the shortfall, for example cost 500 with 320 points gives 180.
                String formatted = LotteryUiKt.formatPoints(cost - points);
                String title = prize.getTitle();
                String message = "Encore " + formatted + " pts pour « " + (title == null ? "ce prix" : title) + " ».";
                this.onMessage.setValue(message);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public PrizeClickAction(LinkedHashMap seen, PrizeRow prize, int points, DashboardViewModel state, androidx.compose.runtime.MutableState onSelect, androidx.compose.runtime.MutableState onMessage) {
        this.seen = seen;
        this.prize = prize;
        this.points = points;
        this.state = state;
        this.onSelect = onSelect;
        this.onMessage = onMessage;
    }
}
