/*
 * Robolectric checks of Wrapper's device facts: SIM and network values from telephony, the
 * emulator checks, the user agent and the device ID. Each test builds a fresh AppActivity, whose
 * onCreate hands it to Wrapper. The test then changes what the platform reports, through the
 * TelephonyManager shadow, ShadowBuild or secure settings, and reads the results back through
 * Wrapper's static methods.
 */
package com.zentario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private AppActivity activity;
    /**
     * Shadow of the application's TelephonyManager; its setters decide what the telephony queries
     * answer in each test.
     */
    private ShadowTelephonyManager telephony;

    @Before
    public void start() {
        // setup runs onCreate, so Wrapper holds this activity before any test calls it.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        telephony = shadowOf(activity.getApplicationContext().getSystemService(TelephonyManager.class));
    }

    @Test
    public void simFactsComeFromTelephony() {
        telephony.setSimCountryIso("kh");
        telephony.setNetworkOperatorName("Cellcard");
        assertEquals("kh", Wrapper.getSimCountryIso());
        assertEquals("Cellcard", Wrapper.getProviderName());
    }

    /** Robolectric has no per-slot network country: a phone whose slots past the modem count are invalid. */
    @Implements(TelephonyManager.class)
    public static class SlotTelephony extends ShadowTelephonyManager {
        @Implementation
        protected String getNetworkCountryIso(int slotIndex) {
            // With a modem count of 1, slot 0 answers and slot 1 throws, so the test fails if
            // Wrapper asks a later slot and lets the exception escape.
            if (slotIndex >= getActiveModemCount()) {
                throw new IllegalArgumentException("invalid slot index " + slotIndex);
            }
            // A valid slot answers with the one country set through setNetworkCountryIso.
            return getNetworkCountryIso();
        }
    }

    @Test
    @Config(shadows = SlotTelephony.class)
    public void singleSimNetworkCountryComesFromItsOneSlot() {
        telephony.setActiveModemCount(1);
        telephony.setNetworkCountryIso("kh");
        assertEquals("kh", Wrapper.getNetworkCountryIso());
    }

    @Test
    public void emulatorChecksTellAPhoneFromAnEmulator() {
        // Build values of a phone, with an operator name other than Android, so every check below
        // must say no.
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:13/TP1A.220624.014/A525FXXU4CVJB:user/release-keys");
        ShadowBuild.setModel("SM-A525F");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setDevice("a52q");
        ShadowBuild.setProduct("a52qnsxx");
        ShadowBuild.setHardware("qcom");
        telephony.setNetworkOperatorName("Cellcard");
        assertFalse(Wrapper.isEmulatorByFs());
        assertFalse(Wrapper.isRunningOnEmulator());
        assertFalse(Wrapper.isEmulatorBasedOnIP());
        assertFalse(Wrapper.isEmulator());
        // The user agent is the manufacturer and the model joined by a colon.
        assertEquals("samsung:SM-A525F", Wrapper.getUserAgent());

        // Changing only the operator name to Android turns isEmulatorBasedOnIP, and with it
        // isEmulator, to yes.
        telephony.setNetworkOperatorName("Android");
        assertTrue(Wrapper.isEmulatorBasedOnIP());
        assertTrue(Wrapper.isEmulator());

        telephony.setNetworkOperatorName("Cellcard");
        // With the operator name restored, only the hardware value changes, and both the running
        // check and the file-system check follow it.
        ShadowBuild.setHardware("ranchu");
        assertTrue(Wrapper.isRunningOnEmulator());
        assertTrue(Wrapper.isEmulatorByFs());
        assertTrue(Wrapper.isEmulator());
    }

    @Test
    public void deviceIdIsAnMd5OfTheAndroidId() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String id = Wrapper.getDeviceId();
        // The ID must be 32 uppercase hex digits, the length of an MD5 digest; the ID itself
        // serves as the failure message.
        assertTrue(id, id.matches("[0-9A-F]{32}"));
        // The same Android ID must hash to the same value on a second call, and a different one to
        // a different value.
        assertEquals(id, Wrapper.getDeviceId());

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "1c8a4b2f60e3d7a5");
        assertNotEquals(id, Wrapper.getDeviceId());
    }
}
