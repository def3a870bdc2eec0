/*
 * Represents the three IDL 1+1 optimized-side values as shared constants, with code 0 for the
 * secondary side, 1 for the primary side and 2 for don't-care. from_int and value() convert
 * between code and constant for eOnePlusOneOptimizedSideHelper, and readResolve returns those
 * constants after deserialization.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * 1+1 optmized type (for OTN)
 */
public final class eOnePlusOneOptimizedSide implements org.omg.CORBA.portable.IDLEntity
{

  public static final int _OPTIMIZED_1P1_SECONDARY_SIDE = 0;
  public static final sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide OPTIMIZED_1P1_SECONDARY_SIDE = new sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide (_OPTIMIZED_1P1_SECONDARY_SIDE);
  public static final int _OPTIMIZED_1P1_PRIMARY_SIDE = 1;
  public static final sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide OPTIMIZED_1P1_PRIMARY_SIDE = new sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide (_OPTIMIZED_1P1_PRIMARY_SIDE);
  public static final int _OPTIMIZED_1P1_DONT_CARE = 2;
  public static final sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide OPTIMIZED_1P1_DONT_CARE = new sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide (_OPTIMIZED_1P1_DONT_CARE);

  public int value ()
  {
    return value;
  }

  /**
   * Secondary, not primary, is code 0: for example 1 returns OPTIMIZED_1P1_PRIMARY_SIDE, while 3
   * or above, or any negative code, throws BAD_PARAM.
   */
  public static sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide from_int (int value)
  {
    switch (value) {
    case _OPTIMIZED_1P1_SECONDARY_SIDE:
      return OPTIMIZED_1P1_SECONDARY_SIDE;
    case _OPTIMIZED_1P1_PRIMARY_SIDE:
      return OPTIMIZED_1P1_PRIMARY_SIDE;
    case _OPTIMIZED_1P1_DONT_CARE:
      return OPTIMIZED_1P1_DONT_CARE;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Assigned only in the constructor.
   */
  private int value = -1;
  protected eOnePlusOneOptimizedSide (int value)
  {
    this.value = value;
  }

  /**
   * Resolves a deserialized instance to the shared constant of the same value.
   */
  Object readResolve () throws java.io.ObjectStreamException 
  {
	  return from_int (value ());
  }
}
