/*
 * Mutable record of index, stsCount and bundleType. sBundleInfoHelper fills it field by field
 * after the no-argument constructor, or the full constructor sets all three at once.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.portable.IDLEntity;

final public class sBundleInfo
    implements IDLEntity
{
    public int index;
    public short stsCount;
    public eBundleType bundleType;

    public sBundleInfo() {}

    public sBundleInfo(int index, short stsCount, eBundleType bundleType) {
        this.index = index;
        this.stsCount = stsCount;
        this.bundleType = bundleType;
    }
} // class sBundleInfo
