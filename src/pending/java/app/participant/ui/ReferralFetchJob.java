package app.participant.ui;

/**
 * Coroutine body that fetches referral data through the owner's api; the result is the response,
 * or null when the call failed.
 */
public final class ReferralFetchJob extends n3.i_2 implements u3.e_2 {
   public Object data;
   public final ApplicantViewModel owner;

   public ReferralFetchJob(ApplicantViewModel owner, l3.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final l3.d_2 create(Object data, l3.d_2 continuation) {
      ReferralFetchJob job = new ReferralFetchJob(this.owner, continuation);
      job.data = data;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invocation runs on a fresh copy bound to the given continuation, so this instance is
      // never resumed twice.
      return ((ReferralFetchJob)this.create(scope, (l3.d_2)continuation)).invokeSuspend(h3.G.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.google.crypto.tink.shaded.protobuf.q0_2.i0(result);
      Object response;
      try {
         // Any throwable from the call is wrapped rather than propagated, so callers see only a
         // value or null.
         response = this.owner.api.referral();
      } catch (Throwable error) {
         response = com.google.crypto.tink.shaded.protobuf.q0_2.y(error);
      }
      // A failed call yields null
      return response instanceof h3.n_2 ? null : response;
   }
}
