/*
 * Marshals sStsLoopbackItem values field by field and describes them with a struct type code for
 * use inside Any values. read and write walk the fields in the same order as the members listed in
 * type(): loopbackRef, loopbackPath, then connectionIndex. Any change must therefore be made in
 * all three places.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;

public final class sStsLoopbackItemHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if( _type== null ){
  // loopbackRef is typed by an interface type code built inline rather than by a helper call.
  _type= ORB.init().create_struct_tc( id(), "sStsLoopbackItem",
  new StructMember[]{
        new StructMember( "loopbackRef", 
                          ORB.init().create_interface_tc( "IDL:SonetTopology/StsLoopback:1.0", "StsLoopback" ), 
                          null),
        new StructMember( "loopbackPath", 
                          sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.type()
                        , 
                          null),
        new StructMember( "connectionIndex", 
                          ORB.init().get_primitive_tc( TCKind.tk_ulong ), 
                          null)}
                          );
}
    return _type ;
  }
  
  public static void insert( org.omg.CORBA.Any any, sStsLoopbackItem val )
  {
    any.type( type() );
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static sStsLoopbackItem extract( org.omg.CORBA.Any any )
  {
    return read( any.create_input_stream() );
  }
  
  public static String id()
  {
    return "IDL:SonetTopology/sStsLoopbackItem:1.0";
  }


  public static sStsLoopbackItem read( org.omg.CORBA.portable.InputStream istream )
  {
    sStsLoopbackItem new_one = new sStsLoopbackItem();
    
  new_one.loopbackRef = StsLoopbackHelper.read(istream);
  new_one.loopbackPath = sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.read(istream);
  // The value travels as an unsigned 32-bit number but is held in a Java int, so wire values above
  // 2147483647 read back as negative.
  new_one.connectionIndex = istream.read_ulong();
  return new_one;
  }

  public static void write( org.omg.CORBA.portable.OutputStream ostream, sStsLoopbackItem value )
  {
  StsLoopbackHelper.write(ostream,value.loopbackRef);
  sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(ostream,value.loopbackPath);
  ostream.write_ulong(value.connectionIndex);
  }
}
