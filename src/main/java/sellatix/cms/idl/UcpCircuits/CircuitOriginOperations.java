/*
 * Declares the seven CircuitOrigin operations that the reference interface, the skeleton and the
 * tie all share. get, delete and setCircuitId address an entry by an int Index, and every method
 * except create and getCircuitOrigins may throw xNoSuchCircuitOrigin.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Ucp.xInvalidParams;

public interface CircuitOriginOperations
{
	public int create (sCircuitOrigin aCO) throws xCircuitIdInUse, xInvalidParams, xLabelInUse, xNoMoreCircuitOrigins;
	public void delete (int Index) throws xNoSuchCircuitOrigin;
	public sCircuitOrigin get (int Index) throws xNoSuchCircuitOrigin;
	public sCircuitOrigin getByLabel (int DummyParameter, sLabel aLabel) throws xNoSuchCircuitOrigin;
	public sCircuitOrigin getByCircuitId (sCircuitId aCircuitId) throws xInvalidCircuitId, xNoSuchCircuitOrigin;
	public void setCircuitId (int Index, sCircuitId aCircuitId) throws xNoSuchCircuitOrigin;
	public sCircuitOrigin[] getCircuitOrigins ();
} // interface CircuitOriginOperations
