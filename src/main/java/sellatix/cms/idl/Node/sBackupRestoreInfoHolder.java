/*
 * Lets the CORBA runtime pass an sBackupRestoreInfo by reference, using sBackupRestoreInfoHelper
 * for the type code and the encoding.
 */
package sellatix.cms.idl.Node;

/**
 * Holder class for sBackupRestoreInfo. 
 * <b>Coded From IDL definition:	* struct sBackupRestoreInfo	* {	*    eDbType dbType; 	*    long fileSize;	* };
 */
public final class sBackupRestoreInfoHolder implements org.omg.CORBA.portable.Streamable
{

  public sBackupRestoreInfoHolder ()
  {
  }

  public sBackupRestoreInfoHolder ( sBackupRestoreInfo initial_value)
  {
   this.value=initial_value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
   return sBackupRestoreInfoHelper.type();
  }

  public void _read( org.omg.CORBA.portable.InputStream istream )
  {
    this.value = sBackupRestoreInfoHelper.read( istream );
  }

  public void _write( org.omg.CORBA.portable.OutputStream ostream )
  {
   sBackupRestoreInfoHelper.write( ostream, this.value );
  }

  /**
   * Null until a constructor or _read assigns it.
   */
  public  sBackupRestoreInfo value;
}
