/*
 * Three-field record that holds an int line, a quality level and a flag saying whether that level
 * is valid. sInfoHelper streams it singly, and sQualifiedSourceListHelper streams arrays of it.
 */
package sellatix.cms.idl.Synchronization;

public final class sInfo implements org.omg.CORBA.portable.IDLEntity
{
    public int line;
    public boolean currentQualityValid;
    public sellatix.cms.idl.Common.eQualityLevel currentQualityLevel;

    public sInfo () {
    }

    public sInfo (int line, boolean currentQualityValid, sellatix.cms.idl.Common.eQualityLevel currentQualityLevel)
    {
        this.line = line;
        this.currentQualityValid = currentQualityValid;
        this.currentQualityLevel = currentQualityLevel;
    }
} // class sInfo
