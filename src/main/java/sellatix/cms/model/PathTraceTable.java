package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.HoLoFactory;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Abstract out loading path traces for a given ModuleModel.
 * Knows which lines have circuits to be traced and
 * the various combinations of STS &amp; VT.
 */
public class PathTraceTable
{
	/**
	 * Helper class for storing information about the VCAT port and its member number
	 */
	private class VcatPathTraceInfo
	{
		int memberNumber = 0;
		IPortModel port;
		public VcatPathTraceInfo(int memberNumber, IPortModel port)
		{
			this.memberNumber = memberNumber;
			this.port = port;
		}
	}

	private ModuleModel model;

	/*
	 * Line models of the module whose path traces are collected
	 */
	private InterfaceModel[] lineModels;

	/* 
	 * Stores the vcatMember ports info (ie - path info) 
	 * to associate the interfaces to the vcat ports
	 */
	private HashMap vcatInterfacesMap = null;

	/*
	 * Stores the interface to the associated port
	 * mapping information to re-use the same port object
	 */ 
	private HashMap portMap = new HashMap();
	/*
	 * For each BLSR on the module being considered, 
	 * store either/both of the east and west 
	 * TdmLineModels to combine with the switchedLinePathList
	 * as well as to know which lines need to use the
	 * getPathTracesForPort() api
	 */
	private ArrayList blsrTdmLinesList;

	/*
	 * Subset of the blsrTdmLinesList, which only lines are 
	 * selected for processing to use the getPathTracesForPort()
	 */
	private ArrayList blsrLinesList;

	/*
	 * Represents the HO path numbers for each east/west protection line
	 * so that path traces on those HO numbers can be flagged as
	 * BLSR switched.
	 */
	private ArrayList switchedLinePathList;

	/*
	 * Stores the contents of HO and LO models 
	 * from a specific port model
	 * (recursively populated)
	 */
	private ArrayList hoLoModelsList;
	
	/**
	 * DEBUG object
	 */

	private static final SDebug db = new SDebug("PathTraceTable");
	
	/** 
	 * Set to true if the last fetch found VCAT member circuits
	 */
	private boolean containsVcatCkts = false;
	
	public PathTraceTable(ModuleModel model, InterfaceModel[] lineModels)
	{
		this.model = model;
		this.lineModels = lineModels;
		vcatInterfacesMap = new HashMap();
	}

	/**
	 * get J1 Path Trace Info Array for a given structure
	 */
	public PathTraceInfo[] getJ1PathTraceInfo() throws UnsupportedOperation, InternalCommError, WrongInterfaceType, NoSuchInterface
	{
		ArrayList retval = getJ1PathTraceInfoList();
		return (PathTraceInfo[])retval.toArray(new PathTraceInfo[retval.size()]);
	}
	
	/**
	 * @return ArrayList of PathTraceInfo objects for the given Equipment Object
	 */
	public ArrayList getJ1PathTraceInfoList() throws UnsupportedOperation, InternalCommError, WrongInterfaceType, NoSuchInterface
	{

		// Reset on each fetch, so the flag only reflects the most recent call.
		this.containsVcatCkts = false;
		
		// Must run before getPathTraceInterfaces(): getGenericHo() reads blsrTdmLinesList to
		// decide which lines go into blsrLinesList.
		updateBlsrTdmLinesList();

		// Recreated before the interface lookup because getGenericHo() adds to it; the BLSR loop
		// below only sees lines added during this call.
		blsrLinesList = new ArrayList();
		ArrayList pathTraceLinesList = getPathTraceInterfaces();

		if ( db.on() )
		{
			db.println("pathTraceLinesList, size = " + pathTraceLinesList.size());
			db.println("pathTraceLinesList = " + pathTraceLinesList);
		}

		// Now get the path traces for all the interfaces

		ArrayList retval = new ArrayList();
		ArrayList para = new ArrayList();

		int pathTraceType = -1;
		String exPT = "<unable to retrieve expected path trace from card>";
		String actPT = "<unable to retrieve received path trace from card>";
		char plType = '?';
		Object o = null;
		IPathTraceModel pathTraceModel = null;
		int vcatMemberNum = 0;
		int pathTraceMode = -1;
		int startingNum = -1;

		synchronized( retval )
		{

			// do the BLSR lines first, via getPathTracesForPort()

			for ( int i = 0;  i < blsrLinesList.size(); i++ )
			{
				TdmLineModel lm = (TdmLineModel) blsrLinesList.get(i);

				if ( db.on() )
					db.println("need to call getPathTraces for " + lm);

				PathTraceInfo [] asta = lm.getPathTracesForPort();
				if ( asta != null )
				{
					if ( db.on() )
					{
						db.println("via getPathTracesForPort(), got  " + asta.length + " traces");
						for ( int itf = 0; itf < asta.length; itf++ )
							db.println("#" + itf + "  "+ asta[itf]);
					}

					for ( int itf = 0; itf < asta.length; itf++ )
					{
						// Every BLSR trace is also kept in para so the generic pass below can drop
						// an interface whose port and starting number a BLSR trace already
						// reported.
						para.add(asta[itf]);

						for ( int j = 0; j < switchedLinePathList.size(); j++ )
						{
							LinePathHolder lph = (LinePathHolder)switchedLinePathList.get(j);

							// Marks a BLSR trace as switched when its line is one of the protect
							// lines and its starting HO number is one of that line's protect HO
							// paths.
							if ( ( lph.getLineModel() == lm ) && 
								( lph.getHoNum() == asta[itf].getStartingNum() ) )
							{
								asta[itf].setBlsrSwitched(true);
							}
						}

						retval.add(asta[itf]);
					}
				}
				else
				{
					db.println("getPathTracesForPort() was null");
				}
			}

			// now do the generic ones

			for ( int i = 0; i < pathTraceLinesList.size() ; i++ )
			{
				// Every field is reset per interface so a value fetched for the previous interface
				// is never carried into this one when a getter throws.
				pathTraceType = 0;
				exPT = "<unable to retrieve expected path trace from card>";
				actPT = "<unable to retrieve received path trace from card>";
				plType = '?';
				pathTraceModel = null;
				vcatMemberNum = 0;
				pathTraceMode = -1;
				startingNum = -1;

				o = pathTraceLinesList.get(i);

				// Interfaces that are neither a supported HO nor a supported LO model keep a null
				// pathTraceModel and are only logged below.
				if ( o instanceof TdmHoModel &&
					o instanceof IHoPathTraceSupport )
				{
					pathTraceType = 0; 
					pathTraceModel = ((IHoPathTraceSupport)o).getHoPathTraceModel();
				}
				else if ( o instanceof TdmLoModel && 
					o instanceof ILoPathTraceSupport )
				{
					pathTraceType = 1; 
					pathTraceModel = ((ILoPathTraceSupport)o).getLoPathTraceModel();
				}

				if ( pathTraceModel != null )
				{
					// Each attribute is read in its own try so one failed read keeps its
					// placeholder without losing the others.
					try
					{
						exPT = new String( pathTraceModel.getExpectedPathTrace() );
					}
					catch ( Exception e ){  if ( db.on() ) db.printStackTrace(e); }
					try
					{
						actPT = new String( pathTraceModel.getReceivedPathTrace() );
					}
					catch ( Exception e ){  if ( db.on() ) db.printStackTrace(e); }
					try
					{
						plType = (char)pathTraceModel.getCurrentPayloadLabel();
					}
					catch ( Exception e ){  if ( db.on() ) db.printStackTrace(e); }
					try
					{
						pathTraceMode = pathTraceModel.getPathTraceMode();
					}
					catch ( Exception e ){  if ( db.on() ) db.printStackTrace(e); }
					if ( o instanceof ITdmHoModel )
					{
						try
						{
							startingNum = ((TdmHoModel)o).getStartingHoNumber();
						}
						catch ( Exception e ){ if ( db.on() ) db.printStackTrace(e); }
					}
					else if ( o instanceof ITdmLoModel )
					{
						try
						{
							// For this equipment type the LO starting number is the first port
							// number rather than the LO number; if the port model is null
							// startingNum stays -1.
							if (model.getEqType() == eEqType._DS1_84_DS3_EC1_3_LINE_CARD)
							{
								IPortModel portModel = ((ITdmLoModel)o).getPortModel();
								if ( portModel != null )
								{
									startingNum = portModel.getPortNum()[0];
								}
								else if ( db.on() )
									db.println("WBE84 port model is null, using default VT #");
							}
							else
							{
								startingNum = ((TdmLoModel)o).getStartingLoNumber();
							}
						}
						catch ( Exception e ){ if ( db.on() ) db.printStackTrace(e); }
					}

					IPortModel port;
					// VCAT member interfaces take their port and member number from the map filled
					// by getGenericAndVcatModels(); other interfaces use portMap first and ask the
					// interface for its port only when nothing is cached.
					if(vcatInterfacesMap.containsKey(o))
					{
						containsVcatCkts = true;
						VcatPathTraceInfo vcatti = (VcatPathTraceInfo)vcatInterfacesMap.get(o);
						port = vcatti.port;
						vcatMemberNum = vcatti.memberNumber;
					}
					else
					{
						port = (IPortModel)portMap.get(o);
						if ( port == null )
						{
							try
							{
								port = ((InterfaceModel)o).getPortModel();
							}
							catch ( Exception e )
							{
								if ( db.on() )
									db.printStackTrace(e);
							}
						}
					}
					// skip HO numbers already reported by the BLSR fetch
					boolean badHoNum = false;
					for ( int j = 0; j < para.size(); j++ )
					{
						PathTraceInfo pti = (PathTraceInfo)para.get(j);
						IPortModel pnof = pti.getPort();
						int pjnof = pti.getStartingNum();

						// A null port never matches, so an interface without a port is never
						// skipped here.
						if ( ( port != null ) && port.equals(pnof) && 
							( startingNum == pjnof ) )
						{

							if ( db.on() )
								db.println("Ho # " + startingNum + " EXP= " +
									exPT + " in use; " + " from BLSR fetch; this ho # may be "+
									" pre-empted, so not displaying" );
							badHoNum = true;
							break;
						}
					}
					if ( !badHoNum )
					{
						char[] expectedTrace = exPT.toCharArray();
						char[] actualTrace = actPT.toCharArray();
						// HO traces of ports above 28 on this card use HO number 2
						if ( ( port != null ) && ( port.getModuleModel().getEqType() == eEqType._DS1_E1_56_LINE_CARD ) && 
							( port.getPortNum()[0] > 28 ) && ( pathTraceType == 0 ) )
						{
							// For example a port numbered 29 on this equipment type reports its HO
							// trace with starting number 2 whatever was read from the model.
							startingNum = 2;
						}

						PathTraceInfo pti = 
                            new PathTraceInfo(pathTraceType,port, expectedTrace,
                            actualTrace,plType,pathTraceMode,startingNum);
						pti.setVcatMemberNum(vcatMemberNum);
						retval.add(pti);
					}
				}
				else
				{
					db.println("pathTraceModel = null o=" + o.getClass().getName());
				}
			} // end for to get generic interfaces
		} // end synchronized
		// The VCAT map is only valid for one fetch; it is cleared so a later call that does not
		// rebuild it cannot reuse stale members.
		vcatInterfacesMap.clear();
		return retval;
	}
	
	/**
	 * @return if the j1pathtrace table contains vcat circuits
	 */
	public boolean containsVcatCkts()
	{
		return containsVcatCkts;
	}
	
	/**
	 * Need to know which lines are blsr, so can use the getPathTracesForPort()
	 * and also need to know the HO numbers which are on protection (switch case)
	 */
	private void updateBlsrTdmLinesList()
	{

		// Both lists are rebuilt from the node's current BLSRs on each call, so removed rings do
		// not linger.
		switchedLinePathList = new ArrayList(); 

		blsrTdmLinesList = new ArrayList();
		// iterate through all the blsrs in the node, and collect the
		// TDM lines hooked into them

		NodeModelDelegate modelDelegate = (NodeModelDelegate) model.getNodeModel();
		Set blsrModelSet = modelDelegate.getElementModelsDelegate().getBlsrElements();
		BlsrModel [] blsrModels = 
			(BlsrModel [])blsrModelSet.toArray(new BlsrModel[blsrModelSet.size()]);
		
		for ( int i = 0; i < blsrModels.length; i++ )
		{
			if ( db.on() ) db.println("BLSR MODEL #" + i);
			IEntityModel tmpEntity = null;

			IEntityModel eem = null;
			IEntityModel wem = null;
			// East, west and both protect sides each have their own try, so a failure on one side
			// still lets the others be collected.
			try
			{
				tmpEntity = blsrModels[i].getEastEntityModel();
				if ( tmpEntity instanceof TdmPortModel )
				{
					eem = (TdmPortModel) tmpEntity;
					blsrTdmLinesList.add(( (TdmPortModel) eem).getTdmLineModel());
				}
			}
			catch ( Exception e ){ if ( db.on() ) db.printStackTrace(e); }
			try
			{
				tmpEntity = blsrModels[i].getWestEntityModel();
				if ( tmpEntity instanceof TdmPortModel )
				{
					wem = ( TdmPortModel) tmpEntity;
					blsrTdmLinesList.add(( (TdmPortModel) wem).getTdmLineModel());
				}
			}
			catch ( Exception e ){ if ( db.on() ) db.printStackTrace(e); }

			// get east protect HO path numbers

			try
			{
				tmpEntity = blsrModels[i].getEastProtectEntityModel();
				if ( tmpEntity instanceof TdmPortModel )
				{
					TdmLineModel tlm = ((TdmPortModel)tmpEntity).getTdmLineModel();
					blsrTdmLinesList.add(tlm);

					// Each protect HO path is paired with its protect line; the BLSR loop matches
					// traces against these pairs by line identity and HO number.
					IPathInfo[] pia = blsrModels[i].getEastProtectHoPaths();
					for ( int j = 0; j < pia.length; j++ )
					{
						LinePathHolder lph = new LinePathHolder(tlm,pia[j]);
						switchedLinePathList.add(lph);
					}
				}
			}
			catch ( Exception e ){ if ( db.on() ) db.printStackTrace(e); }
			
			// get west protect HO path numbers

			try
			{
				tmpEntity = blsrModels[i].getWestProtectEntityModel();
				if ( tmpEntity instanceof TdmPortModel )
				{
					TdmLineModel tlm = ((TdmPortModel)tmpEntity).getTdmLineModel();
					blsrTdmLinesList.add(tlm);

					IPathInfo[] pia = blsrModels[i].getWestProtectHoPaths();
					for ( int j = 0; j < pia.length; j++ )
					{
						LinePathHolder lph = new LinePathHolder(tlm, pia[j] );
						switchedLinePathList.add(lph);
					}
				}
			}
			catch ( Exception e ){ if ( db.on() ) db.printStackTrace(e); }
		}

		if ( db.on() )
		{
			db.println("blsrTdmLinesList Contents:");
			for ( int k = 0; k < blsrTdmLinesList.size(); k++ )
			{
				db.println(k + "\t" + blsrTdmLinesList.get(k));
			}
		}
	}
	
	private ArrayList getPathTraceInterfaces()
	{
		ArrayList retval = new ArrayList();
		// With no module or no lines an empty list is returned, so the fetch yields no traces.
		if ( model == null )
		{
			return retval;
		}

		if ( ( lineModels.length <= 0 ) || 
			!model.supportsJ1PathTrace(lineModels) )
			return retval;

		// choose the lookup by equipment type
		switch ( model.getEqType() )
		{
			case eEqType._DS1_LINE_CARD:
			case eEqType._DS1N_LINE_CARD:
			case eEqType._DS1_VT_MAPPED:
			case eEqType._XTC_CARD:
				retval = getDs1Ho((Ds123LineModel[])lineModels);
				break;
			case eEqType._DS3XM_LINE_CARD:
			case eEqType._DS3XM12_LINE_CARD:
				retval = getDs3XmHo((Ds123LineModel[])lineModels);
				break;
			case eEqType._G1000_LINE_CARD:
			case eEqType._ETHER_1000_HDGE:
			case eEqType._L2SC_100_LINE_CARD:
			case eEqType._L2SC_GIG_LINE_CARD:
			case eEqType._FCMR_LINE_CARD:
			case eEqType._ML2_MAPPER_LINE_CARD:
			case eEqType._ML2_L2L3_LINE_CARD:
			case eEqType._ML2_EXIGE_MAPPER_CARD:
			case eEqType._ML_FX_100_LINE_CARD:
			case eEqType._CE1000_4_CARD:
			case eEqType._MS_ISC_100T_CARD:
				retval = getGenericAndVcatModels( lineModels );
				break;
			case eEqType._E1_42_LINE_CARD:
			case eEqType._E1N_42_LINE_CARD:
				retval = getE1_42Interfaces((Ds123LineModel[])lineModels);
				break;
			case eEqType._CTX_CARD:
				// Only the first line is inspected; the array is assumed to hold one kind of line
				// model.
				if( lineModels[0] instanceof Ds1LineModel)
					retval = getDs1Ho((Ds123LineModel[])lineModels);
				else
					retval = getGenericHo( lineModels );
			   	break;
			case eEqType._DS1_E1_56_LINE_CARD:
			    retval = getDs1E1Ho((Ds123LineModel[])lineModels);
			    break;
			case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
			case eEqType._DS1_84_DS3_EC1_3_LINE_CARD: 			
				if(lineModels[0] instanceof Ds1LineModel)
					retval = getDs1E1Ho((Ds123LineModel[])lineModels);
				else
					retval=getGenericHo(lineModels);
				break;
			default:
				retval = getGenericHo( lineModels);
		}
		return retval;
	}


	private ArrayList getDs1E1Ho(Ds123LineModel [] lineModel)
	{
	    ArrayList retval = new ArrayList();
	    ArrayList tempList=new ArrayList();

	    if ( lineModel != null && lineModel.length > 0 )
		{
		    for ( int i = 0; i < lineModel.length; i++ )
			{
				List connections = lineModel[i].getConnectionsList();
				/*
				* when an HO connection is found, the HO model is looked up
				* from the port by the line index; LO connections add the
				* LO models above the line.
				*/
				ITdmHoModel ho = null;
				boolean ho_flag=false;
				for ( int j = 0; j < connections.size(); j++ ) 
				{
					// Once an LO connection was found while no HO model had been looked up,
					// ho_flag stops any later HO lookup for the lines that follow.
					if (connections.get(j) instanceof IHoConnectionModel&&(ho_flag==false)) 
					{ 
						try
						{
							int framingType = 
								Model.getFramingType(model.getNodeModel()).getEnum();
							// The HO is chosen from the line index in groups of 28: lines 0 to 27
							// use HO 1, lines 28 to 55 use HO 2.
							ho = lineModel[i].getPortModel().getTdmHoModel(HoLoFactory.ho2HoNum(framingType, (i/28)+1));
							if ( (ho != null ) && ! retval.contains(ho) )
							{
								retval.add(ho);						
							}
						}
						catch ( Exception e )
						{
							db.println("Caught exception in getDs1E1Ho!");
							if ( db.on() )
								db.printStackTrace(e);
						}
					}
					else if (connections.get(j) instanceof ILoConnectionModel) 
					{
						InterfaceModel[] hoLoModels = lineModel[i].getHigherLayerModels();
						
						for (int k=0; k< hoLoModels.length; k++)
						{
							if ( hoLoModels[k] instanceof ITdmLoModel && 
								!retval.contains( hoLoModels[k] )) 
							{
								retval.add(hoLoModels[k]);
								// An HO already found on a line that also carries LO circuits is
								// recorded, and removed from the result at the end so only its LO
								// models are traced.
								if (ho == null) ho_flag=true;
								else tempList.add(ho);
							}
						}  
					}
				}
			} // end for to get ho & lo

			// Removes every occurrence listed in tempList, so an HO that has LO circuits is never
			// reported in addition to its LO models.
			retval.removeAll(tempList);

		} //end if
		
		return retval;
	}
	
	private ArrayList getDs3XmHo( Ds123LineModel [] lineModel )
    {
        ArrayList retval = new ArrayList();

        if ( lineModel != null && lineModel.length > 0 )
        {
            for ( int i = 0; i < lineModel.length; i++ )
            {
                List connections = lineModel[i].getConnectionsList();
                if ( connections.size() > 0 )
                {
                    // Equipment type 8 always takes HO number 1 for a line with connections,
                    // whether or not the first connection is HO.
                    if ( connections.get(0) instanceof IHoConnectionModel || 
                        model.getEqType() == eEqType._DS3XM_LINE_CARD )
                    {
                        try
                        {
                            int framingType = 
                                Model.getFramingType(model.getNodeModel()).getEnum();
                                ITdmHoModel ho = 
                                lineModel[i].getPortModel().getTdmHoModel(HoLoFactory.ho2HoNum(framingType, 1));
								if ( ( ho != null ) )
									retval.add(ho);
                        }
                        catch  ( Exception e )
                        {
                            db.println("Caught exception in getDs3XmHo!");
            
                            if ( db.on() )
                                db.printStackTrace(e);
                        }
                    }
                    
					if ( model.getEqType() == eEqType._DS3XM12_LINE_CARD )	
					{
						// For equipment type 145 LO models are also collected for LO lines and for
						// even line indexes above 11; this reads the lineModels field, not the
						// parameter.
						if ( ( connections.get(0) instanceof ILoConnectionModel ) || 
							( ( i > 11 ) && ( i % 2 == 0 ) ) ) 
						{
							hoLoModelsList = new ArrayList();
							recursiveGetHoLo(lineModels[i]);
							retval.addAll(hoLoModelsList);
						}
					}
                }
            }
        }

        return retval;
    }
	private ArrayList getE1_42Interfaces( Ds123LineModel [] lineModel )
    {
        ArrayList retval = new ArrayList();

        if ( lineModel != null && lineModel.length != 0 )
        {
            // finds out the ho number

            for ( int i = 0; i < lineModel.length; i++ )
            {
                List connections = lineModel[i].getConnectionsList();
                if ( ( connections.size() > 0 ) && 
                    ( connections.get(0) instanceof IHoConnectionModel ) ) 
                {
                    try
                    {
                        int framingType = 
                            Model.getFramingType(model.getNodeModel()).getEnum();
                        retval.add(lineModel[i].getPortModel().getTdmHoModel(HoLoFactory.ho2HoNum(framingType, 1)));
                        // Only the first HO-connected line contributes an HO model; after it the
                        // loop stops.
                        break;
                    }
                    catch  ( Exception e )
                    {
                        db.println("Caught exception in getE1_42Interfaces!");
                        
                        if ( db.on() )
                            db.printStackTrace(e);
                    }
                }
            }
            
            for ( int i = 0; i < lineModel.length; i++ )
            {
                InterfaceModel[] hoLoModels = lineModel[i].getHigherLayerModels();
                // Only the first higher layer model of each line is checked, and added when it is
                // LO.
                if ( hoLoModels != null && hoLoModels.length != 0 )
                    if ( hoLoModels[0] instanceof ITdmLoModel )
                    {
                        retval.add(hoLoModels[0]);
                    }   
            }        
        }
        
        return retval;
    }


	private ArrayList getDs1Ho( Ds123LineModel [] lineModel)
	{
		ArrayList retval = new ArrayList();

		if ( lineModel != null && lineModel.length > 0 )
		{
			// count the number of hos
		
      int numHo = 0;
	    for ( int i = 0; i < lineModel.length; i++ )
		  {
		    List connections = lineModel[i].getConnectionsList();
		    if ( ( connections.size() > 0 ) && 
			    ( connections.get(0) instanceof IHoConnectionModel ) ) 
		    {
		      numHo++;
		    }
		  }
      // The shared HO is reported only when every line is HO connected; a single LO or unconnected
      // line yields an empty list.
      if ( numHo == lineModel.length )
      {
		    try
		    {
			    int framingType = 
				    Model.getFramingType(model.getNodeModel()).getEnum();
			    // All lines share one HO, taken from the first line's port.
			    ITdmHoModel ho = lineModel[0].getPortModel().getTdmHoModel(HoLoFactory.ho2HoNum(framingType, 1));
			    if ( ho != null )
				    retval.add(ho);
		    }
		    catch  ( Exception e )
		    {
			    db.println("Caught exception in getDs1Ho");
			    if ( db.on() )
				    db.printStackTrace(e);
		    }
      }
		} //end if
		
		return retval;
	}
	
  /**
   * Adds to an arraylist of InterfaceModels the ones which are connected
   * vs. ones which are not used.
   * There is no reference to HoModel or LoModel, which means that
   * you have to know what type of interface you are getting before
   * you cast it and use it.
   * 
   * @param intfModels a fully structured array of lineModels
   * @return ArrayList containing only the InterfaceModel objects
   * who has one or more connections
   */

	private ArrayList getGenericLineHo( InterfaceModel[] intfModels)
	{
		ArrayList retval = new ArrayList();
		if ( intfModels != null && intfModels.length > 0 )
		{
			for ( int i = 0; i < intfModels.length; i++ )
			{
				if ( intfModels[i].getConnectionsList().size() > 0 )
				{
					retval.add(intfModels[i]);
				}
			}
		}

		return retval;
	}
  
	/**
	 * Builds an ArrayList of the HO or LO interfaces of the given lines.
	 * Lines of VCAT enabled ports contribute their member interfaces,
	 * other lines the interface of member 0 when they have connections.
	 *
     * @param intfModels a fully structured array of lineModels
     * @return ArrayList of either a TdmHoModel or a TdmLoModel
     */
	private ArrayList getGenericAndVcatModels( InterfaceModel[] intfModels)
	{
		// portMap and the VCAT map are rebuilt here, so entries only refer to interfaces from this
		// call.
		portMap = new HashMap();
		ArrayList retval = new ArrayList();
		vcatInterfacesMap.clear();
		
		IVcatTermModel term = null;
		IPortModel ppmodel = null;
		List templist = null;
		Object o = null;
		
		for ( int i = 0; i < intfModels.length; i++ )
		{
			o = null;
			
			try
			{
				ppmodel = intfModels[i].getPortModel();
			}
			catch (Exception e) { db.println("Caught exception in getGenericAndVcatModels"); if ( db.on() ) db.printStackTrace(e); continue; }
	        	
			//check if the port is vcat enabled
			term = ((VcatTermModelsDelegate)model.getNodeModelDelegate().getVcatTermModels()).getVcatTermModelForPort(ppmodel.getIndex());
			
			if(term == null)
			{ 
				templist = intfModels[i].getConnectionsList();
				if ( templist.size() > 0 )
				{
					o = null;
					if ( templist.get(0) instanceof IHoConnectionModel )
					{
						o = intfModels[i].getHoIfModelFromMemberId((short)0);
					}
					else
					{
						o = intfModels[i].getLoIfModelFromMemberId((short)0);
					}

					if ( o != null )
					{
						retval.add(o);
						portMap.put(o,ppmodel);
					}
				}
			}
			else
			{
				o = null;
				short memNum=0;
				
				if(term instanceof HoVcatTermModel)
				{
					HoVcatTermModel hvTerm = (HoVcatTermModel)term;

					IVcatTermMember[] vcatTermMembers = null;
					try
					{
						// A term whose member list cannot be read is skipped; its line adds
						// nothing.
						vcatTermMembers = hvTerm.getMembersOfTheVcatTerm(2);
					}
					catch(InvalidParms e)
					{
						if ( db.on() )
						{
							db.println("getGenericAndVcatModels(): Members list empty for term model -"+hvTerm);
							db.printStackTrace(e);
						}
						continue;
					}

					for(int tm=0; tm<vcatTermMembers.length; tm++)
					{
						
						memNum = vcatTermMembers[tm].getMemberNumber();
						// Member numbers index the line's HO interfaces; members with no interface
						// are left out.
						o = intfModels[i].getHoIfModelFromMemberId(memNum);

						if ( o != null )
						{
							retval.add(o);
							VcatPathTraceInfo vPti = new VcatPathTraceInfo(memNum,ppmodel);
							vcatInterfacesMap.put(o,vPti);
						}
					}
				}
				else if(term instanceof LoVcatTermModel)
				{
					LoVcatTermModel lvTerm = (LoVcatTermModel)term;

					IVcatTermMember[] vcatTermMembers = null;
					try
					{
						vcatTermMembers = lvTerm.getMembersOfTheVcatTerm(2);
					}
					catch(InvalidParms e)
					{
						if ( db.on() )
						{
							db.println("getGenericAndVcatModels(): Members list empty for term model -"+lvTerm);
							db.printStackTrace(e);
						}
						continue;
					}

					for(int tm=0; tm<vcatTermMembers.length; tm++)
					{
						memNum = vcatTermMembers[tm].getMemberNumber();
						o = intfModels[i].getLoIfModelFromMemberId(memNum);
						
						if (o != null )
						{
							retval.add(o);
							VcatPathTraceInfo vPti = new VcatPathTraceInfo(memNum,ppmodel);
							vcatInterfacesMap.put(o,vPti);
						}
					}
				}
			}
		}

		return retval;
	}
	
	/*
	 * Recursive routine used to store the HO LO models in an ArrayList
	 */
	private void recursiveGetHoLo(InterfaceModel iim)
	{

		// Walks up the higher layer models, collecting every LO model reached and an HO model only
		// when it has no higher layers.
		if ( iim == null )
			return;
		
		InterfaceModel[] hoLoModels = iim.getHigherLayerModels();

		if ( iim instanceof ITdmLoModel )
		{
			try
			{
				if(hoLoModels.length > 1)	
					db.println("more than one TdmLoModel mapped to by a non-optical port model: "+hoLoModels.length);

				IPortModel ipm = ((ITdmLoModel)iim).getPortModel();

				// throws WrongPortType when the port cannot carry LO circuits
				if ( ipm instanceof PortModel )
				{
					((PortModel)ipm).supportsLoCircuitsCheck();
				}

				hoLoModelsList.add(iim);
				if ( db.on() )
					db.println( " added ITdmLoModel: " + iim );
			}
			catch ( WrongPortType wpte ) 
			{
				db.println(" failed to add ITdmLoModel: " + iim + "\t" +
					"but is ok; it is not right port type");
			}
			catch (AbstractCmsNoSuchEntityException e) { db.println("Caught NoSuchEntity in recursiveGetHoLo"); if ( db.on() ) db.printStackTrace(e); }
			// The walk never goes above an LO model.
			return;
		}

		// not an instance of a TdmLoModel, let's go deeper
		//  and inspect the higherLayerModels

		if ( ( hoLoModels != null ) && ( hoLoModels.length != 0 ) )
		{
			for ( int i = 0; i < hoLoModels.length; i++ )
			{
				recursiveGetHoLo(hoLoModels[i]);
			}
			return;
		}

		// otherwise, did we get to a high level as an HO ?
		if ( iim instanceof ITdmHoModel )
		{
			hoLoModelsList.add(iim);	
			if ( db.on() )
				db.println( " added ITdmHoModel: " + iim );
		}
	}

	private ArrayList getGenericHo( InterfaceModel[] intfModels)
	{
		ArrayList retval = new ArrayList();

		if ( intfModels != null && intfModels.length > 0 )
		{
			for ( int i = 0; i < intfModels.length; i++ )
			{
				// BLSR lines are recorded for getPathTracesForPort() and still walked here; the
				// generic pass later skips interfaces whose port and HO number match a BLSR trace.
				if ( blsrTdmLinesList.contains(intfModels[i]) )
				{
					blsrLinesList.add(intfModels[i]);
					if ( db.on() )
						db.println("added " + intfModels[i] + " as a BLSR " +
								"line to use the getPathTracesForPort()");
				}
				// A fresh list per line keeps each line's collected models separate before they
				// are appended.
				hoLoModelsList = new ArrayList();
				recursiveGetHoLo(intfModels[i]);
				retval.addAll(hoLoModelsList);
			}
		}

		if ( db.on() )
		{
			for ( int i = 0 ;  i < retval.size(); i++ )
			{
				db.println("holomodel #" + i + "\t" +
					retval.get(i) + "\t" +
					retval.get(i).toString());
			}
		}

		return retval;
	}


	/**
	 * Replaces the line models under a lock on this object.
	 */
	public synchronized void refreshMyLines(InterfaceModel[] lines)
	{
		this.lineModels = lines;
	}

	


}
