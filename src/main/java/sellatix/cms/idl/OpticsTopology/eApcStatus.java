/*
 * Four-valued enumeration of APC status, held as singleton instances over the integers 0 to 3.
 * from_int resolves an integer to its singleton, the protected constructor keeps outside code from
 * creating further instances, and readResolve replaces a deserialized copy with the matching
 * singleton.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eApcStatus implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Initialised to -1, then set by the constructor; the four constants hold 0, 1, 2 and 3.
   */
  private        int value = (int)(-1);
  public static final int _APC_NOTAPPLICABLE = 0;
  public static final sellatix.cms.idl.OpticsTopology.eApcStatus APC_NOTAPPLICABLE = new sellatix.cms.idl.OpticsTopology.eApcStatus(_APC_NOTAPPLICABLE);
  public static final int _APC_ENABLE = 1;
  public static final sellatix.cms.idl.OpticsTopology.eApcStatus APC_ENABLE = new sellatix.cms.idl.OpticsTopology.eApcStatus(_APC_ENABLE);
  public static final int _APC_DISABLE = 2;
  public static final sellatix.cms.idl.OpticsTopology.eApcStatus APC_DISABLE = new sellatix.cms.idl.OpticsTopology.eApcStatus(_APC_DISABLE);
  public static final int _APC_FORCEDISABLE = 3;
  public static final sellatix.cms.idl.OpticsTopology.eApcStatus APC_FORCEDISABLE = new sellatix.cms.idl.OpticsTopology.eApcStatus(_APC_FORCEDISABLE);

  public int value ()
  {
    return this.value;
  }

  public static sellatix.cms.idl.OpticsTopology.eApcStatus from_int (int value)
  {
    switch (value) {
    case _APC_NOTAPPLICABLE:
      return APC_NOTAPPLICABLE;
    case _APC_ENABLE:
      return APC_ENABLE;
    case _APC_DISABLE:
      return APC_DISABLE;
    case _APC_FORCEDISABLE:
      return APC_FORCEDISABLE;
    default:
      // Any integer outside 0 to 3, such as 4, raises BAD_PARAM.
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eApcStatus (int value)
  {
    this.value = value;
  }

  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
} // class eApcStatus
