package sellatix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.model.EventReceiver;
import sellatix.cms.model.SecurityLevel;

/**
 * Names of enum values as the program shows them. The user creation dialog lists the security
 * levels by EnumStrings and takes the chosen one back by its position (SecurityLevel.from_int);
 * the event receiver names update types by value, without "Object" and "Msg".
 */
public class EnumStringsTest {

    @Test
    public void namesAreListedByValue() throws Exception {
        String[] levels = EnumStrings.getStrings(SecurityLevel.class);
        // The names come in value order, so position i is value i. from_int(i) gives back the same
        // level, as the dialog relies on.
        assertArrayEquals(new String[] {"RETRIEVE", "MAINTENANCE", "PROVISIONING", "SUPERUSER"}, levels);
        for (int i = 0; i < levels.length; i++)
            assertEquals(levels[i], SecurityLevel.from_int(i).toString().toUpperCase());
        assertEquals("SUPERUSER", EnumStrings.getString(SecurityLevel.class, SecurityLevel._SUPERUSER));
        // A value without a name is shown as its digits.
        assertEquals("7", EnumStrings.getString(SecurityLevel.class, 7));

        // Indexing by _ObjectAddedMsg shows the array is in value order.
        assertEquals("ObjectAddedMsg", EnumStrings.getStrings(eUpdateType.ObjectAddedMsg)[eUpdateType._ObjectAddedMsg]);
        // The range of update types starts at value 0.
        assertEquals(Integer.valueOf(0), EnumStrings.getRange(eUpdateType.class)[0]);
        // getDescription is a private static method, so it is called through reflection.
        Method describe = EventReceiver.class.getDeclaredMethod("getDescription", eUpdateType.class);
        describe.setAccessible(true);
        // The description drops "Object" and "Msg": "ObjectChangedMsg" becomes "Changed".
        assertEquals("Changed", describe.invoke(null, eUpdateType.ObjectChangedMsg));
        assertEquals("Reboot", describe.invoke(null, eUpdateType.ObjectRebootMsg));
    }
}
