/*
 * Enum-style type for four kinds of object update, numbered 0 to 3: deleted, changed, added and
 * reboot. Each number has one shared instance, and from_int is the only route from an integer back
 * to it.
 */
package sellatix.cms.idl.Event;

public final class eUpdateType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;

  public static final int _ObjectDeletedMsg = 0;
  public static final eUpdateType ObjectDeletedMsg = new eUpdateType(_ObjectDeletedMsg);
  public static final int _ObjectChangedMsg = 1;
  public static final eUpdateType ObjectChangedMsg = new eUpdateType(_ObjectChangedMsg);
  public static final int _ObjectAddedMsg = 2;
  public static final eUpdateType ObjectAddedMsg = new eUpdateType(_ObjectAddedMsg);
  public static final int _ObjectRebootMsg = 3;
  public static final eUpdateType ObjectRebootMsg = new eUpdateType(_ObjectRebootMsg);

  public int value ()
  {
    return __value;
  }

  /**
   * Example: 2 returns ObjectAddedMsg, while 4 or -1 throws BAD_PARAM because no case matches.
   */
  public static eUpdateType from_int (int value)
  {
    switch (value) {
      case _ObjectDeletedMsg:
        return ObjectDeletedMsg;
      case _ObjectChangedMsg:
        return ObjectChangedMsg;
      case _ObjectAddedMsg:
        return ObjectAddedMsg;
      case _ObjectRebootMsg:
        return ObjectRebootMsg;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eUpdateType (int value)
  {
    __value = value;
  }

  /**
   * Swaps a deserialized copy for the shared instance, so identity comparisons still hold.
   */
  java.lang.Object readResolve() throws  java.io.ObjectStreamException
  {
    return eUpdateType.from_int (value ());
  }

} // class eUpdateType
