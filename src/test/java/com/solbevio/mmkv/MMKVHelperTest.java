/*
 * Checks under Robolectric that MMKVHelper's static API keeps values of every type across a Close
 * and a fresh Init, and that it returns the caller's default for keys never written. It also
 * checks that the separate Extra store can set, remove and clear values. Before each test the
 * helper gets a Robolectric activity and is initialized, so every test starts with an open store.
 */
package com.solbevio.mmkv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MMKVHelperTest {
    @Before
    public void init() {
        MMKVHelper.setMainActivity(Robolectric.buildActivity(Activity.class).setup().get());
        MMKVHelper.Init("", "key");
    }

    @Test
    public void valuesOfEachTypeSurviveCloseAndInit() {
        // Booleans travel as ints: 1 is written here, and 1 is expected back from GetBool.
        MMKVHelper.SetBool("b", 1);
        MMKVHelper.SetInt("i", 7);
        // 9000000000 is above the int maximum of 2147483647, so a store that narrowed longs to
        // ints would fail on this value.
        MMKVHelper.SetLong("l", 9000000000L);
        MMKVHelper.SetFloat("f", 1.5f);
        MMKVHelper.SetDouble("d", 2.25);
        MMKVHelper.SetString("s", "hello");
        MMKVHelper.SetStringSet("ss", new String[] {"a"});
        MMKVHelper.SetBytes("bytes", new byte[] {1, 2});
        // Closing and then reinitializing makes the reads below come from the reopened store
        // rather than from the handle that wrote them.
        MMKVHelper.Close();
        MMKVHelper.Init("", "key");

        assertEquals(1, MMKVHelper.GetBool("b", 0));
        assertEquals(7, MMKVHelper.GetInt("i", 0));
        assertEquals(9000000000L, MMKVHelper.GetLong("l", 0));
        assertEquals(1.5f, MMKVHelper.GetFloat("f", 0), 0);
        assertEquals(2.25, MMKVHelper.GetDouble("d", 0), 0);
        assertEquals("hello", MMKVHelper.GetString("s", ""));
        assertArrayEquals(new String[] {"a"}, MMKVHelper.GetStringSet("ss", new String[0]));
        assertArrayEquals(new byte[] {1, 2}, MMKVHelper.GetBytes("bytes", null));
        assertEquals(1, MMKVHelper.ContainsKey("i"));
    }

    @Test
    public void keyNeverSetAnswersTheDefault() {
        assertEquals(42, MMKVHelper.GetInt("never", 42));
        assertEquals("dflt", MMKVHelper.GetString("never", "dflt"));
        assertEquals(0, MMKVHelper.ContainsKey("never"));
    }

    @Test
    public void extraStoreIsOpenedByInitAndCleared() {
        MMKVHelper.SetIntExtra("ie", 11);
        assertEquals(11, MMKVHelper.GetIntExtra("ie", -1));
        MMKVHelper.RemoveValueForKeyExtra("ie", "int");
        assertEquals(-1, MMKVHelper.GetIntExtra("ie", -1));
        MMKVHelper.SetStringExtra("se", "x");
        MMKVHelper.ClearAllExtra();
        assertEquals("gone", MMKVHelper.GetStringExtra("se", "gone"));
    }
}
