/*
 * Checks that the finder and CMP field dialogs enable their OK button only when the edited value
 * is complete. An empty finder leaves OK disabled, and getValue returns the very bean passed in. A
 * finder with both a method and EJB QL enables OK, as does a CMP field with a name and a column
 * type. Each dialog is disposed in a finally block, so a failed assertion does not leave a window
 * open.
 */
package weblogic.marathon.ejb.panels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;

import org.junit.Test;

import weblogic.marathon.ejb.model.CMPFieldBeanImpl;
import weblogic.marathon.ejb.model.FinderBeanImpl;

/** The finder and CMP field dialogs (need a display: run under xvfb-run); never shown. */
public class DialogsTest {

  @Test
  public void okIsEnabledOnlyForAValidValue() {
    // Building dialogs needs a display, so the test is skipped rather than failed when headless.
    assumeFalse(GraphicsEnvironment.isHeadless());
    FinderBeanImpl empty = new FinderBeanImpl("Account");
    OneFinderDialog d = new OneFinderDialog(null, empty);
    try {
      assertFalse(d.getOKButton().isEnabled());
      assertSame(empty, d.getValue());
    } finally {
      d.dispose();
    }
    FinderBeanImpl full = new FinderBeanImpl("Account");
    full.setMethod("findAll()");
    full.setEJBQl("SELECT OBJECT(a) FROM AccountBean a");
    d = new OneFinderDialog(null, full);
    try {
      assertTrue(d.getOKButton().isEnabled());
    } finally {
      d.dispose();
    }
    CMPFieldBeanImpl field = new CMPFieldBeanImpl();
    field.setName("id");
    field.setColumnType("VARCHAR");
    OneCMPFieldDialog c = new OneCMPFieldDialog(null, field);
    try {
      assertTrue(c.getOKButton().isEnabled());
    } finally {
      c.dispose();
    }
  }
}
