/*
 * Plain data record that mirrors an IDL struct of seven public fields: a StsTap object reference,
 * a tap number, a test access mode and four STS path definitions. sStsTapItemHelper reads and
 * writes these fields in the order they are declared here.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;

public final class sStsTapItem implements org.omg.CORBA.portable.IDLEntity {

    //fields
    public StsTap tapRef;
    /**
     * Carries an IDL unsigned short in a signed Java short, so wire values above 32767 show up
     * negative; for example, 40000 reads back as -25536.
     */
    public short tapNumber;
    public eTestAccessMode tapMode;
    public sStsPathDef tapA;
    public sStsPathDef tapB;
    public sStsPathDef pathE;
    public sStsPathDef pathF;

    public sStsTapItem() {
    }

    public sStsTapItem(
            StsTap _tapRef,
            short _tapNumber,
            eTestAccessMode _tapMode,
            sStsPathDef _tapA,
            sStsPathDef _tapB,
            sStsPathDef _pathE,
            sStsPathDef _pathF) {
        tapRef = _tapRef;
        tapNumber = _tapNumber;
        tapMode = _tapMode;
        tapA = _tapA;
        tapB = _tapB;
        pathE = _pathE;
        pathF = _pathF;
    }
} // class sStsTapItem
