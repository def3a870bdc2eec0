/*
 * Declares the six factory operations shared by the servant base, its tie and the client-side
 * CircuitFactory interface. They cover lookups by sCircuitId that can throw xNoSuchCircuit, full
 * and summary listings, and creation of a circuit from an sCircuitInfo, which declares three
 * exceptions of its own.
 */
package sellatix.cms.idl.Circuits;

public interface CircuitFactoryOperations 
{

  sellatix.cms.idl.Circuits.CircuitInfo getCircuitDefinition (sellatix.cms.idl.Circuits.sCircuitId id)     throws sellatix.cms.idl.Circuits.xNoSuchCircuit;
  sellatix.cms.idl.Circuits.CircuitInfo[] getAllCircuitDefinitions ();
  sellatix.cms.idl.Circuits.sCircuitId[] getCircuitIdList ();
  sellatix.cms.idl.Circuits.CircuitInfo CreateCircuit (sellatix.cms.idl.Circuits.sCircuitInfo in) throws sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters, sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId, sellatix.cms.idl.Circuits.xInvalidCircuitName;
  sellatix.cms.idl.Circuits.sCircuitInfoItem[] getCircuitList ();
  sellatix.cms.idl.Circuits.sCircuitInfoItem getCircuitInfoItem (sellatix.cms.idl.Circuits.sCircuitId id)     throws sellatix.cms.idl.Circuits.xNoSuchCircuit;
} // interface CircuitFactoryOperations
