/*
 * Plain record for a path roll: two sVtDef paths, a roll mode, a new circuit id and circuit data.
 * The no-argument constructor leaves every field null for sVtPathRollHelper.read to fill, and the
 * full constructor stores the references as given. sVtPathRollHelper keeps these five fields in
 * this order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtPathRoll implements org.omg.CORBA.portable.IDLEntity
{
    public sellatix.cms.idl.SonetTopology.sVtDef rollFromPath;
    public sellatix.cms.idl.SonetTopology.sVtDef rollToPath;
    public sellatix.cms.idl.SonetTopology.eRollMode rollMode;
    public sellatix.cms.idl.Circuits.sCircuitId newCircuitId;
    public sellatix.cms.idl.SonetTopology.sRollCircuitData circuitData;

    public sVtPathRoll ()
    {
    } // ctor

    public sVtPathRoll (sellatix.cms.idl.SonetTopology.sVtDef _rollFromPath, sellatix.cms.idl.SonetTopology.sVtDef _rollToPath, sellatix.cms.idl.SonetTopology.eRollMode _rollMode,
	sellatix.cms.idl.Circuits.sCircuitId _newCircuitId, sellatix.cms.idl.SonetTopology.sRollCircuitData _circuitData)
    {
        rollFromPath = _rollFromPath;
        rollToPath = _rollToPath;
        rollMode = _rollMode;
        newCircuitId = _newCircuitId;
        circuitData = _circuitData;
    } // ctor
} // class sVtPathRoll
