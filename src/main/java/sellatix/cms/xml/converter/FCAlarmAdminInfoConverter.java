/*
 * Pads the alarm owner of the FCMedia sAlarmAdminInfo with '\0' to 32 characters, using the same
 * steps as the Rmon converter, and returns the same object.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.FCMedia.sAlarmAdminInfo;
import sellatix.cms.model.INodeModel;
import sellatix.cms.xml.BaseConverter;

public class FCAlarmAdminInfoConverter  extends BaseConverter
{
    public static sAlarmAdminInfo convert(sAlarmAdminInfo info, INodeModel nodeModel)
    {
        final int ALARM_OWNER_MAX_LEN = 32;
        
        if (info.alarmOwner.length < ALARM_OWNER_MAX_LEN)
        {
            char owner[] = new char[ALARM_OWNER_MAX_LEN];
            int len =  info.alarmOwner.length;
            int i =0;

            for (i = 0; i < len && i < ALARM_OWNER_MAX_LEN; i++)
            {
                owner[i] = info.alarmOwner[i];
            }

            // Starts at the old length, so copied characters are kept; an empty owner yields 32
            // '\0' characters.
            for (i = len; i < ALARM_OWNER_MAX_LEN; i++)
            {
                owner[i] = '\0'; //pad with nulls
            }

            // The field is replaced on the passed object itself, so the caller's info sees the
            // padding too.
            info.alarmOwner = owner ;
        }
        
        return info;
    }
}
