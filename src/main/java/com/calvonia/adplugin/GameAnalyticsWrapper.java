/*
 * Forwards game events to the GameAnalytics SDK through one shared instance. The keys stored by
 * setGameKeyAndSecret are read only by initialize, so they must be set before initialize runs, or
 * null keys are passed to the SDK. Design events are always sent with the value 1.0. The
 * parameterized variants fold each name and value into the event id string and send one SDK event
 * per pair. Progression events report start, complete or fail for a single progression string.
 */
package com.calvonia.adplugin;

import android.app.Activity;

import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GameAnalytics;
import com.solbevio.puzzlegame.fc.StringDecoder;

import java.util.Map;
import java.util.TreeMap;

public class GameAnalyticsWrapper {
	private static GameAnalyticsWrapper instance = null;
	private String gameKey;
	private String secretKey;
	
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static GameAnalyticsWrapper getInstance() {
		if (instance == null) {
			instance = new GameAnalyticsWrapper();
		}
		return instance;
	}
	
	public void initialize(Activity activity) {
		GameAnalytics.initializeWithGameKey(activity, gameKey, secretKey);
	}
	
	public void addDesignEvent(String event) {
		GameAnalytics.addDesignEventWithEventId(event, 1.0);
	}
	
	/**
	 * Only dummy1 reaches the SDK; dummy2 is not used.
	 */
	public void addProgressionFailEvent(String dummy1, String dummy2) {
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Fail, dummy1);
	}
	
	public void addDesignEventWithParams(String event, String key, String value) {
		Map<String, String> params = new TreeMap<String, String>();
		params.put(key, value);
		// The parameter is carried only inside the event id string, as event, key and value joined
		// by fixed separators.
		GameAnalytics.addDesignEventWithEventId(event + StringDecoder.decode("") + key + StringDecoder.decode("") + value, 1.0);
	}
	
	/**
	 * Sends two separate design events, one for each name/value pair, and both ids begin with the
	 * same event string.
	 */
	public void addDesignEventWithTwoParams(String event, String paramName1, String paramValue1, String paramName2, String paramValue2) {
		Map<String, String> params = new TreeMap<String, String>();
		params.put(paramName1, paramValue1);
		params.put(paramName2, paramValue2);
		GameAnalytics.addDesignEventWithEventId(event + StringDecoder.decode("") + paramName1 + StringDecoder.decode("") + paramValue1, 1.0);
		GameAnalytics.addDesignEventWithEventId(event + StringDecoder.decode("") + paramName2 + StringDecoder.decode("") + paramValue2, 1.0);
	}
	
	public void addProgressionStartEvent(String dummy) {
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Start, dummy);
	}
	
	/**
	 * Only stores the keys; nothing reaches the SDK until initialize is called.
	 */
	public void setGameKeyAndSecret(String newGameKey, String newSecretKey) {
		gameKey = newGameKey;
		secretKey = newSecretKey;
	}
	
	public void addProgressionCompleteEvent(String dummy) {
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Complete, dummy);
	}
	
	public void configureBuild(String build) {
		GameAnalytics.configureBuild(build);
	}
	
	public void logCountEvent(String event, int value) {
		
	}
	
	public void logValueEvent(String event, int value) {
		
	}
}
