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
      // Type 1 calls shareWithLink and type 2 calls shareWithoutLink, both with an empty second argument. Any
      // other type changes nothing. The which argument is ignored.
      if (1 == this.owner.pendingShareType) {
         this.owner.shareWithLink(this.owner.pendingShareText, "", this.owner.pendingShareAppId, this.owner.pendingShareName);
         this.owner.pendingShareType = 0;
      } else if (2 == this.owner.pendingShareType) {
         this.owner.shareWithoutLink(this.owner.pendingShareText, "", this.owner.pendingShareAppId, this.owner.pendingShareName);
         this.owner.pendingShareType = 0;
      }
   }
}
