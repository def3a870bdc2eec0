/*
 * Boxes one eFlowControlNegotiated for CORBA out and inout parameters, where the callee replaces
 * value. Type code, reading and writing all go through eFlowControlNegotiatedHelper, so a null
 * value fails in _write.
 */
package sellatix.cms.idl.EtherMedia;

public final class eFlowControlNegotiatedHolder implements org.omg.CORBA.portable.Streamable
{ 
  public eFlowControlNegotiated value;
   
  public eFlowControlNegotiatedHolder ()
  {
  }

 
  public eFlowControlNegotiatedHolder (eFlowControlNegotiated initialValue) 
  { 
    value = initialValue; 
  }

  public org.omg.CORBA.TypeCode _type () 
  { 
    return eFlowControlNegotiatedHelper.type (); 
  } 

  public void _read (org.omg.CORBA.portable.InputStream i) 
  { 
    value = eFlowControlNegotiatedHelper.read (i); 
  } 

  public void _write (org.omg.CORBA.portable.OutputStream o) 
  { 
    eFlowControlNegotiatedHelper.write (o, value); 
  } 

}
