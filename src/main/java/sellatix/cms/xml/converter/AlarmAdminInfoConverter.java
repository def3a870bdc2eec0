/*
 * Pads the alarm owner character array of an Rmon sAlarmAdminInfo with '\0' up to 32 characters,
 * changing the given object and returning that same object.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.model.INodeModel;
import sellatix.cms.xml.BaseConverter;

public class AlarmAdminInfoConverter  extends BaseConverter
{
	public static sAlarmAdminInfo convert(sAlarmAdminInfo info, INodeModel nodeModel)
	{
	    final int ALARM_OWNER_MAX_LEN = 32;
	    
        // Only an owner shorter than 32 is replaced; one of 32 or more stays as it is. Example: a
        // 5-character owner becomes a new 32-element array whose last 27 elements are '\0'.
        if (info.alarmOwner.length < ALARM_OWNER_MAX_LEN)
        {
            char owner[] = new char[ALARM_OWNER_MAX_LEN];
            int len =  info.alarmOwner.length;
            int i =0;

            for (i = 0; i < len && i < ALARM_OWNER_MAX_LEN; i++)
            {
                owner[i] = info.alarmOwner[i];
            }

            for (i = len; i < ALARM_OWNER_MAX_LEN; i++)
            {
                owner[i] = '\0'; //pad with nulls
            }

            info.alarmOwner = owner ;
        }
        
		return info;
	}
}
