package com.calvonia.adplugin;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import com.facebook.AccessToken;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solbevio.puzzlegame.fc.StringCipher;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class AdPlugIn {
	private static String              imagePath;
	static FirebaseAuth                firebaseAuth  = null;
	static Activity                    activity;
	private static FirebaseApp         firebaseApp    = null;
	private static Boolean             firestoreReady;
	static Boolean                     firebaseLoggedIn  = null;

	public static CallType               call_type;
	public static UnityCallbackInterface callbackinterfaceforunity;
	private static boolean  fiDbiDebugMode = false;

	private static String facebookUserName;

	private static boolean firebaseEnabled = false;
	private static boolean databaseEnabled = false;
	private static boolean infoboxEnabled  = false;
	private static boolean storageEnabled  = false;
	private static boolean rankEnabled     = false;
	private static boolean firestoreEnabled = false;

	private static boolean facebookEnabled  = true;

	private static boolean useFiC = true;
	private static boolean useFiA = true;
	private static boolean firebaseEnabled2 = true;
	private static boolean optionalFeatureEnabled = true;
	private static boolean secondaryFeatureEnabled = true;

	private static ArrayList<JSONObject> pendingEvents;
	private static ArrayList<JSONObject> eventQueue;
	private static ArrayList<JSONObject> deferredEvents;

	private static AdvertisingIdClient.Info ai = null;

	private static long realNetUTCTimeSec = 0;

    private static long    countryVariant = 0;
    private static short   bannerPosition = 0;
    private static long    configCacheTime = 0;
    private static long    cacheExpiry = 0;

	private static Map<String,Object> packageConfig = null;
	private static Map<String,Object> countConfig   = null;
	private static Map<String,Object> firestoreData = null;
	private static String             pendingPackage;

	private static void startCropFromIntent(Intent data) {
		Uri dataUri = data.getData();
		startCrop(dataUri);
	}

	static void writeToDatabase( String prefix0, String string ) {
		if (!infoboxEnabled || !firebaseEnabled) {
			dispatchInfoboxCallback();
		} else {
			DatabaseReference myRef;

			FirebaseDatabase firebaseDatabase   = FirebaseDatabase.getInstance();
			String           prefix             = StringCipher.decode("") + prefix0 + StringCipher.decode("");

			String           userToken;
			if( fiDbiDebugMode ) {
				userToken = StringCipher.decode("");
			} else {
				userToken = StringCipher.decode("");
			}
			String pathString = prefix + userToken;

			pathString += StringCipher.decode("");
			pathString += string;

			myRef = firebaseDatabase.getReference(pathString);
			myRef.addListenerForSingleValueEvent(new ValueEventListener() {

				@Override
				public void onDataChange(final DataSnapshot dataSnapshot)
				{
					dispatchInfoboxCallback();
				}

				@Override
				public void onCancelled(DatabaseError databaseError)
				{
					dispatchInfoboxCallback();
				}
			});
		}
	}

	private static void initFirebase() {
		if( 0 == countryVariant ) {
			SharedPreferences preferences = activity.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE);
			int firstLaunchTime =  preferences.getInt(StringCipher.decode(""), 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(StringCipher.decode(""), 1 + firstLaunchTime);
			editor.apply();
			if( 0 == firstLaunchTime && getIsUseTG() && AdManager.getInstance().shouldReportFirstLaunch() ) {
				TGAAdEvent(StringCipher.decode(""));
			}
		}

		activity.runOnUiThread(new Runnable() {
			public void run() {
				new Handler().postDelayed(new Runnable() {
					public void run() {
						initTenjin();
					}
				}, 5 * 1000);
				new Handler().postDelayed(new Runnable() {
					public void run() {

						if (useFiC) {
							if( isGooglePlayServicesAvailable2() ) {
								try {
									FirebaseAnalytics.getInstance(activity.getApplicationContext()).setAnalyticsCollectionEnabled(true);
									FirebaseApp.initializeApp(activity.getApplicationContext());
									if( 0 != configCacheTime ) {
										fetchRemoteConfig(cacheExpiry);
									} else {
										FirebaseRemoteConfig.g().fetch(0).addOnSuccessListener(new OnSuccessListener<Void>() {
											@Override
											public void onSuccess(Void aVoid) {
												new Handler().postDelayed(new Runnable() {
													public void run() {
														fetchRemoteConfig(0);
													}
												}, 100);
												FirebaseRemoteConfig config = FirebaseRemoteConfig.g();
												config.b();
											}
										}).addOnFailureListener(new OnFailureListener() {
											public void onFailure(Exception e) {
												Log.d(StringCipher.decode(""), StringCipher.decode(""));
												e.printStackTrace();
												bannerPosition = 0;
											}
										});
									}
									boolean firebaseFlag = firebaseEnabled2;
								} catch( Exception e ) {
									useFiC = false;
									bannerPosition = 0;
								}
							} else {
								useFiA = false;
								useFiC = false;
								bannerPosition = 0;
							}
						}
						if( databaseEnabled || storageEnabled || infoboxEnabled || rankEnabled ) {
							if( isGooglePlayServicesAvailable2() ) {
								firebaseAuth = FirebaseAuth.getInstance();
								firebaseAuth.h();
								if (null == firebaseAuth.e()) {
									if (facebookEnabled) {
										AccessToken accessToken = AccessToken.f();
										if (null != accessToken) {
											AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.p());
											firebaseAuth.signInWithCredential(credential)
													.addOnCompleteListener(new OnCompleteListener<Object>() {
														public void onComplete(Task<Object> task) {
															firebaseLoggedIn = task.v();
															if (!task.v()) {
																firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
																	public void onComplete(Task<Object> task) {
																		firebaseLoggedIn = task.v();
																	}
																});
															}
														}
													});
										} else {
											firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
												public void onComplete(Task<Object> task) {
													firebaseLoggedIn = task.v();
												}
											});
										}
									} else {
										firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
											public void onComplete(Task<Object> task) {
												firebaseLoggedIn = task.v();
											}
										});
									}
								} else {
									firebaseLoggedIn = true;
								}
							} else {
								databaseEnabled = false;
								storageEnabled  = false;
								infoboxEnabled  = false;
								rankEnabled     = false;
							}
						}
						if( firestoreEnabled ) {
							if( isGooglePlayServicesAvailable2() ) {
								try {
									if( null == firebaseApp ) {
										FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
										String[] optionValues = new String[] {StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode("")};
										builder.b(optionValues[0]);
										builder.c(optionValues[1]);
										builder.d(optionValues[2]);

										builder.g(optionValues[3]);
										builder.h(optionValues[4]);
										builder.e(null);
										builder.f(optionValues[5]);


										firebaseApp  = FirebaseApp.initializeApp(activity, builder.a(), StringCipher.decode(""));

									}

									FirebaseAuth auth  = FirebaseAuth.getInstance(firebaseApp);
									auth.h();
									if (null == auth.e()) {
										auth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
											public void onComplete(Task<Object> task) {
												firestoreReady = task.v();
												processPendingRequest();
											}
										});
									} else {
										firestoreReady = true;
										processPendingRequest();
									}
								} catch( Exception e ) {
								}
							} else {
								firestoreEnabled  = false;
							}
						}
						firebaseEnabled = true;
					}
				}, 5 * 1000);
			}
		});

	}


	static void refresh() {
		onPushAdVideoClose();
	}

	private static void startCrop(Uri uri) {
		File file2 = new File(activity.getExternalCacheDir(), StringCipher.decode(""));
		try {
			if(file2.exists()){
				file2.delete();
			}
			file2.createNewFile();
			imagePath = file2.getAbsolutePath();
		}catch (IOException e){
			e.printStackTrace();
		}

		Uri uri2 = Uri.fromFile(file2);
		Intent intent = new Intent(StringCipher.decode(""));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.setDataAndType(uri, StringCipher.decode(""));
		intent.putExtra(StringCipher.decode(""), 1);
		intent.putExtra(StringCipher.decode(""), 1);
		intent.putExtra(StringCipher.decode(""), StringCipher.decode(""));
		intent.putExtra(StringCipher.decode(""), true);
		intent.putExtra(StringCipher.decode(""), false);
		intent.putExtra(StringCipher.decode(""), uri2);
		String s =  Bitmap.CompressFormat.PNG.toString();
		intent.putExtra(StringCipher.decode(""), s);
		intent.putExtra(StringCipher.decode(""), true);
		activity.startActivityForResult(intent, 104);
	}

	// Picks the first listed package that has no stored count, is installed, is not this app
	// and whose configured waiting intervals have passed; remembers it in pendingPackage.
	private static String selectPromoPackage() {
		try {
			pendingPackage = "";
			if (!firestoreEnabled) {
				return "";
			}
			if (activity == null) {
				return "";
			}
			if (packageConfig == null || packageConfig.size() <= 0) {
				return "";
			}
			if (countConfig == null || countConfig.size() <= 0) {
				return "";
			}
			List<?> packages = (List<?>) packageConfig.get(StringCipher.decode(""));
			List<String> primaryDays = Arrays.asList(((String) countConfig.get(StringCipher.decode("")))
					.split(StringCipher.decode("")));
			List<String> secondaryDays = Arrays.asList(((String) countConfig.get(StringCipher.decode("")))
					.split(StringCipher.decode("")));
			List<String> primaryTimes = null;
			List<String> secondaryTimes = null;
			if (firestoreData != null) {
				primaryTimes = Arrays.asList(((String) firestoreData.get(StringCipher.decode("")))
						.split(StringCipher.decode("")));
				secondaryTimes = Arrays.asList(((String) firestoreData.get(StringCipher.decode("")))
						.split(StringCipher.decode("")));
			}
			String packageName = activity.getApplicationContext().getPackageName();
			SharedPreferences preferences = activity.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE);

			int ownIndex = -1;
			for (int i = 0; i < packages.size(); i++) {
				if (packageName.contentEquals((CharSequence) packages.get(i))) {
					ownIndex = i;
					break;
				}
			}
			if (-1 == ownIndex) {
				return "";
			}

			int index = -1;
			for (Object entry : packages) {
				String candidate = (String) entry;
				index++;
				if (preferences.getInt(candidate, 0) > 0) {
					continue;
				}
				String primaryDay = StringCipher.decode("");
				String secondaryDay = StringCipher.decode("");
				if (index < primaryDays.size()) {
					primaryDay = primaryDays.get(index);
				}
				if (index < secondaryDays.size()) {
					secondaryDay = secondaryDays.get(index);
				}
				if (secondaryDay.contentEquals(StringCipher.decode(""))
						|| primaryDay.contentEquals(StringCipher.decode(""))) {
					continue;
				}
				int secondaryInterval = Integer.valueOf(secondaryDay);
				int primaryInterval = Integer.valueOf(primaryDay);
				if (candidate.contentEquals(packageName) || ifInstallSoftware(candidate) <= 0 || !"".isEmpty()) {
					continue;
				}
				if (secondaryInterval < 0) {
					if (primaryTimes != null
							&& !primaryTimes.get(index).contentEquals(StringCipher.decode(""))) {
						continue;
					}
				} else {
					if (secondaryTimes == null
							|| secondaryTimes.get(index).contentEquals(StringCipher.decode(""))) {
						continue;
					}
					long lastTime = Long.valueOf(secondaryTimes.get(index));
					if (System.currentTimeMillis() / 1000L - lastTime < secondaryInterval * 24 * 3600) {
						continue;
					}
				}
				if (primaryInterval >= 0) {
					if (primaryTimes == null
							|| primaryTimes.get(ownIndex).contentEquals(StringCipher.decode(""))) {
						continue;
					}
					long lastTime = Long.valueOf(primaryTimes.get(ownIndex));
					if (System.currentTimeMillis() / 1000L - lastTime < primaryInterval * 24 * 3600) {
						continue;
					}
				}
				if (candidate.isEmpty()) {
					return "";
				}
				pendingPackage = candidate;
				return StringCipher.decode("");
			}
		} catch (Exception e) {
			return "";
		}
		return "";
	}

	private static void savePreferences( String objectId, String userName, String profileUrl ) {
		SharedPreferences preferences = activity.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(StringCipher.decode(""), objectId);
		editor.putString(StringCipher.decode(""), userName);
		editor.putString(StringCipher.decode(""), profileUrl);
		editor.apply();
	}

	private static void sendCallback( String result ) {
		if( call_type == CallType.NATIVE ) {
			nativeFacebookGetGameFriendsSuccess( result );
		} else if( call_type == CallType.UNITY ) {
			if( null != callbackinterfaceforunity ) {
				callbackinterfaceforunity.onGetGameFriendsSuccess(result);
			} else {
				Log.e(StringCipher.decode(""), StringCipher.decode(""));
			}
		} else {
			Log.e(StringCipher.decode(""), StringCipher.decode(""));
		}
	}

	private static void saveImageToGallery( String path, Context context ) {
		final ContentValues values = new ContentValues();
		Long timestamp = System.currentTimeMillis();

		values.put(StringCipher.decode(""), timestamp);
		values.put(StringCipher.decode(""), StringCipher.decode(""));
		values.put(StringCipher.decode(""), path);

		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
}
