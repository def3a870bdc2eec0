/*
 * Converts bundle info between the model IBundleInfo and the IDL sBundleInfo, mapping the int
 * bundle type to eBundleType with from_int and back with value().
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.eBundleType;
import sellatix.cms.idl.SonetMedia.sBundleInfo;

public class BundleInfoFactory {
    public static sBundleInfo getBundleInfo(IBundleInfo bundleInfo) {
        return new sBundleInfo( bundleInfo.getIndex(), bundleInfo.getStsCount(),
                                eBundleType.from_int( bundleInfo.getBundleType() ) );
    }

    public static IBundleInfo getIBundleInfo(sBundleInfo bundleInfo) {
        return new BundleInfo( bundleInfo.index, bundleInfo.stsCount, bundleInfo.bundleType.value() );
    }

}
