/*
 * Adapts a wrapped ISonetStsModel to the higher-order path interface ITdmHoModel. The Ho-prefixed
 * current payload label, send, expected and received path trace, and trace mode and format methods
 * forward to the matching Sts-named methods of the wrapped model, passing arguments and results
 * unchanged. The other methods throw FeatureNotSupported without touching the wrapped model. These
 * are the expected payload code, both payload mode pairs and cross-connect loopback. They also
 * include the unprefixed path trace, payload and BER level methods and the path trace and SF/SD
 * sub-model getters.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IPathTraceModel;
import sellatix.cms.model.ISfSdModel;
import sellatix.cms.model.ISonetStsModel;
import sellatix.cms.model.ITdmHoModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;

public class OldSonetStsModelAdapter extends OldInterfaceModelAdapter implements ITdmHoModel {
   public OldSonetStsModelAdapter(ISonetStsModel old, OldNodeModelDelegateAdapter adapter) {
      super(old, adapter);
   }

   /**
    * Reads the wrapped object through getOldIModel and casts it to ISonetStsModel, the type the
    * constructor accepts.
    */
   ISonetStsModel getOldModel() {
      return (ISonetStsModel) getOldIModel();
   }

   /**
    * Maps the Ho name onto the Sts term method; the byte returned by the wrapped model is passed
    * back as is.
    */
   public byte getHoTermCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType {
      return getOldModel().getStsTermCurrentPayloadLabel();
   }

   /**
    * Unlike the current label just above, the expected code has no wrapped counterpart and always
    * throws.
    */
   public byte getHoTermExpectedPayloadCode() {
      throw new FeatureNotSupported("getHoTermExpectedPayloadCode is not supported");
   }

   /**
    * The send trace travels as a String in both directions, while the expected and received traces
    * below come back as char arrays and are set from a String.
    */
   public String getHoTermSendPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      return getOldModel().getStsTermSendPathTrace();
   }

   public void setHoTermSendPathTrace(String s) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      getOldModel().setStsTermSendPathTrace(s);
   }

   /**
    * Returned as the wrapped model supplies it, with no conversion to String here.
    */
   public char [] getHoTermExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      return getOldModel().getStsTermExpectedPathTrace();
   }

   public void setHoTermExpectedPathTrace(String s) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      getOldModel().setStsTermExpectedPathTrace(s);
   }

   public char [] getHoTermReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      return getOldModel().getStsTermReceivedPathTrace();
   }

   /**
    * Mode and format values are plain ints forwarded without validation in this class; their
    * meanings and accepted ranges belong to the wrapped model.
    */
   public int getHoPathTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      return getOldModel().getStsPathTraceMode();
   }

   public void setHoPathTraceMode(int i) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      getOldModel().setStsPathTraceMode(i);
   }

   /**
    * Unlike the mode accessors, format access declares no checked exceptions, so the wrapped
    * format methods cannot throw any either.
    */
   public int getHoPathTraceFormat() {
      return getOldModel().getStsPathTraceFormat();
   }

   public void setHoPathTraceFormat(int i) {
      getOldModel().setStsPathTraceFormat(i);
   }

   /**
    * Payload mode has no Sts counterpart, so both Ho payload mode accessors throw.
    */
   public int getHoPayloadMode() {
      throw new FeatureNotSupported("getHoPayLoadMode is not supported");
   }

   public void setHoPayloadMode(int i) {
      throw new FeatureNotSupported("setHoPayloadMode is not supported");
   }

   public boolean hasXcLoopback() {
      throw new FeatureNotSupported("hasXcLoopback is not supported");
   }

   public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("getCurrentPayloadLabel is not supported");
   }

   public byte getExpectedPayloadCode() throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("getExpectedPayloadCode is not supported");
   }

   /**
    * The unprefixed path trace methods from here down throw, even though the same data is
    * reachable through the Ho-prefixed methods above.
    */
   public String getSendPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("getSendPathTrace is not supported");
   }

   public void setSendPathTrace(String s) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("setSendPathTrace is not supported");
   }

   public char [] getExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("getExpectedPathTrace is not supported");
   }

   public void setExpectedPathTrace(String s) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("setExpectedPathTrace is not supported");
   }

   public char [] getReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("getReceivedPathTrace is not supported");
   }

   public int getPathTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("getPathTraceMode is not supported");
   }

   public void setPathTraceMode(int i) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("setPathTraceMode is not supported");
   }

   public int getPathTraceFormat() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("getPathTraceFormat is not supported");
   }

   public void setPathTraceFormat(int i) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("setPathTraceFormat is not supported");
   }

   public int getPayloadMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("getPayloadMode is not supported");
   }

   public void setPayloadMode(int i) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
      throw new FeatureNotSupported("setPayloadMode is not supported");
   }

   /**
    * No sub-model adapter exists here; path trace settings are reachable only through the
    * Ho-prefixed trace methods above.
    */
   public IPathTraceModel getHoPathTraceModel() {
      throw new FeatureNotSupported("getHoPathTraceModel is not supported");
   }

   public ISfSdModel getHoSfSdModel() {
      throw new FeatureNotSupported("getHoSfSdModel is not supported");
   }

   /**
    * The SF and SD BER level accessors have no mapping here; all four throw.
    */
   public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("getSfBerLevel is not supported");
   }

   public void setSfBerLevel(short i) throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("setSfBerLevel is not supported");
   }

   public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("getSdBerLevel is not supported");
   }

   public void setSdBerLevel(short i) throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("setSdBerLevel is not supported");
   }
}
