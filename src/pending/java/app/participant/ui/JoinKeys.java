package app.participant.ui;

// Keyed composable lambda singleton
public abstract class JoinKeys {
   public static final U.b_2 joinItem = new U.b_2(false, 1674719913, TicketsSectionContent.joinItem);
}
