/*
 * Carries four strings, a submit callback and Compose flags, and when invoked with a composer
 * draws either a mission action card or a profile result header with them.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormTextLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String value;
    public final Function0 onSubmit;
    public final int flags;

    public FormTextLambda(String title, String subtitle, String hint, String value, Function0 onSubmit, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.value = value;
        this.onSubmit = onSubmit;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Kind 0 picks the action card; any other value, negatives included, picks the result
        // header. Both receive title, subtitle, hint and value in that order, then the callback,
        // and the stored flags OR 1, so 8 becomes 9.
        switch (this.kind) {
            case 0:
                ((Integer) p2).intValue();
                MissionWidgetsKt.ActionCard(this.title, this.subtitle, this.hint, this.value, this.onSubmit, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                int flags = this.flags;
                ProfileCabinetScreen.ResultHeader(this.title, this.subtitle, this.hint, this.value, this.onSubmit, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
