/*
 * Sits between an observable and a wrapped IObserver. Each update finds the observable's node
 * model. If that node is known and lacks Feature.FTG, the observable is replaced by a freshly
 * built old-model adapter chosen by its type; otherwise it is passed through unchanged. The
 * delegate is then called once with the result and the untouched argument.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitFactoryModel;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IElementModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IStsRollModel;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

/**
 * Wrapper for IObservers that normally listen for events for objects in
 * object transformer lists.
 *
 * <p/>
 *
 * This observer will create a wrapper object for the observable and pass that
 * to it for non-FTG nodes but simply pass through the observable
 * otherwise.
 */
public class FtgModelObserver implements IObserver {

    /**
     * The observer that receives every update, adapted or not.
     */
    private IObserver delegate;

    public FtgModelObserver( IObserver delegate) {
        this.delegate = delegate;
    }

    public IObserver getDelegate() {
        return delegate;
    }

    private static IObservable CreateOldAdapter(IObservable obs) {
        // The ICircuitModel branch casts obs and takes its node model from it, since a circuit
        // need not be an IModel.
        final IModel smodel = (obs instanceof IModel? (IModel) obs : null);
        final INodeModel nodeModel = (smodel != null ? smodel.getNodeModel() :
                                      (obs instanceof ICircuitModel ? ((ICircuitModel) obs).getNodeModel() : null));
        // Stays as the original observable when no branch matches, so unsupported types are logged
        // and passed through unwrapped.
        IObservable delegatingObs = obs;
        // Branches are tried in order and the first match wins. The circuit check comes first
        // because a circuit need not be an IModel, so smodel may be null.
        if (obs instanceof ICircuitModel) {

          final OldNodeModelDelegateAdapter nodeAdapter = new OldNodeModelDelegateAdapter(nodeModel);

          delegatingObs = new OldCircuitModelAdapter((ICircuitModel) obs,
                                                       nodeAdapter);
        } else
        if (smodel instanceof INodeModel) {
          // Wraps the node model obtained from smodel rather than smodel itself.
          delegatingObs = new OldNodeModelDelegateAdapter(nodeModel);
        } else
        if (smodel instanceof IConnectionModel) {
          // The factory picks the STS circuit-part, VT or plain connection adapter.
          delegatingObs = ConnectionModelAdapterFactory.createAdapter((IConnectionModel)smodel,
                                                                      new OldNodeModelDelegateAdapter(nodeModel));
        } else
        if (smodel instanceof IConnectionModels) {
          delegatingObs = new OldConnectionModelsDelegateAdapter((IConnectionModels)smodel,
                                                                 new OldNodeModelDelegateAdapter(nodeModel));
        } else
        if (obs instanceof ICircuitFactoryModel) {
          delegatingObs = new OldCircuitFactoryModelDelegateAdapter((ICircuitFactoryModel)smodel,
                                                                    new OldNodeModelDelegateAdapter(nodeModel));

        } else
          if (smodel instanceof IEntityModel) {
            // The factory returns the model unchanged if it is already a DelegatingModel;
            // otherwise it picks a module, port, slot or generic entity adapter.
            delegatingObs = EntityModelAdapterFactory.createAdapter((IEntityModel) smodel,
                                                                    new OldNodeModelDelegateAdapter(nodeModel));
          } else
          if (smodel instanceof IInterfaceModel) {
              // Line and STS models are wrapped; other interface models come back unchanged.
              delegatingObs = InterfaceModelAdapterFactory.createAdapter((IInterfaceModel)smodel,
                                                                         new OldNodeModelDelegateAdapter(nodeModel));
          } else
          if (smodel instanceof IStsRollModel) {
            delegatingObs = new OldStsRollModelAdapter((IStsRollModel)smodel,
                                                       new OldNodeModelDelegateAdapter(nodeModel));
          } else
            if (smodel instanceof  IElementModel) {
              // BLSR and 1+1 models are wrapped; other element models, and DelegatingModels, come
              // back unchanged.
              delegatingObs = ElementModelAdapterFactory.createAdapter((IElementModel)smodel,
                                                                       new OldNodeModelDelegateAdapter(nodeModel));
            } else
            if (smodel instanceof IElementModels) {
              delegatingObs = new OldElementModelsDelegateAdapter((IElementModels)smodel,
                                                                  new OldNodeModelDelegateAdapter(nodeModel));
            } else
            db.println("(" + nodeModel.getHostName() +
                       ") you MAY need to add FTG old model adaption support for type: " +
                       smodel.getClass().getName());

        return delegatingObs;
    }

    /**
     * A null node model means no adapter is made, so observables whose node cannot be found always
     * pass through.
     */
    protected boolean doesOldAdapterNeedCreating(final INodeModel nodeModel) {
        return  (nodeModel != null && !Feature.provides(nodeModel, Feature.FTG));
    }

    /**
     * Updates this object. The <code>update</code> method is called when
     * an observable object is updated.
     *
     * @param o the observable
     * @param arg the changed argument
     */
    public void update(IObservable o,Object arg) {
        // Only IModel and ICircuitModel observables can yield a node model; anything else gets
        // null and is not adapted.
        final INodeModel nodeModel = (o instanceof IModel ?
                                      ((IModel)o).getNodeModel() :
                                      (o instanceof ICircuitModel ?
                                       ((ICircuitModel)o).getNodeModel() :
                                       null)  );
        if (doesOldAdapterNeedCreating(nodeModel)) {
          // The delegate receives a new adapter on every update for supported types, otherwise the original observable.
          o = CreateOldAdapter(o);
        }

        delegate.update(o, arg);
    }

    /**
     * Static, so it already exists when the first CreateOldAdapter call logs an unsupported type.
     */
    private static SDebug db = new SDebug("FtgModelObserver");
}
