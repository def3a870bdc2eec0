/*
 * Declares the four-fiber BLSR versioned feature with Version.NIL as its version, and this
 * constructor adds nothing to the incompatible list.
 */
package com.cisco.ctc327.model.vf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.model.vf.BlsrVersionedFeature;
import sellatix.cms.model.vf.Version;

public class Blsr4FiberVersionedFeature extends BlsrVersionedFeature
{
	public Blsr4FiberVersionedFeature()
	{
		super( Feature.BLSR_4F_VERSIONING, Version.NIL );
	}

	/**
	 * Returns 1 for every argument, including null, without looking at incompatibleVersions.
	 */
	public int getCompatibility( AbstractVersionedFeature vf )
	{
		return 1;
	}
} // End of Blsr4FiberVersionedFeature
