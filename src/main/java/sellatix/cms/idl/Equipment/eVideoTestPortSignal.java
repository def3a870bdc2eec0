/*
 * Models a closed set of six signal codes, 0 to 5, as shared singleton instances. value() returns
 * an instance's code and from_int maps a code back to its instance. readResolve routes Java
 * deserialization through from_int, so a restored copy is swapped for the matching singleton and
 * == comparisons keep working.
 */
package sellatix.cms.idl.Equipment;

import java.io.ObjectStreamException;

public final class eVideoTestPortSignal implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Always overwritten by the constructor; -1 is not one of the defined codes.
   */
  private int value = -1;

  public static final int _NO_SIGNAL = 0;
  public static final sellatix.cms.idl.Equipment.eVideoTestPortSignal NO_SIGNAL = new sellatix.cms.idl.Equipment.eVideoTestPortSignal (_NO_SIGNAL);
  public static final int _IF_VIDEO_SIGNAL = 1;
  public static final sellatix.cms.idl.Equipment.eVideoTestPortSignal IF_VIDEO_SIGNAL = new sellatix.cms.idl.Equipment.eVideoTestPortSignal (_IF_VIDEO_SIGNAL);
  public static final int _BB_VIDEO_SIGNAL = 2;
  public static final sellatix.cms.idl.Equipment.eVideoTestPortSignal BB_VIDEO_SIGNAL = new sellatix.cms.idl.Equipment.eVideoTestPortSignal (_BB_VIDEO_SIGNAL);
  public static final int _FM_AUDIO_SIGNAL = 3;
  public static final sellatix.cms.idl.Equipment.eVideoTestPortSignal FM_AUDIO_SIGNAL = new sellatix.cms.idl.Equipment.eVideoTestPortSignal (_FM_AUDIO_SIGNAL);
  public static final int _BBV_4CHA_SIGNAL = 4;
  public static final sellatix.cms.idl.Equipment.eVideoTestPortSignal BBV_4CHA_SIGNAL = new sellatix.cms.idl.Equipment.eVideoTestPortSignal (_BBV_4CHA_SIGNAL);
  /**
   * LAST_ENTRY is an ordinary member with code 5, and from_int accepts it like any other code.
   */
  public static final int _LAST_ENTRY = 5;
  public static final sellatix.cms.idl.Equipment.eVideoTestPortSignal LAST_ENTRY = new sellatix.cms.idl.Equipment.eVideoTestPortSignal (_LAST_ENTRY);

  public int value ()
  {
    return value;
  }

  /**
   * Any code outside 0 to 5, such as 6 or -1, reaches the default branch and throws BAD_PARAM
   * instead of returning null.
   */
  public static sellatix.cms.idl.Equipment.eVideoTestPortSignal from_int (int value)
  {
    switch (value)
    {
      case _NO_SIGNAL:
        return NO_SIGNAL;
      case _IF_VIDEO_SIGNAL:
        return IF_VIDEO_SIGNAL;
      case _BB_VIDEO_SIGNAL:
        return BB_VIDEO_SIGNAL;
      case _FM_AUDIO_SIGNAL:
        return FM_AUDIO_SIGNAL;
      case _BBV_4CHA_SIGNAL:
        return BBV_4CHA_SIGNAL;
      case _LAST_ENTRY:
        return LAST_ENTRY;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Code outside this package cannot create further instances, so the six constants are the only
   * objects from_int hands out.
   */
  protected eVideoTestPortSignal (int value)
  {
    this.value = value;
  }
  /**
   * Called by Java serialization after an instance is restored; without it the restored object
   * would be a separate copy that fails == against the constants.
   */
  java.lang.Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eVideoTestPortSignal
