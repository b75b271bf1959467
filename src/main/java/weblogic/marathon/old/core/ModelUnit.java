package weblogic.marathon.old.core;

// tag interface
public interface ModelUnit {
}
