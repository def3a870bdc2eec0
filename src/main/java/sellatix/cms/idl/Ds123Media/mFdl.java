/*
 * Defines two mFdl values, coded 0 and 1, each a single shared instance. from_int maps codes to
 * instances for the helper and for readResolve, so identity holds.
 */
package sellatix.cms.idl.Ds123Media;

import java.io.ObjectStreamException;

public final class mFdl implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;

  public static final int _FDL_ANSI_T1403 = 0;
  public static final sellatix.cms.idl.Ds123Media.mFdl FDL_ANSI_T1403 = new sellatix.cms.idl.Ds123Media.mFdl(_FDL_ANSI_T1403);
  public static final int _FDL_ATT_54016 = 1;
  public static final sellatix.cms.idl.Ds123Media.mFdl FDL_ATT_54016 = new sellatix.cms.idl.Ds123Media.mFdl(_FDL_ATT_54016);

  public int value ()
  {
    return __value;
  }

  /**
   * Returns FDL_ANSI_T1403 for 0 and FDL_ATT_54016 for 1. Any other int throws BAD_PARAM.
   */
  public static sellatix.cms.idl.Ds123Media.mFdl from_int (int i)
  {
    switch (i)
    {
      case _FDL_ANSI_T1403:
        return FDL_ANSI_T1403;
      case _FDL_ATT_54016:
        return FDL_ATT_54016;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected mFdl (int i)
  {
    __value = i;
  }
  /**
   * Returns the shared constant after Java deserialization, so == comparison keeps working.
   */
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class mFdl
