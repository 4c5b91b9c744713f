/*
 * Holds one composable lambda singleton, built once at class initialization from
 * DialogActionContent.BackFromCart.
 */
package app.participant.ui;

// Keyed composable lambda singleton
public abstract class GroupKeys {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl backFromCart = new androidx.compose.runtime.internal.ComposableLambdaImpl(1691009543, false, DialogActionContent.BackFromCart);
}
