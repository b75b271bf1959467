/*
 * Lays out each child at bounds given as percentages of the container's size inside its insets,
 * keeping one copied Rectangle per child. A child with no Rectangle fills the whole area. The
 * preferred size is the smallest size that gives every child at least its preferred size.
 */
package weblogic.marathon.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;

/**
 * Places each component by a Rectangle constraint (x, y, width, height) given in percent of the
 * container's inner size.
 */
public class PercentageLayout implements LayoutManager2
{
  private HashMap m_constraints = new HashMap();

  public void addLayoutComponent(Component comp, Object constraints)
  {
    if (constraints instanceof Rectangle)
      m_constraints.put(comp, new Rectangle((Rectangle) constraints));
    else
      m_constraints.put(comp, new Rectangle(0, 0, 100, 100));
  }

  public void addLayoutComponent(String name, Component comp)
  {
    addLayoutComponent(comp, null);
  }

  public void removeLayoutComponent(Component comp)
  {
    m_constraints.remove(comp);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    int w = parent.getWidth() - in.left - in.right;
    int h = parent.getHeight() - in.top - in.bottom;
    Component[] comps = parent.getComponents();
    for (int i = 0; i < comps.length; i++)
    {
      Rectangle r = (Rectangle) m_constraints.get(comps[i]);
      if (r == null) r = new Rectangle(0, 0, 100, 100);
      // Integer arithmetic truncates here. With an inner area of 400 by 300 and constraint (10,
      // 20, 50, 25), the child goes to (40, 60) from the insets, at 200 by 75.
      comps[i].setBounds(in.left + r.x * w / 100, in.top + r.y * h / 100,
        r.width * w / 100, r.height * h / 100);
    }
  }

  /**
   * The size at which every component gets at least its preferred size.
   */
  public Dimension preferredLayoutSize(Container parent)
  {
    int w = 0;
    int h = 0;
    Component[] comps = parent.getComponents();
    for (int i = 0; i < comps.length; i++)
    {
      Rectangle r = (Rectangle) m_constraints.get(comps[i]);
      // Zero or negative widths and heights would divide by zero, so such components are not
      // counted.
      if (r == null || r.width <= 0 || r.height <= 0) continue;
      Dimension d = comps[i].getPreferredSize();
      // For example, a child 100 pixels wide placed at 50 percent needs a 200-pixel container.
      w = Math.max(w, d.width * 100 / r.width);
      h = Math.max(h, d.height * 100 / r.height);
    }
    Insets in = parent.getInsets();
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return new Dimension(0, 0);
  }

  public Dimension maximumLayoutSize(Container parent)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent) { return 0.5f; }

  public float getLayoutAlignmentY(Container parent) { return 0.5f; }

  public void invalidateLayout(Container parent) { }
}
