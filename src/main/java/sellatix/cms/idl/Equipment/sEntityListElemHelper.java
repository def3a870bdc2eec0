/*
 * Marshals sEntityListElem. write sends ent and then entityData, read builds a new element from
 * the same order, and type describes the matching two-member struct. insert and extract move a
 * value into and out of an Any by calling write and read.
 */
package sellatix.cms.idl.Equipment;

public final class sEntityListElemHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * <p>Returns the TypeCode for sEntityListElem.<br>
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is built on the first call and kept in _type, so later calls return the same
    // object. The ent member uses an interface TypeCode made from its repository id, not a call to
    // EntityHelper.type().
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sEntityListElem", 
        new org.omg.CORBA.StructMember[] { 
          new org.omg.CORBA.StructMember("ent",
            org.omg.CORBA.ORB.init().create_interface_tc("IDL:Equipment/Entity:1.0", "Entity"),null),
          new org.omg.CORBA.StructMember("entityData",
            sellatix.cms.idl.Equipment.sEntityHelper.type(),null)
        });
    }
    return _type;
  }

  /**
   * <p>Inserts a value of type sEntityListElem into an Any.<br>
   */
  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Equipment.sEntityListElem value)
  {
    // Sets the Any's TypeCode and marshals the value into a stream the Any creates. read_value
    // then loads those bytes back into the Any under the same TypeCode.
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * <p>Extracts a value of type sEntityListElem from an Any.<br>
   */
  public static  sellatix.cms.idl.Equipment.sEntityListElem extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Equipment/sEntityListElem:1.0";
  }

  public static  sellatix.cms.idl.Equipment.sEntityListElem read(org.omg.CORBA.portable.InputStream istream)
  {
     // Fields must be read in exactly the order write emits them, because the stream carries no
     // field names. Swapping them would also misread every element of an sEntityList.
     sellatix.cms.idl.Equipment.sEntityListElem value = new sellatix.cms.idl.Equipment.sEntityListElem();
     value.ent = (sellatix.cms.idl.Equipment.EntityHelper.read(istream));
     value.entityData = (sellatix.cms.idl.Equipment.sEntityHelper.read(istream));
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.sEntityListElem value)
  {
    sellatix.cms.idl.Equipment.EntityHelper.write(ostream,value.ent);
    sellatix.cms.idl.Equipment.sEntityHelper.write(ostream,value.entityData);
  }

}
