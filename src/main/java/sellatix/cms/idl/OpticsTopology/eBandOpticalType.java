/*
 * Three-valued enumeration with the integers 0 (NO_BAND), 1 (C_BAND) and 2 (L_BAND), each a
 * singleton instance. from_int resolves an integer to its instance, and readResolve swaps a
 * deserialized copy for that instance, so == comparisons hold.
 */
package sellatix.cms.idl.OpticsTopology;

/**
	Types of optical cards according to a subset of bands
*/
public final class eBandOpticalType implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Starts at -1 and is set by the protected constructor; only the three constants below are
   * created.
   */
  private        int value = (int)(-1);
  public static final int _NO_BAND = 0;
  public static final sellatix.cms.idl.OpticsTopology.eBandOpticalType NO_BAND = new sellatix.cms.idl.OpticsTopology.eBandOpticalType(_NO_BAND);
  public static final int _C_BAND = 1;
  public static final sellatix.cms.idl.OpticsTopology.eBandOpticalType C_BAND = new sellatix.cms.idl.OpticsTopology.eBandOpticalType(_C_BAND);
  public static final int _L_BAND = 2;
  public static final sellatix.cms.idl.OpticsTopology.eBandOpticalType L_BAND = new sellatix.cms.idl.OpticsTopology.eBandOpticalType(_L_BAND);

  public int value ()
  {
    return this.value;
  }

  public static sellatix.cms.idl.OpticsTopology.eBandOpticalType from_int (int value)
  {
    switch (value) {
    case _NO_BAND:
      return NO_BAND;
    case _C_BAND:
      return C_BAND;
    case _L_BAND:
      return L_BAND;
    default:
      // Any other integer, such as 3, raises BAD_PARAM.
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eBandOpticalType (int value)
  {
    this.value = value;
  }

  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
} // class eBandOpticalType
