/*
 * Lets the CORBA runtime pass an sBackupInfo array by reference, with sBackupInfoListHelper
 * handling the type code and the sequence encoding.
 */
package sellatix.cms.idl.Node;

/**
 * Holder class for sBackupInfoList. 
 * <b>Coded From IDL definition:	* sequence<sBackupInfo> sBackupInfoList;
 */
public final class sBackupInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _read assigns a newly allocated array.
   */
  public sBackupInfo [  ] value;

  public sBackupInfoListHolder ()
  {
  }
  public sBackupInfoListHolder (sBackupInfo [  ] initialValue)
  {
    this.value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    this.value = sBackupInfoListHelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sBackupInfoListHelper.write (o, this.value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return sBackupInfoListHelper.type ();
  }
}
