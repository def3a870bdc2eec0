/*
 * Method signatures shared by the factory reference type, the POA skeleton and the tie, so client
 * calls and servant code keep one contract.
 */
package sellatix.cms.idl.OverheadCircuits;

public interface OverheadCircuitFactoryOperations
{
    /**
     * The three declared exceptions are the only ones the skeleton turns into exception replies.
     */
    sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo createOverheadCircuit (sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo circuitInfo) throws sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters, sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId, sellatix.cms.idl.Circuits.xInvalidCircuitName;
    sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo[] getAllCircuitInfos ();
} // interface OverheadCircuitFactoryOperations
