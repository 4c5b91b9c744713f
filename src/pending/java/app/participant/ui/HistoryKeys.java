package app.participant.ui;

// Keyed composable lambda singletons
public abstract class HistoryKeys {
   public static final U.b_2 backFromList = new U.b_2(false, 113835104, DialogActionContent.backFromList);
   public static final U.b_2 calendarIcon = new U.b_2(false, 1778208290, DialogActionContent.calendarIcon);
   public static final U.b_2 closeSheet = new U.b_2(false, -425374247, DialogActionContent.closeSheet);
   public static final U.b_2 searchIcon = new U.b_2(false, -657079620, DialogActionContent.searchIcon);
   public static final U.b_2 backFromEdit = new U.b_2(false, 393467329, DialogActionContent.backFromEdit);
}
