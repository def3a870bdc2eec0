package sellatix.cms.idl.Node;

/**
 * Data class for sBackupInfo. 
 * <b>Coded From IDL definition:	* struct sBackupInfo	* {	*    eDbType dbType; 	* };
 */
public final class sBackupInfo
  implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * dbType stays null until it is assigned or read from a stream.
   */
  public sBackupInfo () {}
  public eDbType dbType;
  public sBackupInfo (eDbType _dbType)
  {
    dbType = _dbType;
  }
}
