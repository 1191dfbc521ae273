package com.facebook.analytics.bridge;

/** Made once by a_2's constructor, which keeps no reference to it. */
public class a_2$OooOOOO {
}
