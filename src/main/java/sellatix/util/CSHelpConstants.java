/*
 * Holds four public string constants whose values repeat their own names in mixed case.
 */
package sellatix.util;

public class CSHelpConstants {
    public static final String GENERAL_TAB = "General_Tab";
    public static final String NETWORK_TAB = "Network_Tab";
    public static final String SECURITY_TAB = "Security_Tab";
    public static final String ALARM_PANE = "Alarm_Pane";
}
