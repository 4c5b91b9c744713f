/*
 * Re-invokes one of five composables with a captured content lambda, chosen by kind: 0 calls
 * Container, 1 FillContent, 2 previewContent, 3 ContentBox, and any other value AppTheme. Each
 * branch casts the first argument to a Composer and unboxes and ignores the second. It sets bit 0
 * of the captured changed mask, passes the mask through updateChangedFlags, and returns Unit.
 */
package app.participant.ui;

import app.participant.theme.ThemeColors;

public final class BranchInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; values outside 0 to 3 fall through to AppTheme, so kind 7
     * renders AppTheme.
     */
    public final int kind;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    /**
     * Change mask passed back with bit 0 set; for example, changed 6 becomes 7 before
     * updateChangedFlags.
     */
    public final int changed;

    public BranchInvoker(androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override public Object invoke(Object o, Object o2) {
        switch (kind) {
        case 0: {
            androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
            ((Integer) o2).intValue();
            MenuScreensKt.Container((kotlin.jvm.functions.Function2) content, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
        case 1: {
            androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
            ((Integer) o2).intValue();
            DailyLoginScreensKt.FillContent((kotlin.jvm.functions.Function2) content, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
        case 2: {
            androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
            ((Integer) o2).intValue();
            DailyLoginScreensKt.previewContent((kotlin.jvm.functions.Function2) content, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
        case 3: {
            androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
            ((Integer) o2).intValue();
            // Only this branch casts content to Function3; the others cast it to Function2, so
            // content must match the composable that kind selects or the cast throws.
            UiUtilsKt.ContentBox((kotlin.jvm.functions.Function3) content, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
        default: {
            androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
            ((Integer) o2).intValue();
            ThemeColors.INSTANCE.AppTheme((kotlin.jvm.functions.Function2) content, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
        }
    }
}
