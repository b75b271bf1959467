package weblogic.tools.ui.dnd;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * The ghost image of the drag in progress and the point in it where the drag started. Where the
 * platform cannot show an image with the cursor, drop targets paint this one themselves.
 */
public class CurrentDragImage {
  private static BufferedImage s_image = null;
  private static Point s_clickOrigin = new Point(0, 0);

  public static BufferedImage getCurrentImage() { return s_image; }

  public static Point getCurrentClickOrigin() { return s_clickOrigin; }

  public static void setCurrentClickOrigin(Point origin) { s_clickOrigin = origin; }

  /**
   * Renders comp, half transparent, at the size of bounds, and keeps the image as the current
   * one.
   */
  public static BufferedImage createCurrentImage(JComponent comp, Rectangle bounds) {
    int w = Math.max(1, bounds.width);
    int h = Math.max(1, bounds.height);
    comp.setSize(w, h);
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, 0.5f));
    comp.paint(g);
    g.dispose();
    s_image = image;
    return image;
  }
}
