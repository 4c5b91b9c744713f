/*
 * Re-invokes WidgetsKt.LogoMark on the given Composer with the captured width, modifier and
 * enabled flag, and returns Unit.
 */
package app.participant.ui;

public final class ModifierContent implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changed;
    /**
     * Passed through untouched, while changed gets bit 0 set and goes through updateChangedFlags;
     * for example, changed 2 becomes 3.
     */
    public final int mask;

    public ModifierContent(float width, androidx.compose.ui.Modifier modifier, boolean enabled, int changed, int mask) {
        this.width = width;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.mask = mask;
    }

    @Override public Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        WidgetsKt.LogoMark(width, modifier, enabled, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), mask);
        return kotlin.Unit.INSTANCE;
    }
}
