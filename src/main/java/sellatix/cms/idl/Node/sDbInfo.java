/*
 * Holds six public fields paired by the suffixes ScA and ScB: a checksum string, a timestamp
 * string and an int for each, moved to and from CORBA streams by sDbInfoHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

final public class sDbInfo implements IDLEntity {
    /**
     * The string fields start as empty strings rather than null, so an instance made with the
     * no-argument constructor can be written by sDbInfoHelper.write without setting them first.
     */
    public String activeDbCrcScA = "";
    public String activeDbCrcScB = "";
    public String activeDbTimeStampScA = "";
    public String activeDbTimeStampScB = "";
    public int activeDbSeqNumScA;
    public int activeDbSeqNumScB;

    public sDbInfo() {
    } // ctor

    /**
     * Stores each argument as given, null included, with no copying or checking.
     */
    public sDbInfo(String _activeDbCrcScA, String _activeDbCrcScB,
            String _activeDbTimeStampScA, String _activeDbTimeStampScB,
            int _activeDbSeqNumScA, int _activeDbSeqNumScB) {
        activeDbCrcScA = _activeDbCrcScA;
        activeDbCrcScB = _activeDbCrcScB;
        activeDbTimeStampScA = _activeDbTimeStampScA;
        activeDbTimeStampScB = _activeDbTimeStampScB;
        activeDbSeqNumScA = _activeDbSeqNumScA;
        activeDbSeqNumScB = _activeDbSeqNumScB;
    } // ctor
} // class sDbInfo
