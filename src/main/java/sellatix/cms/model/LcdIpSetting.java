/*
 * Lists display labels for three LCD IP setting choices; the class cannot be instantiated.
 */
package sellatix.cms.model;

public class LcdIpSetting extends ILcdIpSetting {

    public static final String[] LCD_IP_SETTING = {
          "Allow Configuration",
          "Display Only",
          "Suppress Display"
    };

    private LcdIpSetting() {}
}
