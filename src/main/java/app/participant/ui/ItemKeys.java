/*
 * Holds thirteen composable lambda singletons. Twelve wrap TicketsSectionContent lambdas, and one,
 * confirmOrder, wraps DialogActionContent.ConfirmOrder. Each is constructed once at class
 * initialization with a fixed int key and the untracked flag, and every reader shares that
 * instance. Field names and wrapped lambdas differ in places, so check the right-hand side before
 * reusing a field.
 */
package app.participant.ui;

// Keyed composable lambda singletons
public abstract class ItemKeys {
   /**
    * headerItem is built from TicketsSectionContent.orderButton, so what it shows is that lambda's
    * content.
    */
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(1574304479, false, TicketsSectionContent.orderButton);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl cancelButtonSecond = new androidx.compose.runtime.internal.ComposableLambdaImpl(1144646173, false, TicketsSectionContent.cancelButtonSecond);
   /**
    * This is the one entry in this holder taken from DialogActionContent.
    */
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl confirmOrder = new androidx.compose.runtime.internal.ComposableLambdaImpl(1269801912, false, DialogActionContent.ConfirmOrder);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl inProgressItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(417110080, false, TicketsSectionContent.inProgressItem);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl returnedItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-697901705, false, TicketsSectionContent.returnedItem);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl validateMissionText = new androidx.compose.runtime.internal.ComposableLambdaImpl(-821320864, false, TicketsSectionContent.validateMissionText);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl atStakeItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(79747071, false, TicketsSectionContent.atStakeItem);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(1299345495, false, TicketsSectionContent.defaultItem);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl winnersItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-265252160, false, TicketsSectionContent.winnersItem);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl myTicketsItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(180285151, false, TicketsSectionContent.myTicketsItem);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl noTicketText = new androidx.compose.runtime.internal.ComposableLambdaImpl(2107500694, false, TicketsSectionContent.noTicketText);
   /**
    * winnersListItem is built from TicketsSectionContent.balanceText, so its content is that
    * lambda's.
    */
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl winnersListItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(625822462, false, TicketsSectionContent.balanceText);
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl previousDrawsItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(1071359773, false, TicketsSectionContent.previousDrawsItem);
}
