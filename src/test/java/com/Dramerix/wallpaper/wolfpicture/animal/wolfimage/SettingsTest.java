/*
 * Checks, under Robolectric, that after App.launch each listed setting key yields a value in the
 * form the test expects. That means one integer from 1 to 100, six values that parse as longs, and
 * six slot specs with positive caps whose tammy field names one of three distinct network values.
 * Several key groups must have non-empty, pairwise distinct values, and the distinctValues helper
 * checks each of these groups.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Fails if any value is empty or two keys share a value, since the set then shrinks below
     * keys.length: three keys with two equal values give size 2, not 3.
     */
    private static Set<String> distinctValues(String... keys) {
        Set<String> values = new HashSet<>();
        for (String key : keys) {
            assertFalse(key, App.setting(key).isEmpty());
            values.add(App.setting(key));
        }
        assertEquals(keys.length, values.size());
        return values;
    }

    @Test
    public void theLauncherLoadsEverySettingInAFormItsCallersUse() throws Exception {
        // Runs before every App.setting read below.
        App.launch();
        int quality = Integer.parseInt(App.setting("smiling"));
        assertTrue(quality >= 1 && quality <= 100);
        for (String number : new String[]{"filter", "heavier", "unlike", "infect", "vain", "epinions"}) {
            // The result is discarded; only a NumberFormatException fails the test.
            Long.parseLong(App.setting(number));
        }
        Set<String> networks = distinctValues("seventh", "occupation", "indices");
        Set<String> used = new HashSet<>();
        for (String slot : new String[]{"shall11", "shall12", "shall13", "shall21", "shall22", "shall23"}) {
            AdSlot spec = new AdSlot(App.setting(slot));
            assertTrue(slot, spec.impressionCap > 0 && spec.clickCap > 0 && !spec.paypal.isEmpty());
            assertTrue(slot, networks.contains(spec.tammy));
            used.add(spec.tammy);
        }
        // Every network must back at least one slot, not just contain each slot's network.
        assertEquals(networks, used);
        distinctValues("remortgage", "savings", "assigning", "inmate", "helpful", "assembler", "spectrum", "tarpan", "fadlullah",
                "lows", "inward", "upamanyu", "overly", "hmmm", "hale", "confirmed", "contain", "allergic", "asaoasav");
        distinctValues("barker", "encode", "fortune", "israelis", "lingamoorthy");
        for (String text : Arrays.asList("attacker", "adoption", "genetics", "gradual", "rithul", "prateep", "quilts", "keygen",
                "alchemy", "portland", "orgies", "bodies", "enzyme", "units", "clippers", "rocking", "covers", "pursuing", "cellular",
                "croatian", "limits", "infamous", "princes", "tathagata")) {
            // These need only be non-empty; duplicates pass.
            assertFalse(text, App.setting(text).isEmpty());
        }
        distinctValues("chase", "britney", "funded", "nato", "fragrances", "mutations", "mazda", "listen");
    }
}
