package app.callbacks;

import android.content.DialogInterface;

import com.facebook.analytics.bridge.h_2;

/** Runs the pending action chosen by its type, then clears the type. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final h_2 owner;

   public DialogClickListener(h_2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Type 1 calls OooO0O0 and type 2 calls OooO0OO, both with an empty second argument. Any
      // other type changes nothing. The which argument is ignored.
      if (1 == this.owner.OooOo00) {
         this.owner.OooO0O0(this.owner.OooOo0, "", this.owner.OooOo0o, this.owner.OooOo);
         this.owner.OooOo00 = 0;
      } else if (2 == this.owner.OooOo00) {
         this.owner.OooO0OO(this.owner.OooOo0, "", this.owner.OooOo0o, this.owner.OooOo);
         this.owner.OooOo00 = 0;
      }
   }
}
