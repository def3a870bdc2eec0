/*
 * Create-time attribute struct with a single optional admin state. The no-argument constructor
 * leaves it null.
 */
package sellatix.cms.idl.SonetTopology;

public final class sAditCreateAttrs implements org.omg.CORBA.portable.IDLEntity {
	public sellatix.cms.idl.Common.uAdminStateOpt adminState;

	public sAditCreateAttrs() {
	}

	public sAditCreateAttrs(sellatix.cms.idl.Common.uAdminStateOpt _adminState) {
		adminState = _adminState;
	}
}
