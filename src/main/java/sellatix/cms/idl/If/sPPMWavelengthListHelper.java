/*
 * Marshals a sequence of eWavelength values as a count followed by each element through
 * eWavelengthHelper. It also exposes the data as the alias sPPMWavelengthList over an unbounded
 * sequence, held in Java as a plain array.
 */
package sellatix.cms.idl.If;

public final class sPPMWavelengthListHelper
{
  private static org.omg.CORBA.TypeCode  _type = null;
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Common.eWavelength[] wavelengths)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, wavelengths);
    any.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.Common.eWavelength[] extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    // A bound of 0 means unbounded. The type code is cached after the first call, with no locking.
    if (_type == null)
    _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.If.sPPMWavelengthListHelper.id (), "sPPMWavelengthList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Common.eWavelengthHelper.type ()));
    return _type;
  }
  public static String id ()
  {
    return "IDL:If/sPPMWavelengthList:1.0";
  }
  public static sellatix.cms.idl.Common.eWavelength[] read (org.omg.CORBA.portable.InputStream in)
  {
    sellatix.cms.idl.Common.eWavelength[] wavelengths = null;
    int length = in.read_long ();
    try {
      // The check runs only when available() reports a positive count, and it compares the element
      // count with that figure. A length of 10 against 4 throws MARSHAL, while 0 or an IOException
      // skips the check. A negative length then fails at the array allocation.
      int available = in.available();
      if (available > 0 && length > available)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " +
                    available + " available and trying to assign " + length );
    } catch (java.io.IOException e) { }
    wavelengths = new sellatix.cms.idl.Common.eWavelength[length];
    for (int i = 0;i < wavelengths.length; ++i)
      wavelengths[i] = sellatix.cms.idl.Common.eWavelengthHelper.read (in);
    return wavelengths;
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Common.eWavelength[] wavelengths)
  {
    // The length goes first, so a null array is not accepted. Elements follow in array order, and
    // read restores that order.
    out.write_long (wavelengths.length);
    for (int i = 0;i < wavelengths.length; ++i)
      sellatix.cms.idl.Common.eWavelengthHelper.write (out, wavelengths[i]);
  }
}
