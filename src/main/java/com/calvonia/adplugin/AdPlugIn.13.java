package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn {

  static Activity activity;
  public static CallMode call_type;
  public static UnityCallback callbackinterfaceforunity;

  private static CallbackManager facebookCallbackManager;
  private static boolean tenjinReady;
  private static boolean firebaseEnabled;
  private static boolean facebookEnabled = true;
  private static boolean configLoaded;
  private static boolean facebookInitialized2;
  private static boolean databaseEnabled;
  private static boolean storageEnabled;

  private static String facebookUserId;

  private static String facebookUserName;

  private static String accountName;
  private static String accountEmail;

  private static long lastTime;

  private static long countryVariant;
  private static int installDay;

  private static String devicePlatform;

  private static String facebookPermissions;

  private static int pendingMode;

  private static int syncType;

  private static ArrayList<JSONObject> eventQueue;
  private static ArrayList<JSONObject> pendingEvents;
  private static ArrayList<JSONObject> firebaseEvents;

  private static Lock eventQueueLock;
  private static Lock cacheLock;
  private static Lock eventLock;

  // Picks a value by package name, device country and countryVariant.
  private static String resolveRegionString() {
    String packageName = activity.getApplicationContext().getPackageName();
    String country = activity.getResources().getConfiguration().locale.getCountry();
    String encoded;
    if (!packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
        && !packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
        && !packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
      if (packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
          || packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
        if (0L == countryVariant) {
          return com.solbevio.puzzlegame.fc.StringDecoder.decode("");
        }
        if (1L == countryVariant) {
          return com.solbevio.puzzlegame.fc.StringDecoder.decode("");
        }
        encoded = "";
      }
      else if (!country.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
          && !country.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
        if (0L == countryVariant) {
          encoded = "";
        }
        else if (1L == countryVariant) {
          encoded = "";
        }
        else {
          encoded = "";
        }
      }
      else {
        if (0L == countryVariant) {
          encoded = "";
        }
        else if (1L == countryVariant) {
          encoded = "";
        }
        else {
          encoded = "";
        }
      }
    }
    else if (!country.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
        && !country.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
      if (0L == countryVariant) {
        return com.solbevio.puzzlegame.fc.StringDecoder.decode("");
      }
      if (1L == countryVariant) {
        return com.solbevio.puzzlegame.fc.StringDecoder.decode("");
      }
      encoded = "";
    }
    else {
      if (0L == countryVariant) {
        encoded = "";
      }
      else if (1L == countryVariant) {
        encoded = "";
      }
      else {
        encoded = "";
      }
    }
    return com.solbevio.puzzlegame.fc.StringDecoder.decode(encoded);
  }

  private static void trackLaunchEvents() {
    if (activity == null) {
      return;
    }
    try {
      JSONObject properties = new JSONObject();
      properties.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 0);
      setTGAUserPropertiesOnce(properties.toString());

      Intent intent = activity.getIntent();

      if (intent == null) {
        return;
      }

      Bundle bundle = intent.getBundleExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));

      if (bundle == null) {
        return;
      }

      Calendar rightNow = Calendar.getInstance();
      long currentTime = (rightNow.get(Calendar.HOUR_OF_DAY) * 60) + rightNow.get(Calendar.MINUTE);

      if (getIsUseTG() && AdManager.getInstance().isTrackingEnabled()) {
        JSONObject data = new JSONObject();

        data.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),  currentTime);
        String act = com.solbevio.puzzlegame.fc.StringDecoder.decode("");

        TGAEvent(act, data.toString());
      }

      properties.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 1);
      addTGAUserProperties(properties.toString());
    }
    catch (Exception ignored) {
      // tracking failures are ignored
    }
  }

  private static void onPushAdClosed() {
    if (AdPlugIn.call_type == CallMode.NATIVE ) {
      nativePushAdClose();
    }
    else if (AdPlugIn.call_type == CallMode.UNITY ) {
      if (AdPlugIn.callbackinterfaceforunity!=null) {
        AdPlugIn.callbackinterfaceforunity.pushAdClosed();
      }
      else {
        Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      }
    }
    else {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
    }
  }

  private static void sendFirebaseValue(String branch, String property, int value) {
    if (!databaseEnabled || !firebaseEnabled) {
      return;
    }
    if (property.isEmpty()) {
      return;
    }

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference root = database.getReference(com.solbevio.puzzlegame.fc.StringDecoder.decode("") + branch + com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
    Map<String, Object> child = new HashMap<>();
    String js = resolvePath(property);
    child.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), js);
    child.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), value);
    root.child(property).setValue(child);
  }

  // Replays queued Tenjin, Facebook and Firebase events once each SDK is ready, polling every 5 seconds.
  private static void flushPendingEvents(int seconds) {
    new Thread() {
      @Override
      public void run() {
        super.run();
        boolean processedLoginData = false;
        int timer = 0;
        while (true) {
          try {
            Thread.sleep(5 * 1000);
            timer+=5;
            if (timer < seconds) {
              continue;
            }
            if (!processedLoginData) {
              handlePendingLogin();
              processedLoginData = true;
            }
            if (tenjinReady) {
              eventQueueLock.lock();
              if (!eventQueue.isEmpty()) {
                for (JSONObject jsonObject : eventQueue) {
                  String type = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                  if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String trackingId = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String category = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    int stadium = jsonObject.getInt(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    double price = jsonObject.getDouble(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String label = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String name = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    tenjinPurchaseEvent(trackingId, category, stadium, price, label, name);

                  } else if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String trackingId = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    if (!jsonObject.has(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                      tenjinEvent(trackingId);
                    } else {
                      int itemId = jsonObject.getInt(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                      tenjinEventWithValue(trackingId, itemId);
                    }
                  }
                }
                eventQueue.clear();
              }
              eventQueueLock.unlock();
            }

            if (facebookInitialized2) {
              cacheLock.lock();
              if (!pendingEvents.isEmpty()) {
                for (JSONObject object : pendingEvents) {
                  String type = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                  if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String value = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    if (!object.has(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                      facebookLogEvent(value);
                    } else {
                      Bundle bundle = (Bundle) object.get(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                      FacebookEventWithBundle(value, bundle);
                    }
                  } else if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    setFacebookUserProperties((Bundle) object.get(com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
                  } else if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    Double value = object.getDouble(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String value2 = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    FacebookLogPurchase(value, value2);
                  }
                }
                pendingEvents.clear();
              }
              cacheLock.unlock();
            }
            if (firebaseEnabled) {
              eventLock.lock();
              if (!firebaseEvents.isEmpty()) {
                for (JSONObject object : firebaseEvents) {
                  String type = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                  if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String value = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    if (!object.has(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                      firebaseEvent(value);
                    } else {
                      Bundle bundle = (Bundle) object.get(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                      firebaseEvent(value, bundle);
                    }
                  } else if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String value = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String value2 = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    firebaseSetUserProperty(value, value2);
                  }
                }
                firebaseEvents.clear();
              }
              eventLock.unlock();
            }
            if (tenjinReady && facebookInitialized2 && firebaseEnabled) {
              return;
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
            break;
          } catch (JSONException e) {
            e.printStackTrace();
            break;
          }
        }
      }
    }.start();
  }

  static void onFriendsScoreFailed() {
    sendFriendsScoreFailed();
  }

  public static void loginFacebook() {
    if (!facebookEnabled || !facebookInitialized2) {
      onFacebookLoginFailed();
      return;
    }

    setSyncType(1);
    AccessToken accessToken = AccessToken.getCurrentAccessToken();

    if (accessToken == null) {
      LoginManager.getInstance().k(activity, Arrays.asList(com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
      LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
        @Override
        public void onCancel() {
          onFacebookLoginFailed();
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
          if (loginResult.getAccessToken() != null) {
            facebookUserId = loginResult.getAccessToken().r();
            onFacebookLoginSuccess();
            fetchFacebookUser();
          }
          else {
            onFacebookLoginFailed();
          }
        }

        @Override
        public void onError(FacebookException error) {
          onFacebookLoginFailed();
        }
      });
    }
    else {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      onFacebookLoginSuccess();
    }
  }

  public static void loginFacebookWithFriends() {
    if (!facebookEnabled || !facebookInitialized2) {
      onFacebookLoginFailed();
      return;
    }

    AccessToken accessToken = AccessToken.getCurrentAccessToken();

    if (accessToken == null) {
      LoginManager.getInstance().k(activity, Arrays.asList(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
      LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
        @Override
        public void onCancel() {
          onFacebookLoginFailed();
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
          if (loginResult.getAccessToken() != null) {
            facebookUserId = loginResult.getAccessToken().r();
            onFacebookLoginSuccess();
            fetchFacebookUser();
          }
          else {
            onFacebookLoginFailed();
          }
        }

        @Override
        public void onError(FacebookException error) {
          onFacebookLoginFailed();
        }
      });
    }
    else {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      onFacebookLoginSuccess();
    }
  }

  public static void loginGoogle() {
    setSyncType(3);
    if (isGoogleAlreadyLogin() > 0) {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      dispatchGoogleLoginSuccess();
    }
    else {
      GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.p);
      gso.c();
      gso.b();
      gso.d();
      GoogleSignInOptions options = gso.a();
      Intent signInIntent = GoogleSignIn.getClient(activity, options).getSignInIntent();
      activity.startActivityForResult(signInIntent, 106);
    }
  }

  public static void logoutFacebook() {
    if (facebookEnabled && facebookInitialized2) {
      setSyncType(2);
      AccessToken accessToken = AccessToken.getCurrentAccessToken();
      if(accessToken!=null){
        LoginManager.getInstance().logOut();
      }
      else{
        Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      }
    }
    facebookUserId = "";
    facebookUserName = "";
  }


  public static void logoutGoogle() {
    setSyncType(2);
    GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.p);
    gso.c();
    gso.b();
    gso.d();
    GoogleSignInOptions options = gso.a();
    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, options);

    mGoogleSignInClient.signOut()
            .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
              @Override
              public void onComplete(Task<Void> task) {
                Log.d(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
              }
            });
    accountName = "";
    accountEmail = "";
  }

  private static void sendFriendsScoreFailed() {
    if (AdPlugIn.call_type == CallMode.NATIVE ) {
      nativeFacebookGetFriendsScoreFailed();
    }
    else if (AdPlugIn.call_type == CallMode.UNITY ) {
      if (AdPlugIn.callbackinterfaceforunity!=null) {
        AdPlugIn.callbackinterfaceforunity.friendsScoreFailed();
      }
      else {
        Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      }
    }
    else {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
    }
  }

  private static void scheduleAdSync(String pathName, String baseUrl, long fileDate, String fileType, boolean ignoreOldFiles) {
    if (!storageEnabled || getValueByType().isEmpty() || !firebaseEnabled) {
      if (1 == syncType
        && 0 != isFacebookAlreadyLogin()
        && facebookUserId.isEmpty()) {
        fetchFacebookUser();
      }
      return;
    }

    SharedPreferences prefs = activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 0);
    long lastLocalTime = prefs.getLong(getValueByType() + com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 0);

    if (fileDate > lastLocalTime && !ignoreOldFiles) {
      return;
    }
    StorageSyncThread thread = new StorageSyncThread(fileType, baseUrl, pathName, ignoreOldFiles, lastLocalTime, fileDate);
    thread.start();
  }

}
