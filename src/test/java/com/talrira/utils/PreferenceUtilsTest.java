/*
 * Writes a string, a boolean and an int through PreferenceUtils and reads each back with a
 * different default, so a returned default cannot pass for a stored value. It then checks that a
 * key never written gives its default. Finally it reads VersionCode through the framework's own
 * SharedPreferences named "config" in private mode, which shows that PreferenceUtils stores there
 * and the value is already visible.
 */
package com.talrira.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Test
    public void roundTripsAreCommittedToConfig() {
        PreferenceUtils.putString("userTokenTime", "8200000");
        PreferenceUtils.putBoolean("needUpdata", true);
        PreferenceUtils.putInt("VersionCode", 3);
        assertEquals("8200000", PreferenceUtils.getString("userTokenTime", "0"));
        assertEquals(true, PreferenceUtils.getBoolean("needUpdata", false));
        assertEquals(3, PreferenceUtils.getInt("VersionCode", 0));
        assertFalse(PreferenceUtils.getBoolean("isHintTitle", false));
        assertEquals(3, RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", Context.MODE_PRIVATE).getInt("VersionCode", 0));
    }
}
