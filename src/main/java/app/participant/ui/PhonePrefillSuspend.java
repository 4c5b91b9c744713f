/*
 * Coroutine body that copies the phone number from the view model's cabinet data into a Compose
 * text state without overwriting what the user typed. It reads the cabinet and the field once per
 * run, so it acts on whatever data is loaded at that moment. A later load is not picked up by this
 * run.
 */
package app.participant.ui;

import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;
import cg.avenir.participant.data.CabinetResponse;
import cg.avenir.participant.data.ProfileExtra;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PhonePrefillSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState phoneField;
   public final DashboardViewModel viewModel;

   public PhonePrefillSuspend(DashboardViewModel viewModel, MutableState phoneField, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.phoneField = phoneField;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The launch value is ignored; each run gets a new instance sharing the same view model and
      // state.
      return new PhonePrefillSuspend(this.viewModel, this.phoneField, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PhonePrefillSuspend)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Prefills the phone field from the profile only while the field is still blank.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      CabinetResponse cabinet = this.viewModel.getCabinet();
      String phone;
      if (cabinet != null) {
         ProfileExtra extra = cabinet.getExtra();
         if (extra != null) {
            phone = extra.getPhone();
         } else {
            phone = null;
         }
      } else {
         phone = null;
      }

      // A missing cabinet, extra or phone all collapse to the empty string here.
      String prefill = phone;
      if (phone == null) {
         prefill = "";
      }

      MutableState state = this.phoneField;
      String current = (String)state.getValue();
      // With field "" and phone "0612", the field becomes "0612". A field of "07" stays "07". With
      // field "" and phone "  ", the field stays empty because a blank prefill is rejected.
      if (StringsKt.isBlank(current) && !StringsKt.isBlank(prefill)) {
         state.setValue(prefill);
      }

      return Unit.INSTANCE;
   }
}
