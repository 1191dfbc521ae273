/*
 * On its own thread, checks that the local file exists, builds the storage path and starts the
 * upload with CrashUploadSuccessListener and CrashUploadFailureListener attached. run returns
 * before the upload completes. A missing file is logged and skipped, and other exceptions are
 * printed.
 */
package app.callbacks;

import android.net.Uri;

import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.h_2;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Uploads a local exception file to Firebase Storage under a path dated in UTC.
 */
public final class CrashUploadThread extends Thread {
   public final String filePath;
   public final String remoteDir;

   public CrashUploadThread(String filePath, String remoteDir) {
      this.filePath = filePath;
      this.remoteDir = remoteDir;
   }

   public final void run() {
      super.run();
      this.setName("MJFbUFE");
      // Fetched outside the try, so an exception from the storage lookup is not caught here and
      // ends the thread.
      com.google.firebase.storage.StorageReference storageRoot = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();

      try {
         File file = new File(this.filePath);
         if (!file.exists()) {
            LogUtil.logError("ulFiEF failed, file not exist");
            return;
         }

         Uri uri = Uri.fromFile(file);
         Calendar calendar = Calendar.getInstance();
         long networkTime = h_2.getNtUTS();
         // h_2.getNtUTS is taken as seconds and used only when nonzero; 86400 becomes 86400000 ms,
         // while 0 keeps the device clock.
         if (0L != networkTime) {
            calendar.setTimeInMillis(networkTime * 1000L);
         }

         calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
         // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, hence the +1,
         // and nothing is zero-padded, so month index 2 and day 7 give 3/7.
         String year = "" + calendar.get(1);
         String month = "" + (calendar.get(2) + 1);
         String day = "" + calendar.get(5);
         String path = this.remoteDir + "/exception/android/" + h_2.getInstance().MJgVe() + "/" + year + "/" + month + "/" + day + "/" + uri.getLastPathSegment();
         com.google.firebase.storage.StorageTask uploadTask = storageRoot.child(path).putFile(uri);
         uploadTask.addOnSuccessListener(new CrashUploadSuccessListener());
         uploadTask.addOnFailureListener(new CrashUploadFailureListener());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
