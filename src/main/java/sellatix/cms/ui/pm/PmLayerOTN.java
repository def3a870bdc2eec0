/*
 * Presents OTN trunk-line performance counters as rows of a PM table, one row per counter, with
 * one cached statistics record per register (interval). Callers must call refreshPmStats for an
 * interval before getPmValue reads it. refreshPmStats fetches from the DwdmTrkLineModel only when
 * the cache slot is empty or still holds the shared invalid placeholder, and tossData empties
 * every slot so the next refresh fetches again. Each record carries four blocks of eight counters
 * (section, path and two TCM levels), which getPmValue maps onto 32 row indices. When the module
 * reports no TCM support, parmCount limits the table to the first 16 rows.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.idl.Dwdm.sDwdmOTNPmStats;
import sellatix.cms.idl.Dwdm.sOTNLinePmStats;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerOTN extends PmLayer 
{
    /**
     * Trunk line that supplies and clears the OTN counters; setModel replaces it.
     */
    protected DwdmTrkLineModel model = null;
    /**
     * Row count reported by parmCount: 32 by default, or 16 when the module reports no TCM
     * support.
     */
    protected int numParms;
    protected int numRegisters;
    /**
     * Per-register cache indexed by interval. An entry is null until fetched, or is the shared
     * _defaultOtnStats placeholder when a fetch has not completed.
     */
    protected sOTNLinePmStats[] statsVal;
    
    
    /**
    * OTU Section PM Mapping for DWDMTrkLinePM View 
    */
    public static String [] parmNames = {
       /*SECTION_BBE*/"BBE-SM",
       /*SECTION_ES*/"ES-SM",
       /*SECTION_SES*/"SES-SM",
       /*SECTION_UAS*/"UAS-SM",
       /*SECTION_FC*/"FC-SM",
       /*SECTION_ESR*/"ESR-SM",
       /*SECTION_SESR*/"SESR-SM",
       /*SECTION_BBER*/"BBER-SM",
         
             
      /*PATH_BBE*/"BBE-PM",
      /*PATH_ES*/"ES-PM",
      /*PATH_SES*/"SES-PM",
      /*PATH_UAS*/"UAS-PM",
      /*PATH_FC*/"FC-PM",
      /*PATH_ESR*/"ESR-PM",
      /*PATH_SESR*/"SESR-PM",
      /*PATH_BBER*/"BBER-PM",
            
      /*TCM_1_BBE*/"BBE-T1",
      /*TCM_1_ES*/"ES-T1",
      /*TCM_1_SES*/"SES-T1",
      /*TCM_1_UAS*/"UAS-T1",
      /*TCM_1_FC*/"FC-T1",
      /*TCM_1_ESR*/"ESR-T1",
      /*TCM_1_SESR*/"SESR-T1",
      /*TCM_1_BBER*/"BBER-T1",
        
      /*TCM_2_BBE*/"BBE-T2",
      /*TCM_2_ES*/"ES-T2",
      /*TCM_2_SES*/"SES-T2",
      /*TCM_2_UAS*/"UAS-T2",
      /*TCM_2_FC*/"FC-T2",
      /*TCM_2_ESR*/"ESR-T2",
      /*TCM_2_SESR*/"SESR-T2",
      /*TCM_2_BBER*/"BBER-T2",
   
    };
    
 /**
  * OTU Section PM Mapping for DWDMTrkLinePM View in case of Non TCM
  */
    
    
    
    public static String [] nonTcmParmNames = {
      /*SECTION_BBE*/"BBE-SM",
      /*SECTION_ES*/"ES-SM",
      /*SECTION_SES*/"SES-SM",
      /*SECTION_UAS*/"UAS-SM",
      /*SECTION_FC*/"FC-SM",
      /*SECTION_ESR*/"ESR-SM",
      /*SECTION_SESR*/"SESR-SM",
      /*SECTION_BBER*/"BBER-SM",
       
      /*PATH_BBE*/"BBE-PM",
      /*PATH_ES*/"ES-PM",
      /*PATH_SES*/"SES-PM",
      /*PATH_UAS*/"UAS-PM",
      /*PATH_FC*/"FC-PM",
      /*PATH_ESR*/"ESR-PM",
      /*PATH_SESR*/"SESR-PM",
      /*PATH_BBER*/"BBER-PM",


    };
    
    /**
    * Row indices into parmNames
    */
    public static final int SECTION_BBE= 0;
    public static final int SECTION_ES= 1;
    public static final int SECTION_SES= 2;
    public static final int SECTION_UAS= 3;
    public static final int SECTION_FC= 4;
    public static final int SECTION_ESR= 5;
    public static final int SECTION_SESR= 6;
    public static final int SECTION_BBER= 7;
    
    
    /**
     * Each block of eight indices keeps the same field order (bbe, es, ses, uas, fc, esr, sesr,
     * bber), so row / 8 picks the otnPm entry and row % 8 picks the field; for example 13 is
     * 1*8+5, the path ESR.
     */
    public static final int PATH_BBE= 8;
    public static final int PATH_ES= 9;
    public static final int PATH_SES= 10;
    public static final int PATH_UAS= 11;
    public static final int PATH_FC= 12;
    public static final int PATH_ESR= 13;
    public static final int PATH_SESR= 14;
    public static final int PATH_BBER= 15;
    
    public static final int TCM_1_BBE= 16;
    public static final int TCM_1_ES= 17;
    public static final int TCM_1_SES= 18;
    public static final int TCM_1_UAS= 19;
    public static final int TCM_1_FC= 20;
    public static final int TCM_1_ESR= 21;
    public static final int TCM_1_SESR= 22;
    public static final int TCM_1_BBER= 23;
    
    public static final int TCM_2_BBE= 24;
    public static final int TCM_2_ES= 25;
    public static final int TCM_2_SES= 26;
    public static final int TCM_2_UAS= 27;
    public static final int TCM_2_FC= 28;
    public static final int TCM_2_ESR= 29;
    public static final int TCM_2_SESR= 30;
    public static final int TCM_2_BBER= 31;
    
    
    
    
    /**constructor
     * 
     * @param pmTableMdl The table model of which this row is a member
     * @param model The trunk line model on which this row maintains data
     * @param numRegisters Number of rows/columns on which this row maintains data
     */
    public PmLayerOTN( PmTableModel pmTableMdl, DwdmTrkLineModel model, int numRegisters)
    {
        // The superclass receives true as the near-end flag; this class has no constructor that
        // takes a far-end choice.
        super( pmTableMdl, model, true);
        this.model = model;
        this.numRegisters = numRegisters;
        // Starts with all 32 rows; if the TCM lookup below throws, the table keeps all 32.
        numParms = parmNames.length;
        boolean tcmflag =false;
        
        
        try{
       
           // The cast throws ClassCastException if the module model is not a DwdmModuleModel. That
           // exception, and any other, is caught below and leaves numParms at 32.
           DwdmModuleModel mContainer = (DwdmModuleModel) model.getModuleModel();
           tcmflag = mContainer.supportTCM();
           // without TCM support only the section and path rows are shown
           if(tcmflag == false){
   			numParms = nonTcmParmNames.length;
          }
   	
   	
       }catch(Exception e){
    	   // The failure is only logged, and construction continues.
    	   SDebug.printStackTrace(e);
       }
        statsVal = new sOTNLinePmStats[ numRegisters];
        // Every slot starts null, so the first refreshPmStats for each interval queries the model.
        tossData();
    }
    
    /**
     * Clears the OTN stats of the current interval type on the model.
     */
    public void clearStats() 
    {
    	 try{
    	        // Exceptions from the model are logged, not thrown, so the caller gets no sign
    	        // that clearing failed. The cached records are left as they are; tossData and a
    	        // refresh are needed before cleared counts show.
    	        model.clearOTNStats(nearEnd, intervalType);
    	    }catch(IllegalArgumentException e1){
    	    	SDebug.printStackTrace(e1);
    	    }catch(Exception e){
    	    	SDebug.printStackTrace(e);
    	    }
    }

    
    /** getPmValue returns a value for column and interval of this sTable row.
     * @param row Index of a PmTableRow (such as CV-P or ES-P) for this layer
     * @param interval  Interval (intervalType) to get stats on.
     * @return Pm stat value
     * refreshPmStats must be called for a particular register/interval 
     * before calling this method.
     */
    public Object getPmValue( int row, int interval)
    throws NoSuchInterface, WrongInterfaceType,InternalCommError
    {
        // Indices 0–7 read otnPm[0] (section), 8–15 read otnPm[1] (path), 16–23 read otnPm[2]
        // (TCM1) and 24–31 read otnPm[3] (TCM2). Counts (BBE, ES, SES, UAS, FC) are wrapped in a
        // PmRendererStat and ratios (ESR, SESR, BBER) in a PmRendererStatRatio. For example, row
        // 21 (TCM_1_ESR) returns a ratio renderer over otnPm[2].esr.
        switch( row)
        {
            
        case (SECTION_BBE):
        	return new PmRendererStat(statsVal[interval].otnPm[0].bbe);
        case (SECTION_ES):
        	return new PmRendererStat(statsVal[interval].otnPm[0].es); 
        case (SECTION_SES):
        	return new PmRendererStat(statsVal[interval].otnPm[0].ses);
        case (SECTION_UAS):
        	return new PmRendererStat(statsVal[interval].otnPm[0].uas);
        case (SECTION_FC):
        	return new PmRendererStat(statsVal[interval].otnPm[0].fc);
        case (SECTION_ESR):
        	return new PmRendererStatRatio(statsVal[interval].otnPm[0].esr);
        case (SECTION_SESR):
        	return new PmRendererStatRatio(statsVal[interval].otnPm[0].sesr);
        case (SECTION_BBER):
        	return new PmRendererStatRatio(statsVal[interval].otnPm[0].bber);
        	                         
        	
        case (PATH_BBE):
           	return new PmRendererStat(statsVal[interval].otnPm[1].bbe);
        case (PATH_ES):
           	return new PmRendererStat(statsVal[interval].otnPm[1].es); 
        case (PATH_SES):
           	return new PmRendererStat(statsVal[interval].otnPm[1].ses);
        case (PATH_UAS):
           	return new PmRendererStat(statsVal[interval].otnPm[1].uas);
        case (PATH_FC):
           	return new PmRendererStat(statsVal[interval].otnPm[1].fc);
        case (PATH_ESR):
           	return new PmRendererStatRatio(statsVal[interval].otnPm[1].esr);
        case (PATH_SESR):
           	return new PmRendererStatRatio(statsVal[interval].otnPm[1].sesr);
        case (PATH_BBER):
           	return new PmRendererStatRatio(statsVal[interval].otnPm[1].bber);
        
            
        case(TCM_1_BBE):
           	return new PmRendererStat(statsVal[interval].otnPm[2].bbe);
        case (TCM_1_ES):
           	return new PmRendererStat(statsVal[interval].otnPm[2].es); 
        case (TCM_1_SES):
           	return new PmRendererStat(statsVal[interval].otnPm[2].ses);
        case (TCM_1_UAS):
           	return new PmRendererStat(statsVal[interval].otnPm[2].uas);
        case (TCM_1_FC):
           	return new PmRendererStat(statsVal[interval].otnPm[2].fc);
        case (TCM_1_ESR):
           	return new PmRendererStatRatio(statsVal[interval].otnPm[2].esr);
        case (TCM_1_SESR):
           	return new PmRendererStatRatio(statsVal[interval].otnPm[2].sesr);
        case (TCM_1_BBER):
           	return new PmRendererStatRatio(statsVal[interval].otnPm[2].bber);
        
        case(TCM_2_BBE):
           	return new PmRendererStat(statsVal[interval].otnPm[3].bbe);
           case (TCM_2_ES):
           	return new PmRendererStat(statsVal[interval].otnPm[3].es); 
           case (TCM_2_SES):
           	return new PmRendererStat(statsVal[interval].otnPm[3].ses);
           case (TCM_2_UAS):
           	return new PmRendererStat(statsVal[interval].otnPm[3].uas);
           case (TCM_2_FC):
           	return new PmRendererStat(statsVal[interval].otnPm[3].fc);
           case (TCM_2_ESR):
           	return new PmRendererStatRatio(statsVal[interval].otnPm[3].esr);
           case (TCM_2_SESR):
           	return new PmRendererStatRatio(statsVal[interval].otnPm[3].sesr);
           case (TCM_2_BBER):
           	return new PmRendererStatRatio(statsVal[interval].otnPm[3].bber);
           
           default:
          	 // A row outside 0–31 is logged and yields null instead of a renderer, so callers must
          	 // handle null.
          	 db.println( "WARNING: PmLayerOTN.getPmValue needs updating, unknown value " + row);
          	 return null;
        
        }//end of switch
    
        
    }

    
    public String layerLabel()
    {
        // The label is fixed and does not depend on the model.
        String tag = "Port";
        
        return tag;
    }

    /**
     * A single all-invalid counter block, shared by every placeholder record.
     */
    private static final sDwdmOTNPmStats _defaultOtnStruct =
                           new sDwdmOTNPmStats(PM_STATS_INVALID,  //BBE
                                               PM_STATS_INVALID,  //ES
                                               PM_STATS_INVALID,  //SES
                                               PM_STATS_INVALID,  //UAS
                                               PM_STATS_INVALID,  //FC
                                               PM_STATS_RATIO_INVALID, //ESR
                                               PM_STATS_RATIO_INVALID, //SESR
                                               PM_STATS_RATIO_INVALID);//BBER
                                               
    /**
     * Holds four references to the same invalid block, one for each otnPm position, so getPmValue
     * can read any block of a placeholder record.
     */
    private static final sDwdmOTNPmStats [] temp ={_defaultOtnStruct,_defaultOtnStruct, _defaultOtnStruct, _defaultOtnStruct};
    /**
     * Identity sentinel: refreshPmStats compares with == against this instance, so only this exact
     * object marks a slot as still needing a fetch. An equal-valued record does not.
     */
    private static final sOTNLinePmStats _defaultOtnStats =
                   new sOTNLinePmStats(temp);
    /*
     * @see sellatix.cms.ui.pm.PmLayer#refreshPmStats(int)
     */
    public void refreshPmStats( int interval)
    throws NoSuchInterface, WrongInterfaceType,InternalCommError
    {
    	try{
           // Fetches only when the slot is empty or holds the placeholder. A real record stays
           // cached across calls until tossData runs.
           if ( statsVal[interval] == null || statsVal[interval] == _defaultOtnStats)
           {
        	   
      		 // The placeholder is stored before the call, so if getOTNStats throws the slot still
      		 // reads as invalid. InternalCommError is the exception: it replaces the slot below.
      		 statsVal[interval] = _defaultOtnStats;
                  statsVal[interval] =  model.getOTNStats( nearEnd, intervalType, (short) interval);
               // The debug dump is written only for register 0.
               if( db.on() && (interval == 0))
                   printStats( 0);
           }
    	}catch(InternalCommError e){
    		// Stores a new all-invalid record that is distinct from the placeholder, so later
    		// refreshes do not retry this interval until tossData clears it. The error is then
    		// passed on to the caller.
    		statsVal[interval] = new sOTNLinePmStats(temp);
    		throw e;
    	}catch(IllegalArgumentException e1){
    		// An IllegalArgumentException is only logged. The slot keeps the placeholder, so the
    		// next refresh tries again.
    		SDebug.printStackTrace(e1);
    	}
    }
    
    /**
     * Logs one register's four counter blocks, one line per block, in the same field order as the
     * row indices.
     */
    private void printStats( int interval)
    {
        db.println("Section"
                +" bbe= "+strPmStat( statsVal[ interval].otnPm[0].bbe)
                +" es="+strPmStat( statsVal[ interval].otnPm[0].es)
                +" ses="+strPmStat( statsVal[ interval].otnPm[0].ses)
                +" uas="+strPmStat( statsVal[ interval].otnPm[0].uas)
                +" fc="+strPmStat( statsVal[ interval].otnPm[0].fc)
                +" esr="+strPmStat( statsVal[ interval].otnPm[0].esr)
                +" sesr="+strPmStat( statsVal[ interval].otnPm[0].sesr)
                +" bber="+strPmStat( statsVal[ interval].otnPm[0].bber)
                );
               
        db.println("Path"
                +" bbe="+strPmStat( statsVal[ interval].otnPm[1].bbe)
                +" es="+strPmStat( statsVal[ interval].otnPm[1].es)
                +" ses="+strPmStat( statsVal[ interval].otnPm[1].ses)
                +" uas="+strPmStat( statsVal[ interval].otnPm[1].uas)
                +" fc="+strPmStat( statsVal[ interval].otnPm[1].fc)
                +" esr="+strPmStat( statsVal[ interval].otnPm[1].esr)
                +" sesr="+strPmStat( statsVal[ interval].otnPm[1].sesr)
                +" bber="+strPmStat( statsVal[ interval].otnPm[1].bber)
                );
        db.println("TCM1"
                +" bbe="+strPmStat( statsVal[ interval].otnPm[2].bbe)
                +" es="+strPmStat( statsVal[ interval].otnPm[2].es)
                +" ses="+strPmStat( statsVal[ interval].otnPm[2].ses)
                +" uas="+strPmStat( statsVal[ interval].otnPm[2].uas)
                +" fc="+strPmStat( statsVal[ interval].otnPm[2].fc)
                +" esr="+strPmStat( statsVal[ interval].otnPm[2].esr)
                +" sesr="+strPmStat( statsVal[ interval].otnPm[2].sesr)
                +" bber="+strPmStat( statsVal[ interval].otnPm[2].bber)
               );
                db.println("TCM2"
                +" bbe="+strPmStat( statsVal[ interval].otnPm[3].bbe)
                +" es="+strPmStat( statsVal[ interval].otnPm[3].es)
                +" ses="+strPmStat( statsVal[ interval].otnPm[3].ses)
                +" uas="+strPmStat( statsVal[ interval].otnPm[3].uas)
                +" fc="+strPmStat( statsVal[ interval].otnPm[3].fc)
                +" esr="+strPmStat( statsVal[ interval].otnPm[3].esr)
                +" sesr="+strPmStat( statsVal[ interval].otnPm[3].sesr)
                +" bber="+strPmStat( statsVal[ interval].otnPm[3].bber)
               );
    }
    
    private String strPmStat( sPmStat s)
    {
        // A valid count prints as a decimal number; an invalid one prints as "#".
        return s.valid ? Integer.toString( s.cnt) : "#";
    }

    private String strPmStat( sPmStatRatio r)
    {
        // A ratio is printed as its raw cnt, or as "#" when invalid.
        return r.valid ? Integer.toString( r.cnt) : "#";
    }

    public String parmName(int index)
    {
        return parmNames[index];
    }
    
    public int parmCount()
    {
        // Returns 16 or 32, while parmName always indexes the 32-name parmNames. The first 16
        // names are the same in both arrays.
        return numParms;
    }

    public void setModel( InterfaceModel model)
    {
        // The cast throws ClassCastException for any model that is not a DwdmTrkLineModel.
        this.model = (DwdmTrkLineModel) model;
    }
    
    public void tossData()
    {
        // Emptying a slot forces the next refreshPmStats for that interval to query the model.
        for( int n=0; n<numRegisters; n++)
            statsVal[n] = null;
    }

    public boolean isHigherPmDisplayed()
    {
        // Always false for this layer.
        return false;
    }

    private static final SDebug db = new SDebug( "PmLayerOTN");
}//end of class
