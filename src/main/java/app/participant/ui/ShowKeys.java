/*
 * Holds one untracked composable lambda, created once at class load, wrapping
 * TicketsSectionContent.takePlaceText under a fixed key.
 */
package app.participant.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ShowKeys {
    public static final ComposableLambda showKey;

    static {
        showKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(960092151, false, TicketsSectionContent.takePlaceText);
    }
}
