package app.participant.ui;

import java.util.Map;

/**
 * Holds the arguments for one ReactionBar call so it can be replayed as a composable slot with the
 * captured values.
 */
public final class BlockRenderer implements u3.ComposableSlot {
    public final Map values;
    public final String label;
    public final boolean expanded;
    public final boolean selected;
    public final u3.Function0 onAction;
    public final u3.Function1 onChange;
    public final u3.Function0 onDismiss;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.Composer composer = (M.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags are ORed with 1 before being passed on, regardless of the changedArg
        // received; the incoming integer is only unboxed.
        int changed = M.ComposeFlags.updateChangedFlags(this.flags | 1);
        Map values = this.values;
        String label = this.label;
        boolean expanded = this.expanded;
        boolean selected = this.selected;
        u3.Function0 onAction = this.onAction;
        u3.Function1 onChange = this.onChange;
        u3.Function0 onDismiss = this.onDismiss;
        // Argument order must match ReactionBar's parameter order exactly; the two Function0
        // callbacks could be swapped without a type error.
        ChatComponents.ReactionBar(values, label, expanded, selected, onAction, onChange, onDismiss, composer, changed);
        return h3.Unit.INSTANCE;
    }

    public BlockRenderer(Map values, String label, boolean expanded, boolean selected, u3.Function0 onAction, u3.Function1 onChange, u3.Function0 onDismiss, int flags) {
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
