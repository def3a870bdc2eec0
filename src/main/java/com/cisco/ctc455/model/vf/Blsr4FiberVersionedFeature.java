/*
 * Defines the 4-fiber BLSR versioned feature: the constructor passes Feature.BLSR_4F_VERSIONING
 * and BLSR_4F_5_0 to BlsrVersionedFeature, then adds the 4.0, 3.0 and 2.0 4-fiber versions to the
 * inherited incompatibleVersions collection.
 */
package com.cisco.ctc455.model.vf;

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
