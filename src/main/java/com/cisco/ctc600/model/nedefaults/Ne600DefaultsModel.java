/*
 * Adapts the generic NE default PM threshold calls to a node whose SONET interface uses the
 * 600-variant section, line and STS path threshold structs. Each public get or set packs its
 * arguments into an Object[] and calls get or set on one of three NonCachedValue subclasses, whose
 * getValue and setValue read the same positions back, cast them and call the matching
 * getSonetRef() method. Results are copied field by field between the generic and 600 structs:
 * fields the 600 structs lack are filled with 88 on read and are not sent on write. CORBA
 * UserExceptions are rewrapped as plain Exceptions that record the call's arguments, and instances
 * come only from getInstance because the constructor is private.
 */
package com.cisco.ctc600.model.nedefaults;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.idl.SonetMedia.sLineThresholds600;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.idl.SonetMedia.sPathThresholds600;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholds600;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

import org.omg.CORBA.UserException;

public class Ne600DefaultsModel extends NeDefaultsModel
{
    /**
     * Each threshold kind has one value object, built once in the constructor with the same
     * delegate that the model receives.
     */
    private DefSectionThr600 defSectionThr600;
    private DefLineThr600 defLineThr600;
    private DefPathThr600 defPathThr600;

    /**
     * Section thresholds. The otherArgs layout is [eEqType eq, eEqType portType, Boolean nearend,
     * eIntervalType] for reads; writes add the sSectionThresholds600 at index 4.
     */
    private class DefSectionThr600 extends NonCachedValue
    {
        public DefSectionThr600(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected Object getValue(Object otherArgs) throws org.omg.CORBA.UserException
        {
            // If the array does not match the layout, the casts below fail with ClassCastException
            // or ArrayIndexOutOfBoundsException instead of a CORBA error.
            Object[] a = (Object[]) otherArgs;

            return (getSonetRef().getDefaultSectionPmThresholds600((eEqType) a[0], (eEqType)a[1], ((Boolean)a[2]).booleanValue(), (eIntervalType)a[3]));
        }

        protected void setValue(Object otherArgs) throws org.omg.CORBA.UserException
        {
            Object[] a = (Object[]) otherArgs;

            getSonetRef().setDefaultSectionPmThresholds600((eEqType) a[0], (eEqType) a[1], ((Boolean) a[2]).booleanValue(), (eIntervalType) a[3], (sSectionThresholds600) a[4]);
        }
    }

    /**
     * Line thresholds use the same layout as section thresholds, with an sLineThresholds600 at
     * index 4 for writes.
     */
    private class DefLineThr600 extends NonCachedValue
    {
        public DefLineThr600(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected Object getValue(Object otherArgs) throws org.omg.CORBA.UserException
        {
            Object[] a = (Object[]) otherArgs;

            return (getSonetRef().getDefaultLinePmThresholds600((eEqType) a[0], (eEqType) a[1], ((Boolean) a[2]).booleanValue(), (eIntervalType) a[3]));
        }

        protected void setValue(Object otherArgs) throws org.omg.CORBA.UserException
        {
            Object[] a = (Object[]) otherArgs;

            getSonetRef().setDefaultLinePmThresholds600((eEqType) a[0], (eEqType) a[1], ((Boolean) a[2]).booleanValue(), (eIntervalType) a[3], (sLineThresholds600) a[4]);
        }
    }

    /**
     * Path thresholds insert a Short STS index at index 2, which moves nearend to 3, the interval
     * to 4 and the written struct to 5. For example, a read for STS 3 passes {eq, portType, Short
     * 3, Boolean, interval}.
     */
    private class DefPathThr600 extends NonCachedValue
    {
        public DefPathThr600(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected Object getValue(Object otherArgs) throws org.omg.CORBA.UserException
        {
            Object[] a = (Object[]) otherArgs;

            return(getSonetRef().getDefaultStsTermPmThresholds600((eEqType) a[0], (eEqType) a[1], ((Short) a[2]).shortValue(), ((Boolean) a[3]).booleanValue(), (eIntervalType) a[4]));
        }

        protected void setValue(Object otherArgs) throws org.omg.CORBA.UserException
        {
            Object[] a = (Object[]) otherArgs;

            getSonetRef().setDefaultStsTermPmThresholds600((eEqType) a[0], (eEqType) a[1], ((Short) a[2]).shortValue(), ((Boolean) a[3]).booleanValue(), (eIntervalType) a[4], (sPathThresholds600) a[5]);
        }
    }

    /**
     * The constructor is private, so every instance is obtained through getInstance.
     */
    private Ne600DefaultsModel(NodeModelDelegate nmd)
    {
        super(nmd);

        defSectionThr600 = new DefSectionThr600(nmd, "Name ignored");
        defLineThr600 = new DefLineThr600(nmd, "Name ignored");
        defPathThr600 = new DefPathThr600(nmd, "Name ignored");
    }

    /**
     * Returns the non-null result of helpGetInstancePart1 for nmd. Otherwise it builds a new model
     * and returns whatever helpGetInstancePart2 gives back for it. The method is synchronized on
     * the class, so two threads cannot both see null and each build a model.
     */
    public static synchronized NeDefaultsModel getInstance(NodeModelDelegate nmd)
    {
        NeDefaultsModel ndm = null;

        ndm = helpGetInstancePart1(nmd);
        if (ndm == null)
        {
            ndm = new Ne600DefaultsModel(nmd);
            ndm = helpGetInstancePart2(nmd, ndm);
        }

        return ndm;
    }


    public sSectionThresholds getDefSectionThr(eEqType eq, eEqType portType, boolean nearend, eIntervalType intervalType) throws Exception
    {
        sSectionThresholds thr = null;

        // Indices 0 to 3 must stay in the order that DefSectionThr600.getValue casts them.
        Object[] otherArgs = new Object[4];

        otherArgs[0] = eq;
        otherArgs[1] = portType;
        otherArgs[2] = new Boolean(nearend);
        otherArgs[3] = intervalType;

        try
        {
            // The cast assumes the SONET call returns an sSectionThresholds600. Only es, ses, sefs
            // and cv are copied, and the two remaining constructor arguments are fixed at 88.
            sSectionThresholds600 thr600 = (sSectionThresholds600) defSectionThr600.get(otherArgs);
            thr = new sSectionThresholds( thr600.es, thr600.ses, thr600.sefs, thr600.cv, 88, 88);
        }
        catch(org.omg.CORBA.UserException e)
        {
            // The message records the enum value() ints and nearend together with the text of the
            // original exception. No cause is attached to the new Exception.
            throw new Exception("getDefSectionThr: eq="+eq.value()+", portType="+portType.value()+", nearend="+nearend+", intervalType="+intervalType.value()+", "+e);
        }

        return thr;
    }

    public void setDefSectionThr(eEqType eq, eEqType portType, boolean nearend, eIntervalType intervalType, sSectionThresholds value) throws Exception
    {
        Object[] otherArgs = new Object[5];

        otherArgs[0] = eq;
        otherArgs[1] = portType;
        otherArgs[2] = new Boolean(nearend);
        otherArgs[3] = intervalType;
        // Only es, ses, sefs and cv of value are sent. Anything else in value is dropped, so a
        // later getDefSectionThr reports 88 for those fields, not what was written here.
        otherArgs[4] = new sSectionThresholds600( value.es, value.ses, value.sefs, value.cv);

        try
        {
            defSectionThr600.set(otherArgs);
        }
        catch(org.omg.CORBA.UserException e)
        {
            throw new Exception("setDefSectionThr: eq="+eq.value()+", portType="+portType.value()+", nearend="+nearend+", intervalType="+intervalType.value()+", "+e);
        }
    }

    public sLineThresholds getDefLineThr(eEqType eq, eEqType portType, boolean nearend, eIntervalType intervalType) throws Exception
    {
        Object[] otherArgs = new Object[4];

        otherArgs[0] = eq;
        otherArgs[1] = portType;
        otherArgs[2] = new Boolean(nearend);
        otherArgs[3] = intervalType;

        // The catch always rethrows, so thr600 is only used after a successful get.
        sLineThresholds600 thr600 = null;
        try
        {
            thr600 = (sLineThresholds600) defLineThr600.get(otherArgs);
        }
        catch(org.omg.CORBA.UserException e)
        {
            throw new Exception("getDefLineThr: eq="+eq.value()+", portType="+portType.value()+", nearend="+nearend+", intervalType="+intervalType.value()+", "+e);
        }

        // The result is built empty and then filled with the 13 values the 600 struct carries. bbe
        // has no counterpart there.
        sLineThresholds thr = new sLineThresholds();

        thr.es = thr600.es;
        thr.ses = thr600.ses;
        thr.cv = thr600.cv;
        thr.uas = thr600.uas;

        thr.fc = thr600.fc;
        thr.psc = thr600.psc;
        thr.psd = thr600.psd;
        thr.pscw = thr600.pscw;
        thr.psdw = thr600.psdw;
        thr.pscs = thr600.pscs;
        thr.psds = thr600.psds;
        thr.pscr = thr600.pscr;
        thr.psdr = thr600.psdr;

        // Always 88
        thr.bbe = 88;

        return thr;
    }

    public void setDefLineThr(eEqType eq, eEqType portType, boolean nearend, eIntervalType intervalType, sLineThresholds value) throws Exception
    {
        Object[]  otherArgs = new Object[5];

        otherArgs[0] = eq;
        otherArgs[1] = portType;
        otherArgs[2] = new Boolean(nearend);
        otherArgs[3] = intervalType;

        // Arguments must follow the sLineThresholds600 constructor order. value.bbe is not passed,
        // so it is never written to the node.
        sLineThresholds600 thr600 = new sLineThresholds600(
                                        value.es,
                                        value.ses,
                                        value.cv,
                                        value.uas,
                                        value.fc,
                                        value.psc,
                                        value.psd,
                                        value.pscw,
                                        value.psdw,
                                        value.pscs,
                                        value.psds,
                                        value.pscr,
                                        value.psdr);

        otherArgs[4] = thr600;

        try
        {
            defLineThr600.set(otherArgs);
        }
        catch(org.omg.CORBA.UserException e)
        {
            throw new Exception("setDefLineThr: eq="+eq.value()+", nearend="+nearend+", intervalType="+intervalType.value()+", "+e);
        }
    }

    public sPathThresholds getDefPathThrCmn(eEqType eq, eEqType portType, short stsIndex, boolean nearend, eIntervalType intervalType) throws Exception
    {
        Object[] otherArgs = new Object[5];

        otherArgs[0] = eq;
        otherArgs[1] = portType;
        // stsIndex is boxed as a Short because getValue and setValue unbox index 2 with a Short
        // cast; an Integer there would throw ClassCastException.
        otherArgs[2] = new Short(stsIndex);
        otherArgs[3] = new Boolean(nearend);
        otherArgs[4] = intervalType;

        sPathThresholds600 thr600 = null;

        try
        {
            thr600  = (sPathThresholds600) defPathThr600.get(otherArgs);
        }
        catch(org.omg.CORBA.UserException e)
        {
            throw new Exception("getDefPathThrOcn: eq="+eq.value()+", portType="+portType.value()+", nearend="+nearend+", intervalType="+intervalType.value()+", "+e);
        }

        // The nine values the 600 path struct carries are copied from es through pjnOut, and bbe
        // is set separately below.
        sPathThresholds thr = new sPathThresholds();

        thr.es = thr600.es;
        thr.ses = thr600.ses;
        thr.cv = thr600.cv;
        thr.uas = thr600.uas;

        thr.fc = thr600.fc;
        thr.pjpIn = thr600.pjpIn;
        thr.pjpOut = thr600.pjpOut;
        thr.pjnIn = thr600.pjnIn;
        thr.pjnOut = thr600.pjnOut;

        // Always 88
        thr.bbe = 88;

        return thr;
    }

    public void setDefPathThrCmn(eEqType eq, eEqType portType, short stsIndex, boolean nearend, eIntervalType intervalType, sPathThresholds value) throws Exception
    {
        Object[] otherArgs = new Object[6];

        otherArgs[0] = eq;
        otherArgs[1] = portType;
        otherArgs[2] = new Short(stsIndex);
        otherArgs[3] = new Boolean(nearend);
        otherArgs[4] = intervalType;

        // The fields are passed in constructor order. value.bbe is not part of the 600 struct and
        // is not written.
        sPathThresholds600 thr600 = new sPathThresholds600( value.es,
                                                     value.ses,
                                                     value.cv,
                                                     value.uas,
                                                     value.fc,
                                                     value.pjpIn,
                                                     value.pjpOut,
                                                     value.pjnIn,
                                                     value.pjnOut);

        otherArgs[5] = thr600;

        try
        {
            defPathThr600.set(otherArgs);
        }
        catch(org.omg.CORBA.UserException e)
        {
            throw new Exception("setDefPathThrOcn: eq="+eq.value()+", portType="+portType.value()+", nearend="+nearend+", intervalType="+intervalType.value()+", "+e);
        }
    }
}
