package app.participant.ui;

// Keyed composable lambda singleton
public abstract class GroupKeys {
   public static final U.b_2 backFromCart = new U.b_2(false, 1691009543, DialogActionContent.backFromCart);
}
