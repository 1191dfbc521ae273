// Stand-in for the Display.io SDK: the level of a reported error.
package com.brandio.ads.exceptions;

public enum ErrorLevel {
    ErrorLevelWarning,
    ErrorLevelError
}
