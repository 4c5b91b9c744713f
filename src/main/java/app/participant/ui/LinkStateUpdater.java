/*
 * Callback that updates a string state from the captured text. Variant 0 copies a non-blank text
 * to the clipboard and sets the state to lien. Any other variant replaces the state's value with a
 * thumbnail URL built from the text, but only while that value contains oardefault, matched
 * case-sensitively.
 */
package app.participant.ui;

import java.util.List;

public final class LinkStateUpdater implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final String text;
    public final androidx.compose.runtime.MutableState state;

    public LinkStateUpdater(String text, androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String text = this.text;
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.variant) {
            case 0:
                // Blank text, for example three spaces, skips both the copy and the state change.
                if (!kotlin.text.StringsKt.isBlank(text)) {
                    AppUtils.copyToClipboard(text, "Lumen");
                    state.setValue("lien");
                }
                break;
            default:
                List list2 = NewsComposables.REACTIONS;
                // Swap to another thumbnail when the current one is the default variant
                if (kotlin.text.StringsKt.contains((String) state.getValue(), "oardefault", false)) {
                    state.setValue(NewsComposables.youtubeThumbnailUrl(text, false));
                }
                break;
        }
        return unit;
    }
}
