/*
 * Click handler for an application summary that reports it by identifier when one is usable and by
 * mission number otherwise. Both kind values run identical steps, so kind does not change the
 * outcome.
 */
package app.participant.ui;

import cg.avenir.participant.data.ApplicationBrief;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ApplicationSelectAction implements Function0 {
    public final int kind;
    public final ApplicationBrief brief;
    public final Function1 onIdSelected;
    public final Function1 onMissionSelected;

    public ApplicationSelectAction(ApplicationBrief brief, Function1 onIdSelected, Function1 onMissionSelected, int kind) {
        this.kind = kind;
        this.brief = brief;
        this.onIdSelected = onIdSelected;
        this.onMissionSelected = onMissionSelected;
    }

    @Override
    public final Object invoke() {
        Object id;
        // A blank identifier counts as missing. With id "A1", only onIdSelected("A1") runs and the
        // mission number is ignored; with id "  " and mission 7, onMissionSelected(7) runs; with
        // no usable id and no mission number, neither callback runs.
        switch (this.kind) {
            case 0:
                ApplicationBrief b = brief;
                if ((id = b.getId()) != null) {
                    if (StringsKt.isBlank((String) id)) {
                        id = null;
                    }
                    if (id != null) {
                        this.onIdSelected.invoke((String) id);
                        return Unit.INSTANCE;
                    }
                }
                // Reached only when the identifier is null or blank; a null mission number ends
                // the handler without calling anything.
                Integer missionNumber = b.getMissionNumber();
                if (missionNumber != null) {
                    this.onMissionSelected.invoke(missionNumber);
                }
                return Unit.INSTANCE;
            default:
                ApplicationBrief b_2 = brief;
                if ((id = b_2.getId()) != null) {
                    if (StringsKt.isBlank((String) id)) {
                        id = null;
                    }
                    if (id != null) {
                        this.onIdSelected.invoke((String) id);
                        return Unit.INSTANCE;
                    }
                }
                Integer missionNumber_2 = b_2.getMissionNumber();
                if (missionNumber_2 != null) {
                    this.onMissionSelected.invoke(missionNumber_2);
                }
                return Unit.INSTANCE;
        }
    }
}
