package weblogic.marathon.old.ui.file.table;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import weblogic.marathon.old.ui.dnd.DnDHandler;
import weblogic.marathon.old.ui.file.FileInfo;
import weblogic.marathon.old.ui.file.model.TableFileModel;
import weblogic.tools.ui.dnd.CurrentDragImage;

public class FileTable extends JTable {


    /**
     * Drag support for the file table. Drags start from the table and carry the selected files;
     * drops onto the table are ignored.
     */
    public static class DNDFileTableHandler extends DnDHandler {

        private final FileTable fileTable;
        /**
         * The ghost image assumes a fixed layout: column 0 holds the icon and column 1 holds the
         * name.
         */
        private final int DRAG_TEXT_COLUMN;
        private final int DRAG_ICON_COLUMN;
        private DataFlavor[] supportedFlavors;

        public DNDFileTableHandler(FileTable table, JComponent dragSource) {
            super(dragSource);
            fileTable = table;
            DRAG_TEXT_COLUMN = 1;
            DRAG_ICON_COLUMN = 0;
        }

        /*
         * refresh the model after being dragged.
         */
        public void dragDropEnd(DragSourceDropEvent event) {
            // The model is re-read after every drag ends, whatever the drop outcome was.
            super.dragDropEnd(event);
            ((TableFileModel)fileTable.getModel()).refresh();
        }

        /*
         * this is an override to contribute a ghost image added to the mouse cursor.
         * It's what the user sees, or part of it.
         * This method creates a label (see createCurrentImage)
         * that is later converted into a bitmap.
         */
        protected BufferedImage getGhostImage(DragGestureEvent event) {

            Point dragOrigin = event.getDragOrigin();
            int col = fileTable.columnAtPoint(dragOrigin);
            int row = fileTable.rowAtPoint(dragOrigin);

            Rectangle cellRect = fileTable.getCellRect(row,
                    col, false);

            // Offset of the click inside its cell. For example, an origin of (130, 45) in a cell
            // at (100, 32) gives (30, 13), so the ghost image keeps the same position under the
            // cursor.
            Point location = new Point();
            location.setLocation(dragOrigin.x -
                    cellRect.x,
                    dragOrigin.y -
                            cellRect.y);
            CurrentDragImage.setCurrentClickOrigin(location);

            System.out.println(fileTable.getModel().getValueAt(row, col));

            //obtain the rendered components of the name and icon cells
            JLabel nameLabel = (JLabel) fileTable.getCellRenderer(row, DRAG_TEXT_COLUMN)
                    .getTableCellRendererComponent(fileTable,
                    fileTable.getModel().getValueAt(row, DRAG_TEXT_COLUMN),
                    false, false, row, col);
            JLabel iconLabel = (JLabel) fileTable.getCellRenderer(row, DRAG_ICON_COLUMN)
                    .getTableCellRendererComponent(fileTable,
                    fileTable.getModel().getValueAt(row, DRAG_ICON_COLUMN),
                    false, false, row, col);


            // A fresh label joins the text and the icon into one component, because the shared
            // renderers are reused for other cells.
            JLabel label = new JLabel(nameLabel.getText());
            label.setIcon(iconLabel.getIcon());
            return CurrentDragImage.createCurrentImage(label, cellRect);
        }

        /*
         * create flavors for the transferable object to support
         */
        protected DataFlavor[] getSupportedDataFlavors() {
            // Flavors are taken once from an empty FileInfo and cached, so every later call
            // returns the same array.
            if (supportedFlavors == null) {
                supportedFlavors = new FileInfo().getTransferDataFlavors();
            }
            return supportedFlavors;
        }

        /*
         * drops on the table are ignored.
         */
        public void handleDrop(DropTargetDropEvent event,
                Transferable transferable) throws Exception {
        }

        /*
         * this method generates the transferable object used by the dnd transaction
         * from the files of the selected rows.
         */
        public Transferable getTransferable() {
            System.out.println("getting the transferable");
            // With no selection this is an empty array, and the transferable then carries an empty
            // list. View row indices are used directly as model child indices.
            int[] rows = fileTable.getSelectedRows();
            java.util.List files = new ArrayList();
            TableFileModel model = (TableFileModel) fileTable.getModel();
            for (int i = 0; i < rows.length; i++) {
                files.add(model.getChildAt(rows[i]));
            }
            return new FileInfo(files);
        }
    }

    public FileTable(TableModel tableModel) {
        super(tableModel);
        // The handler is not stored in a field; this table acts as both its data table and its
        // drag source.
        new DNDFileTableHandler(this, this);
    }


}
