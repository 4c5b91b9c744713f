/*
 * Calls HeadquartersPicker again with a captured list, selected row and callback. The changed mask
 * is built from the captured flags with the low bit set.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cg.avenir.participant.data.HeadquartersRow;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RowTaskInvoker implements Function2<Object, Object, Object> {
    public RowTaskInvoker(List items, HeadquartersRow row, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.row = row;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object composerIn, Object changedIn) {
        int kind = this.kind;
        Composer c = (Composer) composerIn;
        ((Integer) changedIn).intValue();
        switch (kind) {
            // Both branches make the same call, so kind has no effect.
            case 0:
                DailyLoginScreensKt.HeadquartersPicker(this.items, this.row, this.callback, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                DailyLoginScreensKt.HeadquartersPicker(this.items, this.row, this.callback, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public final Function1 callback;
    public final List items;
    public final HeadquartersRow row;
    public final int flags;
    public final int kind;
}
