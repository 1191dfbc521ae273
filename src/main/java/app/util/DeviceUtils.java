/*
 * Static checks of the device environment: whether any activity handles an intent, whether
 * fine-location or external-storage write permission is granted, and whether a view draws with
 * hardware acceleration. Both permission checks log and return false on any exception.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

public class DeviceUtils {
   /**
    * True when at least one activity resolves the intent.
    */
   public static boolean canHandleIntent(@NonNull Context context, @NonNull final Intent intent) {
      final PackageManager packageManager = context.getPackageManager();
      final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
      return !activities.isEmpty();
   }

   public static boolean hasCalendarApp(Context context) {
      // Any app accepting an event insert of this MIME type counts as a calendar app.
      final Intent intent = new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event");
      return canHandleIntent(context, intent);
   }

   public static boolean hasLocationPermission(Context context) {
      try {
         // Only fine location counts; coarse-only access gives false.
         int fineLocation = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
         return fineLocation == PackageManager.PERMISSION_GRANTED;
      } catch (Exception e) {
         Log.e("com.brandio.mraid", e.getLocalizedMessage(), e);
         return false;
      }
   }

   /**
    * Walks from view up through its parents. A software layer or a view that is not accelerated
    * gives false. When a parent is not a View, the window's FLAG_HARDWARE_ACCELERATED bit decides,
    * and no window gives false.
    */
   public static boolean isHardwareAccelerated(@NonNull Activity activity,
         @NonNull View view) {
      boolean viewHardwareAccelerated = true;
      View currentView = view;
      // Walk up the view tree; the window flag decides once the root is reached
      while (viewHardwareAccelerated && !hasFlag(currentView.getLayerType(), View.LAYER_TYPE_SOFTWARE)) {
         viewHardwareAccelerated = currentView.isHardwareAccelerated();
         if (!viewHardwareAccelerated) {
            return false;
         }
         if (!(currentView.getParent() instanceof View)) {
            final Window window = activity.getWindow();
            if (null != window) {
               return hasFlag(window.getAttributes().flags, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
            return false;
         }
         currentView = (View)currentView.getParent();
      }
      return false;
   }

   public static boolean hasStoragePermission(Context context) {
      try {
         String state = Environment.getExternalStorageState();
         // Without mounted external storage the permission is never checked.
         if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return false;
         }
         int storageWrite = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
         return storageWrite == PackageManager.PERMISSION_GRANTED;
      } catch (Exception e) {
         Log.e("com.brandio.mraid", e.getLocalizedMessage(), e);
         return false;
      }
   }

   /**
    * True if any bit of flag is set in flags; for example, flags 0b0110 with flag 0b0100 gives
    * true, and with flag 0b1000 gives false.
    */
   public static boolean hasFlag(int flags, int flag) {
      return (flags & flag) != 0;
   }
}
