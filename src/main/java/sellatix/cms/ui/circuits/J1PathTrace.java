/*
 * Adapts an array of interface models to the IJTrace calls that read and write J1 path trace,
 * payload mode and payload label settings. Every get and set acts on the first interface only; the
 * other entries are used only by the feature checks and counted by numModels. Each operation first
 * uses the inherited pathTraceModel when pathTraceCleanupSupported is set, and the constructor
 * points that model at the high-order or low-order trace model according to the circuit type from
 * netCircuit. Otherwise it walks a fixed chain of instanceof tests (ITdmHoModel, ITdmLoModel,
 * IHdGeLineModel, IFcmrLineModel, IL2scLineModel) and calls the matching type-specific method. For
 * IL2scLineModel it asks netCircuit on each call whether to use the high-order or the low-order
 * variant.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IFcmrLineModel;
import sellatix.cms.model.IHdGeLineModel;
import sellatix.cms.model.IHoPathTraceSupport;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IL2scLineModel;
import sellatix.cms.model.ILoPathTraceSupport;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ITdmHoModel;
import sellatix.cms.model.ITdmLoModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ncp.INetCircuit;
import sellatix.util.SDebug;

public class J1PathTrace extends AbstractPathTrace implements IJTrace {

	private static final SDebug db = new SDebug("J1PathTrace");

	protected final boolean circuitLevel;
	/**
	 * Source of the circuit type: isHoCircuitType dereferences it directly, so it must be non-null
	 * whenever the constructor sees pathTraceCleanupSupported set or an IL2scLineModel branch
	 * runs.
	 */
	protected INetCircuit netCircuit;

	private static final String DISABLE_AIS_600 = " Disable AIS-P if TIM-P is detected";
	private static final String DISABLE_AIS = " Disable AIS and RDI if TIM-P is detected";
	public static final String DISABLE_MISMATCH = " Disable AIS on C2 Mismatch?";

	int oldState = 0;

	/**
	 * Entry 0 drives every trace, payload and format operation, and the constructor reads it
	 * before anything else, so the array must hold at least one element.
	 */
	private IInterfaceModel ifModels[];

	/**
	 * The first interface goes to the superclass constructor before the fields here are assigned,
	 * and pathTraceCleanupSupported is only read after that call returns.
	 */
	public J1PathTrace(IInterfaceModel[] ifModels, INetCircuit netCircuit, boolean circuitLevel) {
		super(ifModels[0]);
		this.ifModels = ifModels;
		this.netCircuit = netCircuit;
		this.circuitLevel = circuitLevel;

		// Overwrite the pathTraceModel with the HO or LO model of the first interface.
		if (pathTraceCleanupSupported) {
			try {
				if (isHoCircuitType()) {
					pathTraceModel = ((IHoPathTraceSupport) this.ifModels[0]).getHoPathTraceModel();
				} else {
					pathTraceModel = ((ILoPathTraceSupport) this.ifModels[0]).getLoPathTraceModel();
				}
			} catch (Exception e) {
				// Any failure is swallowed here, including a ClassCastException when the first
				// interface lacks the support interface being cast to, so pathTraceModel keeps the
				// value the superclass gave it; the stack trace is printed only when debugging is
				// on.
				if (db.on()) {
					db.printStackTrace(e);
				}
			}
		}
	}

	/**
	 * Only the node of the first interface decides; the result is false when the array or its
	 * first entry is null.
	 */
	public boolean providesCommonFeature() {
		boolean result = false;
		if ((ifModels != null) && (ifModels[0] != null)) {
			result = ifModels[0].getNodeModel().provides(Feature.J1_COMMON);
		}
		return result;
	}

	public boolean providesNoAis() {
		boolean result = false;
		if ((ifModels != null) && (ifModels[0] != null)) {
			// Returns true at the first node that provides J1_NOAIS, so a single capable node
			// among all interfaces is enough; the null check above covers only the first entry.
			for (int i = 0; i < ifModels.length; i++) {
				if (ifModels[i].getNodeModel().provides(Feature.J1_NOAIS)) {
					return true;
				}
			}
		}
		return result;
	}

	@Override
	public boolean providesAutoMode(int index) {
		// Defaults to true, so auto mode is offered unless the node at index has NO_J1_AUTOMODE; a
		// null array, entry or node model keeps that default, and index must lie inside the array
		// or the access throws.
		boolean result = true;
		if ((ifModels != null) && (ifModels[0] != null) && (ifModels[index] != null)) {
			INodeModel nodeModel = ifModels[index].getNodeModel();
			if (nodeModel != null) {
				result = !Feature.provides(nodeModel, Feature.NO_J1_AUTOMODE);
			}
		}
		return result;
	}

	public String getDisableAisString() {
		// 15600 nodes use their own AIS string
		if (ifModels[0].getNodeModel().getNeType().startsWith("15600")) {
			return DISABLE_AIS_600;
		} else {
			return DISABLE_AIS;
		}
	}

	public void destroy() {
		// Nothing is released here; the call is only logged when debugging is on.
		if (db.on()) {
			db.println("called destroy");
		}
	}

	public int numModels() {
		// A null array counts as zero models rather than throwing.
		int count = 0;
		if (ifModels != null) {
			count = ifModels.length;
		}
		return count;
	}

	public String getDisableMismatchString() {
		return DISABLE_MISMATCH;
	}

	public boolean isHoCircuitType() {
		// Read fresh on every call, so the high-order or low-order choice follows the circuit's
		// current type object and is never cached.
		return netCircuit.getCircuitTypeObj().isHoCircuitType();
	}

	@Override
	public int getPathTraceMode() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {

		int mode = 0;

		// Branch order matters: a model that implements more than one of these types is handled by
		// the first match, and when none match the mode stays 0.
		if (pathTraceCleanupSupported) {
			mode = pathTraceModel.getPathTraceMode();
		} else if (ifModels[0] instanceof ITdmHoModel) {
			mode = ((ITdmHoModel) ifModels[0]).getHoPathTraceMode();
		} else if (ifModels[0] instanceof ITdmLoModel) {
			mode = ((ITdmLoModel) ifModels[0]).getLoPathTraceMode();
		} else if (ifModels[0] instanceof IHdGeLineModel) {
			mode = ((IHdGeLineModel) ifModels[0]).getPathTraceMode();
		} else if (ifModels[0] instanceof IFcmrLineModel) {
			mode = ((IFcmrLineModel) ifModels[0]).getPathTraceMode();
		} else if (ifModels[0] instanceof IL2scLineModel) {
			// IL2scLineModel serves both levels, so the circuit type picks the high-order or
			// low-order getter.
			if (isHoCircuitType()) {
				mode = ((IL2scLineModel) ifModels[0]).getPathTraceMode();
			} else {
				mode = ((IL2scLineModel) ifModels[0]).getLoPathTraceMode();
			}
		}
		return mode;
	}

	@Override
	public int getPayloadMode()
			throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
		int mode = 0;

		// Even through the shared model, payload mode is read only for TDM interfaces; line models
		// such as IHdGeLineModel always yield 0.
		if (pathTraceCleanupSupported) {
			if ((ifModels[0] instanceof ITdmHoModel) || (ifModels[0] instanceof ITdmLoModel)) {
				mode = pathTraceModel.getPayloadMode();
			}
		} else if (ifModels[0] instanceof ITdmHoModel) {
			mode = ((ITdmHoModel) ifModels[0]).getHoPayloadMode();
		} else if (ifModels[0] instanceof ITdmLoModel) {
			mode = ((ITdmLoModel) ifModels[0]).getLoPayloadMode();
		}

		// A mode of -1 is reported as 0.
		if (mode == -1) {
			mode = 0;
		}
		return mode;
	}

	@Override
	public void setPathTraceMode(int index, int mode) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
		// The index argument is not consulted; the mode is written to the first interface only,
		// and an interface matching none of the types makes the call do nothing.
		if (pathTraceCleanupSupported) {
			pathTraceModel.setPathTraceMode(mode);
		} else if (ifModels[0] instanceof ITdmHoModel) {
			((ITdmHoModel) ifModels[0]).setHoPathTraceMode(mode);
		} else if (ifModels[0] instanceof ITdmLoModel) {
			((ITdmLoModel) ifModels[0]).setLoPathTraceMode(mode);
		} else if (ifModels[0] instanceof IHdGeLineModel) {
			((IHdGeLineModel) ifModels[0]).setPathTraceMode(mode);
		} else if (ifModels[0] instanceof IFcmrLineModel) {
			((IFcmrLineModel) ifModels[0]).setPathTraceMode(mode);
		} else if (ifModels[0] instanceof IL2scLineModel) {
			if (isHoCircuitType()) {
				((IL2scLineModel) ifModels[0]).setPathTraceMode(mode);
			} else {
				((IL2scLineModel) ifModels[0]).setLoPathTraceMode(mode);
			}
		}
	}

	@Override
	public void setPayloadMode(int index, int mode)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
		// Non-TDM interfaces leave payload mode untouched on both paths, without throwing.
		if (pathTraceCleanupSupported) {
			if ((ifModels[0] instanceof ITdmHoModel) || (ifModels[0] instanceof ITdmLoModel)) {
				pathTraceModel.setPayloadMode(mode);
			}
		} else if (ifModels[0] instanceof ITdmHoModel) {
			((ITdmHoModel) ifModels[0]).setHoPayloadMode(mode);
		} else if (ifModels[0] instanceof ITdmLoModel) {
			((ITdmLoModel) ifModels[0]).setLoPayloadMode(mode);
		}
	}

	@Override
	public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		byte label = 0;
		// Unlike the expected label, the current label is also read from the line models; an
		// unmatched type yields 0.
		if (pathTraceCleanupSupported) {
			label = pathTraceModel.getCurrentPayloadLabel();
		} else if (ifModels[0] instanceof ITdmHoModel) {
			label = ((ITdmHoModel) ifModels[0]).getHoTermCurrentPayloadLabel();
		} else if (ifModels[0] instanceof ITdmLoModel) {
			label = ((ITdmLoModel) ifModels[0]).getLoTermCurrentPayloadLabel();
		} else if (ifModels[0] instanceof IHdGeLineModel) {
			label = ((IHdGeLineModel) ifModels[0]).getCurrentPayloadLabel();
		} else if (ifModels[0] instanceof IFcmrLineModel) {
			label = ((IFcmrLineModel) ifModels[0]).getCurrentPayloadLabel();
		} else if (ifModels[0] instanceof IL2scLineModel) {
			if (isHoCircuitType()) {
				label = ((IL2scLineModel) ifModels[0]).getCurrentPayloadLabel();
			} else {
				label = ((IL2scLineModel) ifModels[0]).getLoTermCurrentPayloadLabel();
			}
		}
		return label;
	}

	@Override
	public byte getExpectedPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		byte label = 0;
		// Only TDM interfaces report an expected payload code; every line model gets 0 here.
		if (pathTraceCleanupSupported) {
			if ((ifModels[0] instanceof ITdmHoModel) || (ifModels[0] instanceof ITdmLoModel)) {
				label = pathTraceModel.getExpectedPayloadCode();
			}
		} else if (ifModels[0] instanceof ITdmHoModel) {
			label = ((ITdmHoModel) ifModels[0]).getHoTermExpectedPayloadCode();
		} else if (ifModels[0] instanceof ITdmLoModel) {
			label = ((ITdmLoModel) ifModels[0]).getLoTermExpectedPayloadCode();
		}
		return label;
	}

	@Override
	public void setSendPathTrace(int index, String trace) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
		// Same dispatch as setPathTraceMode: index is unused, and exceptions from the model
		// propagate to the caller.
		if (pathTraceCleanupSupported) {
			pathTraceModel.setSendPathTrace(trace);
		} else if (ifModels[0] instanceof ITdmHoModel) {
			((ITdmHoModel) ifModels[0]).setHoTermSendPathTrace(trace);
		} else if (ifModels[0] instanceof ITdmLoModel) {
			((ITdmLoModel) ifModels[0]).setLoSendPathTrace(trace);
		} else if (ifModels[0] instanceof IHdGeLineModel) {
			((IHdGeLineModel) ifModels[0]).setSendPathTrace(trace);
		} else if (ifModels[0] instanceof IFcmrLineModel) {
			((IFcmrLineModel) ifModels[0]).setSendPathTrace(trace);
		} else if (ifModels[0] instanceof IL2scLineModel) {
			if (isHoCircuitType()) {
				((IL2scLineModel) ifModels[0]).setSendPathTrace(trace);
			} else {
				((IL2scLineModel) ifModels[0]).setLoSendPathTrace(trace);
			}
		}
	}

	@Override
	public char[] getSendPathTrace() {
		// The placeholder is set up front so that a thrown exception and an unmatched type, where
		// trace stays null, both return this text.
		char[] chars = "<unable to retrieve transmit path trace from card>".toCharArray(); // assume
												      // exception
		try {
			String trace = null;
			if (pathTraceCleanupSupported) {
				trace = pathTraceModel.getSendPathTrace();
			} else if (ifModels[0] instanceof ITdmHoModel) {
				trace = ((ITdmHoModel) ifModels[0]).getHoTermSendPathTrace();
			} else if (ifModels[0] instanceof ITdmLoModel) {
				trace = ((ITdmLoModel) ifModels[0]).getLoSendPathTrace();
			} else if (ifModels[0] instanceof IHdGeLineModel) {
				trace = ((IHdGeLineModel) ifModels[0]).getSendPathTrace();
			} else if (ifModels[0] instanceof IFcmrLineModel) {
				trace = ((IFcmrLineModel) ifModels[0]).getSendPathTrace();
			} else if (ifModels[0] instanceof IL2scLineModel) {
				if (isHoCircuitType()) {
					trace = ((IL2scLineModel) ifModels[0]).getSendPathTrace();
				} else {
					trace = ((IL2scLineModel) ifModels[0]).getLoSendPathTrace();
				}
			}

			// A null trace from a model also keeps the placeholder rather than producing a null
			// array.
			if (trace != null) {
				chars = trace.toCharArray();
			}
		} catch (Exception e) {
			// Catching Exception turns declared model errors and runtime ones, such as a failed
			// cast, into the placeholder text after printing the stack trace.
			db.printStackTrace(e);
			chars = "<unable to retrieve transmit path trace from card>".toCharArray();
		}
		return chars;
	}

	@Override
	public void setExpectedPathTrace(int index, String trace) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {
		if (pathTraceCleanupSupported) {
			pathTraceModel.setExpectedPathTrace(trace);
		} else if (ifModels[0] instanceof ITdmHoModel) {
			((ITdmHoModel) ifModels[0]).setHoTermExpectedPathTrace(trace);
		} else if (ifModels[0] instanceof ITdmLoModel) {
			((ITdmLoModel) ifModels[0]).setLoExpectedPathTrace(trace);
		} else if (ifModels[0] instanceof IHdGeLineModel) {
			((IHdGeLineModel) ifModels[0]).setExpectedPathTrace(trace);
		} else if (ifModels[0] instanceof IFcmrLineModel) {
			((IFcmrLineModel) ifModels[0]).setExpectedPathTrace(trace);
		} else if (ifModels[0] instanceof IL2scLineModel) {
			if (isHoCircuitType()) {
				((IL2scLineModel) ifModels[0]).setExpectedPathTrace(trace);
			} else {
				((IL2scLineModel) ifModels[0]).setLoExpectedPathTrace(trace);
			}
		}
	}

	@Override
	public char[] getExpectedPathTrace() {
		char[] chars = "<unable to retrieve expected path trace from card>".toCharArray(); // assume
												     // exception
		try {
			// Models here return char[] directly, so their result replaces the placeholder as is;
			// the placeholder survives only when no type matches or a call throws.
			if (pathTraceCleanupSupported) {
				chars = pathTraceModel.getExpectedPathTrace();
			} else if (ifModels[0] instanceof ITdmHoModel) {
				chars = ((ITdmHoModel) ifModels[0]).getHoTermExpectedPathTrace();
			} else if (ifModels[0] instanceof ITdmLoModel) {
				chars = ((ITdmLoModel) ifModels[0]).getLoExpectedPathTrace();
			} else if (ifModels[0] instanceof IHdGeLineModel) {
				chars = ((IHdGeLineModel) ifModels[0]).getExpectedPathTrace();
			} else if (ifModels[0] instanceof IFcmrLineModel) {
				chars = ((IFcmrLineModel) ifModels[0]).getExpectedPathTrace();
			} else if (ifModels[0] instanceof IL2scLineModel) {
				if (isHoCircuitType()) {
					chars = ((IL2scLineModel) ifModels[0]).getExpectedPathTrace();
				} else {
					chars = ((IL2scLineModel) ifModels[0]).getLoExpectedPathTrace();
				}
			}

		} catch (Exception e) {
			db.printStackTrace(e);
			chars = "<unable to retrieve expected path trace from card>".toCharArray();
		}
		return chars;
	}

	@Override
	public char[] getReceivedPathTrace() {
		char[] chars = "<unable to retrieve received path trace from card>".toCharArray(); // assume
												       // exception
		try {
			// Same pattern as getExpectedPathTrace: the model's array is returned as given, and
			// the placeholder is kept only on an exception or an unmatched type.
			if (pathTraceCleanupSupported) {
				chars = pathTraceModel.getReceivedPathTrace();
			} else if (ifModels[0] instanceof ITdmHoModel) {
				chars = ((ITdmHoModel) ifModels[0]).getHoTermReceivedPathTrace();
			} else if (ifModels[0] instanceof ITdmLoModel) {
				chars = ((ITdmLoModel) ifModels[0]).getLoReceivedPathTrace();
			} else if (ifModels[0] instanceof IHdGeLineModel) {
				chars = ((IHdGeLineModel) ifModels[0]).getReceivedPathTrace();
			} else if (ifModels[0] instanceof IFcmrLineModel) {
				chars = ((IFcmrLineModel) ifModels[0]).getReceivedPathTrace();
			} else if (ifModels[0] instanceof IL2scLineModel) {
				if (isHoCircuitType()) {
					chars = ((IL2scLineModel) ifModels[0]).getReceivedPathTrace();
				} else {
					chars = ((IL2scLineModel) ifModels[0]).getLoReceivedPathTrace();
				}
			}

		} catch (Exception e) {
			db.printStackTrace(e);
			chars = "<unable to retrieve received path trace from card>".toCharArray();
		}
		return chars;
	}

	@Override
	public void setPathTraceFormat(int index, int format) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {

		// Only the IFcmrLineModel branch catches and logs the three declared exceptions, so a
		// failure there returns normally, while the same failures from the other types reach the
		// caller.
		if (pathTraceCleanupSupported) {
			pathTraceModel.setPathTraceFormat(format);
		} else if (ifModels[0] instanceof ITdmHoModel) {
			((ITdmHoModel) ifModels[0]).setHoPathTraceFormat(format);
		} else if (ifModels[0] instanceof ITdmLoModel) {
      ((ITdmLoModel) ifModels[0]).setLoPathTraceFormat(format);
    } else if (ifModels[0] instanceof IHdGeLineModel) {
			((IHdGeLineModel) ifModels[0]).setPathTraceFormat(format);
		} else if (ifModels[0] instanceof IFcmrLineModel) {
			try {
				((IFcmrLineModel) ifModels[0]).setPathTraceFormat(format);
      } catch (NoSuchInterface nsi) {
        db.println("NoSuchInterface caught: " + nsi);
        db.printStackTrace(nsi);
      } catch (WrongInterfaceType type) {
        db.println("WrongInterfaceType caught: " + type);
        db.printStackTrace(type);
      } catch (UnsupportedOperation operation) {
        db.println("UnsupportedOperation caught: " + operation);
        db.printStackTrace(operation);
      }
		} else if (ifModels[0] instanceof IL2scLineModel) {
      // The circuit type again selects between the high-order and low-order format setter of
      // IL2scLineModel.
      if (isHoCircuitType()) {
        ((IL2scLineModel) ifModels[0]).setPathTraceFormat(format);
      } else {
        ((IL2scLineModel) ifModels[0]).setLoPathTraceFormat(format);
      }
    }
	}

	@Override
	public int getPathTraceFormat() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		int format = 0;
		// If the IFcmrLineModel read throws, format keeps its initial 0, so a failed read returns
		// the same value as an unmatched type.
		if (pathTraceCleanupSupported) {
			format = pathTraceModel.getPathTraceFormat();
		} else if (ifModels[0] instanceof ITdmHoModel) {
			format = ((ITdmHoModel) ifModels[0]).getHoPathTraceFormat();
		} else if (ifModels[0] instanceof ITdmLoModel) {
      format = ((ITdmLoModel) ifModels[0]).getLoPathTraceFormat();
    } else if (ifModels[0] instanceof IHdGeLineModel) {
			format = ((IHdGeLineModel) ifModels[0]).getPathTraceFormat();
		} else if (ifModels[0] instanceof IFcmrLineModel) {
			try {
				format = ((IFcmrLineModel) ifModels[0]).getPathTraceFormat();
      } catch (NoSuchInterface nsi) {
        db.println("NoSuchInterface caught: " + nsi);
        db.printStackTrace(nsi);
      } catch (WrongInterfaceType type) {
        db.println("WrongInterfaceType caught: " + type);
        db.printStackTrace(type);
      } catch (UnsupportedOperation operation) {
        db.println("UnsupportedOperation caught: " + operation);
        db.printStackTrace(operation);
      }
		} else if (ifModels[0] instanceof IL2scLineModel) {
      // As in the setter, the high-order or low-order format getter is chosen by the circuit type.
      if (isHoCircuitType()) {
        format = ((IL2scLineModel) ifModels[0]).getPathTraceFormat();
      } else {
        format = ((IL2scLineModel) ifModels[0]).getLoPathTraceFormat();
      }
    }
		return format;
	}
}
