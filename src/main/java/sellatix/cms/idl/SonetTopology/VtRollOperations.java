/*
 * Declares the three sVtDef path accessors that VtRoll adds to RollOperations.
 */
package sellatix.cms.idl.SonetTopology;

public interface VtRollOperations
    extends RollOperations
{
    public abstract sVtDef rollPath();
    public abstract sVtDef rollFromPath();
    public abstract sVtDef rollToPath();
}
