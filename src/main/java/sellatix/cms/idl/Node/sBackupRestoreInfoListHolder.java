/*
 * Lets the CORBA runtime pass an sBackupRestoreInfo array by reference, relying on
 * sBackupRestoreInfoListHelper for the type code and the encoding.
 */
package sellatix.cms.idl.Node;

/**
 * Holder class for sBackupRestoreInfoList. 
 * <b>Coded From IDL definition:	* sequence<sBackupRestoreInfo> sBackupRestoreInfoList;
 */
public final class sBackupRestoreInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  public sBackupRestoreInfo [  ] value;

  public sBackupRestoreInfoListHolder ()
  {
  }
  public sBackupRestoreInfoListHolder (sBackupRestoreInfo [  ] initialValue)
  {
    this.value = initialValue;
  }
  /**
   * Replaces the whole array with the one decoded from the stream.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    this.value = sBackupRestoreInfoListHelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sBackupRestoreInfoListHelper.write (o, this.value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return sBackupRestoreInfoListHelper.type ();
  }
}
