package app.participant.ui;

// Keyed composable lambda singletons
public abstract class ItemKeys {
   public static final U.b_2 headerItem = new U.b_2(false, 1574304479, TicketsSectionContent.headerItem);
   public static final U.b_2 cancelButtonSecond = new U.b_2(false, 1144646173, TicketsSectionContent.cancelButtonSecond);
   public static final U.b_2 confirmOrder = new U.b_2(false, 1269801912, DialogActionContent.confirmOrder);
   public static final U.b_2 inProgressItem = new U.b_2(false, 417110080, TicketsSectionContent.inProgressItem);
   public static final U.b_2 returnedItem = new U.b_2(false, -697901705, TicketsSectionContent.returnedItem);
   public static final U.b_2 validateMissionText = new U.b_2(false, -821320864, TicketsSectionContent.validateMissionText);
   public static final U.b_2 atStakeItem = new U.b_2(false, 79747071, TicketsSectionContent.atStakeItem);
   public static final U.b_2 defaultItem = new U.b_2(false, 1299345495, TicketsSectionContent.defaultItem);
   public static final U.b_2 winnersItem = new U.b_2(false, -265252160, TicketsSectionContent.winnersItem);
   public static final U.b_2 myTicketsItem = new U.b_2(false, 180285151, TicketsSectionContent.myTicketsItem);
   public static final U.b_2 noTicketText = new U.b_2(false, 2107500694, TicketsSectionContent.noTicketText);
   public static final U.b_2 winnersListItem = new U.b_2(false, 625822462, TicketsSectionContent.winnersListItem);
   public static final U.b_2 previousDrawsItem = new U.b_2(false, 1071359773, TicketsSectionContent.previousDrawsItem);
}
