/*
 * A pluggable port module under a parent entity. It lists its ports, checks a port type for a port
 * number, and changes a port's type, which may fail with ResourceInUse.
 */
package sellatix.cms.model;

import java.util.List;

/**
 * A pluggable port module.
 */
public interface IPpmModel
{
    public void changePortType(IPortModel ipm, int portType) throws ProvisionError, ResourceInUse;
    public List getContainedPorts();
    public IEntityModel getParent();
    public boolean supportPortType(int portNum, int eqType) throws ProvisionError;
}
