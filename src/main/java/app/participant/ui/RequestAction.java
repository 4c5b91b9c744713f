/*
 * A single (Composer, Int) callback type that calls NotificationsScreen, ChatScreen or NowCard
 * again with six captured values, depending on kind. The general constructor takes kind as an
 * argument, and the NowResponse constructor always sets kind 2. Field names do not describe their
 * contents, which change per kind. Every cast happens in invoke, so a mismatch only shows as a
 * ClassCastException when invoke runs.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NowResponse;
import kotlin.Function;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequestAction implements Function2 {
    public final int kind;
    /**
     * Kind 0: a Modifier. Kind 1: a String. Kind 2: a List.
     */
    public final Object list;
    /**
     * Kind 0: the DashboardViewModel. Kind 1: the AvenirApi. Kind 2: the NowResponse.
     */
    public final Object source;
    public final Object third;
    /**
     * Cast to Function1 for kinds 0 and 2, and to Function0 for kind 1.
     */
    public final Function first;
    public final Function second;
    public final Object target;
    public final int flags;

    public RequestAction(Object source, Object list, Object target, Function first, Function second, Object third, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.list = list;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * The order differs from the field order: the first Function1 goes into target and the List
     * into list, matching how NowCard is called.
     */
    public RequestAction(NowResponse nowResponse, Function1 function1, List list, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.kind = 2;
        this.source = nowResponse;
        this.target = function1;
        this.list = list;
        this.first = function12;
        this.second = function13;
        this.third = function14;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerIn, Object changedIn) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerIn;
                ((Integer) changedIn).intValue();
                // The changed mask is flags with the low bit set. The incoming Int is only
                // unboxed.
                InboxScreenKt.NotificationsScreen((DashboardViewModel) this.source, (Modifier) this.list, (Function1) this.target, (Function1) this.first, (Function1) this.second, (Function1) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerIn;
                ((Integer) changedIn).intValue();
                ChatComponents.ChatScreen((AvenirApi) this.source, (String) this.list, (String) this.target, (Function0) this.first, (Function0) this.second, (String) this.third, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerIn;
                ((Integer) changedIn).intValue();
                HomeScreenKt.NowCard((NowResponse) this.source, (Function1) this.target, (List) this.list, (Function1) this.first, (Function1) this.second, (Function1) this.third, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
