/*
 * Holds the persistable SF and SD BER level settings of one STS termination. Each setting is a
 * cached value that reads and writes a Short through the linked model's SONET General reference at
 * getIndex(). When built with a model, the state links itself to it; the no-argument form builds
 * the values with a null node and no link.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.General;

import org.omg.CORBA.UserException;

public class HoSfSdAttrs extends AbstractPersistableModelState {

    private SfBerLevel  sfBerLevel;

    private SdBerLevel  sdBerLevel;    
    

    /**
     * Returns a fixed cookie for this state class.
     */
    public static int getCookie() {
        return 8;
    }
    
    public HoSfSdAttrs() {
        // Leaves the state unlinked, so getSonetRef returns null.
        this(null);
    }

    public HoSfSdAttrs(HoSfSdModel model) {

        NodeModelDelegate node = (NodeModelDelegate) (model == null ? null : model.getNodeModel());
        sfBerLevel = new SfBerLevel(node,"HoSfSdModel::sfBerLevel");
        sdBerLevel = new SdBerLevel(node,"HoSfSdModel::sdBerLevel");

        if (model != null) {
            // The values above are created in both cases; linking happens only when a model is
            // given.
            _linkModel(model.getModelType(this), model);
        }

    }

    private HoSfSdModel getHoSfSdModel() {
        return (HoSfSdModel) getModel();
    }

    General getSonetRef() {
        HoSfSdModel model = getHoSfSdModel();
        // Null when no model is linked; the level values dereference it directly, so their reads
        // and writes need a linked model.
        return (model == null ? null : model.getSonetRef());
    }

    SfBerLevel getSfBerLevel() {
        return sfBerLevel;
    }

    SdBerLevel getSdBerLevel() {
        return sdBerLevel;
    }

    class SfBerLevel extends AccessCountPersistableCachedValue {

        public SfBerLevel(NodeModelDelegate node,
                String detail) {
            super(node, detail);
        }

        protected void setValue(Object arg) throws UserException {
            // arg must be a Short; it is unboxed for the remote call.
            getSonetRef().setStsTermDeclareSfBerLevel(getIndex(), ((Short) arg).shortValue());
        }

        protected Object getValue() throws UserException {
            short retLevel = getSonetRef().getStsTermDeclareSfBerLevel(getIndex());
            // Boxed to match getObjectClass, which reports Short.
            return new Short(retLevel);
        }

        protected Class getObjectClass() {
            return (Short.class);
        }
    }

    class SdBerLevel extends AccessCountPersistableCachedValue {

        public SdBerLevel(NodeModelDelegate node,
                String detail) {
            super(node, detail);
        }

        protected void setValue(Object arg) throws UserException {
            // Same as SfBerLevel, but for the SD threshold.
            getSonetRef().setStsTermDeclareSdBerLevel(getIndex(), ((Short) arg).shortValue());
        }

        protected Object getValue() throws UserException {
           short retLevel = getSonetRef().getStsTermDeclareSdBerLevel(getIndex());
            return new Short(retLevel);
        }

        protected Class getObjectClass() {
            return (Short.class);
        }
    }
}
