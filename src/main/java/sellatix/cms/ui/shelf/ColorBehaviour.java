package sellatix.cms.ui.shelf;

import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.event.IAlarmStatus;

import java.awt.Color;

/**
 * A class that consolidates the different color settings.
 */
public abstract class ColorBehaviour
{
    /**
     * The private constructor together with abstract means no instances can be made. Only the
     * static methods are used.
     */
    private ColorBehaviour() {}
    /**
     * Method that sets the current color depending on the alarm.
     * @param iStatus   Alarm status
     * @param currColor current color
     * @param adminState admin state used when there are no alarms
     * @return   the new color, or the current color if iStatus is null
    **/
    public static Color setAlarmColor(IAlarmStatus iStatus, Color currColor, int adminState) 
    {
 		Color alarmColor = currColor;

 	 // skip alarm color logic if iStatus is null
    	if (iStatus != null)
    	{
         // First check for no alarms.  Then check for critical.
     	// Then check for major and then for minor.
         // If no alarms, admin state 0 or 1 gets the IS/AINS color, any other state white.
            if ( iStatus.getHighestSeverity() == 0 ) 
            {
                if ( (adminState == 0)||(adminState == 1) )
                    alarmColor = setColor(8);
                else
	                alarmColor = setColor(5);
            }
            else if ( iStatus.critical() > 0 )
                alarmColor = setColor(9);
            else if ( iStatus.major() > 0 )
                alarmColor = setColor(10);
            else if ( iStatus.minor() > 0 )
                alarmColor = setColor(11);
    	}

		return alarmColor;
 	}
    /**
     * States 0 and 1 use setColor(8), the same as the no-alarm path. 2 and any unlisted value keep
     * currColor.
     */
    public static Color setStateColor(Color currColor, int newColorSetting) 
    {
 		Color stateColor = currColor;

   		switch (newColorSetting)
 		{
 			case 0:
 			case 1:
 				stateColor = setColor(8);
 				break;
 			case 3:
 				stateColor = setColor(7);
 				break;
 			case 4:
 				stateColor = setColor(4);
 				break;
 			case 5:
 				stateColor = setColor(5);
 				break;
 			case 6:
 				stateColor = setColor(6);
 				break;
 			default:
 				break;
 		}

		return stateColor;
 	}
    /**
     * Set the color from various settings: 
     * The colors used in these settings are globals from the ElementDefaults.java.
     * @param colorSetting the default color setting you want to paint with.
     * @return the proper color to set the currColor to..or a default color.
    **/
    public static Color setColor(int colorSetting)
    {
        Color setColor;

        // 7 and 9 share one color, and 4 and 5 both give white. Any unlisted value, including 1
        // through 3, falls back to PROVISIONED_COLOR.
        switch (colorSetting)
        {
        	case 8:
        		setColor = ElementDefaults.IS_AINS_COLOR;
        		break;
        	case 7:	
        	case 9:
        		setColor = ElementDefaults.CRITICAL_ALARM_COLOR;
        		break;
        	case 10:
        		setColor = ElementDefaults.MAJOR_ALARM_COLOR;
        		break;
        	case 11:
        		setColor = ElementDefaults.MINOR_ALARM_COLOR;
        		break;
        	case 6:
        		setColor = ElementDefaults.DELETED_COLOR;
        		break;		
        	case 4:
        	case 5:		
        		setColor = Color.WHITE;
        		break;
        	case 12:
        		setColor = ElementDefaults.OOS_MT_COLOR;
        		break;
        	default:
        		setColor = ElementDefaults.PROVISIONED_COLOR;
        		break;
        }

        return setColor;
    }
}
