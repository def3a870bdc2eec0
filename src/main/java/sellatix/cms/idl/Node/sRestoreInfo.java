/*
 * Plain struct holding an eDbType and an int fileSize; sRestoreInfoHelper marshals its fields in
 * that declared order.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

public final class sRestoreInfo implements IDLEntity
{
    public eDbType dbType;
    public int fileSize;

    public sRestoreInfo()
    {
    }

    public sRestoreInfo(eDbType _dbType, int _fileSize)
    {
        dbType = _dbType;
        fileSize = _fileSize;
    }
}
