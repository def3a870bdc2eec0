package sellatix.cms.idl.SonetTopology;


/**
 * Plain IDL struct with public fields; the field order here matches the wire order used by
 * sVtTapItemHelper, so reordering fields alone changes nothing on the wire.
 */
public final class sVtTapItem implements org.omg.CORBA.portable.IDLEntity {

    //fields
    public VtTap tapRef;
    /**
     * Sent as an IDL unsigned short, so negative Java values travel as their 16-bit pattern, e.g.
     * -1 arrives as 65535 to a non-Java peer.
     */
    public short tapNumber;
    /**
     * Enum field. It must be set before marshalling.
     */
    public eTestAccessMode tapMode;
    /**
     * tapA, tapB, pathE and pathF share one type, so only their position tells them apart on the
     * wire.
     */
    public sVtDef tapA;
    public sVtDef tapB;
    public sVtDef pathE;
    public sVtDef pathF;

    /**
     * Leaves all references null, and they must be filled before write.
     */
    public sVtTapItem() {
    }

    public sVtTapItem(
            VtTap _tapRef,
            short _tapNumber,
            eTestAccessMode _tapMode,
            sVtDef _tapA,
            sVtDef _tapB,
            sVtDef _pathE,
            sVtDef _pathF) {
        tapRef = _tapRef;
        tapNumber = _tapNumber;
        tapMode = _tapMode;
        tapA = _tapA;
        tapB = _tapB;
        pathE = _pathE;
        pathF = _pathF;
    }
} // class sVtTapItem
