/*
 * A single (Composer, Int) callback type that calls one of four composables again with captured
 * arguments. The constructor chosen fixes kind, and kind decides how the shared fields are cast in
 * invoke. The same field holds different things per kind: source is an AvenirApi for kind 0, a
 * String for kinds 1 and 3, and a Function0 for kind 2. A constructor and its case must therefore
 * be kept in step.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import cg.avenir.participant.data.AvenirApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiTaskInvoker implements Function2 {
    /**
     * For kind 3 this is the changed mask. For the other kinds it is a plain argument.
     */
    public final int code;
    /**
     * For kind 3 this is the trailing int passed after the mask. For the other kinds it is the
     * changed mask.
     */
    public final int flags;
    public final int kind;
    public final Object source;
    public final Object first;
    public final Object second;

    /**
     * Kind 3: the text goes into second and the function into first, which matches the argument
     * order LabelWithDetail is given in invoke.
     */
    public MultiTaskInvoker(String source, String text, Function0 something, int code, int flags) {
        this.kind = 3;
        this.source = source;
        this.second = text;
        this.first = something;
        this.code = code;
        this.flags = flags;
    }

    public MultiTaskInvoker(AvenirApi avenirApi, int i, Function0 function0, Function1 function1, int i2) {
        this.kind = 0;
        this.source = avenirApi;
        this.code = i;
        this.first = function0;
        this.second = function1;
        this.flags = i2;
    }

    public MultiTaskInvoker(int code, Function0 first, Function0 callback, Function0 second, int i) {
        this.kind = 2;
        this.code = code;
        this.first = first;
        this.source = callback;
        this.second = second;
        this.flags = i;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerIn, Object changedIn) {
        int kind = this.kind;
        Composer composer = (Composer) composerIn;
        Integer changedBits = (Integer) changedIn;
        switch (kind) {
            case 0: {
                changedBits.intValue();
                // Sets the low bit of the captured mask before it goes through updateChangedFlags.
                // The incoming value is only unboxed.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MissionPagesKt.missionDetailScreen((AvenirApi) this.source, this.code, (Function0) this.first, (Function1) this.second, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                changedBits.intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LotteryUiKt.pointsEntry((String) this.source, (String) this.first, this.code, (String) this.second, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                changedBits.intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LotteryUiKt.tabBar(this.code, (Function0) this.first, (Function0) this.source, (Function0) this.second, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                changedBits.intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.code | 1);
                String src = (String) this.source;
                Function0 onPlus = (Function0) this.first;
                int flags = this.flags;
                HomeScreenKt.LabelWithDetail(src, (String) this.second, onPlus, composer, changed, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1: the String parameter named flags is stored in second, and the int i becomes the
     * changed mask.
     */
    public MultiTaskInvoker(String source, String text, int code, String flags, int i) {
        this.kind = 1;
        this.source = source;
        this.first = text;
        this.code = code;
        this.second = flags;
        this.flags = i;
    }

}
