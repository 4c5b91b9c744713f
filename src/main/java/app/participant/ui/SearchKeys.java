/*
 * Holds four composable lambda singletons: BackFromSummary, BackFromOrder and AskWhatDone from
 * DialogActionContent, and underReviewCard from TicketsSectionContent. Each is constructed once at
 * class initialization with its own int key and is shared by every reader.
 */
package app.participant.ui;

// Keyed composable lambda singletons
public abstract class SearchKeys {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl backFromSummary = new androidx.compose.runtime.internal.ComposableLambdaImpl(44789023, false, DialogActionContent.BackFromSummary);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl underReviewCard = new androidx.compose.runtime.internal.ComposableLambdaImpl(1137686926, false, TicketsSectionContent.underReviewCard);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl backFromOrder = new androidx.compose.runtime.internal.ComposableLambdaImpl(314611964, false, DialogActionContent.BackFromOrder);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl askWhatDone = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1203987296, false, DialogActionContent.AskWhatDone);
}
