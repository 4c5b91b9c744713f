package app.participant.ui;

/**
 * Shared composable lambdas, each built once when the class loads and keyed by a fixed integer.
 */
public abstract class ThemeTokens {
    public static final U.ComposableLambda titleStyle;
    public static final U.ComposableLambda subtitleStyle;
    public static final U.ComposableLambda bodyStyle;
    public static final U.ComposableLambda captionStyle;
    public static final U.ComposableLambda labelStyle;
    public static final U.ComposableLambda buttonStyle;
    public static final U.ComposableLambda linkStyle;
    public static final U.ComposableLambda chipStyle;
    public static final U.ComposableLambda badgeStyle;

    static {
        TicketsSectionContent ticketsSectionContent = TicketsSectionContent.actionsItem;
        // Each integer is that lambda's key and must stay unique and stable; the content objects
        // come from two different sources, TicketsSectionContent and DialogActionContent.
        titleStyle = new U.ComposableLambda(false, 717890090, ticketsSectionContent);
        TicketsSectionContent ticketsSectionContent2 = TicketsSectionContent.profileItem;
        subtitleStyle = new U.ComposableLambda(false, -188410019, ticketsSectionContent2);
        // The pairing between style name and content here is by assignment only; the field names
        // do not constrain which content each holds.
        DialogActionContent dialogActionContent = DialogActionContent.showCurrent;
        bodyStyle = new U.ComposableLambda(false, -453100690, dialogActionContent);
        DialogActionContent dialogActionContent2 = DialogActionContent.newPost;
        captionStyle = new U.ComposableLambda(false, -1778334811, dialogActionContent2);
        DialogActionContent dialogActionContent3 = DialogActionContent.confirmSend;
        labelStyle = new U.ComposableLambda(false, 1622697574, dialogActionContent3);
        TicketsSectionContent ticketsSectionContent3 = TicketsSectionContent.paymentItem;
        buttonStyle = new U.ComposableLambda(false, -700689912, ticketsSectionContent3);
        TicketsSectionContent ticketsSectionContent4 = TicketsSectionContent.myFilesHeader;
        linkStyle = new U.ComposableLambda(false, -1749492006, ticketsSectionContent4);
        DialogActionContent dialogActionContent4 = DialogActionContent.explainAppeal;
        chipStyle = new U.ComposableLambda(false, -626361654, dialogActionContent4);
        TicketsSectionContent ticketsSectionContent5 = TicketsSectionContent.noValidatedMissionText;
        badgeStyle = new U.ComposableLambda(false, -131327214, ticketsSectionContent5);
    }
}
