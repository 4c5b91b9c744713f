/*
 * Holds composable lambda singletons, each pairing a fixed int key with a lambda from
 * TicketsSectionContent or DialogActionContent. Each is built once when the class initializes and
 * is then shared. NewsPostActionsContent, for example, passes deleteButton as a TextButton's
 * content. The false argument marks each one as untracked.
 */
package app.participant.ui;

// Keyed composable lambda singletons
public abstract class FilterKeys {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl emphasisSpinnerItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(419827747, false, TicketsSectionContent.emphasisSpinnerItem);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstPublicationsText = new androidx.compose.runtime.internal.ComposableLambdaImpl(1228386075, false, TicketsSectionContent.firstPublicationsText);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(102541413, false, TicketsSectionContent.deleteButton);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl cancelButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(488403815, false, TicketsSectionContent.cancelButton);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteComment = new androidx.compose.runtime.internal.ComposableLambdaImpl(926423916, false, DialogActionContent.DeleteComment);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteWarning = new androidx.compose.runtime.internal.ComposableLambdaImpl(1119355117, false, DialogActionContent.DeleteWarning);
}
