package com.calvonia.adplugin;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import androidx.core.content.FileProvider;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn 
{
    private static FirebaseApp firebaseApp = null;

    private static String bannerIdsOverride;
    private static String adNetwork;
    private static String adUnit;
    private static short bannerPosition = 0;
	private static String thinkingAppId;
    private static boolean storageEnabled = false;
    private static boolean firestoreEnabled = false;
    private static Boolean firestoreReady;
	private static boolean appWallEnabled = true;
	private static boolean tgaEnabled = true;
	private static boolean facebookInitialized = false;
	private static boolean yandexEnabled = true;
    private static String facebookUserName;
    private static String facebookUserId;
    private static boolean firebaseEnabled = false;
	private static boolean analyticsEnabled = false;
	private static boolean useFiC = true;
    private static int pendingStatus;
    private static int loginState = 0;
    private static Lock eventLock2 = null;
    
    private static String cachedKey;

    static Activity activity;
    public static CallMode call_type;
    
    public static UnityCallback callbackinterfaceforunity;
    public static JsCallback callbackinterfaceforjs;
    
    public static Map<String, String> jssubscribemap;


	public static void TGAEvent(String event_name, String event_params) {
		Boolean open_if_dy = ((event_name.toLowerCase().contentEquals(StringDecoder.decode("")) || event_name.toLowerCase().contentEquals(StringDecoder.decode("")))  && !activity.getResources().getConfiguration().locale.getCountry().contentEquals(StringDecoder.decode(""))) ? true : false;
		if(tgaEnabled && (open_if_dy || isCountryAllowed())) {
			try {
				if(event_params != null && !event_params.isEmpty()) {
					JSONObject js = new JSONObject(event_params);
					ThinkingAnalyticsSDK.sharedInstance(activity, thinkingAppId).track(event_name, js);
				}
				else {
					JSONObject js = new JSONObject();
					ThinkingAnalyticsSDK.sharedInstance(activity, thinkingAppId).track(event_name, js);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static void YAMAddUserProfile(String userProfileJson) {
    	if(yandexEnabled) {
			try {
				UserProfile.Builder builder = UserProfile.newBuilder();
				JSONObject user = new JSONObject(userProfileJson);


				Iterator<String> keys = user.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					Object value = user.get(key);

					if (value instanceof Integer) {
						builder.apply(Attribute.customNumber(key).withValue((Integer) value));
					} else if (value instanceof Float) {
						builder.apply(Attribute.customNumber(key).withValue((Float) value));
					} else if (value instanceof Double) {
						builder.apply(Attribute.customNumber(key).withValue((Double) value));
					} else {
						Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
					}
				}

				UserProfile profile = builder.build();
				YandexMetrica.setUserProfileID(getDeviceUuid());
				YandexMetrica.reportUserProfile(profile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public static void YAMEvent(String key, String value) {
    	if(yandexEnabled) {
    		YandexMetrica.reportEvent(key, value);
    	}
	}

    private static void loadSavedPrefs() {
        if (activity == null) {
            return;
        }

        if (useFiC) {
            SharedPreferences adplugin_prefs = activity.getSharedPreferences(StringDecoder.decode(""), /*MODE_PRIVATE*/0);

            bannerIdsOverride = adplugin_prefs.getString(StringDecoder.decode(""), "");
            adNetwork = adplugin_prefs.getString(StringDecoder.decode(""), "");
            adUnit = adplugin_prefs.getString(StringDecoder.decode(""), "");
        }
    }


    private static boolean hasAppOpPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
        ApplicationInfo appInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        final int mode;
        try {
            // the app-op check is looked up by reflection
            Class aomClass = Class.forName(AppOpsManager.class.getName());
            Method checkOp = aomClass.getMethod(StringDecoder.decode(""), int.class, int.class, String.class);
            Field opField = aomClass.getDeclaredField(StringDecoder.decode(""));
            final int value = opField.getInt(Integer.class);
            mode = (Integer) checkOp.invoke(appOps, value, appInfo.uid, packageName); //MODE_ALLOWED == 0
        } catch (Exception e) {
            return false;
        }
        return (mode == 0);
    }

    private static void shareWithChooser(String title, String message, String imgUrl, String GameName, String fileName)
    {
        if (activity == null)
        {
            return;
        }

        List<Intent> targetedShareIntents = null;

        try
        {
            Intent share = new Intent(StringDecoder.decode(""));
            share.setType(StringDecoder.decode(""));

            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(share, 0);
            targetedShareIntents = new ArrayList<Intent>();
            for (ResolveInfo resolveInfo : resInfo)
            {
                Intent targetedShare = new Intent(StringDecoder.decode(""));
                targetedShare.setType(StringDecoder.decode(""));
                ActivityInfo activityInfo = resolveInfo.activityInfo;

                if (activityInfo.packageName.contains(title) || activityInfo.name.contains(title)
                        || activityInfo.packageName.contains(title.toLowerCase()) || activityInfo.name.contains(title.toLowerCase())
                        || activityInfo.packageName.contains(title.toUpperCase()) || activityInfo.name.contains(title.toUpperCase()))
                {
                    if(imgUrl!=null && !imgUrl.equals(""))
                    {
                        //convert image into same kind of image
                        Bitmap input = BitmapFactory.decodeFile(imgUrl);

                        Bitmap output = Bitmap.createScaledBitmap(input, input.getWidth()/1, input.getHeight()/1, true);

                        //save this new image with targetted format
                        File sdCardDirectory = Environment.getExternalStorageDirectory();
                        File dir = new File(sdCardDirectory.getAbsolutePath()+StringDecoder.decode(""));
                        dir.mkdirs();
                        String filename = fileName + StringDecoder.decode("");
                        File outFile = new File(dir, filename);
                        FileOutputStream outStream = new FileOutputStream(outFile);
                        output.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                        outStream.flush();
                        outStream.close();

                        if (outFile.exists() && outFile.isFile())
                        {
                            Uri uri;

                            if (Build.VERSION.SDK_INT < 24) {
                                uri = Uri.fromFile(outFile);

                            } else {
                                uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + StringDecoder.decode(""), outFile);
                            }

                            targetedShare.setType(StringDecoder.decode(""));
                            targetedShare.putExtra(StringDecoder.decode(""), uri);
                        }
                    }
                    else
                    {
                        targetedShare.setType(StringDecoder.decode(""));
                    }

                    targetedShareIntents.add(targetedShare);
                    targetedShare.setPackage(activityInfo.packageName);

                    String formatString = StringDecoder.decode("");
                    String shareGameMessageString;
                    try {
                        shareGameMessageString = String.format(formatString, GameName);
                    } catch (Exception e) {
                    	shareApp(message, imgUrl, GameName, fileName);
                    	return;
                    }

                    try {
		                targetedShare.putExtra(StringDecoder.decode(""), message + shareGameMessageString);
		                targetedShare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                activity.startActivity(Intent.createChooser(targetedShare, StringDecoder.decode("")));
                    } catch (Exception e) {
                    	shareApp(message, imgUrl, GameName, fileName);
                    	return;
                    }

                    break;
                }
            }

            if (targetedShareIntents.isEmpty())
            {
                shareApp(message, imgUrl, GameName, fileName);
            }
        }
        catch (Exception e)
        {
        	shareApp(message, imgUrl, GameName, fileName);
        }
    }

    private static void fetchRemoteConfig(long cache_life) {
        if (FirebaseRemoteConfig.getInstance().getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cache_life = 0;
        }

        FirebaseRemoteConfig.getInstance().fetch(cache_life)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));

                        FirebaseRemoteConfig.getInstance().activateFetched();

						bannerPosition = 1;
						saveConfigToPrefs();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        e.printStackTrace();
                        bannerPosition = 0;
                    }
                });
    }

    static void dispatchInfoboxCallback() {
        if (AdPlugIn.call_type == CallMode.NATIVE) {
            AdPlugIn.nativefirebaseInfoboxGetUpdateFailed();
        }
        else if (AdPlugIn.call_type == CallMode.UNITY) {

            if (AdPlugIn.callbackinterfaceforunity != null) {
                AdPlugIn.callbackinterfaceforunity.onInfoboxUpdate();

            }
            else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        else if (AdPlugIn.call_type == CallMode.JS) {

            if (AdPlugIn.callbackinterfaceforjs != null && AdPlugIn.jssubscribemap != null) {
                String subscribestring = AdPlugIn.jssubscribemap.get(StringDecoder.decode(""));

                if (subscribestring != null) {
                    AdPlugIn.callbackinterfaceforjs.onSubscribe(subscribestring);
                }
                else {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    static void dispatchStringCallback(String ret) {
        if (ret.startsWith(StringDecoder.decode(""))) {
            ret = ret.replace(StringDecoder.decode(""), "");
        }

        if (AdPlugIn.call_type == CallMode.NATIVE) {
            AdPlugIn.nativefirebaseGetScoresFailed(ret);
        }
        else if (AdPlugIn.call_type == CallMode.UNITY) {

            if (AdPlugIn.callbackinterfaceforunity != null) {
                AdPlugIn.callbackinterfaceforunity.onStringResult(ret);

            }
            else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void writeFirestoreDocument(String collectionPath, String documentId, Map<String, Object> data) {
        try {
            if (!firestoreEnabled || !firestoreReady || firebaseApp == null ||
                    collectionPath == null || collectionPath.isEmpty() ||
                    documentId == null || documentId.isEmpty() ||
                    data == null || data.size() <= 0) {
                return;
            }

            String documentPath = collectionPath + StringDecoder.decode("") + documentId;
            FirebaseFirestore firestore = FirebaseFirestore.getInstance(firebaseApp);
            firestore.document(documentPath)
                    .set(data)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
        } catch (Exception e) {
        }
    }

    static void dispatchIntCallback(int ret) {
        if (AdPlugIn.call_type == CallMode.NATIVE) {
        	AdPlugIn.nativefirebaseIsNeedDownloadFile(ret);
        }
        else if (AdPlugIn.call_type == CallMode.UNITY) {

            if (AdPlugIn.callbackinterfaceforunity != null) {
                AdPlugIn.callbackinterfaceforunity.onIntResult(ret);

            }
            else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
    
    static void uploadFileToStorage(String fileName, String file_full_local_path_url, String metas) {
    	if(!storageEnabled || getValueByType().isEmpty() || metas.isEmpty() || !firebaseEnabled) {
            if (1 == loginState && AdPlugIn.isFacebookAlreadyLogin() != 0) { // FB already login
                if (facebookUserId.isEmpty()
                ) {
                    AdPlugIn.fetchFacebookUser();
                }
            }

        	AdPlugIn.notifyMetaDataFailed();
    		return;
    	}

        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        Uri file = Uri.fromFile(new File(file_full_local_path_url));
        storageRef.child(fileName+StringDecoder.decode("")+getValueByType()+StringDecoder.decode("")+file.getLastPathSegment()).getMetadata()
                .addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
                    
                	@Override
                    public void onSuccess(StorageMetadata taskSnapshot) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    	
                        try {
							JSONObject js_dst = new JSONObject();
							
							JSONObject js_ori = new JSONObject(metas);
							Iterator<String> iterator = js_ori.keys();
							while (iterator.hasNext()) {
								String key = iterator.next();
								if(taskSnapshot.getCustomMetadata(key) != null)
								{
									js_dst.put(key, taskSnapshot.getCustomMetadata(key));
								}
								else
								{
									js_dst.put(key, String.valueOf(0));
								}
							}

                            AdPlugIn.notifyMetaDataSuccess(js_dst.toString());
                            
		                } catch (JSONException e) {
		                    e.printStackTrace();
		                    AdPlugIn.notifyMetaDataFailed();
		                }  
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                    	String msg = exception.getMessage();
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("")+msg);

                        int code = ((StorageException)exception).getErrorCode();
                        
                        // object not found: every key is reported as 0
                        if(code == -13010)
                        {
                        	try {
    							JSONObject js_dst = new JSONObject();
    							
    							JSONObject js_ori = new JSONObject(metas);
    							Iterator<String> iterator = js_ori.keys();
    							while (iterator.hasNext()) {
    								String key = iterator.next();
    								js_dst.put(key, String.valueOf(0));
    							}
    							
                                AdPlugIn.notifyMetaDataSuccess(js_dst.toString());
                                
    		                } catch (JSONException e) {
    		                    e.printStackTrace();
    		                    AdPlugIn.notifyMetaDataFailed();
    		                }  
                        }
                        else
                        {
                        	AdPlugIn.notifyMetaDataFailed();
                        }
                    }
                });        
    }

}
