package com.cisco.ctc600.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.BlsrVersion;
import sellatix.cms.model.vf.BlsrVersionedFeature;

/**
 * 4F BLSR versioned feature
 *
 */
public class Blsr4FiberVersionedFeature
    extends BlsrVersionedFeature
{

    /**
     * Creates a new Blsr4FiberVersionedFeature object.
     *
     */
    public Blsr4FiberVersionedFeature()
    {
        // Declares 4-fiber BLSR version 5.0 as current, with no incompatible versions added.
        super(Feature.BLSR_4F_VERSIONING, BlsrVersion.BLSR_4F_5_0);
    }
}
