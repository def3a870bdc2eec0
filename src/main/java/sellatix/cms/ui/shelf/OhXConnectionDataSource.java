package sellatix.cms.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IOhConnectionModels;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OhConnectionModelsDelegate;
import sellatix.cms.model.OhXconModel;
import sellatix.cms.model.OhXcons;
import sellatix.cms.ui.RoDataSourceControl;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Keeps one row object per OhXconModel of the chassis and refreshes the table when models are
 * added or deleted.
 */
public class OhXConnectionDataSource extends AbstractRowDataSource implements Observer, RoDataSourceControl
{
	private ObservableManager	observableManager;
	private List				ohXcons = new ArrayList();
	private OhXcons				ohXconsObj;
	private IChassisModel		chassis;
	private static final SDebug db = new SDebug(OhXConnectionPane.db, "OhXConnectionDataSource");

	public OhXConnectionDataSource( IChassisModel chassis )
	{
		if(db.on()) db.finer("<init>");
		
		this.chassis = chassis;
		OhConnectionModelsDelegate ohConnectionModels = chassis.getOhConnectionModels();
		ohXconsObj = ohConnectionModels.getOhXcons();
		Observable[] models2Observe = { ohConnectionModels, ohXconsObj };
		// Watches both the connection-models delegate and the cross-connect list, so additions
		// reach update().
		observableManager = new ObservableManager( this, true, models2Observe );
		observableManager.setPassing(true);
	}
	
	/**
	 * When a model is deleted, we need to delete it from our OhXCon list
	 * as well as removing the observation relation.
	 */
	private void deleteModel( OhXconModel m )
	{
		if(db.on()) db.fine("deleteModel - " + m);
		
      	// The model is no longer observed, so later changes to it no longer reach this source.
      	observableManager.removeObservable( m );
       	for( Iterator it = ohXcons.iterator(); it.hasNext(); )
      	{  
      	 	OhXConnectionRowObject ro = (OhXConnectionRowObject)it.next();
          	// At most one row is removed; the break also avoids reusing the iterator after the
          	// list is modified.
          	if( ro.getOhXconModel().equals( m ) )
          	{
          		if(db.on()) db.fine("Find model - " + m);
	  			ohXcons.remove(ro);
          		break;
      		}
       	}	   
	}
	
	public void refreshFromModel()
	{
		if(db.on()) db.println("refreshFromModel");
		// Only adds rows that are missing; rows whose models have gone are not pruned here.
		addModels();
		fireDataSourceChanged();
	}
	
	private void addModels()
	{
		if(db.on()) db.fine("addNewModels");
		
		// When a new model is added, we need to add it to our OhXCon list
		// as well as observe it.
		// We get a collection of all of the OhXCon models of the chassis,
		// then we compare with our own copy of row objects.  If it's not there, 
		// we add it.
		
		Collection models = ohXconsObj.getConnectionModels( chassis );
		// The set difference below relies on equals/hashCode of OhXconModel. Example: if the
		// chassis has {a,b,c} and rows exist for {a,b}, only c is added.
		Set ohXModels = new HashSet( models );
		Set myModels  = new HashSet();
		
		// need to translate our own row objects to models, in case a new
		// model was added to the OhXCon list and that model doesn't have
		// a row object yet.
		for( Iterator it2 = ohXcons.iterator(); it2.hasNext(); )	        
	       	myModels.add( ((OhXConnectionRowObject)it2.next()).getOhXconModel());
    
        // When I removeAll on a ohXmodels set, whatever that's common to 
        // myModels will be removed from ohXmodels set.. leaving only new models..         
    	ohXModels.removeAll( myModels );

    	if (db.on()) db.fine("find " + ohXModels.size() + " new OhXcons");
    	
        for( Iterator it1 = ohXModels.iterator(); it1.hasNext(); )
        {
        	OhXconModel ohXmodel = (OhXconModel)it1.next();
        	OhXConnectionRowObject ro = new OhXConnectionRowObject( ohXmodel );
	      	ohXcons.add( ro );
	      	observableManager.addObservable( ohXmodel );
			if(db.on()) db.println("Add new model - " + ohXmodel);
		}
	}
	
	public void refreshFromModel( int type ) throws Exception  { refreshFromModel(); }
	
	public IObservableManager getObservableManager() { return observableManager; }
	public void disposeDataSource() { if (ohXcons != null) ohXcons.clear(); }
	public Object getObjectAtRow( int row ) { return ohXcons.get(row); } 
	public int	getRowCount() { return ohXcons.size(); }
	public Collection getAllObjects() { return ohXcons; }
	
	public void update( Observable src, Object evt )
	{
	 	if(db.on()) db.info("update: src = "+src+", evt = "+evt );
	
		try
		{
			if( src instanceof OhXcons && evt == ModelUpdateType.ADDED )
				addModels();
			if( src instanceof OhXconModel && evt == ModelUpdateType.DELETED )
				deleteModel( (OhXconModel)src );
			// Refreshes on every event except non-CHANGED events from IOhConnectionModels sources.
			if( !(( src instanceof IOhConnectionModels ) && (evt != ModelUpdateType.CHANGED)))
				fireDataSourceChanged();
		}
		catch( Exception ex ) { SDebug.printStackTrace( ex ); }
	}
}
