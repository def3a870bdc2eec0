/*
 * Encodes the uAttributeValue union as a 32-bit discriminator followed by the body of the selected
 * branch. read and write switch on the discriminator's int value, where 0 selects the serviceState
 * branch handled by sServiceStateHelper. type() builds a one-member union TypeCode once and caches
 * it, and insert and extract route a union through an Any.
 */
package sellatix.cms.idl.Event;

import sellatix.cms.idl.Common.sServiceStateHelper;

public final class uAttributeValueHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any a, uAttributeValue that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static uAttributeValue extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static String id ()
  {
    return "IDL:Event/uAttributeValue:1.0";
  }
  public static uAttributeValue read (org.omg.CORBA.portable.InputStream istream)
    {   
      uAttributeValue value = new uAttributeValue ();
    // The discriminator is read first and decides which branch body follows; the serviceState
    // setter also sets the union's discriminator.
    switch (eAttributeName.from_int (istream.read_long ()).value ())
    {
    case 0:   
      {
      sellatix.cms.idl.Common.sServiceState _value = sServiceStateHelper.read (istream);
      value.serviceState (_value);
      break;  
    }
    
      
  }      
      return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, uAttributeValue value)
  {   ostream.write_long (value.discriminator ().value ());     
      switch (value.discriminator ().value ())
      {
      case 0:
         sServiceStateHelper.write (ostream, value.serviceState ());  
          
      break; 
      }
  
  } // write

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Builds the single union member: its label is an Any holding SERVICE_STATE, and its type is
      // the sServiceState TypeCode, with eAttributeName as the discriminator type.
      org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[1];
    org.omg.CORBA.TypeCode      _tcOf_members0 = null;

      org.omg.CORBA.Any _anyOf_members0 = org.omg.CORBA.ORB.init ().create_any ();  
      eAttributeNameHelper.insert(_anyOf_members0, eAttributeName.SERVICE_STATE); 
      
      
      
      _tcOf_members0 = sServiceStateHelper.type ();
    members[0] = new org.omg.CORBA.UnionMember (
      "serviceState",
      _anyOf_members0,
      _tcOf_members0,
      null);
_type = org.omg.CORBA.ORB.init ().create_union_tc (sellatix.cms.idl.Event.uAttributeValueHelper.id (), "uAttributeValue",
      eAttributeNameHelper.type(), members); 
    }
    return _type;
  }
}
