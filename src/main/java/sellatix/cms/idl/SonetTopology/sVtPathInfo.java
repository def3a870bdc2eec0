/*
 * Plain record holding vtGroupNum, vtNum and pathWidth with no logic; sVtPathInfoHelper reads and
 * writes the three fields in this declared order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtPathInfo implements org.omg.CORBA.portable.IDLEntity
{
    public short vtGroupNum;
    public short vtNum;
    public sellatix.cms.idl.SonetMedia.eVtPathWidth pathWidth;

    public sVtPathInfo ()
    {
    } // ctor

    public sVtPathInfo (short _vtGroupNum, short _vtNum, sellatix.cms.idl.SonetMedia.eVtPathWidth _pathWidth)
    {
        vtGroupNum = _vtGroupNum;
        vtNum = _vtNum;
        pathWidth = _pathWidth;
    } // ctor
} // class sVtPathInfo
