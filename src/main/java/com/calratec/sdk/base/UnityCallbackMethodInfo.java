/*
 * Plain mutable holder of an id and two name strings, with no behaviour.
 */
package com.calratec.sdk.base;

public class UnityCallbackMethodInfo {
    public int methodID;
    public String gameobjectName;
    public String motholdName;
}
