/*
 * Holds five composable lambdas built once in the static initialiser. Two wrap
 * TicketsSectionContent entries and three wrap DialogActionContent entries, each under its own
 * fixed key and untracked. As static finals, they are shared by every caller, and the wrapped
 * content is fixed at class load.
 */
package app.participant.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ToggleKeys {
    public static final ComposableLambda labelA;
    public static final ComposableLambda labelB;
    public static final ComposableLambda labelC;
    public static final ComposableLambda labelD;
    public static final ComposableLambda labelE;

    static {
        labelA = new androidx.compose.runtime.internal.ComposableLambdaImpl(428713594, false, TicketsSectionContent.formsItem);
        labelB = new androidx.compose.runtime.internal.ComposableLambdaImpl(624833365, false, TicketsSectionContent.catalogText);
        labelC = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1255294651, false, DialogActionContent.WhatsAppPhone);
        labelD = new androidx.compose.runtime.internal.ComposableLambdaImpl(1788225588, false, DialogActionContent.ChooseHq);
        labelE = new androidx.compose.runtime.internal.ComposableLambdaImpl(-269537391, false, DialogActionContent.BackFromPayment);
    }
}
