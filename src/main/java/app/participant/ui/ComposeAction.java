/*
 * Re-runs ProfileCardsKt.RankAndStatusRow with the six values captured at construction, whenever
 * the Compose runtime calls it as a two-argument function of a Composer and a changed mask. The
 * incoming mask is only cast; the stored count is the mask actually passed on.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
    public final String name;
    public final String email;
    public final String message;
    public final double ratio;
    public final String label;
    public final boolean enabled;
    public final int count;

    public ComposeAction(String name, String email, String message, double ratio, String label,
                         boolean enabled, int count) {
        this.name = name;
        this.email = email;
        this.message = message;
        this.ratio = ratio;
        this.label = label;
        this.enabled = enabled;
        this.count = count;
    }


    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // count | 1 sets the lowest bit of the changed mask, which Compose reads as a request to
        // recompose rather than skip; count 6 becomes 7 before it goes through updateChangedFlags.
        ProfileCardsKt.RankAndStatusRow(
                name, email, message, ratio, label, enabled,
                composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(count | 1));
        return Unit.INSTANCE;
    }
}
