/*
 * Holds one shared composable lambda that wraps TicketsSectionContent.menuItem under a fixed key
 * and is built once when the class is initialized.
 */
package app.participant.ui;

public abstract class Defaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultStyle;

    static {
        Object ticketsSectionContent = TicketsSectionContent.menuItem;
        int value = -1388639692;
        defaultStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(value, false, ticketsSectionContent);
    }
}
