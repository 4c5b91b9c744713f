package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for four composables; kind decides how first and second are cast.
 */
public final class DispatchAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int flags;

    public DispatchAction(boolean flag, Function0 first, Function0 second, int flags) {
        // Kind 2 means first and second are both Function0 callbacks.
        this.kind = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    public DispatchAction(String first, boolean flag, Object second, int flags, int kind) {
        // The caller supplies kind here; 0 expects second as Y.q_2, 1 expects a Function0.
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.flags = flags;
    }

    public DispatchAction(int flags, String first, String second, boolean flag) {
        // Kind 3 means both first and second are Strings.
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (kind) {
            case 2:
                M.n_2 composer = (M.n_2) composerParam;
                Integer changed = (Integer) changedParam;
                changed.getClass();
                int changedBits = M.e_2.c0(flags | 1);
                DailyLoginScreensKt.CatalogueArchivesToggle(
                        flag, (Function0) first, (Function0) second, composer, changedBits);
                return Unit.INSTANCE;
            case 0:
                M.n_2 composer2 = (M.n_2) composerParam;
                Integer changed2 = (Integer) changedParam;
                changed2.getClass();
                int changedBits2 = M.e_2.c0(flags | 1);
                String text = (String) first;
                boolean current = this.flag;
                Y.q_2 modifier = (Y.q_2) second;
                ProfileCardsKt.CoefficientBox(
                        text, current, modifier, composer2, changedBits2);
                return Unit.INSTANCE;
            case 1:
                M.n_2 composer3 = (M.n_2) composerParam;
                Integer changed3 = (Integer) changedParam;
                // Unboxing fails on a null argument, like getClass elsewhere.
                changed3.intValue();
                int changedBits3 = M.e_2.c0(flags | 1);
                DailyLoginScreensKt.LabelButton((String) first, flag, (Function0) second, composer3, changedBits3);
                return Unit.INSTANCE;
            // Kind 3 and any unknown kind land here.
            default:
                M.n_2 composer4 = (M.n_2) composerParam;
                Integer changed4 = (Integer) changedParam;
                changed4.getClass();
                int changedBits4 = M.e_2.c0(flags | 1);
                DailyLoginScreensKt.showTitledChoiceCard(
                        (String) first, (String) second, flag, composer4, changedBits4);
                return Unit.INSTANCE;
        }
    }
}
