/*
 * Wraps a no-argument Kotlin function so it can be passed where a Runnable is expected.
 */
package app.participant.ui;

public final class ActionRunnable implements Runnable {
   public final int id;
   public final kotlin.jvm.functions.Function0 action;

   public ActionRunnable(kotlin.jvm.functions.Function0 action, int id) {
      this.id = id;
      this.action = action;
   }

   @Override
   public final void run() {
      // Every branch, default included, invokes the same action, so any id value gives the same
      // result.
      switch(this.id) {
      case 0:
         this.action.invoke();
         return;
      case 1:
         this.action.invoke();
         return;
      case 2:
         this.action.invoke();
         return;
      default:
         this.action.invoke();
         return;
      }
   }
}
