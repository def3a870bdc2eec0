/*
 * Plain data struct for one Ochnc path: an optical channel wavelength, an end port index and a
 * path width. sOchncPathDefHelper sends these fields in declared order.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.eWavelength;

public final class sOchncPathDef implements org.omg.CORBA.portable.IDLEntity {

    public eWavelength optChannel;
    public int endPortIdx;
    /**
     * Carried as an unsigned 16-bit value, so wire values above 32767 appear negative in this
     * short.
     */
    public short pathWidth;

    public sOchncPathDef () {

    }

    public sOchncPathDef (eWavelength optChannel, int endPortIdx, short pathWidth) {
        this.optChannel = optChannel;
        this.endPortIdx = endPortIdx;
        this.pathWidth = pathWidth;
    }
}
