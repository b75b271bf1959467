/*
 * Makes a JTree whose nodes hold Transferable user objects act as both drag source and drop
 * target. A selection listener keeps the lead selected node, and a recognized gesture drags that
 * node's user object. During a drag, the node under the pointer decides acceptance: its own
 * Transferable must support one of the flavors the dragged data offers. On drop, the data is
 * fetched in the first such flavor and passed, with the target node and event, to the subclass's
 * processDroppedObject. The drop is rejected when no node is hit, no flavor matches, or the
 * transfer throws.
 */
package weblogic.marathon.old.ui.dnd;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.util.Hashtable;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.undo.StateEditable;

public abstract class DnDJTree extends JTree implements
    TreeSelectionListener,
    DragGestureListener,
    DropTargetListener,
    DragSourceListener,
    ClipboardOwner,
    StateEditable
{
  /**
   * Kept current by valueChanged. getSelectedNode reads SelectedNode, which is null when nothing
   * is selected.
   */
  protected TreePath SelectedTreePath = null;
  protected DefaultMutableTreeNode SelectedNode = null;
  /**
   * The node being dragged, set when a drag starts and cleared when it ends.
   */
  protected DefaultMutableTreeNode dragNode = null;

  private DragSource dragSource = null;
  private DragSourceContext dragSourceContext = null;

  public DnDJTree(DefaultMutableTreeNode root) {
    super(root);

    addTreeSelectionListener(this);
    // Makes the tree's model a DefaultTreeModel over the given root.
    setModel(new DefaultTreeModel(root));

    // Setup dnd
    dragSource = DragSource.getDefaultDragSource();

    // Uses the shared default DragSource, with this tree as the gesture listener and, just below,
    // as the drop target listener.
    dragSource.createDefaultDragGestureRecognizer(this,
        DnDConstants.ACTION_COPY_OR_MOVE, this);

    new DropTarget(this, this);
  }

  /*
  * DragGestureListener interface method
  */
  // Start the drag
  public void dragGestureRecognized(DragGestureEvent e) {
    // The dragged node is the last lead selection, not necessarily the node under the pointer.
    // With no selection, no drag starts.
    dragNode = getSelectedNode();
    if (dragNode != null) {
      // Get the Transferable Object
      Transferable transferable = (Transferable) dragNode.getUserObject();

      // Select the appropriate cursor;
      Cursor cursor = DragSource.DefaultCopyNoDrop;
      // Only a plain move gets the move cursor, and any other action keeps the copy cursor.
      int action = e.getDragAction();
      if (action == DnDConstants.ACTION_MOVE) {
        cursor = DragSource.DefaultMoveNoDrop;
      }
      // Begin dragging
      dragSource.startDrag(e, cursor, transferable, this);
    }
  }

  /*
  * DragSourceListener interface methods
  */
  // Things to do at Drag Drop End
  public void dragDropEnd(DragSourceDropEvent e) {
    dragNode = null;
  }

  // Things to do at Drag Enter
  public void dragEnter(DragSourceDragEvent e) {
    System.out.println("DropSourceListener:dragEnter()");
  }

  // Things to do at Drag Exit
  public void dragExit(DragSourceEvent e) {
    System.out.println("DropSourceListener:dragExit()");
  }

  // Things to do during Drag Over
  public void dragOver(DragSourceDragEvent e) {
    System.out.println("DropSourceListener:dragOver()");
  }

  public void dropActionChanged(DragSourceDragEvent e) {
    System.out.println("DropSourceListener:dropActionChanged()");
  }

  /*
  * DropTargetListener interface methods
  */
  // Enter drag
  public void dragEnter(DropTargetDragEvent e) {
  }

  // Exit drag
  public void dragExit(DropTargetEvent e) {
  }

  // Drag over Event
  public void dragOver(DropTargetDragEvent e) {
    Point location = e.getLocation();
    TreePath path = getPathForLocation(location.x, location.y);
    // Outside any row, the method returns without calling acceptDrag or rejectDrag.
    if (path == null) {
      return;
    }
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)
        path.getLastPathComponent();
    // Every node's user object must implement Transferable, because this cast and the one in drop
    // fail otherwise.
    Transferable transferable = (Transferable) node.getUserObject();
    DataFlavor[] flavors = e.getCurrentDataFlavors();
    boolean ok = false;
    // Stops on the first offered flavor the target node also supports, and an empty flavor list
    // rejects the drag.
    for (int i = 0; i < flavors.length && !ok; i++) {
      if (transferable.isDataFlavorSupported(flavors[i])) {
        ok = true;
      }
    }
    if (ok) {
      e.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
    }
    else {
      System.out.println("target bad, rejecting drag");
      e.rejectDrag();
    }
  }

  // Drop
  public void drop(DropTargetDropEvent e) {
    Object df = null;
    try {
      Point location = e.getLocation();
      TreePath path = getPathForLocation(location.x, location.y);
      if (path == null) {
        e.rejectDrop();
        return;
      }
      DefaultMutableTreeNode node =
          (DefaultMutableTreeNode) path.getLastPathComponent();
      Transferable transferable = (Transferable) node.getUserObject();
      DataFlavor[] flavors = e.getCurrentDataFlavors();
      // Takes the data in the first offered flavor that the target node supports, so the order
      // from getCurrentDataFlavors decides which form arrives.
      for (int i = 0; i < flavors.length; i++) {
        if (transferable.isDataFlavorSupported(flavors[i])) {
          df = e.getTransferable().getTransferData(flavors[i]);
          break;
        }
      }
      // df stays null when no flavor matches, and also when the transfer itself returns null.
      if (df == null) {
        System.out.println("childInfo null rejecting drop");
        e.rejectDrop();
      }
      else {
        // On this path, drop never calls acceptDrop or dropComplete itself. The event is passed on
        // together with the data and the target node.
        processDroppedObject(df, node, e);
      }
    }
    catch (IOException exc) {
      // An IOException thrown by processDroppedObject is also caught here and rejects the drop.
      System.out.println("ioexception rejecting drop: " + exc.getMessage());
      e.rejectDrop();
    }
    catch (UnsupportedFlavorException ufe) {
      System.out.println("unsupported flavor rejecting drop: " +
          ufe.getMessage());
      e.rejectDrop();
    }
  }

  protected abstract void processDroppedObject(Object df,
      DefaultMutableTreeNode node, DropTargetDropEvent e) throws IOException;

  // Drop Action Changed
  public void dropActionChanged(DropTargetDragEvent e) {
    System.out.println("dropActionChanged(): ");
  }

  /*
  * Returns the node the user has currently selected
  */
  public DefaultMutableTreeNode getSelectedNode() {
    return SelectedNode;
  }

  /*
  *User ClipBoard Owner implementation
  */
  public void lostOwnership(Clipboard clipboard, Transferable contents) {

  }

  public void restoreState(Hashtable hashtable) {
  }

  public void storeState(Hashtable hashtable) {
  }

  public void valueChanged(TreeSelectionEvent e) {
    // Track the new lead selection
    SelectedTreePath = e.getNewLeadSelectionPath();
    // Clearing the selection gives a null lead path, so SelectedNode is reset and later drag
    // gestures start nothing.
    if (SelectedTreePath == null) {
      SelectedNode = null;
      return;
    }
    // Cast the selected node to the DefaultMutableTreeNode object
    SelectedNode = (DefaultMutableTreeNode)
        SelectedTreePath.getLastPathComponent();
  }
}
