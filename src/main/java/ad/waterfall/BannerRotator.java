/*
 * Rotates two banner slots inside a container view: slots load one after another, and a refresh
 * timer swaps the on-screen view for the next slot holding a loaded one. Each public entry point
 * posts a runnable to HandlerUtil.instance with zero delay, so the shared flags and indexes change
 * only on that queue, in posting order. Load callbacks advance requestIndex_ and call showNext and
 * startRefresh. Failures wait through retryDelays before loading again. A swap that falls due
 * while paused is kept in refreshPending_ for resume.
 */
package ad.waterfall;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.ma2.MA2BannerViewKeepOne;
import com.calratec.sdk.ma2.adapters.max.MA2MaxBannerViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.core.AdControllerBase;
import ads.core.AdError2;
import ads.core.AdListener2;

import mediation.AdWaterfallListener;
import mediation.WaterfallCallback;

import util.HandlerUtil;
import util.StringUtil;

public final class BannerRotator {
  @Nullable public AdListener2 listener;
  @Nullable public WaterfallCallback secondaryListener;
  public @NonNull final String placementId;
  public boolean active = true;
  public boolean refreshPending_ = false;
  public @NonNull MA2BannerViewKeepOne container;
  /**
   * True while a tick is posted; scheduleRefresh will not post a second one, and load callbacks
   * then leave showing to the tick.
   */
  public boolean refreshScheduled_ = false;
  /**
   * Next slot to load; it may run past the end, and load wraps it to 0.
   */
  public int requestIndex_ = 0;
  public int shownIndex = -1;
  public int failCount = 0;
  public short price = 0;
  /** The banner position AdManager.postBannerPosition gives (-1 unset). */
  public short position = -1;
  public @NonNull ArrayList<BannerAd> banners = new ArrayList<>();
  public short refreshIntervalSec_ = 15;  // 默认15秒，可配置
  public float delaySeconds_ = 0;
  /**
   * Milliseconds indexed by failCount - 1: the first failure waits 2000 ms, the sixth and later
   * ones 64000 ms.
   */
  public @NonNull final List<Integer> retryDelays = Arrays.<Integer>asList(2000, 4000, 8000, 16000, 32000, 64000);

  public BannerRotator(@NonNull String placementId_, @NonNull Activity activity, @NonNull MA2BannerViewKeepOne container_) {
    this.placementId = placementId_;
    this.container = container_;

    MA2MaxBannerViewManager.getInstance().setBannerCount((short)2);
    for (short i = 0; i < 2; i ++) {
      BannerAd banner = new BannerAd(placementId_, activity, container_);
      banner.setListener(bannerListener_);
      banner.setWaterfallCallback(bannerEventListener_);
      // Each id equals the slot's index in banners; onAdClosed parses it back to reload that slot.
      banner.setId(Short.toString(i));
      banners.add(banner);
    }
  }

  /**
   * The flag is cleared first so startRefresh can post the next tick; while paused the swap is
   * recorded and resume performs it.
   */
  private Runnable onRefreshTick_ = () -> {
    refreshScheduled_ = false;
    if (active) {
      showNext();
      startRefresh(delaySeconds_);
    } else {
      refreshPending_ = true;
    }
  };

  private void scheduleRefresh(float delaySeconds) {
    if (refreshScheduled_) {
      return;
    }
    if (!active || banners.isEmpty()) {
      return;
    }

    refreshScheduled_ = true;
    // For example, delaySeconds 0 gives 15 * 1000 = 15000 ms, and delaySeconds 2.5 gives 2500 ms.
    long milliseconds = refreshIntervalSec_ * 1000;
    // A non-zero delay overrides the default refresh interval
    if (0 != delaySeconds)
      milliseconds = (long)(delaySeconds * 1000);
    HandlerUtil.instance.postDelayed(onRefreshTick_, milliseconds);
  }

  /**
   * For example, requestIndex_ 2 with two slots becomes 0. Slots in load state 1, 2 or 6 are left
   * alone, and the slot on screen is never reloaded here.
   */
  private Runnable load = () -> {
    if (banners.isEmpty()) return;
    if (requestIndex_ >= banners.size()) {
      requestIndex_ = 0;
    }
    BannerAd banner = banners.get(requestIndex_);
    switch (banner.getLoadState()) {
      case 1:
      case 2:
      case 6:
        return ;
      default:break;
    }
    if (requestIndex_ == shownIndex) return;

    banner.loadAd();
  };

  public final void scheduleLoad() {
    HandlerUtil.instance.postDelayed(load, 0);
  }

  /**
   * Listeners are dropped before teardown, so anything forwarded while banners are destroyed
   * reaches no one.
   */
  private Runnable clear_ = () -> {
    listener = null;
    secondaryListener = null;
    // After this, load, showNextBanner and scheduleRefresh return early because banners is empty.
    for (BannerAd banner : banners) {
      banner.destroy();
    }
    banners.clear();
    container.removeAllViews();
  };

  public final void destroy() {
    HandlerUtil.instance.postDelayed(clear_, 0);
  }

  /**
   * Posting keeps the refreshScheduled_ check on the queue; with a tick already pending the call
   * does nothing.
   */
  public final void startRefresh(float delaySeconds) {
    HandlerUtil.instance.postDelayed(() -> scheduleRefresh(delaySeconds), 0);
  }

  private Runnable pause = () -> {
    // A tick already posted still fires and turns into refreshPending_.
    active = false;
  };

  public final void pause() {
    HandlerUtil.instance.postDelayed(pause, 0);
  }

  private Runnable resume = () -> {
    active = true;
    if (refreshPending_) {
      refreshPending_ = false;
      showNext();
      startRefresh(delaySeconds_);
    }
  };

  public final void resume() {
    HandlerUtil.instance.postDelayed(resume, 0);
  }

  private Runnable showNextImp = () -> showNextBanner();

  public final void showNext() {
    HandlerUtil.instance.postDelayed(showNextImp, 0);
  }

  @NonNull
  public AdListener2 bannerListener_ = new AdListener2() {

    @Override
    public final void onAdLoaded(@NonNull AdControllerBase adController) {
      failCount = 0;
      // Moves to the other slot; load wraps the index, so two slots alternate 0, 1, 0.
      requestIndex_ += 1;
      scheduleLoad();
      // With no tick pending the new banner shows at once and the timer is armed; otherwise the
      // pending tick shows it. When paused the swap waits for resume, unless a queued tick will
      // record it.
      if (active) {
        if (!refreshScheduled_) {
          showNext();
        }
        startRefresh(delaySeconds_);
      } else {
        if (!refreshScheduled_) {
          refreshPending_ = true;
        }
      }
    }

    @Override
    public final void onAdShown(@NonNull AdControllerBase adController) {
      if (listener != null) listener.onAdShown(adController);
    }

    @Override
    public final void onAdClicked(@NonNull AdControllerBase adController) {
      if (listener != null) listener.onAdClicked(adController);
    }

    @Override
    public final void onAdOpened(@NonNull AdControllerBase adController) {
      if (listener != null) listener.onAdOpened(adController);
    }

    @Override
    public final void onAdClosed(@NonNull AdControllerBase adController) {
        // Points the next load back at the slot that closed.
        if (adController instanceof BannerAd) {
          BannerAd banner = (BannerAd)adController;
          String id = banner.id;
          if (!StringUtil.isBlank(id))
            requestIndex_ = Integer.parseInt(id);
        }
      // A close counts like a failure, so repeated closes lengthen the wait before reloading.
      failCount ++;
      if (active) {
        if (!refreshScheduled_) {
          if (listener != null) listener.onAdClosed(adController);
        }
        startRefresh(delaySeconds_);
      }
      // Back off with growing delays, capped at the last entry
      int delay = failCount - 1;
      if (delay >= retryDelays.size()) delay = retryDelays.size() - 1;
      if (delay < 0) delay = 0;
      // For example, the third failure uses index 2, which is 8000 ms; the tenth is capped at
      // index 5, which is 64000 ms.
      HandlerUtil.instance.postDelayed(() -> retryAfterClose(), retryDelays.get(delay));
    }

    private void retryAfterClose() {
      scheduleLoad();
    }

    @Override
    public final void onAdReady(@NonNull AdControllerBase adController) {
      if (listener != null) listener.onAdReady(adController);
    }

    @Override
    public final void onShowFailed(@NonNull AdControllerBase adController, @NonNull AdError2 error) {
      if (listener != null) listener.onShowFailed(adController, error);
    }

    @Override
    public final void onError(@NonNull String placementId, @NonNull AdError2 error) {
      // Callers get a new AdError2 with code 101 rather than the received error, and only when no
      // tick is pending.
      failCount ++;
      if (active) {
        if (!refreshScheduled_) {
          if (listener != null)
            listener.onError(placementId, new AdError2(101, "load banner failed"));
        }
        startRefresh(delaySeconds_);
      }
      int delay = failCount - 1;
      if (delay >= retryDelays.size()) delay = retryDelays.size() - 1;
      if (delay < 0) delay = 0;
      HandlerUtil.instance.postDelayed(() -> retryAfterError(), retryDelays.get(delay));
    }

    
    private void retryAfterError() {
      scheduleLoad();
    }
  };

  /**
   * Picks the adapter to show: a loaded pending adapter (status 2 with a view) comes first, else a
   * loaded ready one. The previous shown adapter is reset to 0 and its view destroyed. price rises
   * by 1 when a pending adapter is promoted while a loaded ready one waits (that one is dropped),
   * and resets to 0 when the ready one is used. Returns null, changing nothing, when neither
   * qualifies.
   */
  @Nullable
  public final View prepareView(@NonNull BannerAd banner_) {
    View view = null;
    // The new price goes into valueRef so delaySeconds_ comes from the old one: price 1 with both
    // adapters loaded gives getValueForLevel(1), then price becomes 2.
    short[] valueRef = {price};
    if (null != banner_.pendingAdapter && 2 == banner_.pendingAdapter.status && banner_.pendingAdapter.getBannerView() != null) {
      // Promote the pending adapter to shown
      if (null != banner_.shownAdapter) {
        banner_.shownAdapter.status = 0;
        banner_.shownAdapter.destroyBannerView();
      }

      banner_.shownAdapter = banner_.pendingAdapter;
      banner_.pendingAdapter = null;
      if (null != banner_.readyAdapter && 2 == banner_.readyAdapter.status) {
        valueRef[0] += 1;
        banner_.readyAdapter = null;
      }

      banner_.setWindow((short) 0, (short) 200);
      banner_.shownAdapter.status = 4;
      banner_.previousLoadState = banner_.lastLoadState;
      banner_.loadState = 4;
      view = banner_.shownAdapter.getBannerView();
    } else {
      if (null != banner_.readyAdapter && 2 == banner_.readyAdapter.status && banner_.readyAdapter.getBannerView() != null) {
        // pend 下没有广告可用，显示 ready
        if (null != banner_.shownAdapter) {
          banner_.shownAdapter.status = 0;
          banner_.shownAdapter.destroyBannerView();
        }
        banner_.shownAdapter = banner_.readyAdapter;
        valueRef[0] = 0;
        banner_.setWindow((short) 0, (short) 200);
        banner_.readyAdapter.status = 4;
        banner_.previousLoadState = banner_.lastLoadState;
        banner_.loadState = 4;
        view = banner_.readyAdapter.getBannerView();
      }
    }

    if (null != view) {
      delaySeconds_ = banner_.getValueForLevel(price);
    }
    price = valueRef[0];
    return view;
  }

  /**
   * Tries slots after shownIndex, wrapping, so the one on screen comes last: with shownIndex 0 the
   * order is 1, 0, and with -1 it is 0, 1, 0. The first slot with hasBannerView goes to
   * prepareView. If that yields no view, listener gets error 101 and the screen is unchanged.
   */
  private void showNextBanner() {
    if (banners.isEmpty()) {
      return;
    }

    View view = null;
    int index = 0;
    BannerAd banner = null;
    boolean ok = false;
    int startIndex = -1 != shownIndex ? shownIndex : 0;

    // Start with the banner after the one currently shown
    if (-1 != shownIndex) {
      index = shownIndex + 1;
      if (index >= banners.size()) index = 0;
    }

    if (index == startIndex) {
      banner = banners.get(index);
      ok = banner.hasBannerView();
      if (ok) {
        view = prepareView(banner);
      } else {
        index ++;
        if (index >= banners.size()) index = 0;
      }
    }

    if (!ok) {
      while (!ok) {
        if (index == startIndex) break;
        banner = banners.get(index);
        ok = banner.hasBannerView();
        if (ok) {
          view = prepareView(banner);
        } else {
          index ++;
          if (index >= banners.size()) index = 0;
        }
      }

      if (!ok) {
        banner = banners.get(index);
        ok = banner.hasBannerView();
        if (ok) {
          view = prepareView(banner);
        }
      }
    }

    if (null == view) {
      if (listener != null)
        listener.onError(placementId, new AdError2(101, "load banner failed"));
      return;
    }

    shownIndex = index;
    container.removeAllViews();
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    // When isBrBtm returns true the view sits at the parent's bottom, otherwise at its top,
    // centred horizontally either way.
    if (com.facebook.analytics.bridge.a_2.getInstance().isBrBtm()) {
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    } else {
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
    }
    container.addView(view, layoutParams);
    if (listener != null)
      listener.onAdLoaded(banner);
    // Starts loading the next slot; load skips the one now shown.
    scheduleLoad();
  }

  @NonNull
  public WaterfallCallback bannerEventListener_ = new WaterfallCallback() {
    @Override
    public final void onFinished(@NonNull AdWaterfallListener adWaterfallListener) {
      if (secondaryListener != null)
        secondaryListener.onFinished(adWaterfallListener);
    }
  };
}
