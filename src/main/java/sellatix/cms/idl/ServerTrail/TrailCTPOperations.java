/*
 * Declares the single operation that TrailCTP servants and the tie implement.
 */
package sellatix.cms.idl.ServerTrail;

import sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData;

public interface TrailCTPOperations {

    sTrailCTPData getTrailCTPData();
}
