package app.participant.ui;

// Keyed composable lambda singletons
public abstract class FilterKeys {
   public static final U.b_2 cardSpacerItem = new U.b_2(false, 419827747, TicketsSectionContent.cardSpacerItem);
   public static final U.b_2 firstPublicationsText = new U.b_2(false, 1228386075, TicketsSectionContent.firstPublicationsText);
   public static final U.b_2 deleteButton = new U.b_2(false, 102541413, TicketsSectionContent.deleteButton);
   public static final U.b_2 cancelButton = new U.b_2(false, 488403815, TicketsSectionContent.cancelButton);
   public static final U.b_2 deleteComment = new U.b_2(false, 926423916, DialogActionContent.deleteComment);
   public static final U.b_2 deleteWarning = new U.b_2(false, 1119355117, DialogActionContent.deleteWarning);
}
