/*
 * Carries one trail CTP record as public fields, which the helper marshals in declaration order.
 * The no-argument constructor leaves both strings empty and the other references null, so a fresh
 * object is ready for the helper to fill.
 */
package sellatix.cms.idl.ServerTrail.TrailCTPPackage;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.ServerTrail.eServerTrailProtection;
import sellatix.cms.idl.ServerTrail.sServerTrailId;

import org.omg.CORBA.portable.IDLEntity;

public final class sTrailCTPData implements IDLEntity
{

    public sTrailCTPData() {
        peerTrailIpAddr = "";
        sharedResourceLinkGroupId = "";
    }

    public sTrailCTPData(sServerTrailId _id, String peerAddr, String linkGroupId, eCircuitSize size, eServerTrailProtection prot, short nTrails, boolean src) {
        // Both strings are first set to empty and then overwritten by the arguments, so a null
        // argument is still stored as null.
        peerTrailIpAddr = "";
        sharedResourceLinkGroupId = "";
        trailId = _id;
        peerTrailIpAddr = peerAddr;
        sharedResourceLinkGroupId = linkGroupId;
        trailSize = size;
        protType = prot;
        numTrails = nTrails;
        isSource = src;
    }

    public sServerTrailId trailId;
    public String peerTrailIpAddr;
    public String sharedResourceLinkGroupId;
    public eCircuitSize trailSize;
    public eServerTrailProtection protType;
    public short numTrails;
  public boolean isSource;
}
