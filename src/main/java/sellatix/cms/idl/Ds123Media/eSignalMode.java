/*
 * Defines five eSignalMode values, coded 0 to 4, each one a single shared instance. from_int is
 * the only way an integer becomes an instance. The helper uses it when reading streams, and
 * readResolve uses it after Java deserialization, so identity comparison holds.
 */
package sellatix.cms.idl.Ds123Media;

import java.io.ObjectStreamException;

// signal modes
public final class eSignalMode implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Overwritten by the constructor, so every shared instance holds a code from 0 to 4, never -1.
   */
  private        int __value = -1;

  public static final int _NO_SIGNALING = 0;
  public static final sellatix.cms.idl.Ds123Media.eSignalMode NO_SIGNALING = new sellatix.cms.idl.Ds123Media.eSignalMode(_NO_SIGNALING);
  public static final int _ROBBED_BIT_SIGNALING = 1;
  public static final sellatix.cms.idl.Ds123Media.eSignalMode ROBBED_BIT_SIGNALING = new sellatix.cms.idl.Ds123Media.eSignalMode(_ROBBED_BIT_SIGNALING);
  public static final int _BIT_ORIENTED_SIGNALING = 2;
  public static final sellatix.cms.idl.Ds123Media.eSignalMode BIT_ORIENTED_SIGNALING = new sellatix.cms.idl.Ds123Media.eSignalMode(_BIT_ORIENTED_SIGNALING);
  public static final int _MESSAGE_ORIENTED_SIGNALING = 3;
  public static final sellatix.cms.idl.Ds123Media.eSignalMode MESSAGE_ORIENTED_SIGNALING = new sellatix.cms.idl.Ds123Media.eSignalMode(_MESSAGE_ORIENTED_SIGNALING);
  public static final int _SIGNALMODE_NOT_APPLICABLE = 4;
  public static final sellatix.cms.idl.Ds123Media.eSignalMode SIGNALMODE_NOT_APPLICABLE = new sellatix.cms.idl.Ds123Media.eSignalMode(_SIGNALMODE_NOT_APPLICABLE);

  public int value ()
  {
    return __value;
  }

  /**
   * Returns the shared constant for the code. For example, 1 gives ROBBED_BIT_SIGNALING and 4
   * gives SIGNALMODE_NOT_APPLICABLE.
   */
  public static sellatix.cms.idl.Ds123Media.eSignalMode from_int (int i)
  {
    switch (i)
    {
      case _NO_SIGNALING:
        return NO_SIGNALING;
      case _ROBBED_BIT_SIGNALING:
        return ROBBED_BIT_SIGNALING;
      case _BIT_ORIENTED_SIGNALING:
        return BIT_ORIENTED_SIGNALING;
      case _MESSAGE_ORIENTED_SIGNALING:
        return MESSAGE_ORIENTED_SIGNALING;
      case _SIGNALMODE_NOT_APPLICABLE:
        return SIGNALMODE_NOT_APPLICABLE;
      default:
        // Any code outside 0 to 4 is rejected with BAD_PARAM instead of producing a new instance.
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Only the five static fields call this, because the class is final.
   */
  protected eSignalMode (int i)
  {
    __value = i;
  }
  /**
   * Swaps the deserialized object for the canonical constant with the same code.
   */
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eSignalMode
