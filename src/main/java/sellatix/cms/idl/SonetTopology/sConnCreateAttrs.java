/*
 * Plain data record grouping a DRI node type, selector attributes, an admin state and a name for a
 * connection. It has no behavior, and the constructor only assigns the four fields as given.
 */
package sellatix.cms.idl.SonetTopology;

public final class sConnCreateAttrs
implements org.omg.CORBA.portable.IDLEntity {

	public sConnCreateAttrs() {}
	public sellatix.cms.idl.SonetMedia.uDriNodeTypeOpt driNodeType;
	public sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt selectorAttrs;
	public sellatix.cms.idl.Common.uAdminStateOpt adminState;
	public String name;
	public sConnCreateAttrs(
			sellatix.cms.idl.SonetMedia.uDriNodeTypeOpt _driNodeType,
			sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt _selectorAttrs,
			sellatix.cms.idl.Common.uAdminStateOpt _adminState,
			String _name
	) {
		driNodeType = _driNodeType;
		selectorAttrs = _selectorAttrs;
		adminState = _adminState;
		name = _name;
	}
}
