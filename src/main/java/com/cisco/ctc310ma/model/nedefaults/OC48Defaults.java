package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreOC48Defaults;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Class OC48Defaults maintains an array which gives the
 * default properties values for network elements which have the
 * equipment type specified by the value of getEquipmentIdentification().
 *
 */
public class OC48Defaults extends CoreOC48Defaults {
    
    /**
     * Cached after the first call to getDefaultsList(); null means not yet built. No
     * synchronization, so concurrent first calls may each build the list.
     */
    private static Object[][] defaultsList = null;
    
    
    /**
     * Returns the Equipment Identification String of the 
     * equipment type to which these defaults pertain. 
     */
    public static String getEquipmentIdentification() {
        return "CTX-2500" + ".OC48-PORT";  
    }
    
    private static Object[][] expandCoreDefaults( Object[][] coreDefaults )
    {
        // Copies the core rows into a growable list, so the core array itself is never altered.
        ArrayList list = new ArrayList( Arrays.asList( coreDefaults ) );
        // Appended after the core rows, in this fixed order: STS far-end thresholds for widths 1,
        // 3 and 12 on 48 ports, then physical, VT and loopback rows.
        list.addAll( Arrays.asList( getOptionalStsFarEndPmThresholds( getEquipmentIdentification(), 1, 48 )));
        list.addAll( Arrays.asList( getOptionalStsFarEndPmThresholds( getEquipmentIdentification(), 3, 48 )));
        list.addAll( Arrays.asList( getOptionalStsFarEndPmThresholds( getEquipmentIdentification(),12, 48 )));
        list.addAll( Arrays.asList( getPhysicalPmThresholds( getEquipmentIdentification() ) ));
        list.addAll( Arrays.asList( getOptionalSonetVtThresholds( getEquipmentIdentification() ) )); 
        list.addAll( Arrays.asList( getOptionalSendAisvOnLoopback( getEquipmentIdentification() ) ));  
        // The typed array argument makes toArray return Object[][] rather than Object[].
        return (Object[][]) list.toArray( new Object[ list.size() ][]);
    }
    
    /**
     * Returns an array of properties and values pertaining to this
     * equipment type, built on first use.
     */
    public static Object[][] getDefaultsList() {
        if ( defaultsList == null ) {
            
            // Core defaults are looked up by this equipment identification, then extended with the
            // optional rows.
            defaultsList = expandCoreDefaults( getDefaultsList( getEquipmentIdentification()) );
        }
        
        return defaultsList;
    }
    
}
