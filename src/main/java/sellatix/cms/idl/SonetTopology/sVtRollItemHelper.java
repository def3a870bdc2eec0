/*
 * Converts sVtRollItem values to and from CORBA streams and Any values, and describes the struct's
 * layout as a TypeCode. read and write walk the eleven members in the same order, handling each
 * through its own helper or a primitive stream call. insert marshals the value into a scratch
 * stream and loads it into the Any under the cached TypeCode, while extract simply reads back from
 * the Any's stream.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;

/**
 * Helper for the IDL struct sVtRollItem. Member order in type(), read and write must stay
 * identical.
 */
public final class sVtRollItemHelper
{
  /**
   * Cached TypeCode, null until type() first runs and reused afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if( _type== null ){
  // rollRef is described by an interface TypeCode built from VtRoll's repository id, not from a
  // helper's type(). connectionIndex is tk_ulong, matching the read_ulong and write_ulong calls
  // below.
  _type= ORB.init().create_struct_tc( id(), "sVtRollItem",
  new StructMember[]{
        new StructMember( "rollRef", 
                          ORB.init().create_interface_tc( "IDL:SonetTopology/VtRoll:1.0", "VtRoll" ), 
                          null),
        new StructMember( "rollMode", 
                          sellatix.cms.idl.SonetTopology.eRollModeHelper
.type()
                        , 
                          null),
        new StructMember( "rollFinish", 
                          sellatix.cms.idl.SonetTopology.eRollFinishHelper
.type()
                        , 
                          null),
        new StructMember( "rollValidSignal", 
                          ORB.init().get_primitive_tc( TCKind.tk_boolean ), 
                          null),
        new StructMember( "circuitData", 
                          sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper
.type()
                        , 
                          null),
        new StructMember( "rollControlled", 
                          ORB.init().get_primitive_tc( TCKind.tk_boolean ), 
                          null),
        new StructMember( "newCircuitId", 
                          sellatix.cms.idl.Circuits.sCircuitIdHelper
.type()
                        , 
                          null),
        new StructMember( "rollPath", 
                          sVtDefHelper
.type()
                        , 
                          null),
        new StructMember( "rollFromPath", 
                          sVtDefHelper
.type()
                        , 
                          null),
        new StructMember( "rollToPath", 
                          sVtDefHelper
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
  
  public static void insert( org.omg.CORBA.Any any, sVtRollItem val )
  {
    // The Any's type is set first. The value is then marshalled to a temporary stream and read
    // back into the Any under that same TypeCode.
    any.type( type() );
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static sVtRollItem extract( org.omg.CORBA.Any any )
  {
    // The Any's TypeCode is not compared here, so callers must pass an Any that actually holds an
    // sVtRollItem.
    return read( any.create_input_stream() );
  }
  
  public static String id()
  {
    return "IDL:SonetTopology/sVtRollItem:1.0";
  }


  public static sVtRollItem read( org.omg.CORBA.portable.InputStream istream )
  {
    sVtRollItem new_one = new sVtRollItem();
    
  // Fields are decoded strictly in wire order. rollRef comes first, as an object reference read
  // through VtRollHelper.
  new_one.rollRef = VtRollHelper.read(istream);
  new_one.rollMode = sellatix.cms.idl.SonetTopology.eRollModeHelper
.read(istream);
  new_one.rollFinish = sellatix.cms.idl.SonetTopology.eRollFinishHelper
.read(istream);
  // The two booleans and the final connectionIndex use primitive reads. Every other member
  // delegates to its own helper.
  new_one.rollValidSignal = istream.read_boolean();
  new_one.circuitData = sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper
.read(istream);
  new_one.rollControlled = istream.read_boolean();
  new_one.newCircuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper
.read(istream);
  new_one.rollPath = sVtDefHelper
.read(istream);
  new_one.rollFromPath = sVtDefHelper
.read(istream);
  new_one.rollToPath = sVtDefHelper
.read(istream);
  new_one.connectionIndex = istream.read_ulong();
  return new_one;
  }

  public static void write( org.omg.CORBA.portable.OutputStream ostream, sVtRollItem value )
  {
  // Writes the members in the order read consumes them. The three sVtDef paths follow rollPath,
  // rollFromPath, rollToPath.
  VtRollHelper.write(ostream,value.rollRef);
  sellatix.cms.idl.SonetTopology.eRollModeHelper
.write(ostream,value.rollMode);
  sellatix.cms.idl.SonetTopology.eRollFinishHelper
.write(ostream,value.rollFinish);
  ostream.write_boolean(value.rollValidSignal);
  sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper
.write(ostream,value.circuitData);
  ostream.write_boolean(value.rollControlled);
  sellatix.cms.idl.Circuits.sCircuitIdHelper
.write(ostream,value.newCircuitId);
  sVtDefHelper
.write(ostream,value.rollPath);
  sVtDefHelper
.write(ostream,value.rollFromPath);
  sVtDefHelper
.write(ostream,value.rollToPath);
  // connectionIndex is written last, so it is the final item read consumes.
  ostream.write_ulong(value.connectionIndex);
  }
}
