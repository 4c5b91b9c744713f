package app.participant.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by the department search step and the home dashboard; field types
 * depend on kind.
 */
public final class ScreenAction implements Function2 {
    public final int kind;
    public final Object screen;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function0 onDone;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int flags;

    public ScreenAction(DashboardViewModel screen, Function1 onFirst, Function1 onSecond,
                        Function0 onDone, Function0 third, Function1 fourth,
                        Function1 fifth, int flags) {
        // Kind 1 means screen is a DashboardViewModel and third, fourth and fifth are callbacks.
        this.kind = 1;
        this.screen = screen;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onDone = onDone;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    public ScreenAction(String screen, String third, Function1 onFirst, List fifth,
                        String fourth, Function0 onDone, Function1 onSecond, int flags) {
        // Kind 0 means screen, third and fourth are Strings and fifth is a List.
        this.kind = 0;
        this.screen = screen;
        this.third = third;
        this.onFirst = onFirst;
        this.fifth = fifth;
        this.fourth = fourth;
        this.onDone = onDone;
        this.onSecond = onSecond;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).intValue();
                RegistrationComposablesKt.DepartmentSearchStep(
                        (String) screen,
                        (String) third,
                        onFirst,
                        (List) fifth,
                        (String) fourth,
                        onDone,
                        onSecond,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }

            // Any kind other than 0 is treated as the dashboard, so the kind 1 casts must hold.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).intValue();
                HomeScreenKt.HomeDashboard(
                        (DashboardViewModel) screen,
                        onFirst,
                        onSecond,
                        onDone,
                        (Function0) third,
                        (Function1) fourth,
                        (Function1) fifth,
                        composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
