package app.participant.ui;

import app.composable.ComposableLambda;

public abstract class PanelKeys {
    public static final ComposableLambda panelA;
    public static final ComposableLambda panelB;

    static {
        // Integers are group keys; keep each one unique and unchanged.
        panelA = new ComposableLambda(false, 506044070, TicketsSectionContent.panelHeader);
        panelB = new ComposableLambda(false, 193073172, TicketsSectionContent.panelBody);
    }
}
