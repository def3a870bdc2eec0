/*
 * Flat struct of public fields describing one Blsr object: a remote reference to it, its element
 * data and provisioning, four pool references, four channel states, two protection operations and
 * four tables. It has no logic; sBlsrItemHelper reads and writes the fields in declaration order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrItem implements org.omg.CORBA.portable.IDLEntity {
	public sellatix.cms.idl.SonetTopology.Blsr element;
	public sellatix.cms.idl.SonetTopology.sElementData elementData;
	public sellatix.cms.idl.SonetTopology.sBlsrProvision provision;
	/**
	 * Four pool references, one for each east/west and main/protect pairing. The four state fields
	 * below follow the same pairing and order.
	 */
	public sellatix.cms.idl.SonetMedia.Pool eastMain;
	public sellatix.cms.idl.SonetMedia.Pool eastProtect;
	public sellatix.cms.idl.SonetMedia.Pool westMain;
	public sellatix.cms.idl.SonetMedia.Pool westProtect;
	public sellatix.cms.idl.SonetTopology.eBlsrChannelState eastMainState;
	public sellatix.cms.idl.SonetTopology.eBlsrChannelState eastProtState;
	public sellatix.cms.idl.SonetTopology.eBlsrChannelState westMainState;
	public sellatix.cms.idl.SonetTopology.eBlsrChannelState westProtState;
	/**
	 * One protection operation per side, east then west.
	 */
	public sellatix.cms.idl.SonetTopology.sBlsrProtectionOp eastProtectionOp;
	public sellatix.cms.idl.SonetTopology.sBlsrProtectionOp westProtectionOp;
	/**
	 * ringMap and suggestedRingMap share an element type. The no-argument constructor leaves every
	 * field here, arrays included, null.
	 */
	public sellatix.cms.idl.SonetTopology.sRingMapEntry[] ringMap;
	public sellatix.cms.idl.SonetTopology.sRingMapEntry[] suggestedRingMap;
	public sellatix.cms.idl.SonetTopology.sSquelchTblEntry[] squelchTbl;
	public sellatix.cms.idl.SonetTopology.sRipTblEntry[] ripTbl;

	public sBlsrItem() {
	}

	/**
	 * Assigns every argument as given, so any array passed in stays shared with the caller.
	 */
	public sBlsrItem(
			sellatix.cms.idl.SonetTopology.Blsr _element,
			sellatix.cms.idl.SonetTopology.sElementData _elementData,
			sellatix.cms.idl.SonetTopology.sBlsrProvision _provision,
			sellatix.cms.idl.SonetMedia.Pool _eastMain,
			sellatix.cms.idl.SonetMedia.Pool _eastProtect,
			sellatix.cms.idl.SonetMedia.Pool _westMain,
			sellatix.cms.idl.SonetMedia.Pool _westProtect,
			sellatix.cms.idl.SonetTopology.eBlsrChannelState _eastMainState,
			sellatix.cms.idl.SonetTopology.eBlsrChannelState _eastProtState,
			sellatix.cms.idl.SonetTopology.eBlsrChannelState _westMainState,
			sellatix.cms.idl.SonetTopology.eBlsrChannelState _westProtState,
			sellatix.cms.idl.SonetTopology.sBlsrProtectionOp _eastProtectionOp,
			sellatix.cms.idl.SonetTopology.sBlsrProtectionOp _westProtectionOp,
			sellatix.cms.idl.SonetTopology.sRingMapEntry[] _ringMap,
			sellatix.cms.idl.SonetTopology.sRingMapEntry[] _suggestedRingMap,
			sellatix.cms.idl.SonetTopology.sSquelchTblEntry[] _squelchTbl,
			sellatix.cms.idl.SonetTopology.sRipTblEntry[] _ripTbl) {
		element = _element;
		elementData = _elementData;
		provision = _provision;
		eastMain = _eastMain;
		eastProtect = _eastProtect;
		westMain = _westMain;
		westProtect = _westProtect;
		eastMainState = _eastMainState;
		eastProtState = _eastProtState;
		westMainState = _westMainState;
		westProtState = _westProtState;
		eastProtectionOp = _eastProtectionOp;
		westProtectionOp = _westProtectionOp;
		ringMap = _ringMap;
		suggestedRingMap = _suggestedRingMap;
		squelchTbl = _squelchTbl;
		ripTbl = _ripTbl;
	}
}
