/*
 * Downloads a Facebook profile picture for a user id and saves it as a PNG in the app's files
 * directory. It then reports either the saved path or the failed id through AdPlugIn, to native
 * code or to the Unity callback depending on AdPlugIn.call_type. setActivity must be called before
 * loadProfilePicture, because that method reads resources from the activity and builds the request
 * with it. Only one request is tracked at a time: a new load cancels the pending one, and any
 * response that does not belong to the pending request is dropped.
 */
package com.calvonia.adplugin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.solbevio.puzzlegame.fc.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProfilePictureFetcher {
	
	private String userId = "";
	private Activity activity = null;
	/**
	 * Holds the latest request issued; onImageResponse compares against it by identity.
	 */
	private ImageRequest pendingRequest = null;
    
	private void onImageResponse(ImageResponse response) {
        // A response from a cancelled or replaced request fails this identity check and is
        // discarded with no callback, so this.userId always matches the request being handled.
        if (response.getRequest() == pendingRequest) {
            pendingRequest = null;

            Bitmap bitmap = response.getBitmap();
            Exception error = response.getError();
			// An error takes precedence over a returned bitmap and is reported as a failure.
			if (error != null) {
                String errorMessage = StringDecoder.decode("") + error;
                Log.e(StringDecoder.decode(""), errorMessage);
                notifyFailure(this.userId);
            } else if (bitmap != null) {
            	// The path depends only on the files directory and userId, so loading the same
            	// user again replaces the earlier file.
            	String filename = activity.getFilesDir().toString() + StringDecoder.decode("") + this.userId + StringDecoder.decode("");
            	File file = new File(filename);
            	if (file.exists()) {
            		file.delete();
            	}
            	
            	// Save bitmap as png
            	try {
            		FileOutputStream out = new FileOutputStream(file);
            		// PNG is lossless, so the quality value of 90 does not change the output.
            		bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            		out.flush();
            		out.close();
            		// Success is reported only after the stream is flushed and closed, so the
            		// receiver gets a complete file.
            		notifySuccess(filename);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					notifyFailure(this.userId);
				} catch (IOException e) {
					e.printStackTrace();
					notifyFailure(this.userId);
				}
    		} else {
                // Neither a bitmap nor an error came back; this is also treated as a failure.
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                notifyFailure(this.userId);
			}
        }
    }
	
	/**
	 * NATIVE calls the static AdPlugIn hook and UNITY uses the registered callback. If the
	 * callback is missing or call_type is anything else, the failure is only logged and nobody is
	 * notified.
	 */
	private static void notifyFailure(String userId) {	
		if (AdPlugIn.call_type == CallType.NATIVE) {
			AdPlugIn.nativeFacebookGetFriendsImageFailed(userId);
		} else if (AdPlugIn.call_type == CallType.UNITY) {
			UnityCallback unityCallback = AdPlugIn.callbackinterfaceforunity;
			if (unityCallback != null) {
				unityCallback.onFriendImageFailed(userId);
			} else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
			}
		} else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
		}
    }
    
    /**
     * Mirrors notifyFailure but passes the saved file path instead of the user id.
     */
    private static void notifySuccess(String filename) {
    	if (AdPlugIn.call_type == CallType.NATIVE) {
    		AdPlugIn.nativeFacebookGetFriendsImageSuccess(filename);
        } else if (AdPlugIn.call_type == CallType.UNITY) {
        	UnityCallback unityCallback = AdPlugIn.callbackinterfaceforunity;
        	if (unityCallback != null) {
        		unityCallback.onFriendImageSuccess(filename);
    		} else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
    		}        	
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
	
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
	
	/**
	 * userId is stored first so that every failure path, including the early return with no token,
	 * reports this id. The same preset dimension is used for both width and height.
	 */
	public void loadProfilePicture(String userId, boolean allowCachedRedirect) {	
		this.userId = userId;
        int size = activity.getResources().getDimensionPixelSize(com.facebook.R.dimen.com_facebook_profilepictureview_preset_size_normal);
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }

        // With no current access token or an empty one, no request is made and the failure is
        // reported at once, before this method returns.
        if (token.isEmpty()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            notifyFailure(this.userId);
            return;
        }

        Uri profilePictureUri = ImageRequest.getProfilePictureUri(userId, size, size, token);
        ImageRequest request = new ImageRequest.Builder(activity, profilePictureUri).setAllowCachedRedirects(allowCachedRedirect).setCallerTag(activity).setCallback(new ImageRequest.Callback() {
            @Override
            public void onCompleted(ImageResponse response) {
                onImageResponse(response);
            }
        }).build();
        // The previous request is cancelled before being replaced, so only the newest request can
        // produce a result.
        if (pendingRequest != null) {
            ImageDownloader.cancelRequest(pendingRequest);
        }
        pendingRequest = request;
        ImageDownloader.downloadAsync(request);
    }
}
