package weblogic.xml.schema.binding;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of one deserialization: how element names are checked, and the objects read so far
 * by their id, for the elements that refer to them (<tt>href="#id"</tt>).
 */
public class DeserializationContext {

    private boolean validateNames = true;
    private boolean validateLocalNameOnly = false;
    private Map referredObjects = new HashMap();

    public DeserializationContext() {
    }

    /**
     * @return true if each element's name must be the expected one (the default)
     */
    public boolean isValidateNames() { return validateNames; }

    public void setValidateNames(boolean b) { validateNames = b; }

    /**
     * @return true if only the local parts of the names are compared
     */
    public boolean isValidateLocalNameOnly() { return validateLocalNameOnly; }

    public void setValidateLocalNameOnly(boolean b) { validateLocalNameOnly = b; }

    /**
     * Records the object read from the element with that id.
     */
    public void addReferredObject(String id, Object obj) {
        referredObjects.put(id, obj);
    }

    boolean hasReferredObject(String id) {
        return referredObjects.containsKey(id);
    }

    Object getReferredObject(String id) {
        return referredObjects.get(id);
    }
}
