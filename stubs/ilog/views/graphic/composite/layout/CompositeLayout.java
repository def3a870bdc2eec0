/*
 * Part of the stand-in for the ILOG JViews graph-drawing library
 * (ilog.views.graphic.composite.layout), which no package registry here serves; no class of the
 * library. What the layouts a composite graphic takes have in common.
 */
package ilog.views.graphic.composite.layout;

import ilog.views.IlvGraphic;

public interface CompositeLayout {

    /**
     * Places the parts (nulls are empty slots) of a composite; constraints[i] belongs to
     * parts[i] and may be null.
     */
    void layout(IlvGraphic[] parts, IlvAttachmentConstraint[] constraints);
}
