/*
 * Holds every argument of one ChatComponents.ReactionBar call so that Compose can call it again as
 * a two-argument function taking a composer and a changed-flags value. The constructor only stores
 * the values, and each invoke passes them on in the same order as the constructor takes them, with
 * only the flags adjusted.
 */
package app.participant.ui;

import java.util.Map;

public final class BlockRenderer implements kotlin.jvm.functions.Function2 {
    public final Map values;
    public final String label;
    public final boolean expanded;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's changed value is unboxed and then ignored, so the call is driven by the
        // stored flags. Bit 0 is ORed into those flags before updateChangedFlags derives the value
        // passed on.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Map values = this.values;
        String label = this.label;
        boolean expanded = this.expanded;
        boolean selected = this.selected;
        kotlin.jvm.functions.Function0 onAction = this.onAction;
        kotlin.jvm.functions.Function1 onChange = this.onChange;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        ChatComponents.ReactionBar(values, label, expanded, selected, onAction, onChange, onDismiss, composer, changed);
        // Returns Unit because the Function2 contract requires an object result.
        return kotlin.Unit.INSTANCE;
    }

    public BlockRenderer(Map values, String label, boolean expanded, boolean selected, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        this.values = values;
        this.label = label;
        this.expanded = expanded;
        this.selected = selected;
        this.onAction = onAction;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }
}
