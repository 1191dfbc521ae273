/*
 * Copies one named asset from the application's assets, reached through the statically held
 * current activity, to a file path in 1024-byte chunks. Any exception, including a missing asset
 * or a null activity, is printed and the copy stops, possibly leaving a partly written target
 * file.
 */
package app.callbacks;

import com.calratec.sdk.base.MJSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetCopyRunnable implements Runnable {
   public final String targetPath;
   public final String assetName;

   public AssetCopyRunnable(String targetPath, String assetName) {
      this.targetPath = targetPath;
      this.assetName = assetName;
   }

   public final void run() {
      try {
         File targetFile = new File(this.targetPath);
         // The asset is opened before the output stream, so a missing asset leaves an existing
         // target file untouched; once the stream opens, the target is truncated.
         try (InputStream inputStream = MJSDK.currentActivity.getApplicationContext().getAssets().open(this.assetName);
              FileOutputStream outputStream = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[1024];

            int bytesRead;
            while((bytesRead = inputStream.read(buffer)) != -1) {
               outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
