/*
 * Declares the 2-fiber BLSR versioning feature at version BLSR_2F_6_0. At construction it adds the
 * 5.0, 4.0 and 3.0 2-fiber versions to the inherited incompatibleVersions collection.
 */
package com.cisco.ctc600.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.BlsrVersion;
import sellatix.cms.model.vf.BlsrVersionedFeature;

/**
 * 2F BLSR versioned feature
 *
 */
public class Blsr2FiberVersionedFeature
    extends BlsrVersionedFeature
{
    /**
     * Creates a new Blsr2FiberVersionedFeature object.
     *
     */
    public Blsr2FiberVersionedFeature()
    {
        super(Feature.BLSR_2F_VERSIONING, BlsrVersion.BLSR_2F_6_0);
        
        incompatibleVersions.add(BlsrVersion.BLSR_2F_5_0);
        incompatibleVersions.add(BlsrVersion.BLSR_2F_4_0);
        incompatibleVersions.add(BlsrVersion.BLSR_2F_3_0);
    }
}
