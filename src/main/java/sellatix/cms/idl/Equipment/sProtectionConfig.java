/*
 * Struct that describes one protection setup: a name, a protection type, revertive behaviour, one
 * protecting module and an array of main modules. sProtectionConfigHelper fixes the order in which
 * these fields travel on the wire.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.sRevertiveBehavior;

import org.omg.CORBA.portable.IDLEntity;

public final class sProtectionConfig implements IDLEntity {
	public String				name;
	public eProtectionType		protectType;
	public sRevertiveBehavior	reversion;
	public IModule				protectModule;
	public IModule[]            mainModules;

	public sProtectionConfig() {
	}

	public sProtectionConfig(String name, eProtectionType protectType, sRevertiveBehavior reversion,
							 IModule protectModule, IModule[] mainModules) {
		this.name = name;
		this.protectType = protectType;
		this.reversion = reversion;
		this.protectModule = protectModule;
		this.mainModules = mainModules;
	}
}
