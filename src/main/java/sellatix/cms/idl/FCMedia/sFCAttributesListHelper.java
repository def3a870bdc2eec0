/*
 * Marshals arrays of sFCAttributes as an IDL sequence: a long element count, then each element
 * written through sFCAttributesHelper. insert and extract move the array through a CORBA Any.
 * type() supplies an alias TypeCode named sFCAttributesList over an unbounded sequence and caches
 * it after first use.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCAttributesListHelper
{

  public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.FCMedia.sFCAttributes[] that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    // Loads the freshly marshalled bytes into the Any together with the alias TypeCode, so the Any
    // ends up holding the encoded sequence.
    a.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.FCMedia.sFCAttributes[] extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
     __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(sellatix.cms.idl.FCMedia.sFCAttributesListHelper.id(),"sFCAttributesList",org.omg.CORBA.ORB.init().create_sequence_tc(0,sellatix.cms.idl.FCMedia.sFCAttributesHelper.type()));
    }
    return __typeCode;
  }

  public static String id() {
    return "IDL:FCMedia/sFCAttributesList:1.0";
  }

  public static sellatix.cms.idl.FCMedia.sFCAttributes[] read(org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.FCMedia.sFCAttributes value[] = null;
    int length = istream.read_long();
    try
    {
      int bytesAvailable = istream.available();
      // Compares the element count against the bytes left as a rough bound. The check is passed
      // over when available() reports 0 or throws IOException.
      if (bytesAvailable > 0 && length > bytesAvailable)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+
          bytesAvailable + " available and trying to assign " +length);
    }
    catch (java.io.IOException ioe) {}
    value = new sellatix.cms.idl.FCMedia.sFCAttributes[length];
    for (int i = 0;i < value.length; ++i)
      value[i] = sellatix.cms.idl.FCMedia.sFCAttributesHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sFCAttributes[] value)
  {
    ostream.write_long(value.length);
    for (int i = 0;i < value.length; ++i)
      sellatix.cms.idl.FCMedia.sFCAttributesHelper.write(ostream,value[i]);
  }

}
