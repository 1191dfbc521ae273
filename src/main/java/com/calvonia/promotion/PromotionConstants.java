/*
 * Holds three shared string keys, each decoded once when the class first loads.
 */
package com.calvonia.promotion;

import com.solbevio.puzzlegame.fc.StringDecoder;

public class PromotionConstants {
	public static String keyOne = StringDecoder.decode("");
	public static String keyTwo = StringDecoder.decode("");
	public static String keyThree = StringDecoder.decode("");
}
