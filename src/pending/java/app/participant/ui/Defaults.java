package app.participant.ui;

public abstract class Defaults {
    public static final U.ComposableLambda defaultStyle;

    static {
        TicketsSectionContent ticketsSectionContent = TicketsSectionContent.menuItem;
        // The integer is the composable lambda's key; changing it gives the lambda a different
        // identity.
        int value = -1388639692;
        defaultStyle = new U.ComposableLambda(false, value, ticketsSectionContent);
    }
}
