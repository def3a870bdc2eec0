/*
 * Defines a closed set of six eSaBit values, coded 0 to 5, each held by one shared instance.
 * from_int turns an integer back into its instance, and the helper's read and this class's
 * readResolve both go through it, so == comparison holds everywhere.
 */
package sellatix.cms.idl.Ds123Media;

import java.io.ObjectStreamException;

public final class eSaBit implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Starts at -1, but the constructor always overwrites it, so every instance carries a code from
   * 0 to 5.
   */
  private        int __value = -1;

  public static final int _SA4 = 0;
  public static final sellatix.cms.idl.Ds123Media.eSaBit SA4 = new sellatix.cms.idl.Ds123Media.eSaBit(_SA4);
  public static final int _SA5 = 1;
  public static final sellatix.cms.idl.Ds123Media.eSaBit SA5 = new sellatix.cms.idl.Ds123Media.eSaBit(_SA5);
  public static final int _SA6 = 2;
  public static final sellatix.cms.idl.Ds123Media.eSaBit SA6 = new sellatix.cms.idl.Ds123Media.eSaBit(_SA6);
  public static final int _SA7 = 3;
  public static final sellatix.cms.idl.Ds123Media.eSaBit SA7 = new sellatix.cms.idl.Ds123Media.eSaBit(_SA7);
  public static final int _SA8 = 4;
  public static final sellatix.cms.idl.Ds123Media.eSaBit SA8 = new sellatix.cms.idl.Ds123Media.eSaBit(_SA8);
  public static final int _SA_NONE = 5;
  public static final sellatix.cms.idl.Ds123Media.eSaBit SA_NONE = new sellatix.cms.idl.Ds123Media.eSaBit(_SA_NONE);

  public int value ()
  {
    return __value;
  }

  public static sellatix.cms.idl.Ds123Media.eSaBit from_int (int i)
  {
    // Maps a code to its shared constant, for example 4 to SA8. Any other int, such as 6 or -1,
    // throws BAD_PARAM rather than returning null.
    switch (i)
    {
      case _SA4:
        return SA4;
      case _SA5:
        return SA5;
      case _SA6:
        return SA6;
      case _SA7:
        return SA7;
      case _SA8:
        return SA8;
      case _SA_NONE:
        return SA_NONE;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eSaBit (int i)
  {
    __value = i;
  }
  /**
   * Replaces a deserialized copy with the shared constant of the same code, so == still works
   * after Java serialization.
   */
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eSaBit
