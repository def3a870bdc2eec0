/*
 * Wraps one eEtherDuplex in a mutable box so CORBA streams can read into it or write from it as a
 * Streamable, with eEtherDuplexHelper supplying the type code and the encoding.
 */
package sellatix.cms.idl.EtherMedia;

public final class eEtherDuplexHolder implements org.omg.CORBA.portable.Streamable
{ 
  public eEtherDuplex value;
   
  public eEtherDuplexHolder ()
  {
  }

 
  public eEtherDuplexHolder (eEtherDuplex initialValue) 
  { 
    value = initialValue; 
  }

  public org.omg.CORBA.TypeCode _type () 
  { 
    return eEtherDuplexHelper.type (); 
  } 

  public void _read (org.omg.CORBA.portable.InputStream i) 
  { 
    value = eEtherDuplexHelper.read (i); 
  } 

  public void _write (org.omg.CORBA.portable.OutputStream o) 
  { 
    eEtherDuplexHelper.write (o, value); 
  } 

}
