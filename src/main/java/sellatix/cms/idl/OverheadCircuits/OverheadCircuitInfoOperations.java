/*
 * Operations available on one circuit reference: reading its id and description, renaming,
 * deleting, and adding or removing destination ends.
 */
package sellatix.cms.idl.OverheadCircuits;

public interface OverheadCircuitInfoOperations
{
    sellatix.cms.idl.Circuits.sCircuitId circuitId ();
    sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo cktInfo ();
    void renameOverheadCircuit (String name) throws sellatix.cms.idl.Circuits.xInvalidCircuitName;
    /**
     * Deletion declares xErrorWritingToDb, so callers must handle a failed write.
     */
    void deleteCircuit () throws sellatix.cms.idl.Circuits.xErrorWritingToDb;
    void addDestination (sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd dstInfo);
    /**
     * addDestination declares no exception, but removing a destination can fail with
     * xCannotDeleteLastDrop.
     */
    void delDestination (sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd dstInfo) throws sellatix.cms.idl.Circuits.xCannotDeleteLastDrop;
} // interface OverheadCircuitInfoOperations
