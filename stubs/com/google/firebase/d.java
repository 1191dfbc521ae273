// Stand-in for an obfuscated Firebase core type the plugin only declares a field of.
package com.google.firebase;

public class d {
}
