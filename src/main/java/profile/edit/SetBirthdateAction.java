/*
 * Wraps a picked birthdate as a one-argument function object. invoke casts its argument to
 * ProfileEditView, calls showBirthdate with the stored date and returns Unit, which lets
 * submitDetails pass it to runOnView.
 */
package profile.edit;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetBirthdateAction extends Lambda implements Function1 {
   public final Date birthdate;

   public final void applyBirthdate(ProfileEditView view) {
      Intrinsics.checkNotNullParameter(view, "$this$runOnView");
      view.showBirthdate(this.birthdate);
   }

   @Override
   public Object invoke(Object p1) {
      this.applyBirthdate((ProfileEditView)p1);
      return Unit.INSTANCE;
   }

   public SetBirthdateAction(Date birthdate) {
      super(1);
      this.birthdate = birthdate;
   }
}
