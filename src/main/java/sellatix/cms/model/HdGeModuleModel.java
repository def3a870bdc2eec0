package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.eGigEtherOptics;
import sellatix.cms.idl.EtherMedia.eTransponderMode;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01;
import sellatix.cms.idl.EtherMedia.sGmacLineInfo;
import sellatix.util.SDebug;
import sellatix.util.UObservable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class HdGeModuleModel extends ModuleModel
{
    private TransponderChangeNotifier transponderChangeNotifier;
    private GBICChangeNotifier gbicChangeNotifier;
    private static SDebug db = new SDebug("HdGeModuleModel");
    
    /** create a new module of the specific index and nodeid */
    public HdGeModuleModel( NodeModelDelegate del, Entity ent, int nodeid, eEqType eqType, eClass eqClass, int index)
    {
        super(del,ent,nodeid,eqType,eqClass,index);
        // The index field is set to the node id, not to the index argument; super receives index
        // unchanged.
        this.index = nodeid;
        transponderChangeNotifier = new TransponderChangeNotifier();
        gbicChangeNotifier = new GBICChangeNotifier();
    }
    
    public void dispose()
    {
        if( db.on() ) db.println( "dispose() called." );
        // Both notifiers are disposed before super.dispose() so they stop observing their line
        // models before this module is torn down.
        transponderChangeNotifier.dispose();
        gbicChangeNotifier.dispose();
        if( db.on() ) db.println( "dispose() complete." );
        super.dispose();
    }
    
    /** collects the connections of all child ports */
    public java.util.List getConnectionsList()
    {
        // With no children an empty list is returned, never null.
        java.util.List myConns = new java.util.LinkedList();
        HdGePortModel children[] = getHdGeChildren();
        if (children != null)
        {
            // The fresh list replaces the empty one made above; the result is the same either way.
            myConns = new java.util.LinkedList();
            for (int i=0; i < children.length; i++)
            {
                java.util.List childConns = children[i].getConnectionsList();
                if (childConns != null )
                {
                    Iterator childConnsIter = childConns.iterator();
                    while(childConnsIter.hasNext())
                        {
                            myConns.add(childConnsIter.next());
                        }
                }
            }
        }
   	return myConns;	
   	}
    
    /** return list of children cast as HdGePortModels */
    public HdGePortModel[] getHdGeChildren()
    {
        List l = getChildren();
        // Every child must be an HdGePortModel or the array store throws ArrayStoreException.
        return (HdGePortModel []) l.toArray(new HdGePortModel[0]);
    }
    
    public String toString()
    {
        return "HdGe" + super.toString();
    }

    /**
     * Getter for property isBoxster.
     * @return Value of property isBoxster.
     */
    public boolean isBoxster()
    {
	// True only when the manufacturing extra info contains the exact text "2.5G=Y".
	return ((getMfgData().extraInfo.indexOf("2.5G=Y") != -1));
    }
    
    /**
     * Determines if this is a transponder module.
     * @return <code>true</code> if any port's line is in transponder mode.
     */
    public boolean isTransponder()
    {
        HdGePortModel [] ports;
        ports = this.getHdGeChildren();
        boolean isTransponder = false;
        
        // If any port has no line model the search stops and whatever was found so far is
        // returned, so a missing line reads as not transponding.
        try {
            
            // The loop ends at the first port whose line reports transponder mode.
            for (int i=0; i < ports.length && !isTransponder; i++) {
                isTransponder = ports[i].getHdGeLineModel().isTransponder();
            }
            
        } catch (CmsObjectNotExistException e) {
            if( db.on() ) db.println("HdGeLineModel not found in InterfacesModels.");
        }
        return isTransponder;
    }
    
    /**
     * Allows you to observe changes to the transponder mode of the ports
     * on the module.
     */
    public TransponderChangeNotifier getTransponderChangeNotifier()
    {
        // Callers get a notifier that is already observing the lines; a second call does no more
        // work.
        transponderChangeNotifier.init(); // inits only if it has not already been inited
        return transponderChangeNotifier;
    }
    
    /**
     * Allows you to observe changes to the GBICs of the ports
     * on the module.
     */
    public GBICChangeNotifier getGBICChangeNotifier()
    {
        gbicChangeNotifier.init(); // inits only if it has not already been inited
        return gbicChangeNotifier;
    }
    
    /**
     * For equipment type 62 returns "G1000", with " (TXP)" appended IF we
     * are a transponder module; otherwise just returns super.getEqTypeName().
     */
    public String getEqTypeName()
    {
        if (getEqType() != eEqType._G1000_LINE_CARD) return super.getEqTypeName();
        
        String tmp;
        tmp = "G1000";

        // This calls isTransponder(), which queries every port's line, each time the name is asked
        // for.
        if (isTransponder()) tmp += " (TXP)";
        
        return tmp;
    }
    
    /**
     * A hashable key for the sGmacLineAdminInfo_4_01 settings of a line,
     * compared by line index, transponding interface and transponder mode.
     */
    public static class sGmacLineAdminInfo_4_01_Key
    {
        public sGmacLineAdminInfo_4_01 value;
        public int ifIndex;
        public int transpondingInterface;
        public eTransponderMode mode;
        
        public sGmacLineAdminInfo_4_01_Key( int lineIndex, sGmacLineAdminInfo_4_01 value )
        {
            this.value = value;
            // This writes into the passed settings object, so the caller's array entry is changed
            // as well as the key.
            if( value.mode == eTransponderMode.TRANSPONDER_NONE )
            {
                // a line that is not transponding is paired with itself
                value.transpondingInterface = lineIndex;                
            }
            this.transpondingInterface = this.value.transpondingInterface;
            this.mode = this.value.mode;
            this.ifIndex = lineIndex;
        }
        
        public int getIndex(){ return ifIndex; }
        public sGmacLineAdminInfo_4_01 getValue(){ return value; }
        
        public boolean equals( Object obj )
        {
            if( obj instanceof sGmacLineAdminInfo_4_01_Key )
            {
                sGmacLineAdminInfo_4_01_Key sgka = (sGmacLineAdminInfo_4_01_Key) obj;
                // The settings object itself is not compared; two keys match when index, partner
                // and mode match. The mode must not be null here.
                return sgka.transpondingInterface == this.transpondingInterface &&
                    sgka.mode.equals( this.mode ) && 
                    sgka.ifIndex == this.ifIndex;
            }
            else return false;
        }
        
        public int hashCode()
        {
            // For example, index 2 paired with 3 gives 5*2 + 17*3 = 61 plus 37 times the mode
            // hash.
            return 5*ifIndex + 17*transpondingInterface + 37*mode.hashCode();
        }
        
        public String toString()
        {
            return "Port "+ifIndex+" is in tranponder mode with port "+transpondingInterface+" in mode "+mode.value();
        }
    }
    
    
    /**
     * Upon calling init, attaches itself to each HdGeLineModel as an observer.
     * Updates come every time the GBIC data has changed on one of the
     * HdGeLineModels. dispose() should also be called to remove it from the
     * HdGeLineModel observer lists.
     */
    public class GBICChangeNotifier extends UObservable implements Observer
    {
        private HdGePortModel [] ports;
        private HdGeLineModel [] observedLines;
        private Map gbicData;
        private boolean inited = false;
        private sGmacLineInfo lineInfo;
        /**
         * Initializes and then attaches ourselves to each of the HdGeLineModels
         * as observers. Each observable event will have a Map of 
         * eGigEtherOptics values that can be retrieved.
         */
        public void init()
        {
            // On a repeat call the block is skipped and the existing data stays.
            if( !inited )
            {
                gbicData = new HashMap();
                ports = getHdGeChildren();
                observedLines = new HdGeLineModel[ ports.length ];
                for( int i = 0; i < ports.length; i++ )
                {
                    observedLines[i] = ports[i].getHdGeLineModel();
                    // The observer is added before the read, so a failed read further on must
                    // detach this line again.
                    observedLines[i].addObserver( this );
                    try
                    {
                        lineInfo = observedLines[i].getGmacLineInfo();
                        // Keys are position numbers 0 to n-1 within the child array, not interface
                        // indexes.
                        gbicData.put( new Integer(i), lineInfo.opticsType );
                    }
                    catch( CTCRuntimeException cire )
                    {
                        if( db.on() ) SDebug.printStackTrace(cire);
                        // Returning here skips setting inited, so ports after the failing one are
                        // neither read nor observed. The lines already observed are detached first
                        // so that a later init() starts over cleanly.
                        for( int j = 0; j <= i; j++ )
                        {
                            if( observedLines[j] != null ) observedLines[j].deleteObserver( this );
                        }
                        return;
                    }
                }
            }
            inited = true;
            if( db.on() )
            {
                db.println("GBIC observer inited.");
                db.println(gbicData());
            }
        }
        
        private String gbicData()
        {
            StringBuffer buf = new StringBuffer();
            for( Iterator iter = gbicData.keySet().iterator(); iter.hasNext(); )
            {
                Object key = iter.next();
                buf.append("Port ").append(key).append(" has GBIC ");
                buf.append( ((eGigEtherOptics)gbicData.get(key)).value() ).append("\n");
            }
            return buf.toString();
        }
        
        /**
         * Returns a copy of the map of port numbers vs. GBIC optics types,
         * or an empty map if not inited.
         */
        public Map getCurrentGBICs()
        {
            // A copy is returned so callers cannot change the stored data.
            if( inited ) return new HashMap( gbicData );
            return new HashMap();
        }
        
        public void dispose()
        {
            if( db.on() ) db.println("GBICChangeNotifier.dispose() called.");
            if( inited )
            {
                for( int i = 0; i < observedLines.length; i++ )
                {
                    if( observedLines[i] != null ) observedLines[i].deleteObserver( this );
                }
            }
            gbicData = null;
            ports = null;
            observedLines = null;
            inited = false;
        }
        
        public void update( Observable obs, Object arg )
        {
            // Any CHANGED event causes all lines to be reread; observers are told only if the
            // optics actually differ.
            if( obs instanceof HdGeLineModel && arg.equals( ModelUpdateType.CHANGED ) )
            {
                findChange();
            }
        }
        
        /**
         * A line whose read fails is left out of the new map, which then differs from the old one
         * and is reported as a change.
         */
        private void findChange()
        {
            Map newData = new HashMap();
            for( int i = 0; i < observedLines.length; i++ )
            {
                try
                {
                    lineInfo = observedLines[i].getGmacLineInfo();
                    newData.put( new Integer(i), lineInfo.opticsType );
                }
                catch( CTCRuntimeException cire )
                {
                    if( db.on() ) SDebug.printStackTrace(cire);
                }
            }
            if( !newData.equals( gbicData ) )
            {
                gbicData = newData;
                notifyObservers( new HashMap( gbicData ) );
                if( db.on() ) db.println(gbicData());
            }
        }
        
        public void notifyObservers( Object arg )
        {
            // Always mark as changed so that observers are notified.
            setChanged();
            super.notifyObservers( arg );
        }
    }
    
    public class TransponderChangeNotifier extends UObservable implements Observer
    {
        private HdGePortModel [] observedPorts;
        private sGmacLineAdminInfo_4_01[] currentRawTransponderSettings;
        private Set currentTransponderSettings;
        private boolean inited = false;
        private Collection message;
        
        public void init()
        {            
            if( !inited )
            {
                // Init my storage containers.
                currentTransponderSettings = new HashSet();
                observedPorts = getHdGeChildren(); 
                // Slots for ports without a line model stay null.
                currentRawTransponderSettings = new sGmacLineAdminInfo_4_01[ observedPorts.length ];
                
                // Record the transponder settings of each port's line, adding
                // this as an observer to that HdGeLineModel at the same time.
                HdGeLineModel hglm = null;
                for( int i = 0; i < observedPorts.length; i++ )
                {
                    try 
                    {
                        // Ports with no line model are skipped without error.
                        hglm = getHdGeLineModel(i);
                        if( hglm != null )
                        {
                            hglm.addObserver( this );
                            currentRawTransponderSettings[i] = hglm.getGmacLineAdminInfo_4_01();
                            currentTransponderSettings.add( 
                                new sGmacLineAdminInfo_4_01_Key( hglm.getIndex(),
                            currentRawTransponderSettings[i]) );
                        }
                    }
                    catch( CTCRuntimeException cire ){ 
                        if( db.on() ) SDebug.printStackTrace(cire);
                        // An early return leaves inited false, so the lines already observed are
                        // detached first, the same as in GBICChangeNotifier.init().
                        for( int j = 0; j <= i; j++ )
                        {
                            HdGeLineModel observed = getHdGeLineModel(j);
                            if( observed != null ) observed.deleteObserver( this );
                        }
                        return;
                    }
                }
                // This fills message; without it getCurrentTransponderPairingsWithoutDuplicates()
                // would have no data before the first change.
                eliminateDuplicates();
            }
            inited = true;
        }
        
        public sGmacLineAdminInfo_4_01[] getCurrentTransponderSettings()
        {
            // This hands out the live internal array, which findChange() overwrites in place.
            return currentRawTransponderSettings;
        }
        
        public void dispose()
        {
            if( db.on() ) db.println("TransponderChangeNotifier.dispose() called.");
            HdGeLineModel hglm = null;
            if( inited )
                {
                    for( int i = 0; i < observedPorts.length; i++ )
                        {
                            // Lines are looked up again through the ports, so each port must still
                            // return the line it was registered on for the observer to be removed.
                            hglm = getHdGeLineModel(i);
                            if( hglm != null )
                                {
                                    hglm.deleteObserver( this );
                                }
                            observedPorts[i] = null;
                            currentRawTransponderSettings[i] = null;
                        }
                }
            currentTransponderSettings = null;
            observedPorts = null;
            inited = false;
        }
        
        /**
         * Synchronized so that concurrent updates do not interleave rereads of the shared arrays.
         */
        public synchronized void update( Observable obs, Object arg )
        {
            if( obs instanceof HdGeLineModel && arg.equals( ModelUpdateType.CHANGED ) )
            {
                findChange();
            }
        }
        
        private HdGeLineModel getHdGeLineModel( int index )
        {
            HdGeLineModel hglm = null;
            try 
            {
                // Out-of-range indexes and ports cleared by dispose() give null instead of an
                // exception.
                if( index >= 0 && index < this.observedPorts.length && observedPorts[index] != null )
                    hglm = this.observedPorts[index].getHdGeLineModel();
            }
            catch (CmsObjectNotExistException e)
            {
                if( db.on() ) db.println("HdGeLineModel not found in InterfacesModels.");
            }
            
            return hglm;
        }
        
        private void findChange()
            {
                Set newData = new HashSet();
                HdGeLineModel hglm = null;
                
                for( int i = 0; i < observedPorts.length; i++ )
                    {                       
                        try
                            {
                                hglm = getHdGeLineModel( i );
                                if( hglm != null )
                                    {
                                        this.currentRawTransponderSettings[i] = hglm.getGmacLineAdminInfo_4_01();
                                        newData.add( new sGmacLineAdminInfo_4_01_Key
                                                     ( hglm.getIndex(), this.currentRawTransponderSettings[i] ) );
                                    }
                            }
                        catch( CTCRuntimeException cire ){ 
                            if( db.on() ) SDebug.printStackTrace(cire);
                        }
                    }
                
                // Only a changed set of keys triggers a notification; the argument is the
                // deduplicated collection.
                if( !newData.equals( this.currentTransponderSettings ) )
                {                 
                    this.currentTransponderSettings = newData;
                    eliminateDuplicates();
                    notifyObservers( message );
                }
            }
        
        /**
         * Drops every key whose port or transponding port has already been
         * seen, and stores the remaining keys in message.
         */
        private void eliminateDuplicates()
            {
                Set ts = new HashSet(this.currentTransponderSettings);        
                this.message = new ArrayList();
                Set setOfInts = new HashSet();
                
                // HashSet order decides which of two mirror keys survives. For example, port 1
                // paired with 2 and port 2 paired with 1 keep only the first one iterated. A
                // non-transponding port pairs with itself and uses only one slot.
                for (Iterator it = ts.iterator(); it.hasNext();) {
                    sGmacLineAdminInfo_4_01_Key ikey = (sGmacLineAdminInfo_4_01_Key) it.next();
                    Integer index = new Integer(ikey.getIndex());
                    Integer transpondingIndex = new Integer(ikey.getValue().transpondingInterface);

                    if( !setOfInts.contains( index ) && !setOfInts.contains( transpondingIndex ) )
                    {
                        setOfInts.add( index );
                        setOfInts.add( transpondingIndex );
                    }
                    else
                    {                    
                        it.remove();
                    }
                }

                Iterator iter = ts.iterator();
                while( iter.hasNext() )
                {
                    this.message.add( iter.next() );
                }
            }
        
        public Collection getCurrentTransponderPairingsWithoutDuplicates()
        {
            // Before init() has run, message is null and this copy throws NullPointerException.
            Collection ret = new ArrayList( this.message );
            return ret;
        }
        
        public void notifyObservers( Object arg )
        {            
            setChanged();
            super.notifyObservers( arg );
        }        
    }
    
    public InterfaceModel[] getLines() {
        HdGePortModel ports[] = getHdGeChildren();
        HdGeLineModel lines[] = new HdGeLineModel[ ports.length ];
        for(int i=0;i<ports.length;i++) {
            lines[i] = ports[i].getHdGeLineModel();
        }
        // Ports with no line model give a CmsObjectNotExistException here, unlike isTransponder().
        return (InterfaceModel[]) lines;
    }
    
}
