/*
 * Supplies a JTable whose nested handler drags the selected rows as one text-flavored
 * transferable. When a drag starts, getTransferable gathers the first-column value of each
 * selected row into a list and wraps it in TransferableData, which advertises only the string
 * flavor. The same inner class also supplies the flavor array that DnDHandler uses to accept or
 * reject incoming drags.
 */
package weblogic.marathon.old.ui.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public abstract class DNDTable extends JTable {

  public DNDTable(TableModel tm) {
    super(tm);
  }

  public abstract static class DNDTableHandler extends DnDHandler {
    private final DNDTable table;
    private DataFlavor[] supportedFlavors;


    public DNDTableHandler(DNDTable table, JComponent component) {
      super(component);

      this.table = table;
    }

    protected DataFlavor[] getSupportedDataFlavors() {
      // Built once from a throwaway TransferableData, so the accepted flavors always match what
      // this handler exports, which is only the string flavor.
      if(supportedFlavors == null) {
        supportedFlavors = new TransferableData(new Object()).getTransferDataFlavors();
      }
      return supportedFlavors;
    }

    public Transferable getTransferable() {
      System.out.println("getting the transferable");

      int[] rows = table.getSelectedRows();
      ArrayList al = new ArrayList();

      TableModel tm = table.getModel();

      // With no selection the loop adds nothing, and an empty list is still wrapped, so DnDHandler
      // never gets null from this method.
      for(int i = 0; i < rows.length; i++) {
        al.add(tm.getValueAt(rows[i], 0));
      }

      return new TransferableData(al);
    }
    
    /**
     * Accepts the drop without using the data, and DnDHandler.drop still reports it complete.
     */
    public void handleDrop(DropTargetDropEvent dtde, Transferable t) throws Exception {
    }
    
    
    private class TransferableData implements Transferable {
      Object data;

      DataFlavor[] flavors = { DataFlavor.stringFlavor };
      List flavorList = Arrays.asList(flavors);

      public TransferableData(Object o) {
        this.data = o;
      }

      /**
       * The string flavor gets the data as a String; any other flavor gets the data itself.
       */
      public Object getTransferData(DataFlavor flavor) {
        System.out.println("returning transfer data: ");
        if(DataFlavor.stringFlavor.equals(flavor) && !(data instanceof String)) {
          return String.valueOf(data);
        }
        return data;
      }

      public DataFlavor[] getTransferDataFlavors() {
        return flavors;
      }

      public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
        return flavorList.contains(dataFlavor);
      }
    }
  }
}
