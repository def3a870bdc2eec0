/*
 * Plain data record linking an STS path definition to an interface index.
 * sBridgePortAssociationHelper encodes path first, then ifIndex.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBridgePortAssociation
implements org.omg.CORBA.portable.IDLEntity {

	public sBridgePortAssociation() {}
	public sellatix.cms.idl.SonetMedia.sStsPathDef path;
	public int ifIndex;
	public sBridgePortAssociation(sellatix.cms.idl.SonetMedia.sStsPathDef _path, int _ifIndex) {
		path = _path;
		ifIndex = _ifIndex;
	}

}
