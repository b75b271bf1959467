package weblogic.management.console.info;

import java.io.Serializable;

/**
 * A Dependency is a readable descriptor of what configuration attribute and
 * values contribute to a {@link ControlInfo}.
 */
public final class Dependency
        implements Serializable {
    private ControlInfo mDependsOn;
    private Object[] mValues;

    /**
     * Use this constructor when there is only one dependency value.
     */
    public Dependency(ControlInfo dependsOn,
                      Object value) {
        mDependsOn = dependsOn;
        // Wraps the single value in a one-element array so getValues returns an array from either
        // constructor.
        mValues = new Object[1];
        mValues[0] = value;
    }

    /**
     * Use this constructor when there is more than one dependency value.
     */
    public Dependency(ControlInfo dependsOn,
                      Object[] values) {
        mDependsOn = dependsOn;
        // The array is kept as given, not copied, so later changes by the caller show through
        // getValues.
        mValues = values;
    }

    /**
     * Get the control we depend on.
     */
    public ControlInfo getControl() {
        return mDependsOn;
    }

    /**
     * Get the values the attribute must have to trigger dependents.
     */
    public Object[] getValues() {
        return mValues;
    }
}
