/*
 * Constructs the BLSR 4-fiber versioned feature with BLSR_4F_5_0 as its version and adds
 * BLSR_4F_4_0, BLSR_4F_3_0 and BLSR_4F_2_0 to the inherited incompatibleVersions collection.
 */
package com.cisco.ctc454.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.BlsrVersion;
import sellatix.cms.model.vf.BlsrVersionedFeature;

public class Blsr4FiberVersionedFeature extends BlsrVersionedFeature
{
    public Blsr4FiberVersionedFeature()
    {
        super(Feature.BLSR_4F_VERSIONING, BlsrVersion.BLSR_4F_5_0);
        incompatibleVersions.add(BlsrVersion.BLSR_4F_4_0);
        incompatibleVersions.add(BlsrVersion.BLSR_4F_3_0);
        incompatibleVersions.add(BlsrVersion.BLSR_4F_2_0);
    }
}
