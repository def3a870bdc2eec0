/*
 * Typesafe enumeration of three LCD IP-setting modes, each a shared constant wrapping an int code.
 * value() returns the code, and from_int maps a code back to its shared instance.
 */
package sellatix.cms.model;

public class ILcdIpSetting {

    //
    //  Values
    //
    private int _value;
    public static final int _LCD_ALLOW_CONFIG = 0;
    public static final int _LCD_DISPLAY_ONLY = 1;
    public static final int _LCD_SUPPRESS = 2;

    //
    //  Instances
    //
    public static final ILcdIpSetting LCD_ALLOW_CONFIG = new ILcdIpSetting(_LCD_ALLOW_CONFIG);
    public static final ILcdIpSetting LCD_DISPLAY_ONLY = new ILcdIpSetting(_LCD_DISPLAY_ONLY);
    public static final ILcdIpSetting LCD_SUPPRESS = new ILcdIpSetting(_LCD_SUPPRESS);

    //
    //  Constructors
    //
    protected ILcdIpSetting( int value) { _value = value;}
    /**
     * Leaves _value at 0, which is the same code that LCD_ALLOW_CONFIG carries.
     */
    protected ILcdIpSetting() { }

    //
    //  Methods

    /**
     * Returns the IDL representation of the LCD IP Setting.
     */
    public int value() { return _value;}

    /**
     * Returns the instance for the given value.
     */

    public static ILcdIpSetting from_int(int value)
        {
            // Example: from_int(1) returns LCD_DISPLAY_ONLY. Any code outside 0 to 2 throws
            // IllegalArgumentException with the code as its message.
            switch(value)
            {
                case _LCD_ALLOW_CONFIG:
                    return LCD_ALLOW_CONFIG;

                case _LCD_DISPLAY_ONLY:
                    return LCD_DISPLAY_ONLY;

                case _LCD_SUPPRESS:
                    return LCD_SUPPRESS;
                default:
                    throw new IllegalArgumentException(""+value);
            }
        }

}
