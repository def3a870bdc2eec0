/*
 * Converts connection-creation attributes between the IDL struct and the model object, handing
 * each option field to its own factory.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sConnCreateAttrs;

public class ConnCreateAttrsFactory {
	public static sConnCreateAttrs getConnCreateAttrs( IConnCreateAttrs i )
	{	return new sConnCreateAttrs( DriNodeTypeOptFactory.getDriNodeTypeOpt( i.getDriNodeTypeOpt() )
				,SelectorAttrsOptFactory.getSelectorAttrsOpt( i.getSelectorAttrsOpt() )
				,AdminStateOptFactory.getAdminStateOpt( i.getAdminStateOpt() )
				,i.getCktName() );
	}// getConnCreateAttrs
	
	/**
	 * The model constructor takes admin state first, while the IDL struct constructor takes it
	 * third, so the argument order differs between the two directions.
	 */
	public static IConnCreateAttrs getIConnCreateAttrs( sConnCreateAttrs i )
	{	return new ConnCreateAttrs( AdminStateOptFactory.getIAdminStateOpt( i.adminState )
								,DriNodeTypeOptFactory.getIDriNodeTypeOpt( i.driNodeType )
								,SelectorAttrsOptFactory.getISelectorAttrsOpt( i.selectorAttrs )
								, i.name );
	}// getIConnCreateAttrs
}
