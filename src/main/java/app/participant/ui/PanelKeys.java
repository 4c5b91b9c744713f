/*
 * Holds two composable lambdas, each built once in the static initialiser. Each wraps a content
 * lambda from TicketsSectionContent under a fixed key, with tracking off.
 */
package app.participant.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PanelKeys {
    public static final ComposableLambda panelA;
    public static final ComposableLambda accentSpinnerItem;

    static {
        panelA = new androidx.compose.runtime.internal.ComposableLambdaImpl(506044070, false, TicketsSectionContent.messengerItem);
        accentSpinnerItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(193073172, false, TicketsSectionContent.accentSpinnerItem);
    }
}
