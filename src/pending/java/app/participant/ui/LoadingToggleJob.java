package app.participant.ui;

/**
 * Coroutine body that only raises the owner's refreshing flag; it always returns unit.
 */
public final class LoadingToggleJob extends n3.i_2 implements u3.e_2 {
   public final DashboardViewModel owner;

   public LoadingToggleJob(DashboardViewModel owner, l3.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final l3.d_2 create(Object value, l3.d_2 continuation) {
      return new LoadingToggleJob(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      LoadingToggleJob job = (LoadingToggleJob)this.create(scope, (l3.d_2)continuation);
      h3.G unit = h3.G.a;
      // The suspend result is ignored; unit is returned either way.
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.google.crypto.tink.shaded.protobuf.q0_2.i0(result);
      this.owner.setRefreshingFlag(true);
      return h3.G.a;
   }
}
