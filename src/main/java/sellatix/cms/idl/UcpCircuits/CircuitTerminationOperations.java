/*
 * Declares the seven CircuitTermination operations that the reference interface and servants
 * share. get, delete and setCircuitId take an int Index, and every method other than create and
 * getCircuitTerminations may throw xNoSuchCircuitTermination when no entry matches.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Ucp.xInvalidParams;

public interface CircuitTerminationOperations
{
	public int create (sCircuitTermination aCT) throws xCircuitIdInUse, xInvalidParams, xLabelInUse, xNoMoreCircuitTerminations;
	public void delete (int Index) throws xNoSuchCircuitTermination;
	public sCircuitTermination get (int Index) throws xNoSuchCircuitTermination;
	public sCircuitTermination getByLabel (int DummyParameter, sLabel aLabel) throws xNoSuchCircuitTermination;
	public sCircuitTermination getByCircuitId (sCircuitId aCircuitId) throws xInvalidCircuitId, xNoSuchCircuitTermination;
	public void setCircuitId (int Index, sCircuitId aCircuitId) throws xNoSuchCircuitTermination;
	public sCircuitTermination[] getCircuitTerminations ();
} // interface CircuitTerminationOperations
