/*
 * Defines the 2-fiber BLSR versioned feature: the constructor passes Feature.BLSR_2F_VERSIONING
 * and BLSR_2F_6_0 to BlsrVersionedFeature, then adds the 5.0, 4.0 and 3.0 2-fiber versions to the
 * inherited incompatibleVersions collection.
 */
package com.cisco.ctc455.model.vf;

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
