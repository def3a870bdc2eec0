/*
 * Declares the two-fiber BLSR versioned feature with a NIL version; getCompatibility returns 1 for
 * every other feature, whatever its type or version.
 */
package com.cisco.ctc310cl.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.model.vf.BlsrVersionedFeature;
import sellatix.cms.model.vf.Version;

public class Blsr2FiberVersionedFeature extends BlsrVersionedFeature {
    public Blsr2FiberVersionedFeature() {
        super(Feature.BLSR_2F_VERSIONING, Version.NIL);
    }

    public int getCompatibility(AbstractVersionedFeature other) {
        return 1;
    }
}
