package com.cisco.ctc310ma.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.model.vf.BlsrVersionedFeature;
import sellatix.cms.model.vf.Version;

/**
 * Manages versioning of BLSR features for 2-fiber Bidirectional Line Switched Rings (BLSRs).
 * <p>
 * This class is used for facilities which are a member of a "2-fiber" BLSR.  
 * Each node in the BLSR has an upstream neighbor (US facility) and a downstream neighbor (DS facility).
 * 
 * 
 */

public class Blsr2FiberVersionedFeature extends BlsrVersionedFeature {
    
    /** Creates a new instance of Blsr2FiberVersionedFeature. */
    public Blsr2FiberVersionedFeature() {
        // Registers under BLSR_2F_VERSIONING with Version.NIL as its version.
        super( Feature.BLSR_2F_VERSIONING, Version.NIL );
    }

    /**
     * Gets the NE upgrade compatibility level against the specified feature. 
     * 
     * @param feature The (versioned) feature against which NE compatibility will
     * be determined.
     * @return Returns the compatibility level; always 1.
     */
    public int getCompatibility(AbstractVersionedFeature feature) {
        // HACK
        return 1;
    }

}
