/*
 * Calls one of three survey composables again with a captured API and two Function0 values. Kind 0
 * calls FormationSurvey, kind 1 calls SurveyScreen, and any other kind calls SurveyScreen2.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cg.avenir.participant.data.AvenirApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskDispatcher implements Function2<Object, Object, Object> {
    /**
     * onComplete is stored in first and onCancel in second, and each callee receives them in that
     * order.
     */
    public TaskDispatcher(AvenirApi api, Function0 onComplete, Function0 onCancel, int flags, int kind) {
        this.kind = kind;
        this.api = api;
        this.first = onComplete;
        this.second = onCancel;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object composerIn, Object changedIn) {
        int kind = this.kind;
        Composer c = (Composer) composerIn;
        ((Integer) changedIn).intValue();
        switch (kind) {
            case 0:
                // The changed mask is flags with the low bit set. The incoming Int is only
                // unboxed, which throws if it is null.
                DailyLoginScreensKt.FormationSurvey(this.api, this.first, this.second, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                DailyLoginScreensKt.SurveyScreen(this.api, this.first, this.second, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                DailyLoginScreensKt.SurveyScreen2(this.api, this.first, this.second, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public final AvenirApi api;
    public final Function0 first;
    public final Function0 second;
    public final int flags;
    public final int kind;
}
