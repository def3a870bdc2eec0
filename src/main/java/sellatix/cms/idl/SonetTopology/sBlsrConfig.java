/*
 * Struct of four optional-wrapped values: nodeid, ringName, and separate ringReversion and
 * spanReversion settings of one shared type. It has no logic of its own.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrConfig implements org.omg.CORBA.portable.IDLEntity {
	public sellatix.cms.idl.Common.uUShortOpt nodeid;
	public sellatix.cms.idl.Common.uRingNameOpt ringName;
	public sellatix.cms.idl.Common.uRevertiveBehaviorOpt ringReversion;
	public sellatix.cms.idl.Common.uRevertiveBehaviorOpt spanReversion;

	public sBlsrConfig() {
	}

	/**
	 * Stores the given references as they are. The default constructor leaves all four null.
	 */
	public sBlsrConfig(sellatix.cms.idl.Common.uUShortOpt _nodeid,
			sellatix.cms.idl.Common.uRingNameOpt _ringName,
			sellatix.cms.idl.Common.uRevertiveBehaviorOpt _ringReversion,
			sellatix.cms.idl.Common.uRevertiveBehaviorOpt _spanReversion) {
		nodeid = _nodeid;
		ringName = _ringName;
		ringReversion = _ringReversion;
		spanReversion = _spanReversion;
	}
}
