/*
 * Ethernet line model for an HD GE line. Connections come from the pool model at this line's
 * index. Loopback and transponder mode come from GMAC line admin info, and the time stats were
 * last cleared comes through a NonCachedValue that calls the ether media reference. All path-trace
 * and payload-label operations throw FeatureNotSupported. The HO path trace model is created
 * lazily and released in dispose and destroy when it exists. Failures of the remote calls are
 * either mapped to model exceptions or logged, and a default is returned.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.UserException;

public class HdGeLineModel extends EtherLineModel implements IHdGeLineModel {
    
    private StatsLastCleared statsLastCleared;
    

    public HdGeLineModel( NodeModelDelegate nmd, int index ) {
        super(nmd, index);
        this.index = index;
        
        statsLastCleared = new StatsLastCleared(nmd,"HdGeLineModel.statsLastCleared");
    }

    public List getConnectionsList() {
        List pool_conns = null;

        PoolModel pm = null;
        pm = (PoolModel)getNodeModelDelegate().getPoolModels().getPoolModel( getIndex() );

        // When no pool model exists at this index, a new empty list is returned rather than null.
        if (null!=pm) pool_conns = pm.getConnectionsList();
        else          pool_conns = new LinkedList();

        return pool_conns;
    }
    
    /**
     * Returns 0 when the admin info lookup fails with NoSuchInterface or WrongInterfaceType; other
     * exceptions propagate after the finally block runs.
     */
    public int getLoopbackAsInt() {
        int loopback = 0;
        
        NoSuchInterface ni = null;
        WrongInterfaceType wti = null;
        try {
            loopback = getGmacLineAdminInfo_4_01().loopback.value();
        } 
        catch (NoSuchInterface e) {
            ni = e;
        }
        catch (WrongInterfaceType e) {
            wti = e;
        }
        finally {
            // A stack trace is printed only when one of the two exceptions was caught and debug
            // output is on.
            if (((null!=ni) || (null!=wti)) && db.on()) {
                db.printStackTrace(ni != null ? ni : wti);
            }
        }
        return loopback;
    }
    

    protected void updateLocal( long id ) {
        setChanged();

        super.updateLocal( id );
    }
        
    public void dispose() {

        // Null-checked because the path trace model exists only after getHoPathTraceModel has been
        // called.
        if( hoPathTraceModel!=null) hoPathTraceModel.dispose();

        super.dispose();
    }

    public void destroy() {
        if( hoPathTraceModel!=null) hoPathTraceModel.destroy();
        super.destroy();
    }
    
    class StatsLastCleared extends NonCachedValue {
        public StatsLastCleared( NodeModelDelegate nmd, String extra ) {
            super( nmd, extra );
        }

        
        protected Object getValue() throws UserException {
        	// Boxed into an Integer because the value object hands results back as Object, and the
        	// caller unboxes it.
        	return new Integer(HdGeLineModel.this.getEtherMediaRef().getStatsLineLastClearedTime(HdGeLineModel.this.getIndex()));
        }
        
        public Object outer() { return HdGeLineModel.this; }
        
    }

    public int getLineLastClearedStats() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
    	int rv = 0;
        try {
            // Each remote error type is mapped to the model exception of the same kind, except
            // that an internal comm error becomes UnsupportedOperation. Any other UserException is
            // printed and the method returns 0.
            rv = ((Integer)statsLastCleared.get()).intValue();
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface("Attempted to access non-existant interface [ HdGeLineModel.clearStats( " + getIndex() + ", ...) ]");
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType("Attempted an operation that cannot be performed for this interface type [ HdGeLineModel.clearStats( " + getIndex() + ", ...) ]");
        } catch (xInternalCommError e) {
            throw new UnsupportedOperation("Attempted an operation that cannot be performed for this interface type [ HdGeLineModel.clearStats( " + getIndex() + ", ...) ]");
        } catch (UserException e) {
        	db.printStackTrace(e);
		}
    	
    	return rv;
    }   
   
    
    public int getPathTraceMode() 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
        // FeatureNotSupported must be unchecked, because getPathTraceFormat throws it without
        // declaring it; none of these methods ever throws its declared exceptions.
        throw new FeatureNotSupported("getPathTraceMode() not supported");
    }
    
    public void setPathTraceMode(int mode_) 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
        throw new FeatureNotSupported("setPathTraceMode() not supported");
    }
    
    public byte getCurrentPayloadLabel() 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        throw new FeatureNotSupported("getCurrentPayloadLabel() not supported");
    }
    
    public String getSendPathTrace() 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
        throw new FeatureNotSupported("getSendPathTrace() not supported");
    }
    
    public void setSendPathTrace(String pt_name) 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
        throw new FeatureNotSupported("setSendPathTrace() not supported");
    }
    
    public char[] getExpectedPathTrace() 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
        throw new FeatureNotSupported("getExpectedPathTrace() not supported");
    }
    
    public void setExpectedPathTrace(String pt_name) 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
        throw new FeatureNotSupported("setExpectedPathTrace() not supported");
    }
    
    public char[] getReceivedPathTrace() 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
        throw new FeatureNotSupported("getReceivedPathTrace() not supported");
    }
    
    public int getPathTraceFormat() {
        throw new FeatureNotSupported("getPathTraceFormat() not supported");
    }
    
    public void setPathTraceFormat(int fmt) {
        throw new FeatureNotSupported("setPathTraceFormat() not supported");
    }
    
    
    /**
     * Synchronized so that concurrent first calls create a single HoPathTraceModel.
     */
    public synchronized IPathTraceModel getHoPathTraceModel( ) {
    	if (hoPathTraceModel==null) {
    		hoPathTraceModel = new HoPathTraceModel(this);
    	}
        
        return hoPathTraceModel;
    }    
 
    
    /**
     * Queries GMAC to determine whether the line is in a transponder mode.
     * 
     * @return <code>true</code> if the line mode is non-zero,
     *         <code>false</code> otherwise or if the line info is unavailable.
     */
    public boolean isTransponder() {
        boolean isTransponder = false;

        try {
            if (getGmacLineAdminInfo_4_01().mode.value() != 0) {
                isTransponder = true;
            }
        } catch (NoSuchInterface e) {
            db.printStackTrace(e);
        } catch (WrongInterfaceType e) {
            db.printStackTrace(e);
        }
        return isTransponder;
    }



    private HoPathTraceModel hoPathTraceModel = null;
}
