/*
 * Constructs the BLSR 2-fiber versioned feature with BLSR_2F_6_0 as its version and adds
 * BLSR_2F_5_0, BLSR_2F_4_0 and BLSR_2F_3_0 to the inherited incompatibleVersions collection.
 */
package com.cisco.ctc454.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.BlsrVersion;
import sellatix.cms.model.vf.BlsrVersionedFeature;

public class Blsr2FiberVersionedFeature extends BlsrVersionedFeature
{
    public Blsr2FiberVersionedFeature()
    {
        super(Feature.BLSR_2F_VERSIONING, BlsrVersion.BLSR_2F_6_0);
        incompatibleVersions.add(BlsrVersion.BLSR_2F_5_0);
        incompatibleVersions.add(BlsrVersion.BLSR_2F_4_0);
        incompatibleVersions.add(BlsrVersion.BLSR_2F_3_0);
    }
}
