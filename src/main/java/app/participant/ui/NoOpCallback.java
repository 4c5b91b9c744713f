/*
 * Cleanup result for a disposable effect that has nothing to undo when it leaves the composition.
 */
package app.participant.ui;

public final class NoOpCallback implements androidx.compose.runtime.DisposableEffectResult {
   // Nothing to release
   @Override
   public final void dispose() {
   }
}
