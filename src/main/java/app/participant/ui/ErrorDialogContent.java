/*
 * Composable content for the daily login error state: shows the response's message in opaque
 * white, semibold, 14 sp text and, when retry is allowed, a retry button below it.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import cg.avenir.participant.data.DailyLoginResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogContent implements Function2 {
    public final DailyLoginResponse response;
    public final boolean canRetry;
    public final Function0 onRetry;

    public ErrorDialogContent(DailyLoginResponse p1, boolean p2, Function0 p3) {
        this.response = p1;
        this.canRetry = p2;
        this.onRetry = p3;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Compose skip check: when the low two bits of the changed value equal 2 and the composer
        // is skipping, the content is skipped. Changed 2 while skipping skips; changed 3, or a
        // composer that is not skipping, draws.
        if ((((Number) p2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            DailyLoginResponse r = this.response;
            String effectiveMessage;
            // Only a null response or a null message falls back to the fixed French text; an empty
            // message is shown as it is.
            if (r != null && (effectiveMessage = r.getMessage()) != null) {
                ;
            } else {
                effectiveMessage = "Connexion quotidienne indisponible.";
            }
            TextComposable.Text(effectiveMessage, null, androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF), androidx.compose.ui.unit.TextUnitKt.getSp(14), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 200064, 0, 131026);
            // The button is shown only when canRetry is true. It is preceded by a 12 spacer.
            if (this.canRetry) {
                androidx.compose.foundation.layout.SpacerKt.Spacer(LayoutSizes.height(Modifier.Companion, 12), (Composer) composer, 6);
                MenuScreensKt.MenuActionButton("Réessayer", null, this.onRetry, (Composer) composer, 6, 2);
            }
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
