/*
 * Builds connection-conversion models from the IDL topology-upgrade items reported for STS and VT
 * connections. Each overload copies the item's fields into a model: enum fields become ints
 * through value(), circuit ids and creation attributes become model objects through their
 * factories, and path definition lists become model arrays bound to the given node delegate. An
 * STS item yields a HoConnectionConversionModel tied to a HoConnectionModel parent, and a VT item
 * yields a LoConnectionConversionModel tied to a LoConnectionModel parent.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItem;
import sellatix.cms.idl.SonetTopology.sVtTopologyUpgradeItem;

public class ConnectionConversionFactory {
	/**
	 * Fields are passed by position, so the argument order must match the
	 * HoConnectionConversionModel constructor exactly; the upgrade type and both connection types
	 * arrive as raw ints.
	 */
	public static IConnectionConversionModel getIConnectionConversionModel( sStsTopologyUpgradeItem i,
                                                                      NodeModelDelegate nmd,
                                                                      HoConnectionModel parent ) {
		return new HoConnectionConversionModel( nmd,
		                                        parent,
		                                        i.topologyUpgradeRef,
		                                        i.connectionIndex,
		                                        i.upgradeType.value(),
		                                        i.newConnectionType.value(),
		                                        i.oldConnectionType.value(),
		                                        CircuitIdFactory.getICircuitId( i.oldCircuitId ),
		                                        CircuitIdFactory.getICircuitId( i.tempCircuitIdList ),
		                                        ConnCreateAttrsFactory.getIConnCreateAttrs( i.newConnAttrs ),
		                                        ConnCreateAttrsFactory.getIConnCreateAttrs( i.oldConnAttrs ),
		                                        i.topologyUpgradeState.value(),
		                                        HoPathDefModelFactory.getIHoPathDefArray( nmd, i.oldStsPathDefList ),
		                                        HoPathDefModelFactory.getIHoPathDefArray( nmd, i.newStsPathDefList ),
		                                        i.destroyOnUpgrade,
		                                        i.masterNode );
	}

	/**
	 * Mirrors the STS overload, except that path definitions come from the VT lists and are
	 * converted with LoDefModelFactory into lower-order path models.
	 */
	public static IConnectionConversionModel getIConnectionConversionModel( sVtTopologyUpgradeItem i,
	                                                                  NodeModelDelegate nmd,
	                                                                  LoConnectionModel parent ) {
		return new LoConnectionConversionModel( nmd,
		                                        parent,
		                                        i.topologyUpgradeRef,
		                                        i.connectionIndex,
		                                        i.upgradeType.value(),
		                                        i.newConnectionType.value(),
		                                        i.oldConnectionType.value(),
		                                        CircuitIdFactory.getICircuitId( i.oldCircuitId ),
		                                        CircuitIdFactory.getICircuitId( i.tempCircuitIdList ),
		                                        ConnCreateAttrsFactory.getIConnCreateAttrs( i.newConnAttrs ),
		                                        ConnCreateAttrsFactory.getIConnCreateAttrs( i.oldConnAttrs ),
		                                        i.topologyUpgradeState.value(),
		                                        LoDefModelFactory.getILoDefModelArray( nmd, i.oldVtPathDefList ),
		                                        LoDefModelFactory.getILoDefModelArray( nmd, i.newVtPathdefList ),
		                                        i.destroyOnUpgrade,
		                                        i.masterNode );
	}
}
