package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

/** Ne454DefaultsModel class
 *  small class extending the NeDefaultsModel for NODE_TYPEs that are
 *  node specific. It simply redefines the getInstance() method.
 */
public class Ne454DefaultsModel extends NeDefaultsModel
{
	/**
	 * Private so that instances come only from getInstance, which decides whether a new model is
	 * needed for the given delegate.
	 */
	private Ne454DefaultsModel( NodeModelDelegate nMd)
	{
		super( nMd);
	}
	/**
	 * Synchronized because the lookup and the creation run as two steps; two threads racing
	 * between them could each build a model for the same delegate.
	 */
	public synchronized static NeDefaultsModel getInstance( NodeModelDelegate nMd)
	{
		// A non-null result is reused as is, so no new Ne454DefaultsModel is built and the
		// constructor does not run again.
		NeDefaultsModel nDf = helpGetInstancePart1( nMd);
		if ( nDf == null)
		{
			// Passing the freshly built subclass lets the shared helper return a node specific
			// model, while the lookup and registration logic stays in NeDefaultsModel.
			nDf = helpGetInstancePart2( nMd,
				new Ne454DefaultsModel( nMd));
		}
		return nDf;
	}
}
