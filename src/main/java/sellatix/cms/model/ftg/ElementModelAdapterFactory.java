package sellatix.cms.model.ftg;

import sellatix.cms.model.IBlsrModel;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IOnePlusOneModel;

public class ElementModelAdapterFactory {
    /**
     * Models that are already adapters are passed through unchanged, so wrapping twice is avoided.
     */
    public static IElementModel createAdapter(IElementModel elementModel, OldNodeModelDelegateAdapter nodeAdapter) {
        // DelegatingModel usually gets instantiated with one of this types of checks.
        // (seems to be almost always called this way)
        if (elementModel instanceof DelegatingModel) // this shouldn't happen
            return elementModel;

        return _createAdapter(elementModel, nodeAdapter);
    }

    protected static IElementModel _createAdapter(IElementModel elementModel, OldNodeModelDelegateAdapter nodeAdapter) {
        if (elementModel instanceof IBlsrModel)
            return new OldBlsrModelAdapter((IBlsrModel)elementModel, nodeAdapter);
        if ( elementModel instanceof IOnePlusOneModel )
            return new OldOnePlusOneModelAdapter((IOnePlusOneModel)elementModel, nodeAdapter);

        // Element types other than BLSR or 1+1 are returned unwrapped.
        return elementModel;
    }
}
