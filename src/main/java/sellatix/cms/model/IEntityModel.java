/*
 * Declares one entity in a node's entity tree. Callers can walk up by parent or by the nearest
 * ancestor of a given class or equipment type, and down by children or by descendant lists
 * filtered the same ways. Position getters give shelf, slot, port and index, and other calls cover
 * labels, alarm profile and suppression, and protection pairing checks. The alarm profile and
 * suppression reads declare AbstractCmsIOException.
 */
package sellatix.cms.model;

import java.util.List;
import java.util.Observer;
import sellatix.util.ILoNum;

/**
 * An entity of a node (shelf, slot, card, port) in the entity tree.
 */
public interface IEntityModel extends IModel
{
    public boolean conditionExist(String strCond);
    public String getAlarmProfileName() throws AbstractCmsIOException;
    public IEntityModel getAncestorOfClassType(int classType);
    public IEntityModel getAncestorOfEqType(int eqType);
    public List getChildren();
    public List getConnectionsList();
    public List getDescendantsOfClassType(int classType);
    public List getDescendantsOfEqType(int eqType);
    public int getEntityIndex();
    public String getEqLabel();
    public int getEqType();
    public List getMfgEntities();
    public String getEqTypeName();
    public int getGenericClass();
    public ILoNum getMaxLo(int HoNum);
    public int getMaxVt();
    public int getMediumType();
    public IModuleModel getModuleModel();
    public IEntityModel getParent();
    public int getPayloadType();
    public int getPort();
    public int getPositionInParent();
    public int getShelfId();
    public int getSlot();
    public boolean getSuppressAlarms() throws AbstractCmsIOException;
    public boolean inRPRMode();
    public boolean isCompatiblePGEntity(IEntityModel other);
    /**
     * Despite the predicate-style name, this returns an IEntityModel rather than a boolean, as
     * isYCableProtected below does, so neither can be used directly as a condition.
     */
    public IEntityModel isProtected();
    public IEntityModel isYCableProtected();
    public boolean onPairPortlessPorts(IEntityModel entityModel);
    public boolean onPortlessPort();
    /**
     * Only this setter declares a checked exception, InvalidUpperBound; setEqLabel and
     * setSuppressAlarms need no handling.
     */
    public void setAlarmProfileName(String alarmProfileName) throws InvalidUpperBound;
    public void setEqLabel(String lab);
    public void setSuppressAlarms(boolean flag);
    public String toShortString();
}
