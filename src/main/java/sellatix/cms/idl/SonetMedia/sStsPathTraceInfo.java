/*
 * Plain value struct for a path trace record exchanged over CORBA; sStsPathTraceInfoHelper builds
 * and reads it field by field, and sStsPathTraceInfoHolder carries it as an out or inout argument.
 */
package sellatix.cms.idl.SonetMedia;

public final class sStsPathTraceInfo
        implements  org.omg.CORBA.portable.IDLEntity{
    /**
     * Leaves every reference field null; sStsPathTraceInfoHelper.read calls this and then assigns
     * each field from the stream.
     */
    public sStsPathTraceInfo() {
         }

    public sStsPathTraceInfo(

                             sellatix.cms.idl.SonetMedia.sPathInfo
                                                        pathInfo,
                             String expectedString,
                             boolean expStrValid,
                             String receivedString,
                             sellatix.cms.idl.SonetMedia.ePathTraceMode
                                                        pathTracemode,
                             byte payloadCode) {

         this.pathInfo = pathInfo;
         this.expectedString = expectedString;
         this.expStrValid = expStrValid;
         this.receivedString = receivedString;
         this.pathTracemode = pathTracemode;
         this.payloadCode = payloadCode;

         }

    public sellatix.cms.idl.SonetMedia.sPathInfo pathInfo;
    public String expectedString;
    public boolean expStrValid;
    public String receivedString;
    public sellatix.cms.idl.SonetMedia.ePathTraceMode pathTracemode;
    public byte payloadCode;
}
