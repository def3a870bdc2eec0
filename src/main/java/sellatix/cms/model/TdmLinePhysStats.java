/*
 * Bundles three arrays of section, line and physical statistics records into one value. The
 * constructor stores the given array references without copying, and the public fields allow
 * direct reads and writes.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.sLineStats600;
import sellatix.cms.idl.SonetMedia.sPhysicalStats600;
import sellatix.cms.idl.SonetMedia.sSectionStats600;

public class TdmLinePhysStats {

	public sSectionStats600[] sectionStats;	
	public sLineStats600[] lineStats;
	public sPhysicalStats600[] physicalStats;

	public TdmLinePhysStats(sSectionStats600[] sectionStats, sLineStats600[] lineStats, sPhysicalStats600[] physicalStats) {
		this.sectionStats	= sectionStats; 
		this.lineStats		= lineStats; 
		this.physicalStats	= physicalStats; 
	}
}
