/*
 * Marshals the sCopyInfo struct as five fields in fixed order. slot goes first as an unsigned
 * short. The four eCopy fields follow, each encoded by eCopyHelper. The struct type code is built
 * once from the ushort primitive and eCopyHelper's type code, and insert and the holder reuse it.
 */
package sellatix.cms.idl.Node;

/**
 * Helper class for sCopyInfo. 
 * <b>Coded From IDL definition:	* struct sCopyInfo	* {	*    unsigned short slot; 	*    eCopy preferredData; 	*    eCopy preferredClock; 	*    eCopy selectedData; 	*    eCopy selectedClock; 	* };
 */
public final class sCopyInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The member order here, with slot first and then preferredData, preferredClock,
      // selectedData and selectedClock, describes the same layout that read and write use.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sCopyInfo", new org.omg.CORBA.StructMember[] {  new org.omg.CORBA.StructMember( "slot",org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( org.omg.CORBA.TCKind._tk_ushort)),null),  new org.omg.CORBA.StructMember( "preferredData",sellatix.cms.idl.Node.eCopyHelper.type(),null),  new org.omg.CORBA.StructMember( "preferredClock",sellatix.cms.idl.Node.eCopyHelper.type(),null),  new org.omg.CORBA.StructMember( "selectedData",sellatix.cms.idl.Node.eCopyHelper.type(),null),  new org.omg.CORBA.StructMember( "selectedClock",sellatix.cms.idl.Node.eCopyHelper.type(),null), });
    }
    return _type;
  }
  public static void insert(org.omg.CORBA.Any any,  sCopyInfo s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  public static  sCopyInfo extract(org.omg.CORBA.Any any)
  { 
    return read(any.create_input_stream());
  }
  public static String id()
  {
    return "IDL:Node/sCopyInfo:1.0";
  }
  public static  sCopyInfo read(org.omg.CORBA.portable.InputStream istream)
  {
    sCopyInfo s = new sCopyInfo();
    // The unsigned short lands in a signed Java short, so a wire value of 40000 appears as -25536
    // in slot.
    s.slot = istream.read_ushort();
    // The four eCopy fields are read in the same order write emits them; swapping any two would
    // put a value into the wrong field.
    s.preferredData = sellatix.cms.idl.Node.eCopyHelper.read(istream);
    s.preferredClock = sellatix.cms.idl.Node.eCopyHelper.read(istream);
    s.selectedData = sellatix.cms.idl.Node.eCopyHelper.read(istream);
    s.selectedClock = sellatix.cms.idl.Node.eCopyHelper.read(istream);
    return s;
  }
 public static void write(org.omg.CORBA.portable.OutputStream ostream, sCopyInfo s) 
  {
    // A negative Java short is sent as its unsigned bit pattern, so -25536 goes out as 40000.
    ostream.write_ushort(s.slot);
    sellatix.cms.idl.Node.eCopyHelper.write(ostream ,s.preferredData);
    sellatix.cms.idl.Node.eCopyHelper.write(ostream ,s.preferredClock);
    sellatix.cms.idl.Node.eCopyHelper.write(ostream ,s.selectedData);
    sellatix.cms.idl.Node.eCopyHelper.write(ostream ,s.selectedClock);
  }

}
