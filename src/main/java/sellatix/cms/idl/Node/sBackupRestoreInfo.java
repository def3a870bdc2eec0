package sellatix.cms.idl.Node;

/**
 * Data class for sBackupRestoreInfo. 
 * <b>Coded From IDL definition:	* struct sBackupRestoreInfo	* {	*    eDbType dbType; 	*    long fileSize;	* };
 */
public final class sBackupRestoreInfo
  implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Fields start as null and 0 until assigned.
   */
  public sBackupRestoreInfo () {}
  public eDbType dbType;
  /**
   * fileSize is an IDL long, which is 32-bit and signed, so sizes are limited to the int range.
   */
  public int fileSize;
  public sBackupRestoreInfo (eDbType _dbType, int _fileSize)
  {
    dbType = _dbType;
    fileSize = _fileSize;
  }
}
