/*
 * Models a pluggable port module backed by a PluggableModule remote reference, narrowed from the
 * entity at construction. Reading a port's supported type list and changing a port's type go to
 * the module through two NonCachedValue helpers. Port provisioning, unprovisioning and type-list
 * queries are routed to the node's entity table model. getContainedPorts filters descendant ports
 * down to those that are listed and have an interface model.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.PluggableModule;
import sellatix.cms.idl.Equipment.PluggableModuleHelper;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.omg.CORBA.UserException;

public class PpmModel extends PluggableModel implements IPpmModel, IPortContainer {
    protected PluggableModule pluggableModuleRef = null;
    protected GetAllPPMPortTypeList getAllPPMPortTypeList;
    protected ChangePPMPortType changePPMPortType;

    public PpmModel(NodeModelDelegate delegate,
                    Entity entity,
                    int entityIndex,
                    eEqType eqType,
                    eClass entityClass,
                    int insId) {
        super(delegate, entity, entityIndex, eqType, entityClass, insId,
              // create the SDebug object with the appropriate class for later filtering
              // of the DEBUG output
              delegate.getChildDebug(PpmModel.class));

        index = entityIndex;

        // Narrowing happens once here; both helpers below issue their remote calls on this
        // reference.
        pluggableModuleRef = PluggableModuleHelper.narrow(entity);

        getAllPPMPortTypeList = new GetAllPPMPortTypeList(delegate,
                                                          "PpmModel.getAllPPMPortTypeList");
        changePPMPortType = new ChangePPMPortType(delegate,
                                                  "PpmModel.changePPMPortType");
    }

    public PluggableModule getPluggableModuleRef() {
        return pluggableModuleRef;
    }

    /**
     * The boxed Integer key is unboxed into the port index for the remote type-list query.
     */
    class GetAllPPMPortTypeList extends NonCachedValue {
        public GetAllPPMPortTypeList(NodeModelDelegate delegate, String str) {
            super(delegate, str);
        }

        protected Object getValue(Object objIndex) throws UserException {
            int index = ((Integer)objIndex).intValue();
            return getPluggableModuleRef().getAllPPMPortTypeList(index);
        }
    }

    /**
     * Remote UserExceptions are converted through doUnknown, so callers deal only with unchecked
     * failures.
     */
    public eEqType[] getAllPPMPortTypeList(int index) {
        try {
            return (eEqType[])getAllPPMPortTypeList.get(new Integer(index));
        } catch (UserException e) {
            throw doUnknown("getAllPPMPortTypeList", e);
        }
    }

    class ChangePPMPortType extends NonCachedValue {
        public ChangePPMPortType(NodeModelDelegate delegate, String str) {
            super(delegate, str);
        }

        /**
         * Expects an Object array holding the Integer index at element 0 and the eEqType at
         * element 1, matching the packing in changePPMPortType.
         */
        protected void setValue(Object object) throws UserException {
            Object[] array = (Object[])object;
            int index = ((Integer)array[0]).intValue();
            eEqType eqType = (eEqType)array[1];

            getPluggableModuleRef().changePPMPortType(index, eqType);
        }
    }

    /**
     * The remote xProvisionError and xInUse become ProvisionError and ResourceInUse. Any other
     * UserException goes through doUnknown, which is why that broader catch comes last.
     */
    public void changePPMPortType(PortModel model, eEqType eqType) throws
            ProvisionError, ResourceInUse {
        try {
            Object[] array = new Object[2];
            array[0] = new Integer(model.getEntityIndex());
            array[1] = eqType;

            changePPMPortType.set(array);
        } catch (xProvisionError e) {
            throw new ProvisionError(e);
        }catch (xInUse e) {
            throw new ResourceInUse(e);
        }catch (UserException e) {
            throw doUnknown("changePPMPortType", e);
        }
    }

    public void provisionPort(int slotNum,
                              eEqType eqType) throws ProvisionError,
            ResourceInUse {
        getNodeModelDelegate().getEntityTableModel()
                .provisionPort(this, slotNum, eqType);
    }

    public void unprovisionPort(PortModel model) throws ProvisionError,
            ResourceInUse {
        getNodeModelDelegate().getEntityTableModel()
                .unprovisionPort(model);
    }

    /**
     * Only the single-port PPM type reports a maximum, 1; every other equipment type yields 0.
     */
    public int getMaxPorts() {
        int max = 0;

        switch (getEqType()) {
        case eEqType._PPM_1_PORT: {
            max = 1;
            break;
        }
        // Others have default
        }

        return max;
    }

    public boolean allowsPortCreation() {
        return !isDeleted();
    }

    public boolean allowsPortDeletion() {
        // whether or not the system will allow a port to be
        // deleted on this object at this time, not whether or not it
        // supports port deletion at all
        return true;
    }

    public boolean allowsPortEditing() {
        ModuleModel theModuleModel = (ModuleModel)getModuleModel();
        return theModuleModel.allowsPortEditing(this);
    }

    public List getAvailablePortNumbers() {
        return AbstractPortContainer
                .getAvailPortNumbers(this);
    }

    /**
     * Looks up the types allowed for the port number and scans them for a matching numeric value.
     * A null list returns false, so if the list holds types with values 5 and 9, eqType 9 is
     * accepted and 7 is not.
     */
    public boolean supportPortType(int portNum, int eqType) throws
            ProvisionError {
        eEqType[] portTypeList = getPortTypeList(portNum);

        // no list could be retrieved
        if (portTypeList == null) {
            return false;
        }

        if (db.on()) {
            db.fine("Supported port types: " + Arrays.asList(portTypeList));
        }


        for (int i = 0; i < portTypeList.length; i++) {
            if (portTypeList[i].value() == eqType) {
                return true;
            }
        }

        return false;
    }

    public void changePortType(IPortModel ipm, int portType) throws
            ProvisionError, ResourceInUse {
        PortModel portModel = (PortModel)ipm;

        eEqType eqType = eEqType.from_int(portType);
        changePPMPortType(portModel, eqType);
    }

    /**
     * Removes ports of type L1P_POS_PORT. Also removes any port whose getInterfaceModel call
     * throws, since that call succeeds only when an interface exists.
     */
    public List getContainedPorts() {
        List portList = getDescendantsOfClassType(7);

        Iterator iter = portList.iterator();
        PortModel portModel = null;

        while (iter.hasNext()) {
            portModel = (PortModel)iter.next();

            try {
                if (portModel.getEqType() == eEqType._L1P_POS_PORT) {
                    // empty PPM ports are not listed
                    iter.remove();
                } else {
                    // ports without an interface model throw and are dropped below
                    portModel.getInterfaceModel();
                }
            } catch (Exception ex) {
                iter.remove();
            }
        }

        return portList;
    }

    /**
     * Returns the grandparent entity when it is a PimModel. Returns null otherwise, or when a
     * missing ancestor raises CmsObjectNotExistException.
     */
    public PimModel getPimModel() {
        PimModel pimModel = null;
        try {
            IEntityModel pimCandidate = this.getParent().getParent();

            if (pimCandidate instanceof PimModel) {
                pimModel = (PimModel)pimCandidate;
            }
        }
        catch (CmsObjectNotExistException e) {
            db.println("Caught ObjectNotExist in getPimModel");
            if (db.on()) {
                SDebug.printStackTrace(e);
            }
        }
        return pimModel;
    }

    public eEqType[] getPortTypeList(int portNum) throws ProvisionError {
        eEqType[] portTypes = getNodeModelDelegate().getEntityTableModel()
                .getPortTypeList(getEntityIndex(), portNum);

        return portTypes;
    }

    public boolean isSoftResettable() {
        return false;
    }

    public boolean isHardResettable() {
        return false;
    }

    public boolean isResettable() {
        return false;
    }

}
