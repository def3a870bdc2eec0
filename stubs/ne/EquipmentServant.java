/*
 * Stand-in for a network element: its Equipment::EntityTable object and the entities it lists, the
 * shelf ("shelf" in the settings) and one card per "slot.N" setting. Each entity is a CORBA object
 * of its own that answers its entity data; its other attributes are plain attributes
 * ("attr.entity.<index>.*" in the settings).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Equipment.ChassisModuleOperations;
import sellatix.cms.idl.Equipment.ChassisModulePOATie;
import sellatix.cms.idl.Equipment.IModuleOperations;
import sellatix.cms.idl.Equipment.IModulePOATie;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.Equipment.sEntityListElem;

final class EquipmentServant extends Servant {

    /** Index of the shelf; the card in slot N has index CARD_BASE + N. */
    private static final int SHELF = 1;
    private static final int CARD_BASE = 100;

    private final List<sEntityListElem> entities = new ArrayList<>();

    EquipmentServant(NeState ne, ORB orb) {
        super(ne, "equipment");
        sEntity shelf = new sEntity(SHELF, name(ne.shelf), constant(eEqType.class, ne.shelf), eClass.CHASSIS, 0, 0);
        entities.add(new sEntityListElem(
                new ChassisModulePOATie(new EntityServant(ne, shelf).operations(ChassisModuleOperations.class))._this(orb), shelf));
        for (Map.Entry<Integer, String> card : ne.cards.entrySet()) {
            int slot = card.getKey().intValue();
            sEntity e = new sEntity(CARD_BASE + slot, name(card.getValue()), constant(eEqType.class, card.getValue()),
                    eClass.E_MODULE, SHELF, slot);
            entities.add(new sEntityListElem(
                    new IModulePOATie(new EntityServant(ne, e).operations(IModuleOperations.class))._this(orb), e));
        }
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "lastChange":
            return ne.bootMillis / 1000;
        case "entityList":
            return entities.toArray(new sEntityListElem[0]);
        case "getShelfEntities":
            return new sEntityListElem[] {entities.get(0)};
        default:
            return super.call(op, a, m);
        }
    }

    /** Entity names are 64 characters on the wire, padded with NULs. */
    private static char[] name(String name) {
        return Arrays.copyOf(name.toCharArray(), 64);
    }

    /** One entity of the shelf. */
    private static final class EntityServant extends Servant {
        private final sEntity data;

        EntityServant(NeState ne, sEntity data) {
            super(ne, "entity." + data.index);
            this.data = data;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            if (op.equals("entityInfo"))
                return data;
            return super.call(op, a, m);
        }
    }
}
