// Stand-in for the Fyber Marketplace (Inneractive) SDK: the video content of a full-screen ad.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
