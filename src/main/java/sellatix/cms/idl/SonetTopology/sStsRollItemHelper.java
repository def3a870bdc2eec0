/*
 * Serialises sStsRollItem structs to CORBA streams and back, and supplies the struct type code
 * used when the item is placed in an Any. The eleven members are handled in one fixed order in
 * type(), read and write: rollRef, rollMode, rollFinish, rollValidSignal, circuitData,
 * rollControlled, newCircuitId, rollPath, rollFromPath, rollToPath, connectionIndex. Nested enums
 * and structs go through their own helpers, while the booleans and the index use primitive stream
 * calls. Both ends must agree on this layout, so a field added to the struct needs matching
 * changes in all three methods.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;

public final class sStsRollItemHelper
{
  /**
   * Created on the first type() call and then returned unchanged.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if( _type== null ){
  // The member list mirrors the field order of sStsRollItem. rollRef is described by an interface
  // type code built inline from its repository id.
  _type= ORB.init().create_struct_tc( id(), "sStsRollItem",
  new StructMember[]{
        new StructMember( "rollRef", 
                          ORB.init().create_interface_tc( "IDL:SonetTopology/StsRoll:1.0", "StsRoll" ), 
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
                          sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.type()
                        , 
                          null),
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
        new StructMember( "connectionIndex", 
                          ORB.init().get_primitive_tc( TCKind.tk_ulong ), 
                          null)}
                          );
}
    return _type ;
  }
  
  /**
   * Sets the Any's type to this struct, writes val to a temporary output stream and loads the
   * result into the Any, so the Any holds the encoded form.
   */
  public static void insert( org.omg.CORBA.Any any, sStsRollItem val )
  {
    any.type( type() );
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static sStsRollItem extract( org.omg.CORBA.Any any )
  {
    return read( any.create_input_stream() );
  }
  
  public static String id()
  {
    return "IDL:SonetTopology/sStsRollItem:1.0";
  }


  public static sStsRollItem read( org.omg.CORBA.portable.InputStream istream )
  {
    // Starts from an empty struct and assigns each field as it is decoded. If a nested helper
    // throws partway, no partial object is returned.
    sStsRollItem new_one = new sStsRollItem();
    
  new_one.rollRef = StsRollHelper.read(istream);
  new_one.rollMode = sellatix.cms.idl.SonetTopology.eRollModeHelper
.read(istream);
  new_one.rollFinish = sellatix.cms.idl.SonetTopology.eRollFinishHelper
.read(istream);
  // Booleans are read directly from the stream, one per flag.
  new_one.rollValidSignal = istream.read_boolean();
  new_one.circuitData = sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper
.read(istream);
  new_one.rollControlled = istream.read_boolean();
  new_one.newCircuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper
.read(istream);
  new_one.rollPath = sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.read(istream);
  new_one.rollFromPath = sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.read(istream);
  new_one.rollToPath = sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.read(istream);
  // read_ulong returns an int, so unsigned values above 2147483647 become negative. For example,
  // 4294967295 reads as -1.
  new_one.connectionIndex = istream.read_ulong();
  return new_one;
  }

  public static void write( org.omg.CORBA.portable.OutputStream ostream, sStsRollItem value )
  {
  // Writing follows the exact field order read expects, starting with the object reference via
  // StsRollHelper.
  StsRollHelper.write(ostream,value.rollRef);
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
  sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.write(ostream,value.rollPath);
  sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.write(ostream,value.rollFromPath);
  sellatix.cms.idl.SonetMedia.sStsPathDefHelper
.write(ostream,value.rollToPath);
  ostream.write_ulong(value.connectionIndex);
  }
}
