/*
 * Re-runs one of three composables with arguments captured at construction when the Compose
 * runtime calls it with a Composer and a changed mask. kind, set by the constructor, picks the
 * composable and how first, second and third are cast: StatusChip for 0, NearestCenterItem for 1,
 * and IconChoiceCard for 2. text and enabled pass straight through in every case, and the incoming
 * mask is only cast.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormAction implements Function2 {
    /**
     * Must match the runtime types of the fields, since invoke casts them by kind without
     * checking.
     */
    public final int kind;
    public final String text;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final int flags;

    /**
     * Kind 0 expects third as androidx.compose.ui.Modifier and kind 1 expects a Function0; the caller chooses.
     */
    public FormAction(String text, String first, String second, boolean enabled, Object third, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.flags = flags;
    }

    public FormAction(String text, androidx.compose.ui.graphics.vector.ImageVector first, boolean enabled, androidx.compose.ui.Modifier third, Function0 second, int flags) {
        // Kind 2 means first is androidx.compose.ui.graphics.vector.ImageVector, third androidx.compose.ui.Modifier and second a Function0.
        this.kind = 2;
        this.text = text;
        this.first = first;
        this.enabled = enabled;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).getClass();
                // Setting bit value 1 in flags makes Compose recompose the chip rather than skip
                // it; flags 8 becomes 9 before updateChangedFlags.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ProfileCardsKt.StatusChip(this.text, (String) first, (String) second, enabled, (androidx.compose.ui.Modifier) third, composer, changed);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RegistrationComposablesKt.NearestCenterItem(text, (String) first, (String) second, enabled, (Function0) third, composer2, changed2);
                break;
            // Kind 2, and any value other than 0 or 1 that the first constructor is given, lands
            // here.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).getClass();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RegistrationComposablesKt.IconChoiceCard(text, (androidx.compose.ui.graphics.vector.ImageVector) first, enabled, (androidx.compose.ui.Modifier) third, (Function0) second, composer3, changed3);
                break;
        }
        // Each branch breaks out of the switch, so every kind returns Unit.
        return Unit.INSTANCE;
    }
}
