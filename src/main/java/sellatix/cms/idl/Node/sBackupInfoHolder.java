/*
 * Lets the CORBA runtime pass an sBackupInfo by reference, handing type code, decoding and
 * encoding to sBackupInfoHelper.
 */
package sellatix.cms.idl.Node;

/**
 * Holder class for sBackupInfo. 
 * <b>Coded From IDL definition:	* struct sBackupInfo	* {	*    eDbType dbType; 	* };
 */
public final class sBackupInfoHolder implements org.omg.CORBA.portable.Streamable
{

  public sBackupInfoHolder ()
  {
  }

  public sBackupInfoHolder ( sBackupInfo initial_value)
  {
   this.value=initial_value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
   return sBackupInfoHelper.type();
  }

  public void _read( org.omg.CORBA.portable.InputStream istream )
  {
    this.value = sBackupInfoHelper.read( istream );
  }

  public void _write( org.omg.CORBA.portable.OutputStream ostream )
  {
   sBackupInfoHelper.write( ostream, this.value );
  }

  /**
   * _read replaces this reference with a new object rather than updating the old one.
   */
  public  sBackupInfo value;
}
