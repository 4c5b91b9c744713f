/*
 * Wraps the BackToStart back-arrow content in a composable lambda for reuse as a shared default.
 */
package app.participant.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DialogDefaults {
   public static final ComposableLambda defaultStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(2048256832, false, DialogActionContent.BackToStart);
}
