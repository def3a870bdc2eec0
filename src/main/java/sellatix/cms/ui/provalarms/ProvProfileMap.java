package sellatix.cms.ui.provalarms;

import java.util.HashMap;

/**
 * One profile column of the alarm profile table: the profile's name and description, mapping each
 * alarmable's key (its toString) to the ProvAlarmable holding that profile's severity.
 */
class ProvProfileMap extends HashMap {
    /**
     * Empty rather than null until the profile is filled in.
     */
    protected String profileName = "";
    protected String description = "";
}
