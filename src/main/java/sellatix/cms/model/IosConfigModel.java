/*
 * Gives one entity's IOS configuration to the client model, reading and writing it through a
 * remote General reference that is looked up from the node's IorRepository. Three inner
 * CachedValue subclasses wrap the source-origin properties, the configuration text and the merged
 * flag. The public methods reach them through get() and set(), and turn the remote x-prefixed
 * exceptions into this package's exceptions or into a CORBA UNKNOWN. The constructor registers the
 * model with the node's EventDispatcher under its index. Each event then runs update(), which
 * refreshes the config text and the origin properties before it notifies observers with CHANGED.
 * destroy() unregisters the model and nulls the cached values, so no getter may be called on the
 * model after that.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.IosConfig.General;
import sellatix.cms.idl.IosConfig.eIosConfigRoute;
import sellatix.cms.idl.IosConfig.sSourceOriginProperties;
import sellatix.cms.idl.IosConfig.xIosConfigTooBig;
import sellatix.cms.idl.IosConfig.xNoIosConfig;
import sellatix.cms.idl.IosConfig.xSoftwareError;
import sellatix.cms.idl.IosConfig.xUpdateInProgress;
import sellatix.util.SDebug;

import java.util.Date;
import java.util.Observable;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

public class IosConfigModel extends Model {

    /**
     * Declared as INodeModel but cast to NodeModelDelegate in several methods; the constructor
     * only accepts a NodeModelDelegate, so those casts hold.
     */
    private INodeModel nodeModel;
    private SourceOriginProperties sourceOriginProperties;
    private IosConfig iosConfig;
    private IosConfigMerged iosConfigMerged;

    /**
     * Kept so that destroy() can remove the same registration; it stays null when the node has no
     * dispatcher, and then no events arrive.
     */
    private EventDispatcher dispatcher;

    public IosConfigModel(NodeModelDelegate nodeModel, int index) {
        super(nodeModel.getChildDebug(IosConfigModel.class));
        if(this.db.on) this.db.println("Creating a new IosConfigModel for entityIndex=" + index);
        // Must be set before addObserver, because the registration is keyed on this.index. The
        // inner classes also pass it as the entity index in every remote call.
        this.index = index;
        this.nodeModel = nodeModel;

        // Register for the notification (event type 49: IOS config changes).
        dispatcher = nodeModel.getDispatcher();
        if (dispatcher != null) {
            dispatcher.addObserver(49, this.index, this);
            if(this.db.on) this.db.println("ADDED observer for index: " + this.index);
        } else if(this.db.on) this.db.println("Could not register with EventDispatcher for IosConfig changes.");

        sourceOriginProperties = new SourceOriginProperties(nodeModel, "IosConfigModel::sourceOriginProperties");
        iosConfig = new IosConfig(nodeModel, "IosConfigModel::iosConfig");
        iosConfigMerged = new IosConfigMerged(nodeModel, "IosConfigModel::iosConfigMerged");
        init0();
    }

    public static final short MAX_NAME_LENGTH = 64;
    /**
     * 96 * 1024 = 98304 characters.
     */
    public static final int MAX_IOS_CONFIG_SIZE = 96 * 1024;

    public INodeModel getNodeModel() {
        return nodeModel;
    }

    public String getSourceOriginTimestamp() {
        // The timestamp is in seconds. When the properties can't be read it falls back to 0, so
        // time zero is what gets formatted.
        int time = getSourceOriginProperties().timeStamp;
        return EventUtilities.getInstance((NodeModelDelegate) nodeModel).convertSecondsToFormattedTimeZoneString(time);
    }

    public String getSourceOriginConfigRoute() {
        String retrieval = null;

        sSourceOriginProperties properties = getSourceOriginProperties();
        eIosConfigRoute val = properties.route;
        // Maps the route's numeric value to a label. For example, value 3 yields the platform's
        // control card name, while an unlisted value such as 7 yields "UNKNOWN:" followed by the
        // enum's string form.
        switch (val.value()) {
            case 2:
                retrieval = "CLI";
                break;
            case 1:
                retrieval = "CTC";
                break;
            case 0:
                retrieval = "TL1";
                break;
            case 3:
                retrieval = getControlCardName();
                break;
            case 4:
                retrieval = "CTM";
                break;
            default:
                retrieval = "UNKNOWN:" + val;
                break;
        }
        return retrieval;
    }

    public String getControlCardName() {
        // Any exception during the platform lookup is logged (only with debug on), and the method
        // returns "Unknown" instead of failing.
        try {
            return ((NodeModelDelegate) nodeModel).getPlatform().getControlCardName();
        } catch (Exception e) {
            if (this.db.on) SDebug.printStackTrace(e);
        }

        // control card name not found
        return "Unknown";
    }

    public String getSourceOriginHostName() {
        return getSourceOriginProperties().host;
    }

    public String getSourceOriginDirectory() {
        return getSourceOriginProperties().directory;
    }

    public String getSourceOriginFileName() {
        return getSourceOriginProperties().file;
    }

    public sSourceOriginProperties getSourceOriginProperties() {
        if (this.db.on()) this.db.println("getSourceOriginProperties");
        // Placeholder returned when the entity is missing, has no config or doesn't support it:
        // time 0, route TCC and "NONE" strings. The host, directory and file getters therefore
        // return "NONE" rather than null in those cases.
        sSourceOriginProperties retrieval = new sSourceOriginProperties(0, eIosConfigRoute.TCC, "NONE", "NONE", "NONE");
        try {
            retrieval = (sSourceOriginProperties) sourceOriginProperties.get();
        } catch (xNoSuchEquipment ex) {
            if (this.db.on) this.db.println("xNoSuchEquipment caught in getSourceOriginProperties(): " + ex);
        } catch (xNoIosConfig ex) {
            if (this.db.on) this.db.println("xNoIosConfig caught in getSourceOriginProperties(): " + ex);
        } catch (xNotSupportedOnEquipment ex) {
            if (this.db.on) this.db.println("xNotSupportedOnEquipment caught in getSourceOriginProperties(): " + ex);
        } catch (UserException ex) {
            throw doUnknown("getSourceOriginProperties", ex);
        }
        return retrieval;
    }

    public String retrieveIosConfig() throws IosConfigTooBig, SoftwareError, UpdateInProgress, NoIosConfig {
        return _retrieveIosConfig();
    }

    public String retrieveIosConfig0() throws IosConfigTooBig, SoftwareError, UpdateInProgress, NoIosConfig {
        return _retrieveIosConfig();
    }

    // returns the ios config retrieved from the ne
    protected String _retrieveIosConfig() throws IosConfigTooBig, SoftwareError, UpdateInProgress, NoIosConfig {
        String retrieval = "<< No IOS Config file found! >>";
        this.db.fine("getIosConfig");
        try {
            retrieval = (String) iosConfig.get();
        } catch (xNoIosConfig ex) {
            if (this.db.isSevereEnabled()) SDebug.printStackTrace(ex);
            throw new NoIosConfig(ex);
        } catch (xNoSuchEquipment ex) {
            this.db.println("Exception caught in getIosConfig(): " + ex);
            SDebug.printStackTrace(ex);
            throw new SoftwareError(ex);
        } catch (xNotSupportedOnEquipment ex) {
            this.db.println("Exception caught in getIosConfig(): " + ex);
            SDebug.printStackTrace(ex);
            throw new SoftwareError(ex);
        } catch (xSoftwareError ex) {
            this.db.println("Exception caught in getIosConfig(): " + ex);
            throw new SoftwareError(ex);
        } catch (xUpdateInProgress ex) {
            this.db.println("Exception caught in getIosConfig(): " + ex);
            throw new UpdateInProgress(ex);
        } catch (UserException ex) {
            this.db.println("Exception caught in getIosConfig(): " + ex);
            throw doUnknown("getIosConfig", ex);
        }
        return retrieval;
    }

    // saves an ios config to the equipment
    public void saveIosConfig(final String newConfigString, String hostname, String dirName, String fileName, int time, eIosConfigRoute route)
        throws IosConfigTooBig, SoftwareError, UpdateInProgress {
        if(this.db.on) this.db.println("saveIosConfig()");
        try {
            // Bundling the arguments lets the single-argument set() carry them to
            // IosConfig.setValue, which unpacks them into an sSourceOriginProperties.
            SaveIosConfigParameters params = new SaveIosConfigParameters(newConfigString, hostname, dirName, fileName, time, route);
            iosConfig.set(params); // where the parms are sent to CMS
        } catch (xIosConfigTooBig ex) {
            this.db.println("Exception caught in saveIosConfig(): " + ex);
            throw new IosConfigTooBig(ex);
        } catch (xNoSuchEquipment ex) {
            this.db.println("Exception caught in saveIosConfig(): " + ex);
            SDebug.printStackTrace(ex);
            throw new SoftwareError(ex);
        } catch (xNotSupportedOnEquipment ex) {
            this.db.println("Exception caught in saveIosConfig(): " + ex);
            SDebug.printStackTrace(ex);
            throw new SoftwareError(ex);
        } catch (xSoftwareError ex) {
            this.db.println("Exception caught in saveIosConfig(): " + ex);
            throw new SoftwareError(ex);
        } catch (xUpdateInProgress ex) {
            this.db.println("Exception caught in saveIosConfig(): " + ex);
            throw new UpdateInProgress(ex);
        } catch (UserException ex) {
            this.db.println("Exception caught in saveIosConfig(): " + ex);
            throw doUnknown("saveIosConfig", ex);
        }
    }

    public void saveIosConfig(final String newConfigString, String hostname, String dirName, String fileName, int time)
    throws IosConfigTooBig, SoftwareError, UpdateInProgress {
        // Same as the six-argument form, with the route fixed to CTC.
        this.saveIosConfig(newConfigString, hostname, dirName, fileName, time, eIosConfigRoute.CTC);
    }

    public void saveIosConfigCTM(final String newConfigString, String hostname, String dirName, String fileName, int time)
    throws IosConfigTooBig, SoftwareError, UpdateInProgress {
        // Same as the six-argument form, with the route fixed to CTM.
        this.saveIosConfig(newConfigString, hostname, dirName, fileName, time, eIosConfigRoute.CTM);
    }

    // indicates whether or not the ios config, if was modified, has been saved 
    public boolean isIosConfigMerged() {
        if (this.db.on) this.db.println("isIosConfigMerged");
        boolean retrieval = false;
        try {
            Object merged = iosConfigMerged.get();
            // The cast holds because IosConfigMerged.getValue returns a Boolean. When the
            // equipment is missing or unsupported, the method returns false.
            retrieval = ((Boolean)merged).booleanValue();
        } catch (xNoSuchEquipment ex) {
            this.db.println("Exception caught in isIosConfigMerged(): " + ex);
            SDebug.printStackTrace(ex);
        } catch (xNotSupportedOnEquipment ex) {
            this.db.println("Exception caught in isIosConfigMerged(): " + ex);
            SDebug.printStackTrace(ex);
        } catch (UserException ex) {
            this.db.println("Exception caught in isIosConfigMerged(): " + ex);
            throw doUnknown("isIosConfigMerged", ex);
        }
        return retrieval;
    }

    // request to save Ios Config changes
    public void mergeIosConfig() {
        if (this.db.on) this.db.println("mergeIosConfig");
        try {
            // Missing or unsupported equipment is only logged here, so the caller gets no error.
            // Other UserExceptions become UNKNOWN.
            iosConfigMerged.set();
        } catch (xNoSuchEquipment ex) {
            this.db.println("Exception caught in mergeIosConfig(): " + ex);
            SDebug.printStackTrace(ex);
        } catch (xNotSupportedOnEquipment ex) {
            this.db.println("Exception caught in mergeIosConfig(): " + ex);
            SDebug.printStackTrace(ex);
        } catch (UserException ex) {
            this.db.println("Exception caught in mergeIosConfig(): " + ex);
            throw doUnknown("mergeIosConfig", ex);
        }
    }

    public void destroy() {
        dispose();// first dispose
        if(db.on()) db.println("EtherMediaModel::destroy()");
        super.destroy(); // then do super.destroy()

        // unregister from the EventDispatcher
        if (dispatcher != null) {
            // Uses the same event type and index as the constructor. If the observer stayed
            // registered, a later event would call updateLocal on fields that are nulled below.
            dispatcher.deleteObserver(49, this.index, this);
            if(this.db.on) this.db.println("DELETED observer for slot: " + this.index);
        } else db.println("Could not unregister with EventDispatcher for IosConfig changes.");

        sourceOriginProperties.dispose();
        iosConfig.dispose();
        sourceOriginProperties = null;
        iosConfigMerged = null;
        iosConfig = null;
    }

    // this causes the value to be rechecked
    protected void updateLocal() {
        if(db.on()) db.println("IosConfigModel::updateLocal()");
        setChanged();
        // java.util.Observable's notifyObservers does nothing unless setChanged was called, which
        // is why the change is marked before update() notifies. Only the config text and the
        // origin properties are refreshed here.
        iosConfig.update();
        sourceOriginProperties.update();
    }

    public void update(Observable from, Object arg) {
        if(this.db.on) this.db.println("Got an update in IosConfigModel(from=" + from + ", arg=" + arg + ")");
        updateLocal();
        notifyObservers(ModelUpdateType.CHANGED);
    }

    // this retrieves the lower level global reference to the ios config
    protected General getIosConfigRef() {
        if(this.db.on) this.db.finest("------------------------------------------ nodeModel is: " + nodeModel);
        // The reference is fetched again from the node's IorRepository on every call rather than
        // held by the model.
        IorRepository iorr = ((NodeModelDelegate) nodeModel).getIorRepository();
        if(this.db.on) this.db.finest("   iorr is: " + iorr + "\n\n");
        return iorr.getIosConfigRef();
    }

    /**
     * Returns rather than throws, so callers write "throw doUnknown(...)" and the compiler sees
     * that the catch block ends there.
     */
    protected UNKNOWN doUnknown(String method, UserException ex) {
        this.db.println("Caught unexpected exception in " + method);
        SDebug.printStackTrace(ex);
        org.omg.CORBA.UNKNOWN ue = new org.omg.CORBA.UNKNOWN("Caught unexpected exception in " + method + " : " + ex);
        return ue;
    }

    /**
     * Looks up the entity at the given slot. If it is an IosModuleModel, getIosConfig creates that
     * module's IosConfigModel when it doesn't exist yet. A missing entity leaves em null, the
     * instanceof check fails, and nothing happens.
     */
    public static void xmlInit(NodeModelDelegate node, Class nmClass, int slot) {
        EntityTableModel etm = node.getEntityTableModel();
        IEntityModel em = null;
        try {

            em = etm.getEntityModelByIndex(slot);
        } catch (AbstractCmsNoSuchEntityException ex) {
            // fine, em will be null...
        }
        if (em instanceof IosModuleModel) {
            ((IosModuleModel) em).getIosConfig();
        }
    }

    private class SourceOriginProperties extends CachedValue {

        public SourceOriginProperties(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws UserException {
            IosConfigModel.this.db.finest("++++++++++++++ inside getValue() for SourceOriginProperties ++++++++++++");
            // Reads the origin properties of this model's entity index from the remote reference.
            return getIosConfigRef().getSourceOriginProperties(index);
        }

        public Object outer() {
            return IosConfigModel.this;
        }
    }

    private class IosConfig extends CachedValue {

        public IosConfig(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws UserException {
            IosConfigModel.this.db.finest("++++++++++++++ inside getValue() for IosConfig ++++++++++++");
            // Fetches the configuration text for this model's entity index from the remote
            // reference.
            return getIosConfigRef().retrieveIosConfig(index);
        }

        protected void setValue(Object newValue) throws UserException {
            String iosConfigFile;
            String iosConfigFileHostName;
            String iosConfigFileDirName;
            String iosConfigFileName;
            int timeInSec = 0;
            eIosConfigRoute route;
            // A SaveIosConfigParameters carries the real origin details. Any other value is
            // treated as the plain config text and is saved with time 0, route CTC and literal
            // "host", "directory" and "fileName" strings.
            if (newValue instanceof SaveIosConfigParameters) {
                SaveIosConfigParameters settings = (SaveIosConfigParameters) newValue;
                iosConfigFile = settings.getIosConfigFileContents();
                iosConfigFileDirName = settings.getIosConfigFileDirectoryName();
                iosConfigFileName = settings.getIosConfigFileFileName();
                iosConfigFileHostName = settings.getIosConfigFileHostName();
                timeInSec = settings.getTimeInSeconds();
                route = settings.iosConfigRoute;
                // The cast to long comes before the multiplication so that it can't overflow int.
                // For example, 2,000,000,000 seconds times 1000 exceeds the int range.
                Date date = new Date((long) timeInSec * 1000);
                if ( IosConfigModel.this.db.on ) {
                    IosConfigModel.this.db.finest("\n CORBA all to saveIosConfig:");
                    IosConfigModel.this.db.finest("time (in seconds): " + timeInSec);
                    IosConfigModel.this.db.finest("hostname: " + iosConfigFileHostName);
                    IosConfigModel.this.db.finest("dirName: " + iosConfigFileDirName);
                    IosConfigModel.this.db.finest("fileName: " + iosConfigFileName);
                    IosConfigModel.this.db.finest("route: " + route);
                }
                // The origin details travel to the equipment together with the config text in one
                // saveIosConfig call.
                sSourceOriginProperties properties = new sSourceOriginProperties(timeInSec, route,
                                                                           iosConfigFileHostName,
                                                                           iosConfigFileDirName,
                                                                           iosConfigFileName);
                getIosConfigRef().saveIosConfig(index, iosConfigFile, properties);
            } else {
                if(IosConfigModel.this.db.on) {
                    IosConfigModel.this.db.finest("The non SaveIosConfigParameters version was called!");
                }
                // A value that is neither this parameter type nor a String throws
                // ClassCastException here.
                iosConfigFile = (String)newValue;
                sSourceOriginProperties properties = new sSourceOriginProperties(timeInSec, eIosConfigRoute.CTC,
                                                                           "host",
                                                                           "directory",
                                                                           "fileName");
                getIosConfigRef().saveIosConfig(index, iosConfigFile, properties);
            }
        }

        public Object outer() {
            return IosConfigModel.this;
        }
    }

    private class IosConfigMerged extends CachedValue {

        public IosConfigMerged(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        // intentionally does nothing
        protected void setValue(Object newValue) throws UserException {
        }

        // always reports the config as merged
        protected Object getValue() throws UserException {
            return new Boolean(true);
        }

        public Object outer() {
            return IosConfigModel.this;
        }
    }

    /**
     * Carries the arguments of saveIosConfig into IosConfig.setValue. The only constructor
     * overwrites every placeholder default, and the route is final once it is set.
     */
    private class SaveIosConfigParameters {

        private String iosConfigFileContents = "<< file contents>>";
        private String iosConfigFileHostName = "<<host name>>";
        private String iosConfigFileDirectoryName = "<<directory>>";
        private String iosConfigFileFileName = "<< file name>>";
        private int timeInSeconds = 0;
        public final eIosConfigRoute iosConfigRoute;

        public SaveIosConfigParameters(String content, String host, String dir, String file, int time, eIosConfigRoute route) {
            iosConfigFileContents = content;
            iosConfigFileHostName = host;
            iosConfigFileDirectoryName = dir;
            iosConfigFileFileName = file;
            timeInSeconds = time;
            iosConfigRoute = route;
        }

        public void setIosConfigFileContents(String value) {
            iosConfigFileContents = value;
        }

        public String getIosConfigFileContents() {
            return iosConfigFileContents;
        }

        public void setIosConfigFileHostName(String value) {
            iosConfigFileHostName = value;
        }

        public String getIosConfigFileHostName() {
            return iosConfigFileHostName;
        }

        public void setIosConfigFileDirectoryName(String value) {
            iosConfigFileDirectoryName = value;
        }

        public String getIosConfigFileDirectoryName() {
            return iosConfigFileDirectoryName;
        }

        public void setIosConfigFileFileName(String value) {
            iosConfigFileFileName = value;
        }

        public String getIosConfigFileFileName() {
            return iosConfigFileFileName;
        }

        public void setTimeInSeconds(int value) {
            timeInSeconds = value;
        }

        public int getTimeInSeconds() {
            return timeInSeconds;
        }
    }
}
