/*
 * Holds the four fields of the sXconDiagInfo struct: two shorts and two eXconDiagResult values,
 * and the result fields stay null until set.
 */
package sellatix.cms.idl.Equipment;

public final class sXconDiagInfo implements org.omg.CORBA.portable.IDLEntity
{
    public short slot = (short) 0;
    public short sts = (short) 0;
    public eXconDiagResult pathAResult = null;
    public eXconDiagResult pathBResult = null;

    public sXconDiagInfo()
    {
    }

    public sXconDiagInfo(short _slot, short _sts, eXconDiagResult _pathAResult, eXconDiagResult _pathBResult)
    {
        slot = _slot;
        sts = _sts;
        pathAResult = _pathAResult;
        pathBResult = _pathBResult;
    }

}
