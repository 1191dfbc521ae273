/*
 * Wraps the Open Measurement SDK through a single, lazily made instance. That instance activates
 * the SDK, keeps a partner identity and the measurement script, builds sessions for HTML web views
 * and for native video views, fires impression and playback events, and injects the script into ad
 * HTML. activate must come first: partner and omScript are only set there, and both session
 * builders return null while the SDK is inactive. Several methods catch SDK exceptions and log or
 * print them instead of throwing.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.brandio.ads.Controller;
import com.brandio.ads.ads.components.VideoPlayer;
import com.brandio.ads.exceptions.ErrorLevel;
import com.iab.omid.library.displayio.Omid;
import com.iab.omid.library.displayio.ScriptInjector;
import com.iab.omid.library.displayio.adsession.AdEvents;
import com.iab.omid.library.displayio.adsession.AdSession;
import com.iab.omid.library.displayio.adsession.AdSessionConfiguration;
import com.iab.omid.library.displayio.adsession.AdSessionContext;
import com.iab.omid.library.displayio.adsession.CreativeType;
import com.iab.omid.library.displayio.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.displayio.adsession.ImpressionType;
import com.iab.omid.library.displayio.adsession.Owner;
import com.iab.omid.library.displayio.adsession.Partner;
import com.iab.omid.library.displayio.adsession.VerificationScriptResource;
import com.iab.omid.library.displayio.adsession.media.MediaEvents;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import streams.StreamUtil;

public class OmSdkManager {
  /**
   * Created on the first getInstance call.
   */
  private static OmSdkManager instance = null;
  public Partner partner;
  /**
   * Script text read by activate; injectScript and startVideoSession pass it to the SDK.
   */
  private String omScript;

  private OmSdkManager() {
  }

  private AdSessionContext createContext(WebView webView) {
    // HTML context tying partner to the given web view.
    AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(partner, webView, "", null);
    return context;
  }

  /**
   * A fixed name and version identify this integration to the SDK.
   */
  private Partner createPartner() {
    Partner partner = Partner.createPartner("Displayio", "4.6.6.8");
    return partner;
  }

  private String loadScript() {
    // Classpath resource decoded as UTF-8.
    InputStream scriptStream = getClass().getResourceAsStream("/scripts/omsdk-v1.js");
    String script = StreamUtil.read(scriptStream, Charset.forName("UTF-8"));
    return script;
  }

  public static OmSdkManager getInstance() {
    if (instance == null) instance = new OmSdkManager();
    return instance;
  }

  /**
   * Maps an event name to its MediaEvents call; any other name does nothing, and an
   * IllegalStateException from any call is only logged.
   */
  public void fireVideoEvent(MediaEvents mediaEvents, String event, VideoPlayer videoPlayer) {
    try {
      switch (event) {
        case "start":
          Log.i("com.brandio.ads.ads", "OM triggering video event 'start' with volume " + videoPlayer.U());
          try {
            // Passes videoPlayer.O() as a float together with U(). An IllegalArgumentException is
            // reported through Controller.logError as a warning, and the event is dropped.
            mediaEvents.start((float) videoPlayer.O(), videoPlayer.U());
          } catch(IllegalArgumentException e) {
            Controller ctrl = Controller.getInstance();
            ctrl.logError(e.getMessage(), Log.getStackTraceString(e), ErrorLevel.ErrorLevelWarning);
            e.printStackTrace();
          }
          break;
        case "resume":
          Log.i("com.brandio.ads.ads", "OM triggering video event 'resume'");
          mediaEvents.resume();
          break;
        // Mute and unmute both send the player's current U() value as the new volume.
        case "unmute":
        case "mute":
          Log.i("com.brandio.ads.ads", "OM triggering video event 'volume change' with value " + videoPlayer.U());
          mediaEvents.volumeChange(videoPlayer.U());
          break;
        case "pause":
          Log.i("com.brandio.ads.ads", "OM triggering video event 'pause'");
          mediaEvents.pause();
          break;
        case "firstQuartile":
          Log.i("com.brandio.ads.ads", "OM triggering video event 'firstQuartile'");
          mediaEvents.firstQuartile();
          break;
        case "midpoint":
          Log.i("com.brandio.ads.ads", "OM triggering video event 'midpoint'");
          mediaEvents.midpoint();
          break;
        case "thirdQuartile":
          Log.i("com.brandio.ads.ads", "OM triggering video event 'thirdQuartile'");
          mediaEvents.thirdQuartile();
          break;
        case "skip":
          Log.i("com.brandio.ads.ads", "OM triggering video event 'skip'");
          mediaEvents.skipped();
          break;
        case "complete":
          Log.i("com.brandio.ads.ads", "OM triggering video event 'complete'");
          mediaEvents.complete();
          break;
        default:
      }
    } catch (IllegalStateException e) {
      Log.e("com.brandio.ads.ads", e.getLocalizedMessage());
    }
  }

  /**
   * Registers webView and adds each non-null friendly obstruction as NOT_VISIBLE; one failing view
   * does not stop the rest. Only then is the session started.
   */
  public AdSession startSession(WebView webView, View[] friendlyObstructions) {
    if (!Omid.isActive()) {
      Log.i("com.brandio.ads.ads", "Open Measurement SDK is not activated");
      return null;
    }
    AdSession session;
    AdSessionContext context = createContext(webView);
    // HTML display creative counted on viewable impressions, with native owners for impression and
    // media events.
    AdSessionConfiguration config = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NATIVE, true);
    session = AdSession.createAdSession(config, context);
    session.registerAdView(webView);
    if (friendlyObstructions != null) {
      for (View view : friendlyObstructions) {
        if (view != null) {
          try {
            session.addFriendlyObstruction(view, FriendlyObstructionPurpose.NOT_VISIBLE, null);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
    session.start();
    Log.i("com.brandio.ads.ads", "OM session start");
    return session;
  }

  /**
   * Each entry of verificationResource supplies vendorKey, url and params; an entry with a
   * malformed URL or rejected arguments is skipped and the others kept. Returns null when
   * inactive, or when building the context or session throws IllegalArgumentException.
   */
  public AdSession startVideoSession(View webView, JSONArray verificationResource, View[] friendlyObstructions) {
    if (!Omid.isActive()) {
      Log.i("com.brandio.ads.ads", "Open Measurement SDK is not activated");
      return null;
    }
    AdSession session = null;
    List<VerificationScriptResource> scripts = new ArrayList<>();

    for (int i = 0; i < verificationResource.length(); i++) {
      try {
        String vendorKey = verificationResource.optJSONObject(i).optString("vendorKey");
        URL url = new URL(verificationResource.optJSONObject(i).optString("url"));
        String params = verificationResource.optJSONObject(i).optString("params");
        scripts.add(VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, url, params));
        Log.i("com.brandio.ads.ads", "OM adding verification resource - vendor:" + vendorKey + " url:" + url + " params" + params);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (MalformedURLException e) {
        e.printStackTrace();
      }
    }

    try {
      AdSessionConfiguration config = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NATIVE, true);

      AdSessionContext context = AdSessionContext.createNativeAdSessionContext(partner, omScript, scripts, "", null);

      session = AdSession.createAdSession(config, context);

      // The view is registered and obstructions are added the same way as in startSession.
      session.registerAdView(webView);
      Log.i("com.brandio.ads.ads", "OM creating video ad session");

      if (friendlyObstructions != null) {
        for (View view : friendlyObstructions) {
          if (view != null)
            try {
              session.addFriendlyObstruction(view, FriendlyObstructionPurpose.NOT_VISIBLE, null);
            } catch (Exception e) {
              e.printStackTrace();
            }
        }
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }

    return session;
  }

  /**
   * A null session is ignored; without adEvents, one is built from the session. Any exception is
   * printed and swallowed.
   */
  public void fireImpression(AdSession session, AdEvents adEvents) {
    if (session == null) return;
    try {
      if (adEvents == null) adEvents = AdEvents.createAdEvents(session);
      adEvents.impressionOccurred();
      Log.i("com.brandio.ads.ads", "OM impression event");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses the application context. partner and omScript are loaded only on the call that turns the
   * SDK on, so calls made while it is already active change nothing. If activation does not take,
   * both stay unset.
   */
  public void activate(Context context) {
    try {
      if (!Omid.isActive()) {
        Omid.activate(context.getApplicationContext());
        if (!Omid.isActive()) {
          Log.e("com.brandio.ads.ads", "Open Measurement SDK failed to activate");
          return;
        }
        partner = createPartner();
        omScript = loadScript();
      }
    } catch(IllegalArgumentException e) {
      e.printStackTrace();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns html with omScript inserted by ScriptInjector.
   */
  public String injectScript(String html) {
    return ScriptInjector.injectScriptContentIntoHtml(omScript, html);
  }
}
