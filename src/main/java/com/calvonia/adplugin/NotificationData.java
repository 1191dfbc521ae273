/*
 * Holds one notification's content, timing, icon and target activity, and turns it into a String
 * and back through Java object serialization so that it can be carried in an alarm's data set.
 * serialize and deserialize must use the same decoded charset, or the byte stream will not survive
 * the round trip.
 */
package com.calvonia.adplugin;

import android.app.Activity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotificationData implements Serializable {

    public Integer id;
    public String title;
    public String text;
    public String[] titles;
    public String[] texts;
    public Class<? extends Activity> targetActivity;
    public String subText;
    public Long triggerTime;
    public Boolean repeating;
    public int iconRes;
    public List<Long> extraTimes = new ArrayList<>();
    public String tag;

    public static NotificationData deserialize(String data) throws IOException,
            ClassNotFoundException {
        // The string's bytes are read back with the same decoded charset that serialize used. A
        // charset that does not map every byte value one to one would change the stream, and
        // readObject would then throw.
        byte b[] = data.getBytes(com.calvonia.adplugin.StringDecoder.decode(""));
        ByteArrayInputStream bi = new ByteArrayInputStream(b);
        ObjectInputStream si = new ObjectInputStream(bi);
        NotificationData obj = (NotificationData) si.readObject();
        si.close();
        bi.close();
        return obj;
    }

    public static String serialize(NotificationData obj) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ObjectOutputStream so = new ObjectOutputStream(o);
        so.writeObject(obj);
        so.close();
        byte b[] = o.toByteArray();
        String serialized = new String(b, com.calvonia.adplugin.StringDecoder.decode(""));
        o.close();
        return serialized;
    }
}
