/*
 * Models a closed set of nine tab identifiers as singleton objects. Each one carries an int code
 * from 0 to 8, and that code is also its index in a shared lookup table. Each constant registers
 * itself in that table during class initialization, so from_int can map a wire integer back to the
 * same instance.
 */
package sellatix.cms.idl.CMS;

public class eTabId implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 9;
  /**
   * This must be declared before the constants below, because each constructor stores itself here
   * while the class initializes; placed after them, the table would still be null.
   */
  private static eTabId[] __array = new eTabId [__size];

  public static final int _TAB_DEFAULT = 0;
  public static final eTabId TAB_DEFAULT = new eTabId(_TAB_DEFAULT);
  public static final int _TAB_ALARMS = 1;
  public static final eTabId TAB_ALARMS = new eTabId(_TAB_ALARMS);
  public static final int _TAB_CONDITIONS = 2;
  public static final eTabId TAB_CONDITIONS = new eTabId(_TAB_CONDITIONS);
  public static final int _TAB_HISTORY = 3;
  public static final eTabId TAB_HISTORY = new eTabId(_TAB_HISTORY);
  public static final int _TAB_CIRCUITS = 4;
  public static final eTabId TAB_CIRCUITS = new eTabId(_TAB_CIRCUITS);
  public static final int _TAB_PROVISIONING = 5;
  public static final eTabId TAB_PROVISIONING = new eTabId(_TAB_PROVISIONING);
  public static final int _TAB_INVENTORY = 6;
  public static final eTabId TAB_INVENTORY = new eTabId(_TAB_INVENTORY);
  public static final int _TAB_MAINTENANCE = 7;
  public static final eTabId TAB_MAINTENANCE = new eTabId(_TAB_MAINTENANCE);
  public static final int _TAB_PERFORMANCE = 8;
  public static final eTabId TAB_PERFORMANCE = new eTabId(_TAB_PERFORMANCE);

  public int value ()
  {
    return __value;
  }

  public static eTabId from_int (int value)
  {
    // Rejects any code outside 0 to 8, so for example 9 or -1 throws BAD_PARAM instead of indexing
    // past the table.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eTabId (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  /**
   * Swaps a deserialized copy for the registered singleton with the same code, so == comparisons
   * against the constants still hold after Java serialization.
   */
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class eTabId
