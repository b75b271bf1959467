/*
 * Wires one Swing component into AWT drag and drop as both source and target. Subclasses supply
 * the data, the accepted flavors, the ghost image and what a drop does. The constructor registers
 * the handler as the component's drop target and gesture listener, and a recognized gesture asks
 * getTransferable and getGhostImage for the drag. While a drag hovers, dragOver accepts it when
 * any flavor from getSupportedDataFlavors is offered, and paints the ghost itself where the
 * platform cannot. drop repeats the flavor check before calling handleDrop, and dragDropEnd
 * repaints and routes to the success or failure hook.
 */
package weblogic.marathon.old.ui.dnd;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.JComponent;

import weblogic.tools.ui.dnd.CurrentDragImage;

public abstract class DnDHandler implements DropTargetListener, DragSourceListener, DragGestureListener {

  protected DropTarget dropTarget;
  protected DragSource dragSource;
  protected JComponent dndComponent;

  /**
   * Ghost state for manual painting. _raGhost holds where the ghost was last drawn so the next
   * move can erase it.
   */
  private BufferedImage _imgGhost;
  private Point _ptOffset;
  private boolean dragImageSupported;

  private Rectangle2D _raGhost = new Rectangle2D.Float();


  public DnDHandler(JComponent component) {
    // Each handler owns its own DragSource rather than the shared default one.
    dropTarget = new DropTarget(component, this);
    dragSource = new DragSource();

    // Decided once. If the platform cannot draw drag images, dragOver paints the ghost by hand.
    dragImageSupported = DragSource.isDragImageSupported();

    dragSource.createDefaultDragGestureRecognizer(component, DnDConstants.ACTION_COPY_OR_MOVE, this);

    this.dndComponent = component;
  }

  public void dragDropEnd(DragSourceDropEvent dsde) {
    // Clears any ghost painted by drawGhostImage before the outcome hooks run.
    dndComponent.repaint();
 
    if (dsde.getDropSuccess()) {
      dropSuccess(dsde);
    }
    else {
      dropFailed(dsde);
    }
  }

  public void dragEnter(DragSourceDragEvent dsde) {
  }

  public void dragEnter(DropTargetDragEvent dtde) {
  }

  public void dragExit(DragSourceEvent dse) {
  }

  public void dragExit(DropTargetEvent dte) {
    // Repainting removes a hand-drawn ghost when the pointer leaves the component.
    dndComponent.repaint();
  }

  public void dragGestureRecognized(DragGestureEvent dge) {
    Transferable transferable = getTransferable();
    Cursor cursor = null;

    BufferedImage bi = getGhostImage(dge);

    if (transferable != null) {
      System.out.println("starting the drag");
      // The null cursor lets the drag source choose its default cursors, and the image is drawn
      // offset by (5,5) from the pointer.
      dragSource.startDrag(dge, cursor, bi, new Point(5,5), transferable, this);
    }
    else {
      System.out.println("nothing was selected");
    }
  }

  public void dragOver(DragSourceDragEvent dsde) {
  }

  public void dragOver(DropTargetDragEvent dtde) {
    if (!dragImageSupported) {
      drawGhostImage(dtde);
    }

    DataFlavor[] flavors = getSupportedDataFlavors();

    boolean ok = false;
    // Accepts as soon as any one supported flavor is offered, and an empty flavor array rejects
    // every drag.
    for (int i = 0; i < flavors.length; i++) {
      if (dtde.isDataFlavorSupported(flavors[i])) {
        ok = true;
        break;
      }
    }

    if (ok) {
      dtde.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
    }
    else {
      System.out.println("rejecting drag");      
      dtde.rejectDrag();
    }
  }

  protected void drawGhostImage(DropTargetDragEvent dtde) {
    Point pPoint = dtde.getLocation();

    Graphics2D g2d = (Graphics2D) dndComponent.getGraphics();
    // Image and click origin are read again on every move from CurrentDragImage, not from
    // getGhostImage.
    _imgGhost = CurrentDragImage.getCurrentImage();
    _ptOffset = CurrentDragImage.getCurrentClickOrigin();

    // Erase the previously drawn ghost before drawing it at the new location
    dndComponent.paintImmediately(_raGhost.getBounds());

    // Placed so the original click point stays under the pointer: pointer (100,40), click origin
    // (10,5) and a 60x20 image give the rectangle (90,35,60,20).
    _raGhost.setRect(pPoint.x - _ptOffset.x, pPoint.y - _ptOffset.y, _imgGhost.getWidth(), _imgGhost.getHeight());

    g2d.drawImage(_imgGhost, AffineTransform.getTranslateInstance(_raGhost.getX(), _raGhost.getY()), null);
    // Graphics obtained from getGraphics must be disposed after each draw.
    g2d.dispose();
  }

  public void drop(DropTargetDropEvent dtde) {
    try {
      Transferable transferable = dtde.getTransferable();

      if (isTransferableSupported(transferable)) {
        // The drop is accepted before handleDrop runs, and is marked complete only after
        // handleDrop returns without throwing.
        dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        handleDrop(dtde, transferable);
        dtde.getDropTargetContext().dropComplete(true);
      }
      else {
        dtde.rejectDrop();
      }

    }
    catch (Exception e) {
      e.printStackTrace();
      System.err.println("Drop Exception" + e.getMessage());
      // Any exception from the transfer or from handleDrop ends here and rejects the drop.
      dtde.rejectDrop();
    }
  }

  protected abstract void handleDrop(DropTargetDropEvent dtde, Transferable t) throws Exception;
  

  private boolean isTransferableSupported(Transferable transferable) {
    DataFlavor[] flavors = getSupportedDataFlavors();

    boolean ok = false;
    for (int i = 0; i < flavors.length; i++) {
      if (transferable.isDataFlavorSupported(flavors[i])) {
        ok = true;
        break;
      }
    }

    return ok;
  }


  public void dropActionChanged(DragSourceDragEvent dsde) {
  }

  public void dropActionChanged(DropTargetDragEvent dtde) {
  }

  public void dropFailed(DragSourceDropEvent dsde) {
    System.out.println("Drop Failed");
  }

  public void dropSuccess(DragSourceDropEvent dsde) {
    System.out.println("Drop was successful");
  }

  protected Cursor getDragCursor(DragGestureEvent dge) {
    Cursor cursor;

    if (dge.getDragAction() == DnDConstants.ACTION_MOVE) {
      cursor = DragSource.DefaultMoveDrop;
    }
    else if (dge.getDragAction() == DnDConstants.ACTION_COPY_OR_MOVE) {
      cursor = DragSource.DefaultCopyDrop;
    }
    else {
      cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }

    return cursor;
  }

  public Object getDroppedData(Transferable t) {
    DataFlavor[] supportedFlavors = getSupportedDataFlavors();

    Object data = null;

    try {
      // Returns the data in the first supported flavor, in the order getSupportedDataFlavors lists
      // them. The result is null when none match or the transfer throws an I/O or flavor
      // exception.
      for(int i = 0; i < supportedFlavors.length; i++) {
        if(t.isDataFlavorSupported(supportedFlavors[i])) {
          data = t.getTransferData(supportedFlavors[i]);
          return data;
        }
      }
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    catch (UnsupportedFlavorException ufe) {
      //noop.
    }

    return data;
  }

  protected abstract DataFlavor[] getSupportedDataFlavors();

  protected abstract Transferable getTransferable();

  protected abstract BufferedImage getGhostImage(DragGestureEvent dge);
}
