/*
 * Gives each of the two PCM coding values a single shared instance, registered in a static table
 * by its integer, so from_int can turn a wire integer back into the same object.
 */
package sellatix.cms.idl.Equipment;

public final class ePCMCoding implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static ePCMCoding[] __array = new ePCMCoding [__size];

  public static final int _MU_LAW = 0;
  public static final ePCMCoding MU_LAW = new ePCMCoding(_MU_LAW);
  public static final int _A_LAW = 1;
  public static final ePCMCoding A_LAW = new ePCMCoding(_A_LAW);

  public int value ()
  {
    return __value;
  }

  public static ePCMCoding from_int (int value)
  {
    // from_int(1) returns A_LAW, while 2 or any negative value throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected ePCMCoding (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // Deserialized copies resolve to the shared constants.
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class ePCMCoding
