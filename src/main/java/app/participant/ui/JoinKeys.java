/*
 * Holds one composable lambda singleton, built once at class initialization from
 * TicketsSectionContent.joinQgItem.
 */
package app.participant.ui;

// Keyed composable lambda singleton
public abstract class JoinKeys {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl joinItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(1674719913, false, TicketsSectionContent.joinQgItem);
}
