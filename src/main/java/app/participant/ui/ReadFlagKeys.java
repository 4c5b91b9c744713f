/*
 * Holds one composable lambda, built once at class load, wrapping
 * DialogActionContent.BackFromDetails under a fixed key, untracked.
 */
package app.participant.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ReadFlagKeys {
    public static final ComposableLambda readFlag;

    static {
        readFlag = new androidx.compose.runtime.internal.ComposableLambdaImpl(566388583, false, DialogActionContent.BackFromDetails);
    }
}
