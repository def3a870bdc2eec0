/*
 * Turns sStsPathRoll values into CORBA stream data and back, and exposes a struct type code so
 * they can be carried in Any values. Each field is delegated to the helper of its own type. read,
 * write and the member list in type() all use one order: rollFromPath, rollToPath, rollMode,
 * newCircuitId, circuitData. Changing that order in one place without the others would make the
 * two ends of a connection decode mismatched fields.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;

public final class sStsPathRollHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    // The type code is built once and cached in _type; the nested helpers supply the member types.
    if( _type== null ){
  _type= ORB.init().create_struct_tc( id(), "sStsPathRoll",
  new StructMember[]{
        new StructMember( "rollFromPath", 
                          sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.type()
                        , 
                          null),
        new StructMember( "rollToPath", 
                          sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.type()
                        , 
                          null),
        new StructMember( "rollMode", 
                          sellatix.cms.idl.SonetTopology.eRollModeHelper
.type()
                        , 
                          null),
        new StructMember( "newCircuitId", 
                          sellatix.cms.idl.Circuits.sCircuitIdHelper
.type()
                        , 
                          null),
        new StructMember( "circuitData", 
                          sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper
.type()
                        , 
                          null)}
                          );
}
    return _type ;
  }
  
  public static void insert( org.omg.CORBA.Any any, sStsPathRoll val )
  {
    // The Any is given the struct type before the value is encoded and read back into it.
    any.type( type() );
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static sStsPathRoll extract( org.omg.CORBA.Any any )
  {
    return read( any.create_input_stream() );
  }
  
  public static String id()
  {
    return "IDL:SonetTopology/sStsPathRoll:1.0";
  }


  public static sStsPathRoll read( org.omg.CORBA.portable.InputStream istream )
  {
    // The object is created empty and filled in wire order, so each field read consumes exactly
    // the bytes its helper wrote.
    sStsPathRoll new_one = new sStsPathRoll();
    
  new_one.rollFromPath = sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.read(istream);
  new_one.rollToPath = sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.read(istream);
  new_one.rollMode = sellatix.cms.idl.SonetTopology.eRollModeHelper
.read(istream);
  new_one.newCircuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper
.read(istream);
  new_one.circuitData = sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper
.read(istream);
  return new_one;
  }

  /**
   * Fields go out in the same order read takes them back, which is also the member order declared
   * in type().
   */
  public static void write( org.omg.CORBA.portable.OutputStream ostream, sStsPathRoll value )
  {
  sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.write(ostream,value.rollFromPath);
  sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.write(ostream,value.rollToPath);
  sellatix.cms.idl.SonetTopology.eRollModeHelper
.write(ostream,value.rollMode);
  sellatix.cms.idl.Circuits.sCircuitIdHelper
.write(ostream,value.newCircuitId);
  sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper
.write(ostream,value.circuitData);
  }
}
