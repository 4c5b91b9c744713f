package app.participant.ui;

import app.composable.ComposableLambda;

public abstract class ToggleKeys {
    public static final ComposableLambda labelA;
    public static final ComposableLambda labelB;
    public static final ComposableLambda labelC;
    public static final ComposableLambda labelD;
    public static final ComposableLambda labelE;

    static {
        // Each integer is the group key for its lambda; changing it loses remembered state across
        // recomposition.
        labelA = new ComposableLambda(false, 428713594, TicketsSectionContent.toggleLabel);
        labelB = new ComposableLambda(false, 624833365, TicketsSectionContent.toggleAltLabel);
        labelC = new ComposableLambda(false, -1255294651, DialogActionContent.textBlock);
        labelD = new ComposableLambda(false, 1788225588, DialogActionContent.sliderRow);
        labelE = new ComposableLambda(false, -269537391, DialogActionContent.idFieldWithHint);
    }
}
