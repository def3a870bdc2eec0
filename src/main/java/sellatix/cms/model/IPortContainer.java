package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;

import java.util.List;

/**
 * An entity that holds ports: it lists contained ports and free port numbers as untyped Lists,
 * caps the port count, gives the allowed types for each port number and controls create, delete
 * and edit.
 */
public interface IPortContainer extends IEntityModel
{
    public List getContainedPorts();

    public int getMaxPorts();

    public eEqType[] getPortTypeList(int portNum) throws ProvisionError;

    public boolean allowsPortCreation();

    public boolean allowsPortDeletion();

    public boolean allowsPortEditing();

    public List getAvailablePortNumbers();
}
