package app.participant.ui;

import app.composable.ComposableLambda;

public abstract class ReadFlagKeys {
    public static final ComposableLambda readFlag;

    static {
        // The integer is this lambda's group key and must stay stable.
        readFlag = new ComposableLambda(false, 566388583, DialogActionContent.lotteryRulesBlock);
    }
}
