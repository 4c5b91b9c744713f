/*
 * Wraps one composable that takes a text and a Modifier as a function of a Composer and an
 * Integer. Kind 0 renders the menu Caption, and any other kind renders the chat ThreadAvatar, each
 * with the stored text, modifier and flags.
 */
package app.participant.ui;

public final class ResultTask implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ResultTask(String text, androidx.compose.ui.Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Caption takes an extra trailing int argument, passed as 0, that the ThreadAvatar
                // call does not take.
                MenuScreensKt.Caption(this.text, this.modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ChatWidgetsKt.ThreadAvatar(this.text, this.modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
