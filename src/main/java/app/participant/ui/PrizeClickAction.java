/*
 * Click handler for one prize card that either selects the prize or posts a message about missing
 * points. It reads the prize's slug and cost, compares the cost with the points captured at
 * construction, and checks the view model's busy and ban state before writing to one of two
 * Compose states.
 */
package app.participant.ui;

import cg.avenir.participant.data.PrizeRow;

import java.util.LinkedHashMap;

public final class PrizeClickAction implements kotlin.jvm.functions.Function0 {
    public final LinkedHashMap activeBySlug;
    public final PrizeRow prize;
    public final int points;
    public final DashboardViewModel viewModel;
    /**
     * selectedState receives the PrizeRow itself, while messageState receives a String.
     */
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState messageState;

    @Override
    public final Object invoke() {
        PrizeRow prize = this.prize;
        String slug = prize.getSlug();
        String key = slug == null ? "" : slug;
        // Prizes whose slug key is already in activeBySlug are ignored entirely; a null slug is keyed as
        // an empty string.
        if (!this.activeBySlug.containsKey(key)) {
            Double costPoints = prize.getCostPoints();
            int cost;
            if (costPoints != null) {
                // The cast truncates toward zero, so a cost of 149.9 counts as 149. A missing cost
                // counts as 0, which any non-negative point total can afford.
                cost = (int) costPoints.doubleValue();
            } else {
                cost = 0;
            }
            int points = this.points;
            DashboardViewModel viewModel;
            String currentSlug;
            // An affordable prize is selected only when nothing blocks it; otherwise report the missing points.
            if (points >= cost && !(Boolean) (viewModel = this.viewModel).getBusyState().getValue() && !viewModel.getHasActiveBan()
                    && (currentSlug = prize.getSlug()) != null && !kotlin.text.StringsKt.isBlank(currentSlug)) {
                this.selectedState.setValue(prize);
            } else if (points < cost) {
                String formatted = LotteryUiKt.formatPoints(cost - points);
                String title = prize.getTitle();
                String message = "Encore " + formatted + " pts pour « " + (title == null ? "ce prix" : title) + " ».";
                this.messageState.setValue(message);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public PrizeClickAction(LinkedHashMap activeBySlug, PrizeRow prize, int points, DashboardViewModel viewModel, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState messageState) {
        this.activeBySlug = activeBySlug;
        this.prize = prize;
        this.points = points;
        this.viewModel = viewModel;
        this.selectedState = selectedState;
        this.messageState = messageState;
    }
}
