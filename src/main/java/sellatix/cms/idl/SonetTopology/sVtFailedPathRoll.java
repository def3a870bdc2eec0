/*
 * Plain value record pairing two sVtDef paths with a roll mode and a roll error, with no logic;
 * the no-argument constructor leaves every field null, and sVtFailedPathRollHelper reads and
 * writes the fields in this declared order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtFailedPathRoll implements org.omg.CORBA.portable.IDLEntity
{
    public sellatix.cms.idl.SonetTopology.sVtDef rollFromPath;
    public sellatix.cms.idl.SonetTopology.sVtDef rollToPath;
    public sellatix.cms.idl.SonetTopology.eRollMode rollMode;
    public sellatix.cms.idl.SonetTopology.eRollError rollError;

    public sVtFailedPathRoll ()
    {
    } // ctor

    public sVtFailedPathRoll (sellatix.cms.idl.SonetTopology.sVtDef _rollFromPath, sellatix.cms.idl.SonetTopology.sVtDef _rollToPath, sellatix.cms.idl.SonetTopology.eRollMode _rollMode, sellatix.cms.idl.SonetTopology.eRollError _rollError)
    {
        rollFromPath = _rollFromPath;
        rollToPath = _rollToPath;
        rollMode = _rollMode;
        rollError = _rollError;
    } // ctor
} // class sVtFailedPathRoll
