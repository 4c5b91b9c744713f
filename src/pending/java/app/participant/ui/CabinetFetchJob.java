package app.participant.ui;

/**
 * Coroutine body that fetches cabinet data; a failed call yields null.
 */
public final class CabinetFetchJob extends n3.i_2 implements u3.e_2 {
   public Object data;
   public final ApplicantViewModel owner;

   public CabinetFetchJob(ApplicantViewModel owner, l3.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final l3.d_2 create(Object data, l3.d_2 continuation) {
      CabinetFetchJob job = new CabinetFetchJob(this.owner, continuation);
      job.data = data;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // A fresh copy handles each invocation.
      return ((CabinetFetchJob)this.create(scope, (l3.d_2)continuation)).invokeSuspend(h3.G.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.google.crypto.tink.shaded.protobuf.q0_2.i0(result);
      Object response;
      try {
         // Throwables from the call are wrapped into a failure value, which becomes null below.
         response = this.owner.api.cabinet();
      } catch (Throwable error) {
         response = com.google.crypto.tink.shaded.protobuf.q0_2.y(error);
      }
      // A failed call yields null
      return response instanceof h3.n_2 ? null : response;
   }
}
