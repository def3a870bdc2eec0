package com.cisco.ctc310ma.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.model.vf.BlsrVersionedFeature;
import sellatix.cms.model.vf.Version;

/**
 * Manages versioning of BLSR features for 4-fiber Bidirectional Line Switched Rings (BLSRs).
 * <p>
 * This class is used for facilities which are a member of a 4-fiber BLSR.  
 * Each node in the BLSR has an upstream neighbor (US facility) and a downstream neighbor (DS facility).
 * 
 */

public class Blsr4FiberVersionedFeature extends BlsrVersionedFeature {
    
    /** Creates a new instance of Blsr4FiberVersionedFeature. */
    public Blsr4FiberVersionedFeature() {
        // Registers under BLSR_4F_VERSIONING with Version.NIL as its version.
        super( Feature.BLSR_4F_VERSIONING, Version.NIL );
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
