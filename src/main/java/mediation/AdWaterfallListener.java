package mediation;

/** A waterfall that reports the end of its round; implemented by ad.waterfall.WaterfallLoader. */
public interface AdWaterfallListener {
}
