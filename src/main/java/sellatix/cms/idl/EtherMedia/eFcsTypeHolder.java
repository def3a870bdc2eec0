/*
 * Boxes one eFcsType for CORBA out and inout parameters, delegating its type code and stream
 * encoding to eFcsTypeHelper; _read overwrites value with the decoded singleton.
 */
package sellatix.cms.idl.EtherMedia;

public final class eFcsTypeHolder implements org.omg.CORBA.portable.Streamable
{ 
  public eFcsType value;
   
  public eFcsTypeHolder ()
  {
  }

 
  public eFcsTypeHolder (eFcsType initialValue) 
  { 
    value = initialValue; 
  }

  public org.omg.CORBA.TypeCode _type () 
  { 
    return eFcsTypeHelper.type (); 
  } 

  public void _read (org.omg.CORBA.portable.InputStream i) 
  { 
    value = eFcsTypeHelper.read (i); 
  } 

  public void _write (org.omg.CORBA.portable.OutputStream o) 
  { 
    eFcsTypeHelper.write (o, value); 
  } 

}
