/*
 * Declares the four-fiber BLSR versioned feature with a NIL version; getCompatibility returns 1
 * for every other feature, whatever its type or version.
 */
package com.cisco.ctc310cl.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.model.vf.BlsrVersionedFeature;
import sellatix.cms.model.vf.Version;

public class Blsr4FiberVersionedFeature extends BlsrVersionedFeature {
    public Blsr4FiberVersionedFeature() {
        super(Feature.BLSR_4F_VERSIONING, Version.NIL);
    }

    public int getCompatibility(AbstractVersionedFeature other) {
        return 1;
    }
}
