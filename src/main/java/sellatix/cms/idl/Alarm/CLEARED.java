package sellatix.cms.idl.Alarm;

public interface CLEARED {
    char value = '\u0001';
}
