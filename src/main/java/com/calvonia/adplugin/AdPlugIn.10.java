package com.calvonia.adplugin;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solbevio.puzzlegame.fc.StringDecoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn {

	private static String facebookUserName;
	private static String facebookUserId;

    static Activity activity;

    private static long firstLaunchTime;
	private static boolean useFiC=true; //use Firebase Config
	private static int loginState;
	private static boolean databaseEnabled=false;
	private static boolean rankEnabled=false;
	private static boolean storageEnabled=false;
	private static boolean infoboxEnabled=false;

	private static String advertisingId;
	private static Date cachedDate=null;
	private static Boolean fetchNeeded = true;

	static Boolean firebaseLoggedIn;
	static FirebaseAuth firebaseAuth;
	
	private static long configCacheTime=0;
	private static String  cachedUserId;
	private static short 	bannerPosition=0;
	private static String cachedConfigA;
	private static String cachedConfigB;

	private static String advertisingId2;
	private static String appVersion;
	private static Boolean firestoreReady=null;

	private static boolean adsEnabled=true;
	private static boolean bannerEnabled=true;
	private static boolean debugEnabled;
	private static boolean facebookEnabled = true;
	private static boolean facebookInitialized2=false;
	private static boolean firebaseEnabled;
	private static boolean gameAnalyticsEnabled;

	public static String getEmailBody () {
		String txtEmail="";
		txtEmail += StringDecoder.decode("");
		txtEmail += StringDecoder.decode("");
		try {
			PackageInfo pInfo = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0);

			txtEmail += StringDecoder.decode("");
			txtEmail += pInfo.versionName;
			txtEmail += StringDecoder.decode("");
			txtEmail += pInfo.versionCode;

			txtEmail += StringDecoder.decode("");
			txtEmail += StringDecoder.decode("");
			txtEmail += "\r\n";
		} catch (Exception e) {
			e.printStackTrace();
		}

		AdvertisingIdClient.Info adInfo = getAdvertisInfo();
		if (null != adInfo) {
			txtEmail += StringDecoder.decode("");
			txtEmail += adInfo.getId();
		}

		txtEmail += StringDecoder.decode("");
		txtEmail += Build.VERSION.RELEASE;

		txtEmail += StringDecoder.decode("");
		txtEmail += Build.VERSION.SDK_INT;

		txtEmail += StringDecoder.decode("");
		txtEmail += Build.CPU_ABI;
		txtEmail += "\r\n";

		txtEmail += StringDecoder.decode("");
		txtEmail += tgaMainDistinctid();
		txtEmail += "\r\n";

		txtEmail += StringDecoder.decode("");
		txtEmail += Build.BRAND;
		txtEmail += " ";
		txtEmail += Build.MODEL;
		txtEmail += "\r\n";

		txtEmail += StringDecoder.decode("");
		txtEmail += TimeZone.getDefault().getDisplayName(false,
				TimeZone.LONG);
		txtEmail += " ";
		txtEmail += TimeZone.getDefault().getDisplayName(true,
				TimeZone.SHORT);
		txtEmail += "\r\n";

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();

		display.getSize(size);

		txtEmail += StringDecoder.decode("");
		txtEmail += size.x;
		txtEmail += StringDecoder.decode("");
		txtEmail += size.y;
		txtEmail += "\r\n";

		txtEmail += StringDecoder.decode("");
		txtEmail += Locale.getDefault().getDisplayLanguage();
		txtEmail += " ";
		txtEmail += Locale.getDefault().getCountry();
		txtEmail += "\r\n";
		// 可用内存／总内存
		txtEmail +=StringDecoder.decode("");
		txtEmail +=getAvailMemory();
		txtEmail +=StringDecoder.decode("");
		txtEmail +=getTotaoMemory();
		txtEmail +=StringDecoder.decode("");
		return txtEmail;
	}

    public static void getFacebookFriendsImage(String arrUserIDs) {
		if(facebookEnabled && facebookInitialized2) {
			ProfilePictureFetcher fetcher= new ProfilePictureFetcher();
			fetcher.setActivity(activity);
			fetcher.loadProfilePicture(arrUserIDs,true);
		}
	}
	public static void getFacebookFriendsScore() {
		if(facebookEnabled && facebookInitialized2){
			final String leader = getMetaDataString(StringDecoder.decode(""),"");
			String parameters = StringDecoder.decode("")+leader+StringDecoder.decode("");
			requestFacebookGraph(parameters);
		}
	}
	public static void getFacebookUserGameFriends(){
	
		if (facebookEnabled && facebookInitialized2 && !facebookUserId.isEmpty()) {

			new GraphRequest(
					AccessToken.f(),
					StringDecoder.decode("")+facebookUserId+StringDecoder.decode(""),
					null,
					HttpMethod.GET,
					new GraphRequest.Callback() {
						@Override
						public void onCompleted(GraphResponse response) {
							if (null==response.g()) {
								sendCallback(response.h().toString());
							} else {
								onFacebookGameFriendsFailed();
							}
						}
					}
			).i();
		}
		else {
			onFacebookGameFriendsFailed();
		}
	}
    public static String getFacebookUserID() {
        return facebookUserId;
    }
    public static String getFacebookUserName() {
        return facebookUserName;
    }
	public static String getFireBaseDBData(final String gameid) {
		if(databaseEnabled && firebaseEnabled) {
			if(firebaseLoggedIn) {
					Date date = new Date();
					SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(""));
					String dstr = df.format(date);
					// the cached data is only reused on the day it was fetched
					Boolean cacheValid = true;

					if (null != cachedDate) {
						String cachedStr = df.format(cachedDate);
						if (!cachedStr.equalsIgnoreCase(dstr)) {
							fetchNeeded = true;
							cacheValid = false;
						}
					}
					else {
						cacheValid = false;
					}
					if (!advertisingId.isEmpty() && cacheValid) {
						return advertisingId;
					}
					if (fetchNeeded) {
						fetchNeeded = false;
						new Thread() {
							@Override
							public void run() {
								HttpURLConnection connection = null;
								ByteArrayOutputStream ostr = null;
								String stringUrl = gameid;
								try {
									//Create connection
									URL url = new URL(stringUrl);
									connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
									//Get Response
									ostr = new ByteArrayOutputStream();
									byte[] buffer = new byte[1024];
									while (true) {
										int sz = connection.getInputStream().read(buffer);
										if (sz == -1) {
											break;
										}
										else {
											ostr.write(buffer, 0, sz);
										}
									}
									advertisingId = ostr.toString(StringDecoder.decode(""));
									cachedDate = new Date();
								} catch (Exception e) {
									fetchNeeded = true;
									e.printStackTrace();
								} finally {
									try{
										if(null!=ostr) { ostr.close();}
									}
									catch (IOException e) {
										e.printStackTrace();
									}
									if (connection != null) {
										// shut down the connection
										connection.disconnect();
									}
								}
							}
						}.start();
					}
			}
			else {
				firebaseAuth = FirebaseAuth.getInstance();
				firebaseAuth.h();
				if(null == firebaseAuth.e()) {
					if(facebookEnabled && facebookInitialized2) {
						AccessToken facebookToken = AccessToken.f();
						if(null != facebookToken){
							firebaseAuth.signInWithCredential(FacebookAuthProvider
									.getCredential(facebookToken.p()))
									.addOnCompleteListener(new OnCompleteListener<Object>() {
										@Override
										public void onComplete(Task<Object> task) {
											firebaseLoggedIn = task.v();
											if(!task.v()){
												firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
													@Override
													public void onComplete(Task<Object> task) {
														firebaseLoggedIn = task.v();
													}
												});
											}
										}
									});
						}
						else {
							firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Task<Object> task) {
									firebaseLoggedIn = task.v();
								}
							});

						}
					}
					else {
						firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.v();
							}
						});
					}

				}
				else {
					firebaseLoggedIn = true;
				}
			}
		}
		return "";
	}
	public static void getFireBaseInfoboxUpdate(final String urlPath, final String jdata) {

		if(infoboxEnabled && firebaseEnabled) {
			if(firebaseLoggedIn) {
				writeToDatabase(urlPath, jdata);
			}
			else {
				firebaseAuth = FirebaseAuth.getInstance();
				firebaseAuth.h();
				if(null == firebaseAuth.e()) {
					if(facebookEnabled && facebookInitialized2) {
						AccessToken facebookToken = AccessToken.f();
						if(null != facebookToken){
							firebaseAuth.signInWithCredential(FacebookAuthProvider
									.getCredential(facebookToken.p()))
									.addOnCompleteListener(new InfoboxUpdateListener(urlPath,jdata));
						}
						else {
							firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Task<Object> task) {
									firebaseLoggedIn = task.v();
									if(firebaseLoggedIn) {
										writeToDatabase(urlPath, jdata);
									}
									else {
										dispatchInfoboxCallback();
									}
								}
							});

						}
					}
					else {
						firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.v();
								if(firebaseLoggedIn) {
									writeToDatabase(urlPath, jdata);
								}
								else {
									dispatchInfoboxCallback();
								}
							}
						});
					}

				}
				else {
					firebaseLoggedIn = true;
					writeToDatabase(urlPath, jdata);
				}
			}
		}
		else {
			dispatchInfoboxCallback();
		}
	}
	public static void getFireBaseInfoboxVersion(final String urlPath) {
		if(infoboxEnabled && firebaseEnabled) {
			if(firebaseLoggedIn) {
				queryDatabase(urlPath);
			}
			else {
				firebaseAuth = FirebaseAuth.getInstance();
				firebaseAuth.h();
				if(null == firebaseAuth.e()) {
					if(facebookEnabled && facebookInitialized2) {
						AccessToken facebookToken = AccessToken.f();
						if(null != facebookToken){
							firebaseAuth.signInWithCredential(FacebookAuthProvider
									.getCredential(facebookToken.p()))
									.addOnCompleteListener(new OnCompleteListener<Object>() {
										@Override
										public void onComplete(Task<Object> task) {
											firebaseLoggedIn = task.v();
											if(firebaseLoggedIn){
												queryDatabase(urlPath);
											}
											else {
												firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
													@Override
													public void onComplete(Task<Object> task) {
														firebaseLoggedIn = task.v();
														if(firebaseLoggedIn) {
															queryDatabase(urlPath);
														}
														else {
															notifyInfoboxNeedUpdate(0);
														}
													}
												});
											}
										}
									});
						}
						else {
							firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Task<Object> task) {
									firebaseLoggedIn = task.v();
									if(firebaseLoggedIn) {
										queryDatabase(urlPath);
									}
									else {
										notifyInfoboxNeedUpdate(0);
									}
								}
							});
						}
					}
					else {
						firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.v();
								if(firebaseLoggedIn) {
									queryDatabase(urlPath);
								}
								else {
									notifyInfoboxNeedUpdate(0);
								}
							}
						});
					}

				}
				else {
					firebaseLoggedIn = true;
					queryDatabase(urlPath);
				}
			}
		}
		else {
			notifyInfoboxNeedUpdate(0);
		}
	}
	public static void getFireBaseScoreByFBUserID(final String fbid,final String score){
        loginAndShare(fbid,StringDecoder.decode("")+score);
    }
	public static void getFireBaseScores(final String urlPath) {
		if(databaseEnabled && firebaseEnabled) {
			if (firebaseLoggedIn) {
				queryDatabase2(urlPath);
			} else {
				firebaseAuth = FirebaseAuth.getInstance();
				firebaseAuth.h();
				if (null == firebaseAuth.e()) {
					if (facebookEnabled && facebookInitialized2) {
						AccessToken facebookToken = AccessToken.f();
						if (null != facebookToken) {
							firebaseAuth.signInWithCredential(FacebookAuthProvider
									.getCredential(facebookToken.p()))
									.addOnCompleteListener(new OnCompleteListener<Object>() {
										@Override
										public void onComplete(Task<Object> task) {
											firebaseLoggedIn = task.v();
											if (firebaseLoggedIn) {
												queryDatabase2(urlPath);
											} else {
												firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
													@Override
													public void onComplete(Task<Object> task) {
														firebaseLoggedIn = task.v();
														if (firebaseLoggedIn) {
															queryDatabase2(urlPath);
														} else {
															dispatchStringCallback("");
														}
													}
												});
											}
										}
									});
						} else {
							firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Task<Object> task) {
									firebaseLoggedIn = task.v();
									if (firebaseLoggedIn) {
										queryDatabase2(urlPath);
									} else {
										dispatchStringCallback("");
									}
								}
							});
						}
					} else {
						firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.v();
								if (firebaseLoggedIn) {
									queryDatabase2(urlPath);
								} else {
									dispatchStringCallback("");
								}
							}
						});
					}

				} else {
					firebaseLoggedIn = true;
					queryDatabase2(urlPath);
				}
			}
		}
		else {
			dispatchStringCallback("");
		}
	}
	public static void getFirebaseMetaData(final String filename,final String gamename, final String jdata) {
	if(!storageEnabled || getValueByType().isEmpty() || (jdata.isEmpty()) || !firebaseEnabled) {
		if(1 == loginState && 0!=isFacebookAlreadyLogin() && facebookUserId.isEmpty()) {
			fetchFacebookUser();
		}

		notifyMetaDataFailed();
		return;
	}
		try {
			new JSONObject(jdata);
		} catch (JSONException e) {
			e.printStackTrace();
			notifyMetaDataFailed();
			return;
		}
		if (firebaseLoggedIn) {
			uploadFileToStorage(filename,gamename,jdata);
		}
		else {
			firebaseAuth = FirebaseAuth.getInstance();
			firebaseAuth.h();
			if (null == firebaseAuth.e()) {
				if(facebookEnabled && facebookInitialized2) {
					AccessToken facebookToken = AccessToken.f();
					if(null != facebookToken){
						firebaseAuth.signInWithCredential(FacebookAuthProvider
								.getCredential(facebookToken.p()))
								.addOnCompleteListener(new MetaDataListener(filename,gamename,jdata));
					}
					else {
						firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.v();
								if (firebaseLoggedIn) {
									uploadFileToStorage(filename,gamename,jdata);
								} else {
									notifyMetaDataFailed();
								}
							}
						});

					}
				}
				else {
					firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
						@Override
						public void onComplete(Task<Object> task) {
							firebaseLoggedIn = task.v();
							if (firebaseLoggedIn) {
								uploadFileToStorage(filename,gamename,jdata);
							} else {
								notifyMetaDataFailed();
							}
						}
					});
				}

			} else {
				firebaseLoggedIn = true;
				uploadFileToStorage(filename,gamename,jdata);
			}
		}
	}
	public static String getFirebaseRankID() {
		if(!databaseEnabled && !rankEnabled) {
			return "";
		}
		if(0 != isFacebookAlreadyLogin() && facebookUserId.isEmpty()) {
			fetchFacebookUser();
		}
		String terminal="";
		if(0!=isFacebookAlreadyLogin() && !facebookUserId.isEmpty()){
			terminal = StringDecoder.decode("")+facebookUserId;
			return  terminal;
		}
		else {
			if(!advertisingId2.isEmpty()) {
				terminal = StringDecoder.decode("")+ advertisingId2;
			}
			else {
				terminal = StringDecoder.decode("")+ getDeviceUuid();
			}
			return  terminal;
		}
	}
	public static String  getFirebaseTestGroupID() {
		if (null!=cachedConfigB && cachedConfigB.length() > 0) {
			final String parts[] = cachedConfigB.split(StringDecoder.decode(""));
			if(0<parts.length) {
				return  parts[0];
			}
		}
		return  "";
	}
	public static String  getFirebaseTestTestID() {
		if (null!=cachedConfigB && cachedConfigB.length() > 0) {
			final String parts[] = cachedConfigB.split(StringDecoder.decode(""));
			if(1<parts.length) {
				return  parts[1];
			}
		}
		return  "";
	}
	public static String  getFirebaseTestVaule1(int uid){
		if (null!=cachedConfigA && cachedConfigA.length() > 0) {
			if(uid<1) return "";
			int idx = (uid-1)*2;
			final String parts[] = cachedConfigA.split(StringDecoder.decode(""));
			if(idx<parts.length) {
				return  parts[idx];
			}
		}
		return  "";
	}
	public static String  getFirebaseTestVaule2(int uid){
		if (null!=cachedConfigA && cachedConfigA.length() > 0) {
			if(uid<1) return "";
			int idx = (uid-1)*2+1;
			final String parts[] = cachedConfigA.split(StringDecoder.decode(""));
			if(idx<parts.length) {
				return  parts[idx];
			}
		}
		return  "";
	}

    public static long getFirstTimeSec() {
        return firstLaunchTime;
    }
	public static long getFrieBaseCfgLong(String key){
		try {
			if(useFiC && firebaseEnabled) {
				if(0L==configCacheTime) {
					if (1 == bannerPosition) {
						return FirebaseRemoteConfig.g().getLong(key);
					}
				}
				else {
					return FirebaseRemoteConfig.g().getLong(key);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return 0;
		}

		return 0;
	}
	public static String  getFrieBaseCfgString(String key){
		try {
			if(useFiC && firebaseEnabled) {
				if(0L==configCacheTime) {
					if (1 == bannerPosition) {
						return FirebaseRemoteConfig.g().getString(key);
					}
				}
				else {
					return FirebaseRemoteConfig.g().getString(key);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return "";
		}

		return "";
	}
	public static String getGCUID() {
		return cachedUserId;
	}
	public static void getGameCenterPlayerCenteredScores(String gameid) {
		GamesManager.getInstance().loadCenteredScores(gameid);
    }
	public static void getGameCenterTopScores(String gameid) {
		GamesManager.getInstance().loadTopScores(gameid);
	}
	public static long getGameanalyticsCfgLong(String key) {
		if(gameAnalyticsEnabled && GameAnalytics.isCommandCenterReady()) {
			try {
				String retValue = GameAnalytics.getCommandCenterValueAsString(key,StringDecoder.decode(""));
				return  Long.valueOf(Long.parseLong(retValue));
			}catch (Exception e) {
				return 0;
			}
		}
		return  0;

    }
}
