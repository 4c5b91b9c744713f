/*
 * Holds five composable lambda singletons wrapping the BackFromList, CalendarIcon, CloseSheet,
 * SearchIcon and BackFromEdit lambdas of DialogActionContent. Each pairs a fixed int key, which
 * may be negative, with its lambda. Each is built once when the class initializes and is shared by
 * every reader.
 */
package app.participant.ui;

// Keyed composable lambda singletons
public abstract class HistoryKeys {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl backFromList = new androidx.compose.runtime.internal.ComposableLambdaImpl(113835104, false, DialogActionContent.BackFromList);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl calendarIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(1778208290, false, DialogActionContent.CalendarIcon);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeSheet = new androidx.compose.runtime.internal.ComposableLambdaImpl(-425374247, false, DialogActionContent.CloseSheet);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl searchIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(-657079620, false, DialogActionContent.SearchIcon);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl backFromEdit = new androidx.compose.runtime.internal.ComposableLambdaImpl(393467329, false, DialogActionContent.BackFromEdit);
}
