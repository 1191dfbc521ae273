/*
 * Turns an XML string into an AdConfig by streaming it through an XmlPullParser in a single pass.
 * One element type opens a new AdItem on its start tag and adds it to the config on its end tag,
 * and the other recognised end tags copy the most recent text into a field of that item, parsing
 * numbers with Integer.parseInt. The text is kept in one variable shared across events, so each
 * field takes whatever text arrived last before its end tag. Any exception during parsing, such as
 * malformed XML or a non-numeric field, is printed and gives null rather than a partial config.
 */
package com.calvonia.promotion;

import android.util.Log;

import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.promotion.AdConfig.AdItem;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AdConfigParser {
	/**
	 * Only parse reads this XML, and each parse call builds a new AdConfig from it, so calling
	 * parse twice gives two independent results.
	 */
	String xml;
	public AdConfigParser(String xml) {
		this.xml = xml;
	}
	
	/**
	 * Callers must check for null, which is returned on any failure.
	 */
	public AdConfig parse() {
		try {
			AdConfig config = new AdConfig();
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	        XmlPullParser parser = factory.newPullParser();
	        // The string is wrapped in a byte stream so the parser reads it with an explicitly
	        // named input encoding.
	        parser.setInput(new ByteArrayInputStream(xml.getBytes(StringDecoder.decode(""))), StringDecoder.decode(""));
	        // Holds the latest TEXT event and is not reset on start tags. For <a>x</a>, text is
	        // "x" when the end tag of a arrives.
	        String text = null;
	        int eventType = parser.getEventType();
	        // The item being filled. It is null before the first item element and after each one
	        // closes.
	        AdItem current = null;
	        while (eventType != XmlPullParser.END_DOCUMENT) {
	        	switch (eventType) {
	            case XmlPullParser.START_DOCUMENT:
	                break;
					
	            case XmlPullParser.START_TAG:
	            	String tagName = parser.getName();
	            	if(tagName.equals(StringDecoder.decode(""))) {
	            		// AdItem is an inner class, so it has to be created through the config
	            		// instance.
	            		current = config.new AdItem();
	            	}
	                break;

	            case XmlPullParser.TEXT:
	                text = parser.getText();
	                break;

	            case XmlPullParser.END_TAG:
	            	tagName = parser.getName();
	            	// only recognised field tags clear the collected text
	            	if (tagName.equals(StringDecoder.decode(""))) {
	            		assert(current != null);
	            		// The finished item joins the config, and current is cleared. A field end
	            		// tag outside any item then throws on the null item, and the catch turns
	            		// that into a null result.
	            		config.addItem(current);
	            		Log.d(StringDecoder.decode(""), current.getTitle() + StringDecoder.decode("") + current.getMaxShowCount() + StringDecoder.decode("") + current.getUrl() + StringDecoder.decode("") + current.getPackageName());
	            		current = null;
	            		// Leaves the switch early, so the text reset below is skipped for the
	            		// item's own end tag.
	            		break;
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		current.setTitle(text);
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		// Integer.parseInt throws on non-numeric or padded text such as " 3". The
	            		// whole parse then ends with null.
	            		current.setMaxShowCount(Integer.parseInt(text));
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		current.setPackageName(text);
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		current.setUrl(text);
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		current.setDuration(Integer.parseInt(text));
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		current.setSize(Integer.parseInt(text));
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		current.setVersion(Integer.parseInt(text));
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		current.setVideoUrl(text);
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		current.setPriority(Integer.parseInt(text));
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
						// Only the part before the first separator is parsed, so a limit with a
						// trailing suffix still gives its leading number. With no separator, the
						// whole text is used.
						int pos = text.indexOf(StringDecoder.decode(""),0);
						if(-1 != pos)
							text = text.substring(0,pos);
	            		current.setLimit(Integer.parseInt(text));
	            	} else if (parser.getName().equals(StringDecoder.decode(""))) {
	            		assert(current != null && text != null);
	            		current.setRequired(Integer.parseInt(text));
	            	} else {
	            		break;
	            	}
	            	text = null;
	            	break;
	            	
			        default:
			        break;
	        	}
	        	eventType = parser.next();
	        }
	        return config;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
