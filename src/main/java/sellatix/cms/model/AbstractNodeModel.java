/*
 * Forms the common base for node models: it keeps the host name and node id given at construction
 * and declares, as abstract, what a concrete node must supply. That covers initialization and
 * polling, alarms, properties, protection settings, software and reboot jobs, and the sub-models
 * for entities, interfaces, connections and security. Only a few behaviours are fixed here. The
 * no-argument UPSR BER level calls are inert defaults, the SDH query and the default-value lookup
 * always throw, the read-resolve enum is pinned to 1, and the signature is the node signature.
 */
package sellatix.cms.model;

import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.IEventStore;
import sellatix.cms.ui.IUiToolkit;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Observable;

import org.omg.CORBA.StringHolder;

public abstract class AbstractNodeModel extends Model implements INodeModel {
    /**
     * Set once by the constructor. Since getHostName and getNodeId are abstract, whether these
     * fields are what callers see depends on the subclass.
     */
    protected String _hostName;
    protected int _nodeId;

    /**
     * The debug channel comes from the caller rather than being derived, and this only constructor
     * passes false to the Model constructor for every node model.
     */
    public AbstractNodeModel( SDebug debug, String hostName, int nodeId ) {
        super( debug, false );
        _hostName = hostName;
        _nodeId = nodeId;
    }

    /**
     * Both init and liteInit declare Exception among their throws, so any caller has to handle a
     * general Exception alongside the network and security failures listed.
     */
    public abstract void init() throws NoRouteToHostException, UnknownHostException, IllegalArgumentException, AbstractCmsSecurityException, Exception;

    public abstract void liteInit() throws NoRouteToHostException, UnknownHostException, IllegalArgumentException, AbstractCmsSecurityException, Exception;

    public abstract IEtherMacAddr getNodeEtherMACAddress() throws AbstractCmsIOException;

    public abstract void synchronizeAlarm() throws AbstractCmsIOException;

    public boolean getSystemIsSdh() {
        // DeprecatedMethodCalled is not declared, so it must be unchecked; every call ends in it
        // instead of a value.
        throw new DeprecatedMethodCalled( "This method has been obsolete and should not be called" );
    }

    public abstract int getBiggestStitchedEtherPath();

    public abstract String getName();

    public abstract void setName( String name ) throws AbstractCmsIOException;

    public abstract IStaticRoute[] getOspfStaticRoutes();

    public abstract String getLatitude() throws AbstractCmsIOException;

    public abstract String getLongitude() throws AbstractCmsIOException;

    public abstract IRevertiveBehavior getUpsrReversion() throws AbstractCmsIOException;

    /**
     * The no-argument UPSR BER level getters return 0 and the setters discard their argument. The
     * indexed overloads below are left to subclasses and also declare InvalidOperation and, for
     * the setters, ConfigError.
     */
    public short getUpsrSdBerLevel() throws AbstractCmsIOException {
        return 0;
    }

    public void setUpsrSdBerLevel( short level ) throws AbstractCmsIOException {
    }

    public short getUpsrSfBerLevel() throws AbstractCmsIOException {
        return 0;
    }

    public void setUpsrSfBerLevel( short level ) throws AbstractCmsIOException {
    }

    public abstract short getUpsrSdBerLevel( int i ) throws AbstractCmsIOException, InvalidOperation;

    public abstract void setUpsrSdBerLevel( int i, short s ) throws AbstractCmsIOException, InvalidOperation, ConfigError;

    public abstract short getUpsrSfBerLevel( int i ) throws AbstractCmsIOException, InvalidOperation;

    public abstract void setUpsrSfBerLevel( int i, short s ) throws AbstractCmsIOException, InvalidOperation, ConfigError;

    public abstract IIpConfig getIpConfig() throws AbstractCmsIOException;

    public abstract void deleteOspfStaticRoute( IIpAddr ip );

    /**
     * Three overloads query feature support by name, numeric id or Feature object. Each is
     * abstract, so keeping them consistent with one another is up to the subclass.
     */
    public abstract boolean provides( String featureName );

    public abstract boolean provides( int featureId );

    public abstract boolean provides( Feature feature );

    /**
     * The StringHolder arguments are CORBA out-parameter holders, so the partition and code
     * version come back through their value fields besides the short return.
     */
    public abstract short queryCodeVol( StringHolder partition, StringHolder codeVersion ) throws AbstractCmsIOException;

    /**
     * The command's output likewise comes back through the holder, not a return value.
     */
    public abstract void shellDebugCommand( int shellCommand, StringHolder output ) throws InvalidOperation;

    public abstract int swUpgrade() throws AbstractCmsIOException;

    public abstract String getNeType();

    public abstract ArrayList getMfgData();

    public abstract ArrayList getMfgData( int i );

    public abstract IJobControl createDataTransferJob( String server, int direction, IJobProgressControl progCtrl ) throws Exception;

    public abstract IJobControl createDataTransferJob( String server, int direction, IJobProgressControl progCtrl, int[] slots ) throws Exception;

    public abstract String getProperty( String name ) throws NoSuchProperty, AbstractCmsIOException;

    public abstract void setProperty( String name, String value ) throws AbstractCmsIOException;

    public abstract void removeProperty( String name ) throws NoSuchProperty, AbstractCmsIOException;

    public abstract IConnectionModels getConnectionModels();

    public abstract IEntityTableModel getEntityTable();

    public abstract IEntityModel getChassis();

    public abstract IInterfaceModels getInterfaceModels();

    public abstract ISecurityModel getSecurityModel();

    public abstract IEtherBridgeModel getEtherBridgeModel();

    public abstract ICircuitFactoryModel getCircuitFactoryModel();

    public abstract IAlarmModel getAlarmModel();

    public abstract IOspfLanConfigModel getOspfLanConfigModel();

    public abstract IPoolModels getPoolModels();

    public abstract INodeModel.AbstractConnectionNotifier getConnectionNotifier();

    public abstract int getNodeId() throws AbstractCmsIOException;

    public abstract SecurityLevel getSecurityLevel();

    public abstract boolean getConnectionState();

    public abstract boolean getInitializationState();

    public abstract boolean isInited();

    public abstract boolean isLiteInited();

    public abstract void startPollerThread();

    public abstract boolean isIncompatible();

    public abstract boolean isAuthenticationFailed();

    public abstract Exception getInitFailureException();

    public abstract String getHostName();

    public abstract void setHostName( String hostName ) throws UnknownHostException;

    /**
     * Unlike the link model, which ignores notifications, each node subclass must decide how to
     * react to Observable updates.
     */
    public abstract void update( Observable observable, Object obj );

    public abstract String toString();

    public abstract String getEnvAlarmCode( int index );

    public abstract String getEnvAlarmDesc( int index );

    public abstract ClassLoader loader();

    public abstract INodeModel getDelegate();

    public abstract INodeAdapter getNodeAdapter();

    public abstract String getUserName();

    public abstract String getUserPassword();

    public abstract Object getOrb();

    public abstract IProgressManager getProgressManager();

    public abstract IUiToolkit getUiToolkit();

    public abstract IAlarmStore getElementAlarmStore();

    public abstract IEventStore getElementEventStore();

    public abstract short getTl1TcpPort();

    public abstract int getNodeIpV4Add();

    /**
     * Final, so every node model reports 1 here and no subclass can change it.
     */
    protected final int getReadResolveModelEnum() {
        return 1;
    }

    public abstract IDccConnectionTableModel getIDccConnectionTableModel();

    public abstract IStringTag[] getAlarmableList();

    public abstract IStringTag[] getAlarmProfileList();

    public abstract String getAlarmSeveritiesFromProfile( String profileName );

    public abstract void setAlarmProfile( String s, String profile ) throws InvalidData, ObjNotFound, InvalidUpperBound;

    public abstract IJobControl createDataRebootJob( int rebootType, IJobProgressControl progCtrl );

    public abstract IModel getModel( int i, int j, int k, int l, int m );

    public abstract IPoller getPoller();

    public abstract ArrayList getNodeConditionList( boolean bool ) throws AbstractCmsIOException;

    public abstract ArrayList getNodeConditionList() throws AbstractCmsIOException;

    public abstract void setUserName( String userName );

    public abstract void setUserPassword( String password );

    public abstract boolean isCmsHost();

    public abstract ArrayList getNodeAlarmList() throws AbstractCmsIOException;

    public abstract void activate( int packageId, int dmNbr, IJobProgressControl progress ) throws Exception;

    public abstract void revert( int packageId, int dmNbr, IJobProgressControl progress ) throws Exception;

    public abstract void dataReceive( String server, IJobProgressControl progress ) throws Exception;

    public abstract void dataTransfer( String server, int direction, IJobProgressControl progress ) throws Exception;

    /**
     * No name has a default at this level: every call throws NoSuchDefault unless a subclass
     * overrides the method.
     */
    public String getDefaultValue( String name ) throws NoSuchDefault {
        throw new NoSuchDefault();
    }

    public IfModelTypeSignature getSignature() {
        // Identifies instances as nodes through the shared signature constant, which subclasses
        // inherit unless they override this method.
        return IfModelTypeSignature.NODE_SIGNATURE;
    }
}
