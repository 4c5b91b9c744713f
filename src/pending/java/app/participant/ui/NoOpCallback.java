package app.participant.ui;

/**
 * Dispose callback that has nothing to release.
 */
public final class NoOpCallback implements M.J_2 {
   // Nothing to release
   @Override
   public final void a() {
   }
}
