/*
 * Marshals sOchncDef for CORBA. type() caches a struct TypeCode assembled from the TypeCodes of
 * three enum helpers in the Common, Optics and OpticsTopology packages. read() and write() hand
 * ochncLambda, ochncDirection and ochncPathType to those helpers in that order. insert() and
 * extract() move a value through an Any by way of write() and read().
 */
package sellatix.cms.idl.OpticsTopology;

public final class sOchncDefHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.OpticsTopology.sOchncDefHelper.id (),
        "sOchncDef",
        new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember (
            "ochncLambda",
            sellatix.cms.idl.Common.eWavelengthHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "ochncDirection",
            sellatix.cms.idl.Optics.eRingDirectionHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "ochncPathType",
            sellatix.cms.idl.OpticsTopology.eOchncPathTypeHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.sOchncDef that)
  {
    // The TypeCode is assigned before the value is encoded, and the encoded stream is then read
    // back into the Any under that same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.sOchncDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OpticsTopology/sOchncDef:1.0";
  }

  public static sellatix.cms.idl.OpticsTopology.sOchncDef read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.sOchncDef value = new sellatix.cms.idl.OpticsTopology.sOchncDef ();
    // Each member is decoded entirely by its own enum helper, so this order must match write() and
    // the TypeCode member list. A mismatch would make the receiver decode one enum's value as
    // another's.
    value.ochncLambda = sellatix.cms.idl.Common.eWavelengthHelper.read (istream);
    value.ochncDirection = sellatix.cms.idl.Optics.eRingDirectionHelper.read (istream);
    value.ochncPathType = sellatix.cms.idl.OpticsTopology.eOchncPathTypeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.sOchncDef value)
  {
    sellatix.cms.idl.Common.eWavelengthHelper.write (ostream, value.ochncLambda);
    sellatix.cms.idl.Optics.eRingDirectionHelper.write (ostream, value.ochncDirection);
    sellatix.cms.idl.OpticsTopology.eOchncPathTypeHelper.write (ostream, value.ochncPathType);
  }

}
