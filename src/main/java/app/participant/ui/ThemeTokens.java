/*
 * Defines nine shared composable lambdas, each wrapping one content object taken from
 * TicketsSectionContent or DialogActionContent together with a fixed integer key. All nine are
 * built once in the static initializer when ThemeTokens is first used, and callers read the public
 * fields directly.
 */
package app.participant.ui;

public abstract class ThemeTokens {
    public static final androidx.compose.runtime.internal.ComposableLambda titleStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda subtitleStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda bodyStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda captionStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda labelStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda buttonStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda linkStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda chipStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda badgeStyle;

    static {
        // Reading these fields first initializes TicketsSectionContent and DialogActionContent if
        // they are not yet loaded, so their static setup runs before any lambda here is built.
        Object ticketsSectionContent = TicketsSectionContent.actionsItem;
        // Each ComposableLambdaImpl gets its own fixed key and has tracked set to false, and no
        // two fields share a key.
        titleStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(717890090, false, ticketsSectionContent);
        Object ticketsSectionContent2 = TicketsSectionContent.profileItem;
        subtitleStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-188410019, false, ticketsSectionContent2);
        // bodyStyle, captionStyle, labelStyle and chipStyle wrap DialogActionContent values, while
        // the other five fields wrap objects from TicketsSectionContent.
        DialogActionContent dialogActionContent = DialogActionContent.ShowCurrent;
        bodyStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-453100690, false, dialogActionContent);
        DialogActionContent dialogActionContent2 = DialogActionContent.NewPost;
        captionStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1778334811, false, dialogActionContent2);
        DialogActionContent dialogActionContent3 = DialogActionContent.ConfirmSend;
        labelStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1622697574, false, dialogActionContent3);
        Object ticketsSectionContent3 = TicketsSectionContent.paymentItem;
        buttonStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-700689912, false, ticketsSectionContent3);
        Object ticketsSectionContent4 = TicketsSectionContent.myFilesHeader;
        linkStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1749492006, false, ticketsSectionContent4);
        DialogActionContent dialogActionContent4 = DialogActionContent.ExplainAppeal;
        chipStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-626361654, false, dialogActionContent4);
        Object ticketsSectionContent5 = TicketsSectionContent.noValidatedMissionText;
        badgeStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-131327214, false, ticketsSectionContent5);
    }
}
