package app.participant.ui;

import app.composable.ComposableLambda;

public abstract class ShowKeys {
    public static final ComposableLambda showKey;

    static {
        // Stable group key for this lambda.
        showKey = new ComposableLambda(false, 960092151, TicketsSectionContent.takePlaceText);
    }
}
