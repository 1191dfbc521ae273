// Stand-in for the IAB Open Measurement SDK (Display.io build): puts the measurement script into ad HTML, as a script element at the start of the head (or of the document without one).
package com.iab.omid.library.displayio;

public class ScriptInjector {
    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        if (scriptContent == null || scriptContent.isEmpty()) {
            throw new IllegalArgumentException("Script content cannot be empty");
        }
        if (html == null || html.isEmpty()) {
            throw new IllegalArgumentException("HTML cannot be empty");
        }
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        int head = html.toLowerCase().indexOf("<head");
        if (head >= 0) {
            int end = html.indexOf('>', head);
            if (end >= 0) {
                return html.substring(0, end + 1) + tag + html.substring(end + 1);
            }
        }
        return tag + html;
    }
}
