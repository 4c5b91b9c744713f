package app.participant.ui;

/**
 * Coroutine body that fetches prizes through the owner's api; a failed call yields null instead of
 * throwing.
 */
public final class PrizesFetchJob extends n3.i_2 implements u3.e_2 {
   public Object data;
   public final ApplicantViewModel owner;

   public PrizesFetchJob(ApplicantViewModel owner, l3.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final l3.d_2 create(Object data, l3.d_2 continuation) {
      PrizesFetchJob job = new PrizesFetchJob(this.owner, continuation);
      job.data = data;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Works on a fresh copy tied to the given continuation.
      return ((PrizesFetchJob)this.create(scope, (l3.d_2)continuation)).invokeSuspend(h3.G.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.google.crypto.tink.shaded.protobuf.q0_2.i0(result);
      Object response;
      try {
         // Throwables are wrapped into a failure value, then mapped to null below.
         response = this.owner.api.prizes();
      } catch (Throwable error) {
         response = com.google.crypto.tink.shaded.protobuf.q0_2.y(error);
      }
      // A failed call yields null
      return response instanceof h3.n_2 ? null : response;
   }
}
