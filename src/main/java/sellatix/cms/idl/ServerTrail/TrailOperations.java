/*
 * Declares the Trail operations shared by the TrailPOA skeleton and its tie. They create STS and
 * VT trail CTPs between two path ends, look one up by its far end or by server trail id, and list
 * all of them or all ids.
 */
package sellatix.cms.idl.ServerTrail;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xPathInUse;

public interface TrailOperations {

    /**
     * Can fail with xPathInUse, xInvalidPath or xProvisionError, which the skeleton sends back as
     * user exceptions.
     */
    VtTrailCTP createVtTrailCTP(sVtDef fromEnd, sVtDef toEnd, String szTrailName, sServerTrailId id10, String szCustomerName, eServerTrailProtection protection, eCircuitSize size, short fromSectionTtl) throws xPathInUse, xInvalidPath, xProvisionError;

    StsTrailCTP createStsTrailCTP(sStsPathDef fromEnd, sStsPathDef toEnd, String szTrailName, sServerTrailId id10, String szCustomerName, eServerTrailProtection protection, eCircuitSize size, short fromSectionTtl) throws xPathInUse, xInvalidPath, xProvisionError;

    VtTrailCTP getVtTrail(sVtDef toEnd) throws xInvalidPath;

    VtTrailCTP getVtTrailCTP(sServerTrailId id10);

    StsTrailCTP getStsTrail(sStsPathDef toEnd) throws xInvalidPath;

    StsTrailCTP getStsTrailCTP(sServerTrailId id10);

    VtTrailCTP[] getVtTrailCTPs();

    StsTrailCTP[] getStsTrailCTPs();

    sServerTrailId[] getServerTrailIds();
}
