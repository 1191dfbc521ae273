// Stand-in for the Facebook SDK's Graph HTTP method under the obfuscated name the code uses.
package com.facebook;

public enum r {
    GET,
    POST,
    DELETE
}
