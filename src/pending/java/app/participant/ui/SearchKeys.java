package app.participant.ui;

// Keyed composable lambda singletons
public abstract class SearchKeys {
   public static final U.b_2 backFromSummary = new U.b_2(false, 44789023, DialogActionContent.backFromSummary);
   public static final U.b_2 underReviewCard = new U.b_2(false, 1137686926, TicketsSectionContent.underReviewCard);
   public static final U.b_2 backFromOrder = new U.b_2(false, 314611964, DialogActionContent.backFromOrder);
   public static final U.b_2 askWhatDone = new U.b_2(false, -1203987296, DialogActionContent.askWhatDone);
}
