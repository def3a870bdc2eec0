/*
 * Holds one eEtherSpeed so CORBA out and inout parameters can be filled in place. _read and _write
 * pass through eEtherSpeedHelper, so a null value makes _write throw NullPointerException.
 */
package sellatix.cms.idl.EtherMedia;

public final class eEtherSpeedHolder implements org.omg.CORBA.portable.Streamable
{ 
  public eEtherSpeed value;
   
  public eEtherSpeedHolder ()
  {
  }

 
  public eEtherSpeedHolder (eEtherSpeed initialValue) 
  { 
    value = initialValue; 
  }

  public org.omg.CORBA.TypeCode _type () 
  { 
    return eEtherSpeedHelper.type (); 
  } 

  public void _read (org.omg.CORBA.portable.InputStream i) 
  { 
    value = eEtherSpeedHelper.read (i); 
  } 

  public void _write (org.omg.CORBA.portable.OutputStream o) 
  { 
    eEtherSpeedHelper.write (o, value); 
  } 

}
