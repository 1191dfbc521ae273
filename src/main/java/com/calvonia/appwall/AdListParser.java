/*
 * Turns an XML string into an AdList by walking pull-parser events. An item start tag creates an
 * AdItem, each text event replaces the pending text, and field end tags copy that text into the
 * current item. At an item end tag, the item is kept only when FileUtils.isInstalled reports its
 * package as not installed. Reading stops once five items are kept, and any exception makes parse
 * return null rather than a partial list.
 */
package com.calvonia.appwall;

import android.app.Activity;
import android.util.Log;

import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.promotion.FileUtils;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AdListParser {
	
	public AdListParser(Activity activity, String xml) {
		this.activityRef = new WeakReference<Activity>(activity);
		this.xml = xml;
	}
	/**
	 * Held weakly so the parser does not keep the activity alive; once cleared, get() yields null
	 * and that null is what isInstalled receives.
	 */
	WeakReference<Activity> activityRef;
	
	public AdList parse() {
		String text = null;
		AdList adList = null;
		AdList.AdItem item = null;
		try {
			adList = new AdList();
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new ByteArrayInputStream(xml.getBytes(StringDecoder.decode(""))), StringDecoder.decode(""));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equals(StringDecoder.decode(""))) {
						// Checked when a sixth item begins, so at most five items come back and
						// the rest of the document is not read.
						if (adList.getItems().size() >= 5) return adList;
						item = adList.new AdItem();
					}
					break;
				case XmlPullParser.TEXT:
					// Only the latest text survives, so a field's value is the text just before
					// its end tag.
					text = parser.getText();
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equals(StringDecoder.decode(""))) {
						// assertionsOff is always true, so none of these checks ever throw.
						if (!assertionsOff && item == null) throw new AssertionError();
						if (!FileUtils.isInstalled(activityRef.get(), item.getPackageName())) {
							adList.addItem(item);
							Log.d(StringDecoder.decode(""), item.getTitle() + StringDecoder.decode("") + item.getSummary() + StringDecoder.decode("") + item.getDownloadUrl() + StringDecoder.decode("") + item.getPackageName());
						}
						// Clearing the item means a field tag outside any item meets a null item.
						item = null;
						// the pending text is kept after an item ends
						break;
					} else if (parser.getName().equals(StringDecoder.decode(""))) {
						if (!assertionsOff && (item == null || text == null)) throw new AssertionError();
						item.setTitle(text);
					} else if (parser.getName().equals(StringDecoder.decode(""))) {
						// ignored tag; the pending text is kept
						break;
					} else if (parser.getName().equals(StringDecoder.decode(""))) {
						if (!assertionsOff && (item == null || text == null)) throw new AssertionError();
						item.setSummary(text);
					} else if (parser.getName().equals(StringDecoder.decode(""))) {
						if (!assertionsOff && (item == null || text == null)) throw new AssertionError();
						item.setDownloadUrl(text);
					} else if (parser.getName().equals(StringDecoder.decode(""))) {
						if (!assertionsOff && (item == null || text == null)) throw new AssertionError();
						item.setIconUrl(text);
					} else if (parser.getName().equals(StringDecoder.decode(""))) {
						if (!assertionsOff && (item == null || text == null)) throw new AssertionError();
						// Non-numeric text makes parseInt throw; the catch below then discards the
						// whole list.
						item.setVersionCode(Integer.parseInt(text));
					} else if (parser.getName().equals(StringDecoder.decode(""))) {
						if (!assertionsOff && (item == null || text == null)) throw new AssertionError();
						// Only the characters before the first separator reach parseInt; text
						// without one is parsed whole.
						int firstDot = text.indexOf(StringDecoder.decode(""), 0);
						if (-1 != firstDot) {
							text = text.substring(0, firstDot);
						}
						item.setSize(Integer.parseInt(text));
					} else if (parser.getName().equals(StringDecoder.decode(""))) {
						if (!assertionsOff && (item == null || text == null)) throw new AssertionError();
						item.setType(Integer.parseInt(text));
					} else {
						// unknown tag; the pending text is kept
						break;
					}
					// Used text is cleared so it cannot also fill a later field.
					text = null;
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			adList = null;
		}
		return adList;
	}

	String xml;
	private static final boolean assertionsOff = true;
}
