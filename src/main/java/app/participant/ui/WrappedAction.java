/*
 * Re-renders either HeadquartersCard or ChoiceField with arguments stored at construction when the
 * Compose runtime calls it with a Composer and a changed mask. Each constructor fixes kind, and
 * thus how target and callback are cast: a HeadquartersDetails and a Function2 for kind 0, two
 * Strings for kind 1. config, enabled, visible and options pass through unchanged in both cases.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrappedAction implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats anything but 0 as kind 1.
     */
    public final int kind;
    public final Object target;
    public final androidx.compose.ui.Modifier config;
    public final Object callback;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 options;
    /**
     * Changed mask that gets bit value 1 added before updateChangedFlags, which Compose reads as
     * forced recomposition; flags 10 becomes 11.
     */
    public final int flags;
    /**
     * Handed over untouched as the last argument of either composable, with no bit added.
     */
    public final int count;

    public WrappedAction(HeadquartersDetails target, androidx.compose.ui.Modifier config, Function2 callback,
                         boolean enabled, boolean visible, Function0 options,
                         int flags, int count) {
        this.kind = 0;
        this.target = target;
        this.config = config;
        this.callback = callback;
        this.enabled = enabled;
        this.visible = visible;
        this.options = options;
        this.flags = flags;
        this.count = count;
    }

    public WrappedAction(String target, String callback, boolean enabled, androidx.compose.ui.Modifier config,
                         boolean visible, Function0 options, int flags, int count) {
        this.kind = 1;
        this.target = target;
        this.callback = callback;
        this.enabled = enabled;
        this.config = config;
        this.visible = visible;
        this.options = options;
        this.flags = flags;
        this.count = count;
    }


    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).getClass();
                // The incoming mask is only cast and dropped; the stored flags and count drive
                // this call.
                ProfileCardsKt.HeadquartersCard(
                        (HeadquartersDetails) target,
                        config,
                        (Function2) callback,
                        enabled,
                        visible,
                        options,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                        count);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).getClass();
                RegistrationComposablesKt.ChoiceField(
                        (String) target,
                        (String) callback,
                        enabled,
                        config,
                        visible,
                        options,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                        count);
                return Unit.INSTANCE;
            }
        }
    }
}
