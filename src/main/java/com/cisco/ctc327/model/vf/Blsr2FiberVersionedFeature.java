/*
 * Declares the two-fiber BLSR versioned feature at version BLSR_2F_6_0. The constructor adds
 * versions 5.0, 4.0 and 3.0 to the inherited incompatibleVersions collection.
 */
package com.cisco.ctc327.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.BlsrVersion;
import sellatix.cms.model.vf.BlsrVersionedFeature;

public class Blsr2FiberVersionedFeature extends BlsrVersionedFeature
{
	public Blsr2FiberVersionedFeature()
	{
		super( Feature.BLSR_2F_VERSIONING, BlsrVersion.BLSR_2F_6_0 );
		incompatibleVersions.add( BlsrVersion.BLSR_2F_5_0 );
		incompatibleVersions.add( BlsrVersion.BLSR_2F_4_0 );	  		 
		incompatibleVersions.add( BlsrVersion.BLSR_2F_3_0 );	
	}
} // End of Blsr2FiberVersionedFeature
