package app.participant.ui;

import java.util.List;

/**
 * Variant 0 copies a non-blank text to the clipboard and marks the state; any other variant
 * updates the thumbnail URL for a video id.
 */
public final class LinkStateUpdater implements u3.a_2 {
    public final int variant;
    public final String text;
    public final M.e0_2 state;

    public LinkStateUpdater(String text, M.e0_2 state, int variant) {
        this.variant = variant;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        h3.G unit = h3.G.a;
        String text = this.text;
        M.e0_2 state = this.state;
        switch (this.variant) {
            case 0:
                List list = CabinetScreens.cabinetRules;
                // Blank text copies nothing and leaves the state unchanged.
                if (!D3.p_2.p0(text)) {
                    AppUtils.copyToClipboard(text, "Lumen");
                    state.setValue("lien");
                }
                break;
            default:
                List list2 = NewsComposables.REACTIONS;
                // Swap to another thumbnail when the current one is the default variant
                if (D3.p_2.g0((String) state.getValue(), "oardefault", false)) {
                    state.setValue(NewsComposables.youtubeThumbnailUrl(text, false));
                }
                break;
        }
        return unit;
    }
}
